package app.async

import app.data.CustomerInfo
import app.data.MemberEntry
import app.data.StateItem
import app.model.MemberItem
import com.vallatec.activity.ParentActivity
import dao.AppDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The database work a screen launches in its lifecycle scope, chosen by [kind]. [host] is the
 * screen (a ParentActivity, whose cmnRepository wraps the AppDao) and [value] what the kind works
 * on:
 *  - 10 stores an operator (CustomerInfo) of GetServiceList,
 *  - 11 stores a payment mode (MemberEntry) of GetPaymentMode,
 *  - 12 follows the stored members and hands every emitted list to [value], a (list) -> Unit,
 *  - 13 stores a member (MemberItem) of GetMemberList,
 *  - 14 stores a state (StateItem) of the state list.
 * Java callers pass it to BuildersKt.launch as the block, with a null completion.
 */
class SuspendTask(
    @JvmField val host: Any,
    @JvmField val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = (host as ParentActivity).cmnRepository
        if (kind == 12) {
            // Collecting a Room flow never ends by itself: the list is handed on again after each
            // change of MemberModel until the scope is cancelled.
            @Suppress("UNCHECKED_CAST")
            val onMembers = value as (Any?) -> Any?
            repository.queryAllMembers().collect { members -> onMembers(members) }
            return
        }
        val dao = repository.target as AppDao
        // Each insert replaces a row with the same primary key, so a list fetched again does not
        // duplicate rows.
        when (kind) {
            10 -> dao.insertOperator(value as CustomerInfo)
            11 -> dao.insertPaymentMode(value as MemberEntry)
            13 -> dao.insertMember(value as MemberItem)
            14 -> dao.insertState(value as StateItem)
            else -> throw IllegalStateException("Unknown database task $kind")
        }
    }
}
