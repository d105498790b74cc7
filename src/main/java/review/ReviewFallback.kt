package review

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Used when the in-app review flow cannot start (for example without the Play Store app): opens
 * the app's own store page instead, so the user can still rate it there.
 */
object ReviewFallback {

    @JvmStatic
    fun launch(context: Context) {
        // The page is that of the running package, so each build opens its own listing.
        val url = "https://play.google.com/store/apps/details?id=" + context.packageName
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
