package stubs.host;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DeviceOrientationListener;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' fused location provider, which the tests' host (Robolectric) does not have
 * (the real client fails with SERVICE_INVALID). It answers with the location in the setting
 * {@code -Dstubs.location=lat,lng,accuracy} (default: a fixed point in Ahmedabad). The calls the app makes answer
 * with that location; the rest fail as an absent service would.
 */
public class StandInFusedLocationClient implements FusedLocationProviderClient {

    /** The setting's default: central Ahmedabad, 10 m accuracy. */
    static final String DEFAULT_LOCATION = "23.0225,72.5714,10.0";

    /** The location in the setting {@code stubs.location}, stamped with the current time. */
    public static Location settingLocation() {
        String[] parts = System.getProperty("stubs.location", DEFAULT_LOCATION).split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) location.setAccuracy(Float.parseFloat(parts[2].trim()));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private static <T> Task<T> notAvailable() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "not in the stand-in")));
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(settingLocation());
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        return Tasks.forResult(settingLocation());
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return Tasks.forResult(settingLocation());
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
        return Tasks.forResult(settingLocation());
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        return notAvailable();
    }

    /** One update, with the setting's location, posted to the looper given. */
    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = settingLocation();
        new Handler(looper != null ? looper : Looper.getMainLooper())
                .post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        Location location = settingLocation();
        executor.execute(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        Location location = settingLocation();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        Location location = settingLocation();
        executor.execute(() -> listener.onLocationChanged(location));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        return notAvailable();
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setMockMode(boolean mockMode) {
        return notAvailable();
    }

    @Override
    public Task<Void> setMockLocation(Location location) {
        return notAvailable();
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) {
        return notAvailable();
    }

    @Override
    public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) {
        return notAvailable();
    }

    @Override
    public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) {
        return Tasks.forResult(null);
    }

    /** No Google API key: nothing here talks to Google Play services. */
    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return null;
    }
}
