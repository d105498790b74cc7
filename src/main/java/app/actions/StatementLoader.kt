package app.actions

import com.vallatec.activity.ParentActivity
import dao.AppDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by ActionHandler when a member list arrives (kind 0), before its members are stored one by one
 * (app.async.SuspendTask kind 13): the stored members are dropped, so members no longer in the list go.
 */
class StatementLoader(
    @JvmField val activity: ParentActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (activity.cmnRepository.target as AppDao).deleteMembers()
    }
}
