/*
 * Receives broadcasts for a ParentActivity and acts according to the mode fixed at construction.
 * Mode 0 watches the GPS provider. It keeps the last seen on/off state in activity.pendingRefresh
 * and shows a status dialog only when that state flips. Any other mode compares the intent action
 * with action names built from the package name. It then either sends a balance request through
 * ApiRequester or fetches the Firebase messaging token, handing the result to listeners.
 */
package app.receiver

import ac.LogFailureListener
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import app.actions.DeviceCaptureListener
import app.model.MenuAction
import com.vallatec.activity.ParentActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.FirebaseApp
import app.service.ServiceType
import app.text.StringUtils
import viewmodel.ApiRequester

/**
 * Mode 0 turns this into the location watcher and ignores the intent. Every other value makes it
 * dispatch on the intent action and ignore the location state.
 */
class RefreshReceiver(val activity: ParentActivity, val mode: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            0 -> {
                if (context != null) {
                    val lm =
                        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isEnabled =
                        lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val oldState = activity.pendingRefresh
                    // A null pendingRefresh means no state has been seen yet, so the first
                    // broadcast only records a baseline and shows no dialog.
                    if (oldState == null) {
                        activity.pendingRefresh = isEnabled
                        return
                    }
                    // Repeated broadcasts that report the same state are ignored, so each dialog
                    // marks a real change.
                    if (oldState != isEnabled) {
                        activity.pendingRefresh = isEnabled

                        if (isEnabled) {
                            activity.statusDialog.showStatusDialog(
                                android.R.drawable.presence_online,
                                "Location Enabled",
                                "GPS service is active"
                            )
                        } else {
                            activity.statusDialog.showStatusDialog(
                                android.R.drawable.ic_dialog_alert,
                                "Location Disabled",
                                "Please enable GPS location"
                            )
                        }
                    }
                }
            }
            else -> {
                val balanceAction = activity.packageName + ".ACTION_BALANCE_REFRESH"
                // The action is read through !!, so a null intent in this mode throws.
                if (balanceAction == intent!!.action) {
                    val apiCaller = activity

                    // The activity is tagged with the BALANCE call type before the request is sent
                    // with this activity as the caller.
                    apiCaller.cmnApiCallType = MenuAction.BALANCE
                    ApiRequester.sendRequest(
                        apiCaller.mainApi,
                        apiCaller,
                        "<REQTYPE>BAL</REQTYPE>",
                        "GetBalance",
                        ServiceType.SERVICE,
                        false,
                        48
                    )
                }
                // This is a separate check rather than an else branch, but the two action names
                // differ, so any intent matches at most one of them.
                if (StringUtils.concat(
                        activity.packageName,
                        ".ACTION_TOKEN_REFRESH"
                    ) == intent.action
                ) {
                    // Obtains the messaging singleton while holding the class lock.
                    val instance = synchronized(FirebaseMessaging::class.java) {
                        FirebaseMessaging.getInstance()
                    }
                    val task = instance.token
                    // The completion and failure listeners are attached to the same token task.
                    // The completion listener gets the activity and the kind 17.
                    task.addOnCompleteListener(
                        DeviceCaptureListener(
                            activity,
                            17
                        ) as com.google.android.gms.tasks.OnCompleteListener<String>
                    )
                    task.addOnFailureListener(LogFailureListener(21))
                }
            }
        }
    }
}
