package app.ui

import com.nornenix.NPUtilitytransactionReport

/*
 * The utility report filter (ReportClickListener kind 3) names the chosen dates of
 * NPUtilitytransactionReport like those of the other report screens.
 */

var NPUtilitytransactionReport.fromDateText: String?
    get() = fromDate
    set(value) {
        fromDate = value
    }

var NPUtilitytransactionReport.toDateText: String?
    get() = toDate
    set(value) {
        toDate = value
    }
