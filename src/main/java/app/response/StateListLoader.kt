package app.response

import androidx.lifecycle.lifecycleScope
import app.merchant.getAllStates
import com.vallatec.activity.ParentActivity
import kotlinx.coroutines.launch

/**
 * Reads the stored state list (Room table StateModel, filled from GetStateList) and hands it to
 * [onLoaded] as two lists of the same order: the state names for a spinner and the state ids as
 * the values. The read runs in the screen's lifecycle scope, so it is dropped when the screen is
 * destroyed. Unlike fetchStateList(), nothing is requested from the server.
 */
fun ParentActivity.fetchStateList(onLoaded: Function2<ArrayList<String>, ArrayList<String>, Any?>) {
    lifecycleScope.launch {
        cmnRepository.getAllStates { states ->
            val names = ArrayList<String>(states.size)
            val ids = ArrayList<String>(states.size)
            for (state in states) {
                names.add(state.stateName.orEmpty())
                ids.add(state.stateId)
            }
            onLoaded(names, ids)
        }
    }
}
