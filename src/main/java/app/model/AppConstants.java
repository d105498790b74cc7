package app.model;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class AppConstants {

    /**
     * Mutable static fields that start as empty strings.
     */
    public static String selectedDeviceName = "";
    public static String selectedPackageName = "";
    public static String selectedDeviceCode = "";
    /**
     * The last location fix as the request builders read it (LT, LG and GAC of the DMR, NPP and
     * UPI ATM requests). The location writers set these together with selectedDeviceName
     * (latitude), selectedPackageName (longitude) and selectedDeviceCode (accuracy).
     */
    public static String latitude = "";
    public static String longitude = "";
    public static String lt = "";
    public static String lg = "";
    public static String gac = "";
    public static String gpsAccuracy = "";
    /**
     * These lists are parallel by index: l1DeviceNames[i] pairs with l1PackageNames[i], and
     * biometricModes[i] with biometricCodes[i]. Keep lengths and order in step.
     */
    public static final List<String> l1DeviceNames = CollectionsKt.listOf(new String[]{
            "Mantra L1",
            "Morpho L1",
            "Secugen",
            "Startek(APCL) L1",
            "Precision L1"
    });
    public static final List<String> l1PackageNames = CollectionsKt.listOf(new String[]{
            "com.mantra.mfs110.rdservice",
            "com.idemia.l1rdservice",
            "com.secugen.rdservice",
            "com.acpl.registersdk_l1",
            "in.co.precisionit.innaitaadhaar"
    });
    public static final List<String> biometricModes = CollectionsKt.listOf(new String[]{
            "Finger",
            "Face",
            "IRIS (eye) (Coming Soon)"
    });
    public static final List<String> biometricCodes = CollectionsKt.listOf(new String[]{
            "2",
            "4",
            "1"
    });
}
