package core;

import android.content.Context;

import helpers.PreferenceHelper;

/**
 * Process-wide holder of the session settings. MyApp calls init() once in onCreate; until then
 * every field is null and callers throw IllegalStateException("Call init() first").
 * The fields are one PreferenceHelper under the names its callers use.
 */
public final class AppSession {

    public static PreferenceHelper instance;
    public static PreferenceHelper store;
    public static PreferenceHelper prefStore;
    public static PreferenceHelper settings;
    public static PreferenceHelper container;
    public static PreferenceHelper requestBuilder;
    public static PreferenceHelper eventRequestBuilder;
    public static PreferenceHelper eventBuilder;
    public static PreferenceHelper holder;

    private AppSession() {
    }

    public static void init(Context context) {
        PreferenceHelper helper = new PreferenceHelper(context);
        instance = helper;
        store = helper;
        prefStore = helper;
        settings = helper;
        container = helper;
        requestBuilder = helper;
        eventRequestBuilder = helper;
        eventBuilder = helper;
        holder = helper;
    }
}
