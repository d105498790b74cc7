/*
 * Forwards each float frame of a ValueAnimator into the chart view, as animationProgress when type
 * is 0 and as shimmerPhase otherwise, then redraws the view.
 */
package app.enums

import android.animation.ValueAnimator
import com.vallatec.chartView.view.AnimatedTransactionChartView

class ChartAnimationListener(
    val chartView: AnimatedTransactionChartView,
    val type: Int,   // 0 = animation progress, any other value = shimmer phase
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        // This cast throws ClassCastException unless the animator produces Float values.
        val value = animation.animatedValue as Float

        when (type) {

            0 -> {
                chartView.animationProgress = value
            }

            else -> {
                chartView.shimmerPhase = value
            }
        }

        chartView.invalidate()
    }
}
