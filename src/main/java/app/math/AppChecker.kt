package app.math

import android.content.Context
import android.content.pm.PackageManager
import app.ui2.StatusDialogs

/**
 * Checks that a companion app, such as an RD service app, is installed before an intent is sent
 * to it.
 */
object AppChecker {

    /**
     * True when the package is installed. Otherwise the user is told which app to install, named
     * by appName, and false is returned.
     */
    @JvmStatic
    fun isInstalled(context: Context, packageName: String, appName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            StatusDialogs.showStatusDialog(
                2,
                context,
                "App Not Installed!",
                "$appName is not installed on this device. Please install it and try again."
            )
            false
        }
    }
}
