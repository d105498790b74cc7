package com.vallatec.activity

import app.actions.ListUpdateListener
import app.response.fetchStateList

/*
 * Names the screens use for ParentActivity members that stand in ParentActivity under another name.
 */

/**
 * The screen's listener told when the member or state list it asked for has been stored
 * (ActionHandler calls it through menuBinding).
 */
var ParentActivity.activityCallback: ListUpdateListener?
    get() = menuBinding
    set(value) {
        menuBinding = value
    }

/**
 * Hands the stored state list (names and ids, in the same order) to [onLoaded]; a form with a
 * state spinner fills it from there.
 */
fun ParentActivity.setDataListener(onLoaded: Function2<ArrayList<String>, ArrayList<String>, Any?>) =
    fetchStateList(onLoaded)
