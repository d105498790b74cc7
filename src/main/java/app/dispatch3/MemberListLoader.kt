package app.dispatch3

import app.model.MemberItem
import com.vallatec.activity.ParentActivity

/**
 * Follows the stored member list (Room table MemberModel, filled from GetMemberList) and hands it
 * to [onLoaded] as two lists of the same order: the labels "firm (member code)" for a spinner and
 * the member codes as the values. It runs again after every change of the table, so it only ends
 * when the calling scope is cancelled.
 */
suspend fun ParentActivity.loadMemberList(onLoaded: Function2<ArrayList<String>, ArrayList<String>, Any?>) {
    cmnRepository.queryAllMembers().collect { rows ->
        val members = (rows as List<*>).filterIsInstance<MemberItem>()
        val labels = ArrayList<String>(members.size)
        val codes = ArrayList<String>(members.size)
        for (member in members) {
            labels.add(member.firmName + " (" + member.memberCode + ")")
            codes.add(member.memberCode)
        }
        onLoaded(labels, codes)
    }
}
