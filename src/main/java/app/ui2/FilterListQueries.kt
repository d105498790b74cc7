package app.ui2

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.CustomerInfo
import app.data.MemberEntry
import app.dispatch2.AppRepository
import dao.AppDao

/*
 * The choice lists of the report filter sheet, read once from the app database through the DAO of
 * a repository made with AppRepository(AppDao). Both are read-only queries without arguments and
 * give the rows in table order, an empty list when the table is empty.
 */

/** Every operator (service) of the "operators" table, whatever its service type. */
suspend fun AppRepository.getOperatorList(): List<CustomerInfo> =
    performSuspending((target as AppDao).db, true, false) { connection ->
        connection.prepare("SELECT * FROM operators").use { statement ->
            val serviceId = getColumnIndexOrThrow(statement, "SERVICEID")
            val serviceName = getColumnIndexOrThrow(statement, "SERVICENAME")
            val smsCode = getColumnIndexOrThrow(statement, "SMSCODE")
            val serviceType = getColumnIndexOrThrow(statement, "SERVICETYPE")
            val serviceMode = getColumnIndexOrThrow(statement, "SERVICEMODE")
            val operatorId = getColumnIndexOrThrow(statement, "OPERATORID")
            val link = getColumnIndexOrThrow(statement, "LINK")
            val ub = getColumnIndexOrThrow(statement, "UB")
            val extra = getColumnIndexOrThrow(statement, "EXTRA")
            val result = ArrayList<CustomerInfo>()
            while (statement.step()) {
                result.add(CustomerInfo().apply {
                    this.serviceId = statement.getText(serviceId)
                    this.serviceName = statement.textOrNull(serviceName)
                    this.smsCode = statement.textOrNull(smsCode)
                    this.serviceType = statement.textOrNull(serviceType)
                    this.serviceMode = statement.textOrNull(serviceMode)
                    this.operatorId = statement.textOrNull(operatorId)
                    this.link = statement.textOrNull(link)
                    this.ub = statement.textOrNull(ub)
                    this.extra = statement.textOrNull(extra)
                })
            }
            result
        }
    }

/** Every payment (transaction) mode of the "PaymentMode" table. */
suspend fun AppRepository.getTrnModeList(): List<MemberEntry> =
    performSuspending((target as AppDao).db, true, false) { connection ->
        connection.prepare("SELECT * FROM PaymentMode").use { statement ->
            val id = getColumnIndexOrThrow(statement, "ID")
            val name = getColumnIndexOrThrow(statement, "NAME")
            val result = ArrayList<MemberEntry>()
            while (statement.step()) {
                result.add(MemberEntry().apply {
                    this.id = statement.getText(id)
                    this.name = statement.textOrNull(name)
                })
            }
            result
        }
    }

private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)
