package config;

import java.util.ArrayList;

/**
 * Static state of the payments module (com.nornenix): its session with the payments service, the
 * location sent with its requests, the look of its screens and the report rows handed from one
 * screen to the next. The module's home screen fills it from the launch extras (sesionkey,
 * accesskey, URL, Colour, app_name, Sertype, ATstatus, Latitude, Longitude, Accuracy).
 *
 * The screens read several values under more than one name; whoever sets a value sets every
 * name of its group:
 * session id: ssnId, sessionId, sessionToken; access key: askey, asKey, authKey, accessKey;
 * session flag: sessionActive, loggedIn; colour: themeColor, primaryColor, headerColor;
 * title: appTitle, dialogTitle, appName; service type: serviceType, sessionType;
 * database: dbVersion and databaseVersion, prefix and databaseSuffix.
 * The location setters below keep latitude, longitude, ga and geoAccuracy in step.
 */
public final class ApiConfig {

    /** Base URL of the payments web service (ends with '/'; AppService.asmx is appended). */
    public static String serviceUrl = "";

    public static String ssnId = "";
    public static String sessionId = "";
    public static String sessionToken = "";

    public static String askey = "";
    public static String asKey = "";
    public static String authKey = "";
    public static String accessKey = "";

    public static boolean sessionActive;
    public static boolean loggedIn;
    public static String loginId = "";

    /** Default: the colour the app passes to the module's home screen. */
    public static String themeColor = "#4D954D";
    public static String primaryColor = "#4D954D";
    public static String headerColor = "#4D954D";

    public static String appTitle = "";
    public static String dialogTitle = "";
    public static String appName = "";

    public static String serviceType = "";
    public static String sessionType = "";
    public static String selectedService = "";

    public static int dbVersion = 1;
    public static int databaseVersion = 1;
    public static String prefix = "";
    public static String databaseSuffix = "";

    public static String latitude = "";
    public static String longitude = "";
    public static String ga = "";
    public static String geoAccuracy = "";

    /** Rows of the reports, kept for the list screen opened after the report request. */
    public static ArrayList reportList = new ArrayList();
    public static ArrayList serviceReportList = new ArrayList();
    public static ArrayList creditReportList = new ArrayList();
    public static ArrayList settlementList = new ArrayList();
    public static ArrayList walletReportList = new ArrayList();
    public static ArrayList aepsrnrpt = new ArrayList();

    /** Menu rights of the module, and whether they must be fetched again. */
    public static String[] rights = new String[0];
    public static boolean refreshRights = true;

    private ApiConfig() {
    }

    public static String getNplatitude() {
        return latitude;
    }

    public static String getNplongitue() {
        return longitude;
    }

    public static void setNplatitude(String value) {
        latitude = value;
    }

    public static void setNplongitue(String value) {
        longitude = value;
    }

    public static void setNpaccuracy(String value) {
        ga = value;
        geoAccuracy = value;
    }
}
