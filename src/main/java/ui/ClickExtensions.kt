package ui

import android.view.View
import app.callback2.ActionClickListener

/**
 * Sets a click listener that ignores taps within 800 ms of the last accepted one, plays a short
 * press animation and then runs action with the clicked view (ActionClickListener mode 14).
 */
fun View.clickWithDebounce(action: Function1<Any?, Any?>) {
    setOnClickListener(ActionClickListener(14, action))
}
