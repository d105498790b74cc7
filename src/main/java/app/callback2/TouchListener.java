package app.callback2;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;


import com.vallatec.chartView.view.AnimatedTransactionChartView;

import callbacks.OnEntryClickListener;
import kotlin.Pair;
import model.ChartEntry;
import styling.ChartConfig;
import styling.ChartType;

/**
 * Touch handling of AnimatedTransactionChartView (kind 1). Two fingers zoom through the view's
 * scale detector; one finger drags the zoomed chart sideways and a fast release flings it. A tap
 * on the header arrows switches to the previous or next theme, and a tap on a bar or near a point
 * selects that entry (a second tap clears it) and tells the entry listener.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final AnimatedTransactionChartView chart;

    private float downX;
    private float lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public TouchListener(int kind, AnimatedTransactionChartView chart) {
        this.kind = kind;
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        AnimatedTransactionChartView chart = this.chart;
        chart.scaleDetector.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (chart.flingAnimator != null) {
                    chart.flingAnimator.cancel();
                    chart.flingAnimator = null;
                }
                chart.touchActive = true;
                downX = lastX = event.getX();
                dragging = false;
                chart.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch, which is never a tap.
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !chart.scaleDetector.isInProgress()) {
                    float x = event.getX();
                    if (!dragging && Math.abs(x - downX) > ViewConfiguration.get(chart.getContext()).getScaledTouchSlop()) {
                        dragging = true;
                    }
                    if (dragging) {
                        chart.scrollOffset += lastX - x;
                        chart.clampScrollOffset();
                        chart.invalidate();
                    }
                    lastX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
                chart.touchActive = false;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    fling(velocityTracker.getXVelocity());
                } else {
                    tap(event.getX(), event.getY());
                    view.performClick();
                }
                recycle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                chart.touchActive = false;
                recycle();
                return true;
            default:
                return true;
        }
    }

    private void recycle() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        chart.getParent().requestDisallowInterceptTouchEvent(false);
    }

    /** Keeps the chart moving after a fast drag, slowing down over a short time. */
    private void fling(float velocityX) {
        float minimum = ViewConfiguration.get(chart.getContext()).getScaledMinimumFlingVelocity();
        if (Math.abs(velocityX) < minimum) {
            return;
        }
        float start = chart.scrollOffset;
        // A drag to the left (negative velocity) moves further into the chart.
        chart.pendingOffset = start - velocityX * 0.3f;
        ValueAnimator animator = ValueAnimator.ofFloat(start, chart.pendingOffset);
        animator.setDuration(400L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            chart.scrollOffset = (Float) animation.getAnimatedValue();
            chart.clampScrollOffset();
            chart.invalidate();
        });
        chart.flingAnimator = animator;
        animator.start();
    }

    private void tap(float x, float y) {
        AnimatedTransactionChartView chart = this.chart;
        int themeCount = chart.themes.size();
        if (themeCount > 0 && (chart.leftHandle.contains(x, y) || chart.rightHandle.contains(x, y))) {
            int step = chart.leftHandle.contains(x, y) ? -1 : 1;
            int index = ((chart.themeIndex + step) % themeCount + themeCount) % themeCount;
            chart.themeIndex = index;
            chart.applyTheme(chart.getContext(), (ChartConfig) ((Pair) chart.themes.get(index)).getSecond(), true);
            return;
        }
        int hit = -1;
        if (chart.theme.chartType == ChartType.BAR) {
            for (int i = 0; i < chart.barBounds.size(); i++) {
                RectF bar = (RectF) chart.barBounds.get(i);
                // The whole column of a bar counts, so short bars are easy to hit.
                if (x >= bar.left && x <= bar.right) {
                    hit = i;
                    break;
                }
            }
        } else {
            // The nearest point within 24dp horizontally.
            float best = 24.0f * chart.density;
            for (int i = 0; i < chart.points.size(); i++) {
                float distance = Math.abs(((PointF) chart.points.get(i)).x - x);
                if (distance <= best) {
                    best = distance;
                    hit = i;
                }
            }
        }
        if (hit < 0 || hit >= chart.chartData.entries.size()) {
            return;
        }
        chart.selectedIndex = chart.selectedIndex == hit ? -1 : hit;
        chart.invalidate();
        OnEntryClickListener listener = chart.entryClickListener;
        if (listener != null && chart.selectedIndex == hit) {
            listener.onEntryClick(hit, (ChartEntry) chart.chartData.entries.get(hit));
        }
    }
}
