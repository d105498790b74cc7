package app.report.adapter

import android.view.View

/**
 * Click on a plan row of MultiTypeReportAdapter (type 5): hands the plan shown at position to the
 * plan callback. A plan adapter keeps its activity in listener (the row styling needs it) and the
 * selection callback, a Function1 taking the plan, in context. kind is the tag the adapter passes
 * (1, the plan rows).
 */
class PlanClickListener(
    @JvmField val adapter: MultiTypeReportAdapter,
    @JvmField val position: Int,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        val onPlanSelected = adapter.context as Function1<Any?, Any?>
        onPlanSelected(adapter.items[position])
    }
}
