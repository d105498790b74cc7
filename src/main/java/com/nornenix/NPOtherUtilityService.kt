/*
 * Lists the active services of one service type, given by the "sertype" extra, from the local
 * database, and falls back to a server request when none are stored. onCreate reads the extras and
 * asks for storage permissions. It then either builds the list through loadServicesByType and
 * showServices or sends NPWA_GetServiceList with a CallbackDispatcher. In this class the services
 * field is set only on the local path, and onCreateOptionsMenu checks it to decide whether to add
 * the search menu. Views are looked up through findCachedView, which keeps each one in viewCache
 * after the first successful lookup.
 */
package com.nornenix

import adapter.ReportAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallatec.R
import app.dispatch2.AppRepository
import config.ApiConfig
import app.dispatch3.CallbackDispatcher
import model.ServiceRecord
import query.QueryTextListener as SearchQueryListener
import app.ui.NpDatabaseHelper

@Suppress("DEPRECATION")
class NPOtherUtilityService : MainActivity() {

    /**
     * Maps view IDs to views already found, so repeated findCachedView calls skip findViewById.
     */
    val viewCache = LinkedHashMap<Int, View>()

    @JvmField
    var serviceType: String = ""
    @JvmField
    var services: ArrayList<ServiceRecord>? = null
    lateinit var OthermAdapter: ReportAdapter

    /**
     * Created when the activity object is constructed, with the activity as its context, before
     * onCreate runs.
     */
    @JvmField
    val dbHelper = NpDatabaseHelper(ApiConfig.databaseVersion, this, "NP" + ApiConfig.databaseSuffix)
    var pageName = ""


    companion object {
        const val CONST_ZERO = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.np_utility_services)

        val color = Color.parseColor(ApiConfig.themeColor)
        val colorDrawable = ColorDrawable(color)
        supportActionBar!!.setBackgroundDrawable(colorDrawable)

        val extra = intent
        // A missing extra yields null, which the string template turns into the text "null", so
        // serviceType and pageName are never null.
        serviceType = "${extra.getStringExtra("sertype")}"
        pageName = "${extra.getStringExtra("pagenm")}"

        val PERMISSIONS = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (!PERMISSIONS.all {
                ActivityCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS.toTypedArray(), 1
            )
        }
        findViewById<ImageView>(R.id.img_bbps).visibility = View.GONE
        // Any stored active row for this type means the server request is skipped.
        if (loadServicesByType(serviceType).size > CONST_ZERO) {
            services = loadServicesByType(serviceType)
            showServices(services)
        } else {
            var reqbody =
                "<REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>"
            // With no active local records, the list is requested from the server, and the
            // response goes to CallbackDispatcher with this activity.
            sendRequest(
                reqbody,
                "NPWA_GetServiceList",
                this as MainActivity,
                CallbackDispatcher(
                    17,
                    this
                )
            )
        }
    }

    /**
     * The return inside the lambda leaves findCachedView with null, so a missing view is not
     * stored and is looked up again on the next call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * Returns a new list on each call, empty when the cursor is null or has no rows; rows whose
     * active column is not 1 are dropped.
     */
    fun loadServicesByType(servicetype: String): ArrayList<ServiceRecord> {
        var csrvname: String?
        var cdesc: String?
        var recordlist: ArrayList<ServiceRecord>?
        recordlist = ArrayList<ServiceRecord>()
        val Services = dbHelper.getRecords(
            dbHelper.serviceTable,
            dbHelper.serviceTypeColumn,
            servicetype
        )

        // The count check makes moveToFirst land on a row, so the do-while body reads a valid row
        // before moveToNext ends the loop.
        if (Services != null && Services.count > 0) {
            Services.moveToFirst()
            do {
                val adminsrvid =
                    Services.getString(Services.getColumnIndex(dbHelper.serviceIdColumn))

                csrvname =
                    Services.getString(Services.getColumnIndex(dbHelper.serviceNameColumn))
                val slogo =
                    Services.getString(Services.getColumnIndex(dbHelper.logoColumn))
                cdesc =
                    Services.getString(Services.getColumnIndex(dbHelper.descriptionColumn))
                val active =
                    Services.getInt(Services.getColumnIndex(dbHelper.activeColumn))

                val rec: ServiceRecord = ServiceRecord()
                rec.serviceId = adminsrvid
                rec.serviceName = csrvname
                rec.description = cdesc
                rec.active = active
                rec.logo = slogo

                // Only active services are listed
                if (rec.active == 1) {
                    recordlist.add(rec)
                }

            } while (Services.moveToNext())
        }
        // The ?. skips close when getRecords returned null; otherwise the cursor is closed whether
        // or not any rows were read.
        Services?.close()
        return recordlist
    }

    fun showServices(catrecordlst: ArrayList<ServiceRecord>?) {

        // The list must not be null. An empty list shows the not-found text and leaves the
        // RecyclerView without a new adapter.
        if (catrecordlst!!.size > CONST_ZERO) {
            (findCachedView(R.id.service_not_found) as TextView).visibility = View.GONE
            OthermAdapter = ReportAdapter(this, catrecordlst, pageName)
            (findCachedView(R.id.categorylistrv) as RecyclerView).layoutManager =
                LinearLayoutManager(this)

            (findCachedView(R.id.categorylistrv) as RecyclerView).itemAnimator =
                DefaultItemAnimator()
            (findCachedView(R.id.categorylistrv) as RecyclerView).adapter = OthermAdapter
        } else {
            (findCachedView(R.id.service_not_found) as TextView).visibility =
                View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // With an open session and a non-empty session ID, back only sends NPWA_SessionClose with
        // AppRepository and does not leave the screen here. Otherwise it returns to
        // NPUtilityCategory with the same page name.
        if (ApiConfig.sessionActive && !ApiConfig.sessionId.equals("")) {
            sendRequest(
                "<REQTYPE>NPWASC</REQTYPE>",
                "NPWA_SessionClose",
                this as MainActivity,
                AppRepository(15, this)
            )
        } else {
            val backintent = Intent(this, NPUtilityCategory::class.java)
            backintent.putExtra("pagenm", pageName)
            startActivity(backintent)
            overridePendingTransition(
                R.anim.pull_in_left,
                R.anim.push_out_right
            )
            // super.onBackPressed finishes this activity after the new one is started and the
            // transition is set.
            super.onBackPressed()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search menu is inflated only when services holds at least one item, which in this
        // class happens only on the local database path in onCreate.
        if (services != null && services!!.size > 0) {
            menuInflater.inflate(
                R.menu.np_search_category,
                menu
            )

            val searchItem: MenuItem? = menu?.findItem(R.id.action_search)
            val searchManager =
                getSystemService(Context.SEARCH_SERVICE) as SearchManager
            var searchView: SearchView? = null

            if (searchItem != null) {
                searchView = searchItem.actionView as SearchView
            }

            // Query text events go to SearchQueryListener with this activity.
            searchView!!.setOnQueryTextListener(SearchQueryListener(16, this))
        }
        return super.onCreateOptionsMenu(menu)
    }


}
