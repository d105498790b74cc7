package security;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * What ParentActivity's root check looks for: the places an su binary is installed, the packages of root managers
 * and the system folders that are read-only on a phone that is not rooted.
 */
public final class RootDetectionManager {
    public static final String[] suPaths = {
            "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/su/bin/su",
            "/system/bin/failsafe/su", "/system/sd/xbin/su", "/system/usr/we-need-root/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/cache/su", "/data/su", "/dev/su"
    };
    public static final String[] rootPackages = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.yellowes.su", "com.kingroot.kinguser", "com.kingo.root",
            "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot", "me.weishu.kernelsu"
    };
    public static final String[] systemPaths = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/product/bin"
    };

    public final Context context;

    public RootDetectionManager(Context context) {
        this.context = context;
    }

    /** The value of an Android system property, "" when it is not set. */
    public static String getSystemProperty(String name) throws Exception {
        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
        Method get = systemProperties.getMethod("get", String.class);
        return (String) get.invoke(null, name);
    }
}
