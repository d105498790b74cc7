package app.ui2

import androidx.room.util.performSuspending
import app.data.CustomerInfo
import app.data.MemberEntry
import app.db.DaoQuery
import app.dispatch2.AppRepository
import dao.AppDao

/*
 * The choice lists of the report filter sheet, read once (not as flows) from the app database
 * through the DAO of a repository made with AppRepository(AppDao). Both are read-only queries
 * without arguments (DaoQuery kinds 2 and 3) and give the rows in table order, an empty list when
 * the table is empty.
 */

/** Every operator (service) of the "operators" table, whatever its service type. */
@Suppress("UNCHECKED_CAST")
suspend fun AppRepository.getOperatorList(): List<CustomerInfo> =
    performSuspending((target as AppDao).db, true, false) { connection ->
        DaoQuery(2, null).invoke(connection) as List<CustomerInfo>
    }

/** Every payment (transaction) mode of the "PaymentMode" table. */
@Suppress("UNCHECKED_CAST")
suspend fun AppRepository.getTrnModeList(): List<MemberEntry> =
    performSuspending((target as AppDao).db, true, false) { connection ->
        DaoQuery(3, null).invoke(connection) as List<MemberEntry>
    }
