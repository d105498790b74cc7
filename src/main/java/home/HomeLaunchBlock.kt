package home

import app.actions.HomeBalanceUpdater
import app.model.UserPrefs
import com.vallatec.activity.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The two collectors the home screen starts in its lifecycle scope once its views are bound,
 * chosen by [kind]:
 *  - 0 follows the balance (UserPrefs.balance) and refreshes the header amounts, commission,
 *    outstanding and news ticker through HomeBalanceUpdater kind 0,
 *  - 1 follows the earning records of the activity (itemsState, filled from GetEarningReport)
 *    and redraws the earning chart through HomeBalanceUpdater kind 1.
 * Both collect until the scope is cancelled. Java callers pass it to BuildersKt.launch as the
 * block, with a null completion.
 */
class HomeLaunchBlock(
    @JvmField val activity: HomeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> UserPrefs.balance.collect(HomeBalanceUpdater(activity, 0))
            else -> activity.itemsState.collect(HomeBalanceUpdater(activity, 1))
        }
    }
}
