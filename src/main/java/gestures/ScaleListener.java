package gestures;

import android.view.ScaleGestureDetector;

import androidx.core.math.MathUtils;

import com.vallatec.chartView.view.AnimatedTransactionChartView;

/**
 * Pinch zoom of AnimatedTransactionChartView (kind 1): the horizontal zoom stays between the
 * view's minZoom and maxZoom, and the content under the fingers stays in place while zooming.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final AnimatedTransactionChartView chart;
    public final int kind;

    public ScaleListener(AnimatedTransactionChartView chart, int kind) {
        this.chart = chart;
        this.kind = kind;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (chart.flingAnimator != null) {
            chart.flingAnimator.cancel();
            chart.flingAnimator = null;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float oldZoom = chart.zoomFactor;
        float newZoom = MathUtils.clamp(oldZoom * detector.getScaleFactor(), chart.minZoom, chart.maxZoom);
        if (newZoom == oldZoom) {
            return true;
        }
        // Content x under the focus point, scaled with the zoom, must stay under the focus point.
        float focus = detector.getFocusX() - chart.paddingLeft;
        chart.scrollOffset = (chart.scrollOffset + focus) * (newZoom / oldZoom) - focus;
        chart.zoomFactor = newZoom;
        chart.clampScrollOffset();
        chart.invalidate();
        return true;
    }
}
