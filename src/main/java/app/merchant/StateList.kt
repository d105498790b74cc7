package app.merchant

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.data.StateItem
import app.dispatch2.AppRepository
import dao.AppDao

/**
 * Reads every state stored in "StateModel" and hands the list, empty when none are stored, to
 * onLoaded on the caller's context. Only a repository made with an AppDao can run it.
 */
suspend fun AppRepository.getAllStates(onLoaded: (List<StateItem>) -> Any?) {
    val dao = target as AppDao
    // Read on the transaction context, after the inserts of a state list just fetched (queued there before this read).
    val states = performSuspending(dao.db, true, true) { connection -> readStates(connection) }
    onLoaded(states)
}

private fun readStates(connection: SQLiteConnection): List<StateItem> {
    val statement = connection.prepare("SELECT * FROM StateModel")
    try {
        val stateId = getColumnIndexOrThrow(statement, "STID")
        val stateName = getColumnIndexOrThrow(statement, "STNM")
        val result = ArrayList<StateItem>()
        while (statement.step()) {
            val item = StateItem()
            item.stateId = statement.getText(stateId)
            item.stateName = if (statement.isNull(stateName)) null else statement.getText(stateName)
            result.add(item)
        }
        return result
    } finally {
        statement.close()
    }
}
