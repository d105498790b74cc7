/*
 * Records the last location of each location result as strings in shared static AppConstants
 * fields. A result with no locations leaves those fields unchanged.
 */
package app.actions;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import app.model.AppConstants;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores latitude, longitude and accuracy of the latest location fix.
 */
public final class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {
    @Override // r8.b_2
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        List<Location> list = locationResult.getLocations();
        // Takes the final element of the list; an empty list yields null, and the method returns
        // early.
        Location location = list.isEmpty() ? null : list.get(list.size() - 1);
        if (location == null) {
            return;
        }
        AppConstants.selectedDeviceName = String.valueOf(location.getLatitude());
        AppConstants.selectedPackageName = String.valueOf(location.getLongitude());
        AppConstants.selectedDeviceCode = String.valueOf(location.getAccuracy());
        // Chained assignment copies the latitude string into both latitude and lt; for example,
        // 12.5 becomes "12.5".
        AppConstants.latitude = AppConstants.lt = AppConstants.selectedDeviceName;
        AppConstants.longitude = AppConstants.lg = AppConstants.selectedPackageName;
        AppConstants.gac = AppConstants.gpsAccuracy = AppConstants.selectedDeviceCode;
    }
}
