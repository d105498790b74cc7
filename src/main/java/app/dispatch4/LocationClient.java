/*
 * GoogleApi subclass for location access. Its static API descriptor, named "LocationServices.API",
 * is built once when the class loads, from a ua_2 instance and default settings. The constructor
 * passes every argument unchanged to GoogleApi.
 */
package app.dispatch4;

import android.content.Context;

import app.api.ApiCallbacks;
import app.api.ApiSettings;
import app.api.DefaultSettings;
import app.api.GoogleApi;
import app.scan.VariantHolder;

import com.vallatec.activity.ParentActivity;
import com.google.android.gms.internal.measurement.ua_2;

public final class LocationClient extends GoogleApi {

    public static final VariantHolder API;

    static {
        DefaultSettings builder = new DefaultSettings();
        API = new VariantHolder("LocationServices.API", new ua_2(2), builder);
    }

    public LocationClient(Context context, ParentActivity activity, VariantHolder api, ApiCallbacks options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }
}
