package com.vallatec.activity

import app.actions.ActionResultListener
import app.actions.ListUpdateListener

/*
 * Names the screens use for ParentActivity members that stand in ParentActivity under another name.
 */

// The toolbar-title call: all three switch the toolbar to the titled sub-screen mode.
fun ParentActivity.setHeaderTitle(title: String) = setTitleMode(title)

fun ParentActivity.setScreenTitle(title: String) = setTitleMode(title)

fun ParentActivity.setToolbarTitle(title: String) = setTitleMode(title)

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
 * The screen's listener for single results of the shared requests (member outstanding, news,
 * update check), kept in actionBinding.
 */
fun ParentActivity.setDataListener(listener: ActionResultListener?) {
    actionBinding = listener
}

/** Fetches the member list; with showProgress the progress dialog is shown while it loads. */
fun ParentActivity.loadData(showProgress: Boolean) = fetchMemberList(showProgress)
