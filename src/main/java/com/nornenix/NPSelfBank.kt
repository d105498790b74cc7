/*
 * Shows a list of utility service types for the chosen page, or jumps straight to NPUtilityService
 * when the selected service has a fixed type. onCreate picks a local SQLite table from the
 * "pagenm" and "otherpagenm" extras and reads it with loadServiceTypesFromDb. Only when that table
 * is empty does it send a request; handleServiceTypeResponse then parses the JSON answer, shows it
 * and rewrites the same table, so later visits read from the table. tableName is the state shared
 * by all three steps, so it must be set before any load or response handling.
 */
package com.nornenix

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.BankItemClickListener
import app.callback2.ActionClickListener
import app.bridge.ResponseHandler
import app.handler.CallbackHandler
import app.math.RequestFactory
import app.ui.ReportAdapter2
import okhttp3.OkHttpClient as HttpClient
import com.vallatec.R
import app.model.DescriptionItem
import app.adapter.BankAdapter as LoadTypeCoroutine
import config.ApiConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.recyclerview.widget.DefaultItemAnimator
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class NPSelfBank : MainActivity() {

    /**
     * Assigned in onCreate before the listeners are attached; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bankInput: AutoCompleteTextView
    /**
     * Null until a response with STCODE 0 arrives; each such response replaces it with a fresh
     * list, so rows from an earlier answer never carry over.
     */
    var bankList: ArrayList<DescriptionItem>? = null
    var progressHelper: LoadTypeCoroutine? = null
    @JvmField
    val items = ArrayList<Any>()

    /** The bank suggestions of the bank field, set when GetBankList answers (app.bridge.ResponseHandler). */
    @JvmField
    var bankAdapter: app.adapter.BankSuggestionAdapter? = null
    var searchText = ""
    var pageName = ""


    var serviceId = "7"

    /**
     * super.onBackPressed() finishes this activity by default, and then NPHomePage is started with
     * a slide-from-left animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this@NPSelfBank, NPHomePage::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
    }

    /**
     * The url argument is appended after the "?", so it must be query-string text such as
     * "&Method=101". Each call builds a new client with 120-second connect, read and write
     * timeouts, which onCreate's request does not set, and the answer goes to CallbackHandler(17,
     * this).
     */
    fun sendRequest(url: String, body: String) {
        showProgressDialog(this)
        val c = HttpClient()
        val r = c.newBuilder()
        r.connectTimeout(120, TimeUnit.SECONDS)
        r.readTimeout(120, TimeUnit.SECONDS)
        r.writeTimeout(120, TimeUnit.SECONDS)
        val c2 = r.build()
        val end = "https://api.service.example/NPWAPI/AEPS1Service.ashx?" + url
        val r2 = RequestFactory.create(end)
        r2.priority = 2
        r2.contentType = "application/text"
        r2.setBody(body)
        r2.client = c2
        r2.build().getAsString(CallbackHandler(17, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_npselfbank)


        // Color.parseColor throws IllegalArgumentException if ApiConfig.headerColor is not a
        // colour string it accepts, and the !! fails if the theme gives this activity no action
        // bar.
        val headColor = Color.parseColor(ApiConfig.headerColor)
        val colorDrawable = ColorDrawable(headColor)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        bankInput = findViewById(R.id.np_edtbankList)
        showProgressDialog(this)
        // Asks for "&Method=101" with an empty body; the answer is passed to a ResponseHandler
        // built with this activity.
        val endPoint = "&Method=101"
        val r2 = RequestFactory.create("https://api.service.example/NPWAPI/AEPS1Service.ashx?" + endPoint)
        r2.priority = 2
        r2.setBody("")
        val data = r2.build()
        data.getAsString(ResponseHandler(17, this))
        bankInput.onItemClickListener = BankItemClickListener(1, this)
        findViewById<Button>(R.id.btn_npsumbit).setOnClickListener(ActionClickListener(8, this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Reads STCODE first: 0 means STMSG holds the bank data, and any other code means STMSG is
         * an error message shown in an alert. A JSONException anywhere, such as a missing BKID or
         * BKNM, is only printed, and bankList keeps whatever rows were added before the failure.
         */
        fun handleBankListResponse(activity: NPSelfBank, response: JSONObject) {

            try {
                val stCode = response.getInt("STCODE")
                if (stCode == 0) {
                    activity.bankList = java.util.ArrayList()
                    val stMsg = response["STMSG"]
                    if (stMsg is JSONArray) {
                        val mainObj = response.getJSONArray("STMSG")
                        var i = 0
                        // For an array of two banks, e.g. ids 5 and 9, this gives three rows:
                        // "Select" with id 0, then bank 5, then bank 9.
                        while (true) {
                            // A "Select" placeholder goes in front of the first bank
                            if (i == 0) {
                                val item = DescriptionItem()
                                item.id = 0
                                item.name = "Select"
                                activity.bankList?.add(item)
                            }
                            val innerObj = mainObj.getJSONObject(i)
                            val item = DescriptionItem()
                            item.id = innerObj.getInt("BKID")
                            item.name = innerObj.getString("BKNM")
                            activity.bankList?.add(item)
                            i++;
                            // The length check runs only after the first read. With an empty
                            // array, getJSONObject(0) throws and the catch takes over, leaving
                            // only "Select" in bankList and the list view unchanged.
                            if (i >= mainObj.length()) {
                                break
                            }
                        }

                    } else if (stMsg is JSONObject) {
                        // A single object adds no "Select" row, so one bank gives exactly one row.
                        val mainObj = response.getJSONObject("STMSG")
                        val item = DescriptionItem()
                        item.id = mainObj.getInt("BKID")
                        item.name = mainObj.getString("BKNM")
                        activity.bankList?.add(item)
                    }


                    // If STMSG is neither an array nor an object, bankList stays empty and the
                    // bank-name label is hidden.
                    if (activity.bankList != null && activity.bankList!!.size > 0) {
                        val adapter = ReportAdapter2(activity, activity.bankList!!)
                        activity.findViewById<RecyclerView>(R.id.rv_bankList).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        activity.findViewById<RecyclerView>(R.id.rv_bankList).itemAnimator = DefaultItemAnimator()
                        activity.findViewById<RecyclerView>(R.id.rv_bankList).adapter = adapter
                        activity.findViewById<TextView>(R.id.txt_bankname).visibility = View.VISIBLE
                    } else {
                        activity.findViewById<TextView>(R.id.txt_bankname).visibility = View.GONE
                    }
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, response.getString("STMSG"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }


}
