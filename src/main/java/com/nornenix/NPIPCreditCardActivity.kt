/*
 * Shows a card payment form and, when no coordinates are stored yet in ApiConfig, tries once in
 * onCreate to get the device location and then keeps listening for updates. onCreate binds the
 * fields and attaches CardNumberFormatter to the card number field. It then either asks for
 * location permissions or reads the last known network or GPS fix, writing latitude, longitude and
 * accuracy into ApiConfig. The activity is itself the LocationListener, so later fixes arrive in
 * onLocationChanged, which overwrites the stored coordinates, and onDestroy unregisters it. The
 * submit button hands clicks to ActionClickListener, and getCardNumberDigits returns the card
 * number with its spaces removed.
 */
package com.nornenix

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.vallatec.R
import config.ApiConfig
import dialogs.GpsSettingsListener
import app.callback2.ActionClickListener
import app.ui.CardNumberFormatter
import app.ui.DialogButtonListener

@Suppress("DEPRECATION")
class NPIPCreditCardActivity : MainActivity(), LocationListener {

    var submitButton: Button? = null
    lateinit var np_etcreditcardno: EditText
    var mobileField: EditText? = null
    var cardHolderField: EditText? = null
    var amountField: EditText? = null
    var locationManager: LocationManager? = null
    var state = 0

    var isGpsEnabled = false
    var location: Location? = null
    var latitude: kotlin.Double = 0.0
    var longitude: kotlin.Double = 0.0
    var accuracy: kotlin.Double = 0.0
    /**
     * Minimum distance in metres between location updates; it is converted to Float for
     * requestLocationUpdates.
     */
    val minDistance: Long = 10

    // The minimum time between updates in milliseconds
    val minTime: Long = (1000 * 60).toLong()
    /**
     * Read from the "isSerType" extra in onCreate; onBackPressed uses it to choose between simply
     * closing and returning to NPHomePage.
     */
    var isSerType = false
    var cardnumbr = ""

    /**
     * Removes every space, so "1234 5678 9012" becomes "123456789012"; any other characters stay.
     * np_etcreditcardno must already be set by onCreate, or the lateinit access throws.
     */
    fun getCardNumberDigits(): String {
        return np_etcreditcardno.text.toString().replace(" ", "")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npip_credit_card)

        // Color.parseColor throws IllegalArgumentException if ApiConfig.themeColor is not a colour
        // string it can parse.
        val color = Color.parseColor(ApiConfig.themeColor)
        val colorDrawable = ColorDrawable(color)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        val extra = intent
        isSerType = extra.getBooleanExtra("isSerType", false)

        submitButton = findViewById(R.id.npcreditsubmit_btn)

        np_etcreditcardno = findViewById(R.id.np_etcreditcardno)
        mobileField = findViewById(R.id.np_etmobno)
        cardHolderField = findViewById(R.id.np_etcredithname)
        amountField = findViewById(R.id.np_etamount)


        np_etcreditcardno.addTextChangedListener(CardNumberFormatter(this))

        // The lookup runs only when both stored latitude and longitude are empty; if either one
        // holds a value, this whole block, including the permission request, is skipped.
        if (ApiConfig.getNplatitude().isEmpty() && ApiConfig.getNplongitue().isEmpty()) {
            val PERMISSIONS = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if (!PERMISSIONS.all {
                    ActivityCompat.checkSelfPermission(
                        this,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                // Request code 1. When any permission is missing, this pass of onCreate only makes
                // the request and reads no location.
                ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS, 1
                )
            } else {
                try {
                    locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

                    // getting GPS status: Return true if the provider is enabled
                    isGpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)

                    // getting network status: Return true if the provider is enabled
                    val isNetworkEnabled =
                        locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                    // With GPS off, only the settings dialog is shown, and no updates are
                    // requested from the network provider either, even if that provider is
                    // enabled.
                    if (!isGpsEnabled) {
                        showGpsSettingsDialog()
                    } else {
                        //this will update latitude and longitude continuously
                        if (isNetworkEnabled) {
                            // minTime is 1000 * 60 = 60000 ms and minDistance is 10 m; the updates
                            // are delivered to this activity's onLocationChanged.
                            locationManager!!.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                minTime, minDistance.toFloat(), this
                            )
                            Log.d("Network", "Network")
                            if (locationManager != null) {
                                // getLastKnownLocation can return null. Then the network values
                                // are skipped and the GPS branch below is tried.
                                location = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                                if (location != null) {
                                    latitude = location!!.latitude
                                    longitude = location!!.longitude
                                    accuracy = location!!.accuracy.toDouble()
                                    ApiConfig.setNplongitue(longitude.toString())
                                    ApiConfig.setNplatitude(latitude.toString())
                                    ApiConfig.setNpaccuracy(accuracy.toString())
                                }
                            }
                        }
                        //this will get updates from the GPS for latitude and longitude
                        if (isGpsEnabled) {
                            // The GPS fix is read only when the network step left location null,
                            // so a network fix takes precedence over GPS.
                            if (location == null) {
                                locationManager!!.requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    minTime, minDistance.toFloat(), this
                                )
                                Log.d("GPS Enabled", "GPS Enabled")
                                if (locationManager != null) {
                                    location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)!!
                                    latitude = location!!.latitude
                                    longitude = location!!.longitude
                                    accuracy = location!!.accuracy.toDouble()
                                    ApiConfig.setNplongitue(longitude.toString())
                                    ApiConfig.setNplatitude(latitude.toString())
                                    ApiConfig.setNpaccuracy(accuracy.toString())
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the location calls, a SecurityException included, is only
                    // printed; onCreate goes on and still wires the submit button.
                    e.printStackTrace()
                }
            }
        }
        submitButton!!.setOnClickListener(
            ActionClickListener(
                6,
                this
            )
        )
    }

    /**
     * A new dialog is built and shown on each call; the positive button is handled by
     * GpsSettingsListener with this activity, and the negative button by DialogButtonListener.
     */
    fun showGpsSettingsDialog() {
        AlertDialog.Builder(this).apply {
            setTitle("GPS settings")
            setMessage("GPS is not enabled. Do you want to go to settings menu?")
            setPositiveButton(
                "Settings",
                GpsSettingsListener(
                    4,
                    this@NPIPCreditCardActivity
                )
            )
            setNegativeButton("Cancel", DialogButtonListener(2))
        }.create().show()
    }

    /**
     * Writes only latitude and longitude to ApiConfig, so the stored accuracy keeps the value from
     * onCreate. Each update overwrites the previous coordinates.
     */
    override fun onLocationChanged(location: Location) {
        longitude = location.longitude
        latitude = location.latitude
        ApiConfig.setNplatitude(latitude.toString())
        ApiConfig.setNplongitue(longitude.toString())
    }

    /**
     * Provider on and off events fall through to the LocationListener default methods.
     */
    override fun onProviderDisabled(provider: String) {
        super<LocationListener>.onProviderDisabled(provider)
    }

    override fun onProviderEnabled(provider: String) {
        super<LocationListener>.onProviderEnabled(provider)
    }

    /**
     * The batch form uses the interface default, which passes each location in the list to
     * onLocationChanged(Location) in order.
     */
    override fun onLocationChanged(locations: MutableList<Location>) {
        super<LocationListener>.onLocationChanged(locations)
    }

    /**
     * A service-type launch just closes. Otherwise NPHomePage is started with backpage "home",
     * this activity finishes, and a slide transition is applied.
     */
    override fun onBackPressed() {
        if (isSerType)
            finish()
        else {
            val backintent = Intent(this, NPHomePage::class.java)
            backintent.putExtra("backpage", "home")
            startActivity(backintent)
            finish()
            overridePendingTransition(
                R.anim.pull_in_left,
                R.anim.push_out_right
            )
        }
    }

    /**
     * removeUpdates drops this listener's registrations for both providers; without it the
     * LocationManager would keep calling onLocationChanged on the destroyed activity.
     */
    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }

    companion object {
        const val CONST_ZERO = 0
    }
}
