/*
 * Stores and reads one integer under the "KEY_DEV" key of the private "MyAppPref" preferences, and
 * wraps a fixed integer as an ActionCallback whose onAction reads that value into a local.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornenix.MainActivity;

import le.ActionCallback;

public final class DevSettings implements ActionCallback {
    // Stubs
    private void noOp1() {}
    private void noOp2() {}
    private void noOp3() {}
    private void noOp4() {}
    private void noOp5() {}

    public static int getDevValue(MainActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("MyAppPref", activity.MODE_PRIVATE);
        // Returns 0 when the key has never been written.
        return prefs.getInt("KEY_DEV", 0);
    }
    public static void setDevValue(Context context, int devValue) {
        SharedPreferences prefs = context.getSharedPreferences("MyAppPref", context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, so a read right after this call already sees the
        // new value in memory.
        prefs.edit().putInt("KEY_DEV", devValue).apply();
    }
    public final int devValue;
    public DevSettings(int devValue) {
        this.devValue = devValue;
    }

    @Override
    public void onAction() {
       int  value = devValue;

    }

}
