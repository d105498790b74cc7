package app.actions

import app.model.MemberItem
import com.vallatec.activity.ParentActivity
import dao.AppDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by ActionHandler when a member list arrives (kind 0): the stored members are dropped, so members no
 * longer in the list go, then [members] are stored one by one, in this order in the one coroutine, and only then
 * is the screen's list listener told to update, so that it reads the stored list whole.
 */
class StatementLoader(
    @JvmField val activity: ParentActivity,
    @JvmField val members: List<MemberItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = activity.cmnRepository.target as AppDao
        dao.deleteMembers()
        for (member in members) dao.insertMember(member)
        activity.menuBinding?.onUpdate(activity.memberCallType)
    }
}
