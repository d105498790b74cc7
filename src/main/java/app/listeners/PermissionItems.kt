package app.listeners

import android.Manifest
import app.model.PermissionState
import com.vallatec.R
import permission.PermissionItem

/**
 * The runtime permissions the app asks for: the permission sheet lists [ALL], ParentActivity asks for [location]
 * before a location fix, and HomeActivity asks for [homePermission] (notifications) when Home opens.
 */
object PermissionItems {
    @JvmField
    val location = PermissionItem(
        Manifest.permission.ACCESS_FINE_LOCATION, "Location", "Each transaction is sent with the shop's location.",
        "Location is needed to log in and to make transactions.", R.drawable.ic_placeholder, true, PermissionState.NOT_DETERMINED
    )

    @JvmField
    val camera = PermissionItem(
        Manifest.permission.CAMERA, "Camera", "Scan QR codes and take photos of documents.",
        "The camera is needed to scan QR codes and capture documents.", R.drawable.ic_placeholder, false, PermissionState.NOT_DETERMINED
    )

    @JvmField
    val microphone = PermissionItem(
        Manifest.permission.RECORD_AUDIO, "Microphone", "Search the menu by voice.",
        "The microphone is needed for voice search.", R.drawable.ic_placeholder, false, PermissionState.NOT_DETERMINED
    )

    @JvmField
    val homePermission = PermissionItem(
        Manifest.permission.POST_NOTIFICATIONS, "Notifications", "Alerts for transactions and balance.",
        "Notifications tell you when a transaction completes.", R.drawable.ic_notification, false, PermissionState.NOT_DETERMINED
    )

    @JvmField
    val ALL: List<PermissionItem> = listOf(location, camera, microphone, homePermission)
}
