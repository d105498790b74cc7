package com.nornenix

import android.database.Cursor
import app.ui.NpDatabaseHelper

/*
 * Names NPOtherUtilityService uses for NpDatabaseHelper members. Its services are the rows of the
 * other-utility service table (NPOtherserList), read like the operator rows elsewhere: id, name,
 * SMS code, service mode and the UB flag, where only UB == 1 is listed.
 */

val NpDatabaseHelper.serviceTable: String
    get() = otherServiceListTable

val NpDatabaseHelper.logoColumn: String
    get() = smsCodeColumn

val NpDatabaseHelper.descriptionColumn: String
    get() = serviceModeColumn

val NpDatabaseHelper.activeColumn: String
    get() = ubServicesColumn

/** Rows of [table] whose [column] equals [value]; null when the query fails. */
fun NpDatabaseHelper.getRecords(table: String, column: String, value: String): Cursor? =
    queryByColumn(table, column, value)
