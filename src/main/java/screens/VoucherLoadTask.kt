package screens

import app.dispatch3.loadMemberList
import com.vallatec.activity.VoucherEntryActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine VoucherEntryActivity launches when the member list is picked: it follows the stored
 * member list and hands each version to [perform] as the spinner's labels and member codes (see
 * loadMemberList). It ends only when the activity's lifecycle scope is cancelled.
 */
class VoucherLoadTask(
    @JvmField val activity: VoucherEntryActivity,
    @JvmField val perform: Function2<ArrayList<String>, ArrayList<String>, Any?>,
    completion: Continuation<*>?,
    @JvmField val flags: Int,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        val load: suspend () -> Unit = { activity.loadMemberList(perform) }
        return load.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
