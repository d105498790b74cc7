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
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report.adapter.MultiTypeReportAdapter
import app.ui.NpDatabaseHelper
import app.dispatch3.CallbackDispatcher
import app.bridge.DispatchCallback
import app.bridge.ResponseHandler
import app.handler.CallbackHandler
import query.QueryTextListener
import model.ServiceRecord
import config.ApiConfig
import org.json.JSONArray
import org.json.JSONObject
import com.vallatec.R
import androidx.recyclerview.widget.DefaultItemAnimator
import java.util.ArrayList

class NPUtilityCategory : MainActivity() {

    /**
     * Set only in the list branch of showServiceTypes, so it stays uninitialised whenever a
     * fixed-type service redirects.
     */
    lateinit var categoryAdapter: MultiTypeReportAdapter
    /**
     * Replaced both by rows read from the table and by rows parsed from a response.
     */
    var serviceTypes = ArrayList<ServiceRecord>()

    var pageName = ""
    var otherPageName = ""
    /**
     * Name of the cache table that loadServiceTypesFromDb reads and handleServiceTypeResponse
     * clears and refills. Its empty value means no table has been chosen yet.
     */
    var tableName = ""
    var finishOnExit = true
    /**
     * Built when the field is initialised, with a database name formed from "NP" plus
     * ApiConfig.loginId. Each login id therefore gets its own database.
     */
    val dbHelper = NpDatabaseHelper(ApiConfig.dbVersion, this, "NP" + ApiConfig.loginId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_services)

        val headColor = Color.parseColor(ApiConfig.headerColor)
        val colorDrawable = ColorDrawable(headColor)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        // The !! throws if the "pagenm" extra is missing, so every caller must supply it.
        pageName = intent.getStringExtra("pagenm")!!
        finishOnExit = intent.getBooleanExtra("isFinish", true)



        if (intent.hasExtra("otherpagenm")) {
            otherPageName = intent.getStringExtra("otherpagenm")!!
        }
        // Pages matching the otherutility string use the other-service table. A cache hit shows
        // the stored rows; a miss sends the request with the extra <OU>1</OU> element.
        if (pageName == resources.getString(R.string.otherutility)) {
            tableName = dbHelper.otherServiceTypeTable
            if (loadServiceTypesFromDb().size > 0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>", "NPWA_GetServiceTypeList", this, ResponseHandler(18, this))
            }
        }
        // Here the other-service table is chosen from the "otherpagenm" extra instead. The request
        // text is the same as above ('<' joined to the rest), but the answer goes to a
        // DispatchCallback.
        if (otherPageName == resources.getString(R.string.otherutility)) {
            tableName = dbHelper.otherServiceTypeTable
            if (loadServiceTypesFromDb().size > 0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                sendRequest('<' + "REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>", "NPWA_GetServiceTypeList", this, DispatchCallback(20, this))
            }
        }

        // The empty check keeps a table already chosen by the "otherpagenm" branch, and falls back
        // to the default service-type table only when none was set.
        if (pageName != resources.getString(R.string.otherutility)) {
            if (tableName == "") {
                tableName = dbHelper.serviceTypeTable
            }
            if (loadServiceTypesFromDb().size > 0) {
                serviceTypes = loadServiceTypesFromDb()
                showServiceTypes(serviceTypes)
            } else {
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE>", "NPWA_GetServiceTypeList", this, CallbackHandler(18, this))
            }
        }

    }

    /**
     * Reads every row of tableName into ServiceRecord objects, using the helper's id and name
     * columns. The open database is also stored on dbHelper.database. An SQLiteException while
     * opening or querying leaves the cursor null, which gives an empty list, the same result as an
     * empty table. Callers treat an empty list as "not cached" and send a request.
     */
    fun loadServiceTypesFromDb(): ArrayList<ServiceRecord> {
        var cursor: Cursor? = null
        try {
            val db: SQLiteDatabase? = dbHelper.readableDatabase
            dbHelper.database = db
            cursor = db?.rawQuery("select * from $tableName ", null)
        } catch (se: SQLiteException) {
            se.printStackTrace()
        }
        var serviceTypes = ArrayList<ServiceRecord>()
        if (cursor != null && cursor.count > 0) {
            // The do/while reads the first row before calling moveToNext, which is why the count >
            // 0 check above is needed.
            cursor.moveToFirst()
            do {
                val tId = cursor.getString(cursor.getColumnIndex(dbHelper.serviceTypeIdColumn))
                val tName = cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumnCopy))

                val data = ServiceRecord()
                data.typeId = tId
                data.typeName = tName

                serviceTypes.add(data)
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return serviceTypes
    }

    /**
     * super is not called here, so back press never finishes this activity by itself. When logged
     * in with a service selected, it only sends the session-close request to
     * CallbackDispatcher(19, this). Otherwise it opens NPHomePage and finishes.
     */
    override fun onBackPressed() {
        if (ApiConfig.loggedIn && ApiConfig.selectedService != "") {
            Log.e("TAG", "onBackPressed: LOGOUT")
            sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, CallbackDispatcher(19, this))
        } else {
            val intent = Intent(this, NPHomePage::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.np_search_category, menu)
        val search = menu?.findItem(R.id.action_search)
        // The cast throws if the menu has no action_search item or its action view is not a
        // SearchView. Typed search text goes to QueryTextListener(19, this).
        val searchView = search?.actionView as SearchView

        searchView.setOnQueryTextListener(QueryTextListener(19, this))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * An empty list does nothing, so the service_not_found view keeps whatever visibility the
     * layout gives it. A non-empty list either redirects or fills the RecyclerView.
     */
    fun showServiceTypes(serviceTypes: ArrayList<ServiceRecord>) {
        if (serviceTypes.isNotEmpty()) {
            findViewById<TextView>(R.id.service_not_found).visibility = View.GONE

            // Services with a fixed service type open the service page directly
            if (ApiConfig.selectedService == resources.getString(R.string.npelectricityserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "15")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.nplandserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "16")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.npgasserviceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "13")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.npbillcreditcard)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "47")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.npinsuranceid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "19")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.npwaterid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "18")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.nploanser)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "49")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.nppostpaid)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "12")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.npfastag)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "37")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else if (ApiConfig.selectedService == resources.getString(R.string.nplpggas)) {
                val intent = Intent(this, NPUtilityService::class.java)
                intent.putExtra("sertype", "39")
                intent.putExtra("pagenm", pageName)
                startActivity(intent)
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                finish()
            } else {
                // No fixed type matched, so every row is shown through MultiTypeReportAdapter,
                // which also receives pageName.
                categoryAdapter = MultiTypeReportAdapter(this, serviceTypes, pageName)
                findViewById<RecyclerView>(R.id.categorylistrv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.categorylistrv).itemAnimator = DefaultItemAnimator()
                findViewById<RecyclerView>(R.id.categorylistrv).adapter = categoryAdapter
            }

        }
    }

    companion object {

        /**
         * A STCODE of 0 means STMSG holds the service types, either as an array or as one object;
         * any other code shows STMSG in an error alert. The catch covers every Exception,
         * including a STMSG that is neither array nor object, a missing field, or a database
         * failure, and only prints it.
         */
        fun handleServiceTypeResponse(activity: NPUtilityCategory, jsonBody: JSONObject) {

            val dbHandler = activity.dbHelper
            val serviceList = ArrayList<ServiceRecord>()

            try {
                val stCode = jsonBody.getInt("STCODE")
                if (stCode == 0) {
                    val stMSG = jsonBody.get("STMSG")
                    if (stMSG is JSONArray) {
                        val mainJSONArray: JSONArray = jsonBody.getJSONArray("STMSG")
                        for (i in 0 until mainJSONArray.length()) {
                            val resJSONObject = mainJSONArray.getJSONObject(i)
                            val typeData = ServiceRecord()
                            typeData.typeId = resJSONObject.getString("SERTYPEID")
                            typeData.typeName = resJSONObject.getString("SERTYPENAME")

                            serviceList.add(typeData)
                        }
                    } else {
                        // Any STMSG that is not an array is read as a single object, so one
                        // service type gives a one-row list.
                        val resJSONObject: JSONObject = jsonBody.getJSONObject("STMSG")
                        val typeData = ServiceRecord()
                        typeData.typeId = resJSONObject.getString("SERTYPEID")
                        typeData.typeName = resJSONObject.getString("SERTYPENAME")

                        serviceList.add(typeData)
                    }
                    if (serviceList.size > 0) {
                        activity.serviceTypes = serviceList
                        // The rows are shown before they are cached, and the cache is rewritten
                        // even when showServiceTypes redirects and calls finish(), because
                        // finish() does not stop this method. clearTable runs first, so the table
                        // then holds only this response's rows, for example exactly two after a
                        // two-item array.
                        activity.showServiceTypes(serviceList)

                        dbHandler.clearTable(activity.tableName)
                        dbHandler.insertServiceTypes(activity.tableName, serviceList)
                    }
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, jsonBody.getString("STMSG"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

}
