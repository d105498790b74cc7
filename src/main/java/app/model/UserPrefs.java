/*
 * Exposes stored member, firm and feature-switch values through one shared object backed by app
 * preferences. A static initialiser creates the singleton, one delegate per stored key, a balance
 * flow seeded from the store, and a table of 64 property descriptors. Each accessor passes its
 * delegate the descriptor at a fixed position in that table. Loading the class needs
 * AppSession.container to be set first, or class initialisation fails. Alias fields and methods
 * further down return the same objects and values under several names, and all the static helpers
 * go through the singleton.
 */
package app.model;

import app.async.BooleanPreferenceDelegate;

import core.AppSession;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.jvm.internal.Intrinsics;

import prefs.SharedPrefDelegate;

import helpers.PreferenceHelper;

import app.prefs.PreferenceStore;

import ui.handlers.IntPrefProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserPrefs {
    /**
     * Descriptors handed to the delegates. Position matters because every accessor indexes this
     * array directly; for example, index 41 is pinCode.
     */
    public static final KProperty[] propertyDelegates;
    /**
     * Every delegate field is final and assigned once in the static block; the alias fields below
     * reuse these same objects rather than creating new ones.
     */
    public static final SharedPrefDelegate aadhaarNoDelegate;
    public static final BooleanPreferenceDelegate atsStatusDelegate;
    /**
     * Seeded once from the stored balance string when the class loads.
     */
    public static final MutableStateFlow balanceFlowDelegate;
    /**
     * Read-only view of balanceFlowDelegate, so it shows every value emitted to that flow or to
     * balance.
     */
    public static final StateFlow balanceStateDelegate;
    public static final SharedPrefDelegate birthDateDelegate;
    public static final IntPrefProperty channelIdDelegate;
    public static final SharedPrefDelegate chatIntervalDelegate;
    public static final SharedPrefDelegate chatTitleDelegate;
    public static final SharedPrefDelegate commissionDelegate;
    public static final BooleanPreferenceDelegate confirmFieldsDelegate;
    public static final BooleanPreferenceDelegate ctcStatusDelegate;
    public static final SharedPrefDelegate cuAdd1Delegate;
    public static final SharedPrefDelegate cuAdd2Delegate;
    public static final SharedPrefDelegate cuAdd3Delegate;
    public static final SharedPrefDelegate cuCityDelegate;
    public static final SharedPrefDelegate cuEmailDelegate;
    public static final SharedPrefDelegate cuNoDelegate;
    public static final SharedPrefDelegate cuSiteDelegate;
    public static final SharedPrefDelegate cuStateDelegate;
    public static final SharedPrefDelegate cuccnDelegate;
    public static final SharedPrefDelegate deviceIdDelegate;
    public static final BooleanPreferenceDelegate dmrWalletDelegate;
    public static final BooleanPreferenceDelegate eztmPlanDelegate;
    public static final SharedPrefDelegate fNameDelegate;
    public static final SharedPrefDelegate firmAddressDelegate;
    public static final SharedPrefDelegate firmCityDelegate;
    public static final SharedPrefDelegate firmEmailDelegate;
    public static final SharedPrefDelegate firmNameDelegate;
    public static final BooleanPreferenceDelegate kycMandatoryDelegate;
    public static final SharedPrefDelegate kycMessageDelegate;
    public static final SharedPrefDelegate kycStatusDelegate;
    public static final SharedPrefDelegate lNameDelegate;
    public static final BooleanPreferenceDelegate loginBioDelegate;
    public static final BooleanPreferenceDelegate loginBioSecondaryDelegate;
    public static final SharedPrefDelegate loginLogIdDelegate;
    public static final BooleanPreferenceDelegate mPlanDelegate;
    public static final SharedPrefDelegate memIdDelegate;
    public static final SharedPrefDelegate memberCodeDelegate;
    public static final SharedPrefDelegate memberTypeDelegate;
    public static final SharedPrefDelegate menuNamesListDelegate;
    public static final SharedPrefDelegate menuRightsDelegate;
    public static final SharedPrefDelegate mobNoDelegate;
    public static final BooleanPreferenceDelegate mobikwikDelegate;
    public static final SharedPrefDelegate newsTicketDelegate;
    /**
     * Created first in the static initialiser; the static helpers and the alias fields all use
     * this one object.
     */
    public static final UserPrefs instance;
    public static final BooleanPreferenceDelegate operatorCheckDelegate;
    public static final IntPrefProperty otpStatusDelegate;
    public static final SharedPrefDelegate outstandingDelegate;
    public static final SharedPrefDelegate panCarNoDelegate;
    public static final SharedPrefDelegate parentFirmDelegate;
    public static final SharedPrefDelegate parentIdDelegate;
    public static final SharedPrefDelegate passExpireMsgDelegate;
    public static final BooleanPreferenceDelegate passExpiredDelegate;
    public static final SharedPrefDelegate patternDelegate;
    public static final SharedPrefDelegate pgAvailableDelegate;
    public static final SharedPrefDelegate pinCodeDelegate;
    public static final SharedPrefDelegate playStoreUrlDelegate;
    public static final IntPrefProperty respLocationDelegate;
    public static final SharedPrefDelegate rtLevelDelegate;
    public static final SharedPrefDelegate setMVersionDelegate;
    public static final SharedPrefDelegate smsPassDelegate;
    public static final BooleanPreferenceDelegate smsPinReqDelegate;
    public static final SharedPrefDelegate smsToDelegate;
    public static final IntPrefProperty stateIdDelegate;
    public static final BooleanPreferenceDelegate themeReqDelegate;
    public static final UserRoleDelegate userRoleDelegate;
    public static final SharedPrefDelegate versionDelegate;

    static {
        // Static initialisation runs once, on first use of the class, and in textual order, so
        // each field here is assigned before the alias fields declared further down read it.
        UserPrefs userPrefs = new UserPrefs();
        instance = userPrefs;
        // For every string delegate, the key equals the descriptor name at the matching position
        // in propertyDelegates (menuRights is entry 0), and the first argument is 5 on each of
        // them.
        menuRightsDelegate = new SharedPrefDelegate(5, "menuRights");
        menuNamesListDelegate = new SharedPrefDelegate(5, "menuNamesList");
        memberCodeDelegate = new SharedPrefDelegate(5, "memberCode");
        fNameDelegate = new SharedPrefDelegate(5, "fName");
        lNameDelegate = new SharedPrefDelegate(5, "lName");
        birthDateDelegate = new SharedPrefDelegate(5, "birthDate");
        firmCityDelegate = new SharedPrefDelegate(5, "firmCity");
        firmEmailDelegate = new SharedPrefDelegate(5, "firmEmail");
        patternDelegate = new SharedPrefDelegate(5, "pattern");
        firmNameDelegate = new SharedPrefDelegate(5, "firmName");
        firmAddressDelegate = new SharedPrefDelegate(5, "firmAddress");
        mobNoDelegate = new SharedPrefDelegate(5, "mobNo");
        smsPassDelegate = new SharedPrefDelegate(5, "smsPass");
        smsToDelegate = new SharedPrefDelegate(5, "smsTo");
        // Built without a key; getUserRole2 reads the role key straight from the store and does
        // not use this delegate.
        userRoleDelegate = new UserRoleDelegate();
        memIdDelegate = new SharedPrefDelegate(5, "memID");
        loginLogIdDelegate = new SharedPrefDelegate(5, "loginLogId");
        // Boolean delegates take the key first, unlike string delegates; for isSmsPinReq, entry
        // 17, the key and the descriptor name match.
        smsPinReqDelegate = new BooleanPreferenceDelegate("isSmsPinReq", true, 2);
        themeReqDelegate = new BooleanPreferenceDelegate("isThemeReq", true, 2);
        cuNoDelegate = new SharedPrefDelegate(5, "cuNo");
        cuEmailDelegate = new SharedPrefDelegate(5, "cuEmail");
        cuSiteDelegate = new SharedPrefDelegate(5, "cuSite");
        cuAdd1Delegate = new SharedPrefDelegate(5, "cuAdd1");
        cuAdd2Delegate = new SharedPrefDelegate(5, "cuAdd2");
        cuAdd3Delegate = new SharedPrefDelegate(5, "cuAdd3");
        cuCityDelegate = new SharedPrefDelegate(5, "cuCity");
        cuStateDelegate = new SharedPrefDelegate(5, "cuState");
        parentIdDelegate = new SharedPrefDelegate(5, "parentID");
        parentFirmDelegate = new SharedPrefDelegate(5, "parentFirm");
        memberTypeDelegate = new SharedPrefDelegate(5, "memberType");
        rtLevelDelegate = new SharedPrefDelegate(5, "rtLevel");
        chatTitleDelegate = new SharedPrefDelegate(5, "chatTitle");
        chatIntervalDelegate = new SharedPrefDelegate(5, "chatInterval");
        versionDelegate = new SharedPrefDelegate(5, "version");
        setMVersionDelegate = new SharedPrefDelegate(5, "setMVersion");
        playStoreUrlDelegate = new SharedPrefDelegate(5, "playStoreUrl");
        pgAvailableDelegate = new SharedPrefDelegate(5, "pgAvailable");
        outstandingDelegate = new SharedPrefDelegate(5, "outstanding");
        aadhaarNoDelegate = new SharedPrefDelegate(5, "aadhaarNo");
        panCarNoDelegate = new SharedPrefDelegate(5, "panCarNo");

        // Integer values use IntPrefProperty; getStateId unboxes the result through Number, so any
        // numeric box converts.
        stateIdDelegate = new IntPrefProperty("stateID", false);

        pinCodeDelegate = new SharedPrefDelegate(5, "pinCode");
        kycStatusDelegate = new SharedPrefDelegate(5, "kycStatus");
        kycMessageDelegate = new SharedPrefDelegate(5, "kycMessage");
        cuccnDelegate = new SharedPrefDelegate(5, "cuccn");
        atsStatusDelegate = new BooleanPreferenceDelegate("isATSStatus", true, 2);
        ctcStatusDelegate = new BooleanPreferenceDelegate("isCtcStatus", true, 2);

        respLocationDelegate = new IntPrefProperty("respLocation", false);

        otpStatusDelegate = new IntPrefProperty("otpStatus", false);

        channelIdDelegate = new IntPrefProperty("channelID", false);

        deviceIdDelegate = new SharedPrefDelegate(5, "deviceID");
        confirmFieldsDelegate = new BooleanPreferenceDelegate("isConfirmFields", false, 2);
        kycMandatoryDelegate = new BooleanPreferenceDelegate("isKycMandatory", false, 2);
        passExpiredDelegate = new BooleanPreferenceDelegate("isPassExpired", false, 2);
        passExpireMsgDelegate = new SharedPrefDelegate(5, "passExpireMsg");
        dmrWalletDelegate = new BooleanPreferenceDelegate("isDMRWallet", true, 2);
        mPlanDelegate = new BooleanPreferenceDelegate("isMPlan", false, 2);
        eztmPlanDelegate = new BooleanPreferenceDelegate("isEZTMPlan", false, 2);
        mobikwikDelegate = new BooleanPreferenceDelegate("isMobikwik", false, 2);
        loginBioDelegate = new BooleanPreferenceDelegate("isLoginBio", false, 2);
        loginBioSecondaryDelegate = new BooleanPreferenceDelegate("isLoginBio", false, 2);
        operatorCheckDelegate = new BooleanPreferenceDelegate("isOperatorCheck", false, 2);

        PreferenceHelper container = AppSession.container;
        // Thrown inside static initialisation, so the first access to the class fails with
        // ExceptionInInitializerError and every later access fails with NoClassDefFoundError.
        if (container == null) {
            throw new IllegalStateException("Call init() first");
        }
        // Reads the balance key once, with an empty-string default; after that the flow changes
        // only when its value is set.
        balanceFlowDelegate = StateFlowKt.MutableStateFlow(((PreferenceStore) container.store).getString("balance", ""));
        balanceStateDelegate = FlowKt.asStateFlow(balanceFlowDelegate);

        // Created after the balance flow; their descriptors are the last two entries, 62 and 63,
        // in the same order.
        commissionDelegate = new SharedPrefDelegate(5, "commission");
        newsTicketDelegate = new SharedPrefDelegate(5, "newsTicket");

        // Each descriptor names a property and its getter signature; accessors pass the one at the
        // property's position to that property's delegate.
        propertyDelegates = new KProperty[]{
                new MutablePropertyReference1Impl(UserPrefs.class, "menuRights", "getMenuRights()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "menuNamesList", "getMenuNamesList()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "memberCode", "getMemberCode()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "fName", "getFName()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "lName", "getLName()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "birthDate", "getBirthDate()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "firmCity", "getFirmCity()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "firmEmail", "getFirmEmail()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "pattern", "getPattern()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "firmName", "getFirmName()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "firmAddress", "getFirmAddress()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "mobNo", "getMobNo()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "smsPass", "getSmsPass()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "smsTo", "getSmsTo()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "userRole", "getUserRole()Lcom/vallatec/utils/EnumUtils$UserRole;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "memID", "getMemID()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "loginLogId", "getLoginLogId()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isSmsPinReq", "isSmsPinReq()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isThemeReq", "isThemeReq()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuNo", "getCuNo()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuEmail", "getCuEmail()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuSite", "getCuSite()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuAdd1", "getCuAdd1()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuAdd2", "getCuAdd2()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuAdd3", "getCuAdd3()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuCity", "getCuCity()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuState", "getCuState()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "parentID", "getParentID()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "parentFirm", "getParentFirm()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "memberType", "getMemberType()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "rtLevel", "getRtLevel()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "chatTitle", "getChatTitle()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "chatInterval", "getChatInterval()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "version", "getVersion()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "setMVersion", "getSetMVersion()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "playStoreUrl", "getPlayStoreUrl()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "pgAvailable", "getPgAvailable()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "outstanding", "getOutstanding()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "aadhaarNo", "getAadhaarNo()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "panCarNo", "getPanCarNo()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "stateID", "getStateID()I", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "pinCode", "getPinCode()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "kycStatus", "getKycStatus()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "kycMessage", "getKycMessage()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "cuccn", "getCuccn()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isATSStatus", "isATSStatus()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isCtcStatus", "isCtcStatus()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "respLocation", "getRespLocation()I", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "otpStatus", "getOtpStatus()I", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "channelID", "getChannelID()I", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "deviceID", "getDeviceID()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isConfirmFields", "isConfirmFields()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isKycMandatory", "isKycMandatory()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isPassExpired", "isPassExpired()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "passExpireMsg", "getPassExpireMsg()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isDMRWallet", "isDMRWallet()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isMPlan", "isMPlan()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isEZTMPlan", "isEZTMPlan()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isMobikwik", "isMobikwik()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isLoginBio", "isLoginBio()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isTransactionBio", "isTransactionBio()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "isOperatorCheck", "isOperatorCheck()Z", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "commission", "getCommission()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(UserPrefs.class, "newsTicket", "getNewsTicket()Ljava/lang/String;", 0)
        };
    }

    /**
     * Public, although the class builds and shares instance; every alias field points at that one
     * object.
     */
    public UserPrefs() {
    }

    /**
     * Accessors ending in 2 read through a delegate using the descriptor at the property's
     * position: 62 is commission, 10 firmAddress, 6 firmCity, and so on. Inserting a descriptor
     * shifts every later index.
     */
    public final String getCommission2() {
        return (String) commissionDelegate.getPreference(this, propertyDelegates[62]);
    }

    public final String getFirmAddress2() {
        return (String) firmAddressDelegate.getPreference(this, propertyDelegates[10]);
    }

    public final String getFirmCity2() {
        return (String) firmCityDelegate.getPreference(this, propertyDelegates[6]);
    }

    public final String getFirmName2() {
        // firmName is entry 9 and is also read by the static getFirmName.
        return (String) firmNameDelegate.getPreference(this, propertyDelegates[9]);
    }

    public final String getMemberCode2() {
        // memberCode is entry 2; getMcode and the static getMemberCode both end here.
        return (String) memberCodeDelegate.getPreference(this, propertyDelegates[2]);
    }

    public final String getMobNo2() {
        // mobNo is entry 11 and is also returned by getMobileNo.
        return (String) mobNoDelegate.getPreference(this, propertyDelegates[11]);
    }

    public final String getPinCode2() {
        // pinCode is entry 41, one past stateID at 40.
        return (String) pinCodeDelegate.getPreference(this, propertyDelegates[41]);
    }

    public final String getSmsPass2() {
        // smsPass is entry 12 and is also returned by getSmsPassword.
        return (String) smsPassDelegate.getPreference(this, propertyDelegates[12]);
    }

    public final int getStateId() {
        // stateID is entry 40, the only integer read in this class.
        return ((Number) stateIdDelegate.getValue(this, propertyDelegates[40])).intValue();
    }

    public final UserRole getUserRole2() {
        // Reads the role string directly from the store, so this also fails with
        // IllegalStateException before init.
        PreferenceHelper container = AppSession.container;
        if (container == null) {
            throw new IllegalStateException("Call init() first");
        }
        String string = ((PreferenceStore) container.store).getString("userRole", "");
        // A null from the store throws NullPointerException here rather than falling back. Any
        // non-empty value must be the exact name of a UserRole constant, or valueOf throws
        // IllegalArgumentException.
        Intrinsics.checkNotNull(string);
        // an empty stored role falls back to RETAILER
        return string.length() == 0 ? UserRole.RETAILER : UserRole.valueOf(string);
    }

    public final boolean isConfirmFields2() {
        // Flag accessors unbox the delegate's Boolean: 51 is isConfirmFields, 55 isDMRWallet, 56
        // isMPlan, 57 isEZTMPlan, 61 isOperatorCheck and 53 isPassExpired.
        return ((Boolean) confirmFieldsDelegate.getValue(this, propertyDelegates[51])).booleanValue();
    }

    public final boolean isDmrWallet() {
        // No alias in this class forwards to this accessor.
        return ((Boolean) dmrWalletDelegate.getValue(this, propertyDelegates[55])).booleanValue();
    }

    public final boolean isEztmPlan() {
        return ((Boolean) eztmPlanDelegate.getValue(this, propertyDelegates[57])).booleanValue();
    }

    public final boolean isMPlan2() {
        // Backs two of the switch methods below.
        return ((Boolean) mPlanDelegate.getValue(this, propertyDelegates[56])).booleanValue();
    }

    public final boolean isMobikwik2() {
        // Entry 58 backs two of the switch methods below.
        return ((Boolean) mobikwikDelegate.getValue(this, propertyDelegates[58])).booleanValue();
    }

    public final boolean isOperatorCheck2() {
        // Backs both operator switch methods below.
        return ((Boolean) operatorCheckDelegate.getValue(this, propertyDelegates[61])).booleanValue();
    }

    public final boolean isPassExpired2() {
        // isPassExpired forwards here.
        return ((Boolean) passExpiredDelegate.getValue(this, propertyDelegates[53])).booleanValue();
    }

    public final void setCommission(String str) {
        // Setters pass only the value and the descriptor, with no receiver, unlike the getters: 62
        // is commission, 50 deviceID and 37 outstanding.
        commissionDelegate.setPreference(str, propertyDelegates[62]);
    }

    public final void setDeviceId(String str) {
        deviceIdDelegate.setPreference(str, propertyDelegates[50]);
    }

    public final void setOutstanding(String str) {
        // setOs is the only caller of this setter in this class.
        outstandingDelegate.setPreference(str, propertyDelegates[37]);
    }

    /*
     * The same singleton, delegates and descriptors under the names other classes use for them.
     * Declared after the static initialiser above, so they copy values it has already set.
     */
    public static final UserPrefs INSTANCE = instance;
    public static final UserPrefs USER_PREFS = instance;
    public static final UserPrefs Companion = instance;
    /**
     * These three names and propertyDelegates are one array object, so index positions are the
     * same through every name.
     */
    public static final KProperty[] delegatedProperties = propertyDelegates;
    public static final KProperty[] properties = propertyDelegates;
    public static final KProperty[] $$delegatedProperties = propertyDelegates;
    /** The push token is saved under "deviceID" (see setDeviceId). */
    public static final SharedPrefDelegate tokenDelegate = deviceIdDelegate;
    /**
     * Each alias is the same object as its source delegate, not a copy, so reads and writes
     * through either name reach the same delegate.
     */
    public static final SharedPrefDelegate firstNameDelegate = fNameDelegate;
    public static final SharedPrefDelegate lastNameDelegate = lNameDelegate;
    public static final SharedPrefDelegate memberIdDelegate = memIdDelegate;
    public static final SharedPrefDelegate kycStatus = kycStatusDelegate;
    public static final SharedPrefDelegate loginLogId = loginLogIdDelegate;
    /** Wallet balance shown in the toolbar; set from GetBalance/recharge replies. */
    public static final MutableStateFlow<String> balance = balanceFlowDelegate;

    /**
     * These wrappers only forward, so each pair returns the same value: getMobileNo gives
     * getMobNo2, getSmsPassword gives getSmsPass2 and getMcode gives getMemberCode2.
     */
    public final String getMobileNo() {
        return getMobNo2();
    }

    public final String getSmsPassword() {
        return getSmsPass2();
    }

    public final String getMcode() {
        return getMemberCode2();
    }

    /**
     * Three names for one read: each calls getUserRole2 and shares its fallback and exceptions.
     */
    public final UserRole getUserRole() {
        return getUserRole2();
    }

    public final UserRole getRole() {
        return getUserRole2();
    }

    public final UserRole userRole() {
        return getUserRole2();
    }

    public final boolean isPassExpired() {
        return isPassExpired2();
    }

    /**
     * Reads the isConfirmFields flag, entry 51.
     */
    public final boolean isConfirmMobileEnabled() {
        return isConfirmFields2();
    }

    /*
     * Plan and offer providers switched on at login: MPlan (plans with R-offers), EZTM (plans)
     * and Mobikwik (R-offers and DTH customer info).
     */
    public final boolean isMPlanEnabled() {
        // Two switch names share each stored flag: isMPlanEnabled and isRofferPlanApiEnabled read
        // isMPlan, isAltRofferPlanApiEnabled and isInfoApiEnabled read entry 58, and the two
        // operator methods read isOperatorCheck.
        return isMPlan2();
    }

    public final boolean isRofferPlanApiEnabled() {
        return isMPlan2();
    }

    public final boolean isPlanApiEnabled() {
        // The only switch method that maps to isEztmPlan.
        return isEztmPlan();
    }

    public final boolean isAltRofferPlanApiEnabled() {
        return isMobikwik2();
    }

    public final boolean isInfoApiEnabled() {
        return isMobikwik2();
    }

    public final boolean isOperatorCheckEnabled() {
        return isOperatorCheck2();
    }

    public final boolean isOperatorLookupEnabled() {
        return isOperatorCheck2();
    }

    /** DISCOUNT of a balance reply: the commission balance. */
    public static void setDiscount(String discount) {
        // Static, so callers need no instance; the value is written through commissionDelegate and
        // comes back from getCommission.
        instance.setCommission(discount);
    }

    /** OS of a balance reply: the outstanding amount. */
    public static void setOs(String outstanding) {
        // Written through outstandingDelegate, entry 37; this class defines no getter for that
        // value.
        instance.setOutstanding(outstanding);
    }

    public static String getFirmName() {
        // The static reads forward to the singleton's delegate-backed accessors, so they depend on
        // the same initialisation.
        return instance.getFirmName2();
    }

    public static String getMemberCode() {
        return instance.getMemberCode2();
    }

    public static String getCommission() {
        // Returns the same value as getCommission2 without needing the instance.
        return instance.getCommission2();
    }

    /** MRIGHTS of the login answer: comma-separated codes of the menus the member may use. */
    public final String getMenuRights() {
        // Returns the raw stored string; no splitting happens here.
        return (String) menuRightsDelegate.getPreference(this, propertyDelegates[0]);
    }

    /** AMNAMES of the login answer: comma-separated menu names, matched to the menus by position. */
    public final String getMenuNamesList() {
        // Also returned unsplit; this is entry 1.
        return (String) menuNamesListDelegate.getPreference(this, propertyDelegates[1]);
    }

    /* Profile values the UPI ATM merchant onboarding form is prefilled with. */
    public final String getMerchantName() {
        // Reads the fName key, so the merchant name is the stored first name, not the firm name.
        return (String) fNameDelegate.getPreference(this, propertyDelegates[3]);
    }

    public final String getLastName() {
        return (String) lNameDelegate.getPreference(this, propertyDelegates[4]);
    }

    /**
     * Reads firmEmail, entry 7, so the email returned is the firm's stored address.
     */
    public final String getEmail() {
        return (String) firmEmailDelegate.getPreference(this, propertyDelegates[7]);
    }

    public final String getAadhaarNo() {
        // Entries 38 and 39; getPanCardNo reads the key named panCarNo.
        return (String) aadhaarNoDelegate.getPreference(this, propertyDelegates[38]);
    }

    public final String getPanCardNo() {
        return (String) panCarNoDelegate.getPreference(this, propertyDelegates[39]);
    }
}
