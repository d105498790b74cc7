package com.vallatec.commonDMR.activities

import com.vallatec.customViews.CommonSpinnerView

/** Sets the spinner's items and, by index, their values (the money-transfer forms call it setValues). */
fun CommonSpinnerView.setValues(items: ArrayList<String>, ids: ArrayList<String>) = setItems(items, ids)
