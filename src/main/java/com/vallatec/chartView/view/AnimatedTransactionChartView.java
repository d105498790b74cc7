/*
 * Draws a themed, animated chart of ChartData entries as bars or as straight, curved or filled
 * lines, with a theme header, grid labels, footer, summary and a tooltip for the selected entry.
 * updateData rounds the peak value to an axis maximum, stores each entry's target height as a
 * fraction of it and starts dataAnimator. onDraw then blends fromHeights toward toHeights by
 * animationProgress on each frame. onDraw also rebuilds barBounds or points on every frame and
 * resets the leftHandle and rightHandle header areas, so these fields hold the last drawn layout.
 * zoomFactor widens each entry's slot and scrollOffset shifts them, with clampScrollOffset keeping
 * the shift within the extra width that zoom creates.
 */
package com.vallatec.chartView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.f0_2;

import com.vallatec.R;

import callbacks.OnEntryClickListener;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.res.ResourcesCompat;

import gestures.ScaleListener;

import interpolation.LerpUtils;

import app.enums.ChartAnimationListener;

import model.ChartData;
import model.ChartEntry;

import samples.EmptyChartData;

import styling.ChartConfig;
import styling.ChartType;

import app.text.StringUtils;

import app.callback2.TouchListener;

import kotlin.Pair;

import androidx.core.math.MathUtils;
import app.math.ThemeProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AnimatedTransactionChartView extends View {

    public static final int STABILITY = 0;
    /** STABILITY under the name app.async.ActionHandler2 reads. */
    public static final int ZERO_INDEX = STABILITY;

    /**
     * Pairs of display name and ChartConfig. Their order defines themeIndex: applyTheme finds a
     * theme's position here by equality, and onDraw shows the name stored at themeIndex.
     */
    public final List themes;
    public int themeIndex;

    /**
     * Hit areas of the header's left and right arrows. They stay empty until an onDraw that draws
     * the header, which then rewrites them on every frame.
     */
    public final RectF leftHandle;
    public final RectF rightHandle;

    public final Paint gridPaint;
    public final Paint barPaint;
    public final Paint barHighlightPaint;
    public final Paint axisLabelPaint;
    public final Paint themeLabelPaint;
    public final Paint linePaint;
    public final Paint areaPaint;
    public final Paint pointPaint;
    public final Paint pointStrokePaint;
    public final Paint tooltipBackgroundPaint;
    public final Paint tooltipTextPaint;
    public final Paint placeholderPaint;
    public final Paint emptyTextPaint;

    /**
     * Set before every dp-based size below, because each of those sizes multiplies by it.
     */
    public final float density;
    public final float paddingLeft;
    public final float paddingBottom;
    public final float paddingRight;
    public final Paint titlePaint;
    public final Paint subtitlePaint;
    public final Paint arrowPaint;
    /**
     * Header, subtitle and gap stack above the plot. With density 2 they are 80, 64 and 16 px, so
     * the plot starts 160 px from the top.
     */
    public final float headerHeight;
    public final float subtitleHeight;
    public final float gapHeight;
    public final float arrowWidth;

    public ChartData chartData;
    public ChartConfig theme;
    /**
     * Start heights of the running data animation, as fractions of axisMax. onDraw reads any index
     * past the end as 0.
     */
    public float[] fromHeights;
    /**
     * Target heights, each entry value divided by axisMax, or all 0 when axisMax is 0.
     */
    public float[] toHeights;
    public float axisMax;
    /**
     * Goes from 0 to 1 during a data animation. It starts at 1, the settled state.
     */
    public float animationProgress;
    /**
     * -1 means nothing is selected. onDraw draws the tooltip only for an index inside the entry
     * list.
     */
    public int selectedIndex;
    /**
     * While set, onDraw draws only shimmering placeholder bars. updateData clears it.
     */
    public boolean isLoading;

    /**
     * Zoom multiplies the slot width, so a factor of 3 makes each entry three times as wide as
     * when all entries fit the plot.
     */
    public final float minZoom;
    public final float maxZoom;
    public float zoomFactor;
    /**
     * Pixel shift subtracted from every slot's x. clampScrollOffset keeps it between 0 and
     * getMaxHorizontalOffset().
     */
    public float scrollOffset;

    /**
     * One RectF per entry from the last bar draw, off-screen bars included, so an entry index maps
     * straight to its bar.
     */
    public final ArrayList barBounds;
    /**
     * One PointF per entry from the last line draw, indexed like chartData.entries, off-screen
     * points included.
     */
    public final ArrayList points;

    public final ScaleGestureDetector scaleDetector;
    public boolean touchActive;
    public float pendingOffset;
    /**
     * updateData and onDetachedFromWindow cancel it and set it to null.
     */
    public ValueAnimator flingAnimator;

    public final Handler mainHandler;
    /**
     * Runnable posted on mainHandler, if any. cancelPendingUpdate removes it and sets this field
     * to null.
     */
    public f0_2 pendingUpdate;

    /**
     * Animator for the data transition. Each updateData cancels the previous one and stores the
     * new one here.
     */
    public ValueAnimator dataAnimator;
    public OnEntryClickListener entryClickListener;
    /**
     * Offset of the loading placeholders' alpha wave. Only its fractional part changes the result,
     * because onDraw takes it modulo 1.
     */
    public float shimmerPhase;

    /**
     * Builds the theme list, paints and dp sizes before calling applyTheme, because applyTheme
     * searches themes, sizes paints from density and sets linePaint. The gesture detector and
     * touch listener are attached last, after all this state exists.
     */
    public AnimatedTransactionChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Pair[] namedThemes = new Pair[6];
        ChartConfig defaultTheme = ThemeProvider.getDefaultTheme();
        namedThemes[0] = new Pair("Light", defaultTheme);
        String darkBackgroundHex = "#121212";
        namedThemes[1] = new Pair("Dark", new ChartConfig(ChartType.CURVED_LINE, Color.parseColor("#121212"), Color.parseColor("#00CEC9"), Color.parseColor("#0984E3"), Color.parseColor("#2A2A2A"), Color.parseColor("#33FFFFFF"), Color.parseColor("#B3FFFFFF"), Color.parseColor("#FFFFFFFF"), Color.parseColor("#FDCB6E"), Color.parseColor("#F2FFFFFF"), Color.parseColor(darkBackgroundHex), 8381184));
        namedThemes[2] = new Pair("Ocean", new ChartConfig(ChartType.LINE_AREA, 0, Color.parseColor("#0093E9"), Color.parseColor("#80D0C7"), 0, 0, 0, 0, Color.parseColor("#FF6B6B"), 0, 0, 8387570));
        namedThemes[3] = new Pair("Sunset", new ChartConfig(ChartType.BAR, 0, Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371"), 0, 0, 0, 0, Color.parseColor("#6C5CE7"), 0, 0, 8387570));
        namedThemes[4] = new Pair("Forest", new ChartConfig(ChartType.LINE_AREA, 0, Color.parseColor("#11998E"), Color.parseColor("#38EF7D"), 0, 0, 0, 0, Color.parseColor("#F368E0"), 0, 0, 8387570));
        namedThemes[5] = new Pair("Purple Dusk", new ChartConfig(ChartType.CURVED_LINE, Color.parseColor("#17152B"), Color.parseColor("#8B7CFF"), Color.parseColor("#5B8CFF"), 0, Color.parseColor("#26FFFFFF"), Color.parseColor("#B8B5CC"), Color.parseColor("#F7F5FF"), Color.parseColor("#62E6D9"), Color.parseColor("#F5F3FF"), Color.parseColor("#17152B"), 8381200));
        // Light is index 0 and Purple Dusk is index 5.
        this.themes = CollectionsKt.listOf(namedThemes);
        this.leftHandle = new RectF();
        this.rightHandle = new RectF();
        // The view starts with empty data and empty height arrays, so the first onDraw only shows
        // the empty message.
        this.chartData = EmptyChartData.create();
        this.theme = ThemeProvider.getDefaultTheme();
        this.fromHeights = new float[0];
        this.toHeights = new float[0];
        this.zoomFactor = 1.0f;
        this.minZoom = 1.0f;
        this.maxZoom = 3.0f;
        this.animationProgress = 1.0f;
        this.selectedIndex = -1;
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        this.barBounds = new ArrayList();
        this.points = new ArrayList();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Every paint in the constructor is created with it.
        Paint grid = new Paint(1);
        grid.setStrokeWidth(2.0f);
        this.gridPaint = grid;
        this.barPaint = new Paint(1);
        this.barHighlightPaint = new Paint(1);
        this.axisLabelPaint = new Paint(1);
        Paint themeLabel = new Paint(1);
        themeLabel.setTextAlign(Paint.Align.CENTER);
        this.themeLabelPaint = themeLabel;
        Paint line = new Paint(1);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeCap(Paint.Cap.ROUND);
        line.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint = line;
        Paint area = new Paint(1);
        area.setStyle(Paint.Style.FILL);
        this.areaPaint = area;
        this.pointPaint = new Paint(1);
        Paint pointStroke = new Paint(1);
        pointStroke.setStyle(Paint.Style.STROKE);
        this.pointStrokePaint = pointStroke;
        this.tooltipBackgroundPaint = new Paint(1);
        this.tooltipTextPaint = new Paint(1);
        this.placeholderPaint = new Paint(1);
        Paint emptyText = new Paint(1);
        emptyText.setTextAlign(Paint.Align.CENTER);
        this.emptyTextPaint = emptyText;
        this.density = getResources().getDisplayMetrics().density;

        // The left padding is wider than the right one because the grid value labels are drawn in
        // it, 4 dp from the view's left edge.
        this.paddingLeft = 56 * this.density;
        this.paddingBottom = 60.0f * this.density;
        this.paddingRight = 16 * this.density;

        Paint title = new Paint(1);
        title.setTextSize(this.density * 16.0f);
        title.setTextAlign(Paint.Align.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        this.titlePaint = title;
        Paint subtitle = new Paint(1);
        subtitle.setTextAlign(Paint.Align.CENTER);
        subtitle.setTypeface(Typeface.DEFAULT_BOLD);
        subtitle.setTextSize(this.density * 16.0f);
        this.subtitlePaint = subtitle;
        Paint arrow = new Paint(1);
        arrow.setStyle(Paint.Style.STROKE);
        arrow.setStrokeWidth(2.0f * this.density);
        arrow.setStrokeCap(Paint.Cap.ROUND);
        arrow.setStrokeJoin(Paint.Join.ROUND);
        this.arrowPaint = arrow;
        this.headerHeight = 40.0f * this.density;
        this.subtitleHeight = 32.0f * this.density;
        this.gapHeight = 8.0f * this.density;
        this.arrowWidth = this.density * 44.0f;
        // Passes redraw as false because nothing has been drawn yet.
        applyTheme(context, ThemeProvider.getDefaultTheme(), false);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 1));
        setOnTouchListener(new TouchListener(1, this));
    }

    /**
     * Replaces the data and animates from the heights on screen to the new ones. It first stops
     * any fling, clears loading and selection and drops a pending update. It then takes the peak
     * value, rounds it to a nice axis maximum and turns each value into a fraction of that
     * maximum.
     */
    public static void updateData(AnimatedTransactionChartView animatedTransactionChartView, ChartData chartData) {
        ValueAnimator valueAnimator = animatedTransactionChartView.flingAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        Float maxValue = null;
        animatedTransactionChartView.flingAnimator = null;
        animatedTransactionChartView.isLoading = false;
        animatedTransactionChartView.selectedIndex = -1;
        animatedTransactionChartView.cancelPendingUpdate();
        List entries = chartData.entries;
        Iterator iterator = entries.iterator();
        // The peak is the largest entry value. With no entries it stays null and falls back to 0.
        if (iterator.hasNext()) {
            float max = ((ChartEntry) iterator.next()).value;
            while (iterator.hasNext()) {
                max = Math.max(max, ((ChartEntry) iterator.next()).value);
            }
            maxValue = max;
        }
        float peak = maxValue != null ? maxValue : 0.0f;
        float niceMax;
        // A peak of 0 or less gives axisMax 0 and all target heights 0. This also keeps the
        // division below from using a zero maximum.
        if (peak <= 0.0f) {
            niceMax = 0.0f;
        } else {
            // Round the peak up to 1, 2, 5 or 10 times its power of ten
            float magnitude = (float) Math.pow(10.0f, (int) Math.floor(Math.log10(peak)));
            // Example: a peak of 3400 gives magnitude 1000 and normalized 3.4, which picks factor
            // 5, so niceMax is 5000. A peak of exactly 2000 stays 2000.
            float normalized = peak / magnitude;
            float factor;
            if (normalized <= 1.0f) {
                factor = 1.0f;
            } else if (normalized <= 2.0f) {
                factor = 2.0f;
            } else if (normalized <= 5.0f) {
                factor = 5.0f;
            } else {
                factor = 10.0f;
            }
            niceMax = factor * magnitude;
        }
        int size = entries.size();
        float[] targetHeights = new float[size];
        for (int i = 0; i < size; i++) {
            // With niceMax 5000, a value of 3400 becomes 0.68 of the plot height.
            targetHeights[i] = niceMax <= 0.0f ? 0.0f : ((ChartEntry) entries.get(i)).value / niceMax;
        }
        float[] startHeights;
        // Heights carry over index by index only when the entry count matches the previous data.
        // Otherwise every bar or point grows from 0.
        if (animatedTransactionChartView.toHeights.length == size) {
            // Start from the heights currently on screen
            startHeights = new float[size];
            for (int i = 0; i < size; i++) {
                float[] from = animatedTransactionChartView.fromHeights;
                float fromHeight = i >= 0 && i < from.length ? from[i] : 0.0f;
                float[] to = animatedTransactionChartView.toHeights;
                // Must run before fromHeights, toHeights and animationProgress are replaced below.
                // It reads the old arrays and old progress, so an update made mid-animation
                // continues from where the heights are.
                startHeights[i] = LerpUtils.lerp(i >= 0 && i < to.length ? to[i] : 0.0f, fromHeight, animatedTransactionChartView.animationProgress, fromHeight);
            }
        } else {
            startHeights = new float[size];
            for (int i = 0; i < size; i++) {
                startHeights[i] = 0.0f;
            }
        }
        // axisMax is stored together with the heights, so the grid labels and the heights use the
        // same scale.
        animatedTransactionChartView.fromHeights = startHeights;
        animatedTransactionChartView.toHeights = targetHeights;
        animatedTransactionChartView.axisMax = niceMax;
        animatedTransactionChartView.chartData = chartData;
        ValueAnimator valueAnimator2 = animatedTransactionChartView.dataAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        // Reset before start, so any frame drawn before the animator's first update shows the
        // start heights.
        animatedTransactionChartView.animationProgress = 0.0f;
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The duration is read from the theme current at this call. A later theme change does not
        // alter an animation already running.
        valueAnimatorOfFloat.setDuration(animatedTransactionChartView.theme.animationDuration);
        valueAnimatorOfFloat.setInterpolator(new DecelerateInterpolator(1.4f));
        // ChartAnimationListener gets each frame's value from this animator.
        valueAnimatorOfFloat.addUpdateListener(new ChartAnimationListener(animatedTransactionChartView, 0));
        valueAnimatorOfFloat.start();
        animatedTransactionChartView.dataAnimator = valueAnimatorOfFloat;
    }

    /**
     * Keeps the colour's RGB bits and replaces its alpha with the clamped value, whatever the old
     * alpha was. For example, alpha 300 becomes 255 and -5 becomes 0.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 16777215) | (MathUtils.clamp(alpha, 0, 255) << 24);
    }

    /**
     * Extra content width that zoom creates: slot width times zoom times count, minus the plot
     * width, which reduces to width × (zoom − 1). A 300 px plot at zoom 2 gives 300. Zoom 1 or no
     * entries gives 0.
     */
    private final float getMaxHorizontalOffset() {
        int size = this.chartData.entries.size();
        if (size <= 0) {
            return 0.0f;
        }
        float width = (getWidth() - this.paddingLeft) - this.paddingRight;
        return Math.max(0.0f, ((width / ((float) size)) * this.zoomFactor * size) - width);
    }

    /**
     * Makes newTheme current and copies its colours, sizes and the semi-bold font into the paints.
     * themeIndex changes only when an equal theme is in themes; otherwise the old index stays. The
     * view redraws only when redraw is true.
     */
    public final void applyTheme(Context context, ChartConfig newTheme, boolean redraw) {
        float axisTextSize = newTheme.smallTextSize;
        float themeTextSize = newTheme.labelTextSize;
        int axisColor = newTheme.labelColor;
        this.theme = newTheme;

        Iterator iterator = themes.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            } else {
                // Compares with Objects.equals, so a config that is built separately but is equal
                // still matches.
                if (Objects.equals(((Pair) iterator.next()).getSecond(), newTheme)) {
                    break;
                } else {
                    index++;
                }
            }
        }
        if (index >= 0) {
            this.themeIndex = index;
        }
        setBackgroundColor(newTheme.backgroundColor);
        this.axisLabelPaint.setColor(axisColor);
        // Axis labels and the empty message use labelTextSize. The theme label and tooltip use
        // smallTextSize.
        this.axisLabelPaint.setTextSize(themeTextSize);
        this.axisLabelPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        int titleTextColor = newTheme.titleColor;
        this.titlePaint.setColor(titleTextColor);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        // The title and subtitle sizes are fixed at 16 dp, whatever the theme.
        this.titlePaint.setTextSize(this.density * 16.0f);
        this.titlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        int subtitleTextColor = newTheme.subtitleColor;
        this.subtitlePaint.setColor(subtitleTextColor);
        this.subtitlePaint.setTextAlign(Paint.Align.CENTER);
        this.subtitlePaint.setTextSize(this.density * 16.0f);
        this.subtitlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        int statsLabelColor = newTheme.statisticsColor;
        this.themeLabelPaint.setColor(statsLabelColor);
        this.themeLabelPaint.setTextSize(axisTextSize);
        this.themeLabelPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        this.gridPaint.setColor(newTheme.gridColor);
        this.barPaint.setColor(newTheme.trackColor);
        this.tooltipBackgroundPaint.setColor(newTheme.tooltipBackgroundColor);
        int tooltipTextColor = newTheme.tooltipTextColor;
        this.tooltipTextPaint.setColor(tooltipTextColor);
        this.tooltipTextPaint.setTextSize(axisTextSize);
        this.tooltipTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        int pointStrokeColor = newTheme.endColor;
        this.pointStrokePaint.setColor(pointStrokeColor);
        this.pointStrokePaint.setStrokeWidth(4.0f * this.density);
        this.emptyTextPaint.setColor(axisColor);
        this.emptyTextPaint.setTextSize(themeTextSize);
        // The theme's lineWidth is in dp.
        float lineStrokeWidth = newTheme.lineWidth * this.density;
        this.linePaint.setStrokeWidth(lineStrokeWidth);
        if (redraw) {
            invalidate();
        }
    }

    /**
     * Removes the posted runnable from the main handler and drops the reference. With nothing
     * pending, it only sets the field to null.
     */
    public final void cancelPendingUpdate() {
        f0_2 pendingUpdate = this.pendingUpdate;
        if (pendingUpdate != null) {
            this.mainHandler.removeCallbacks(pendingUpdate);
        }
        this.pendingUpdate = null;
    }

    /**
     * The allowed range depends on the view width, the entry count and zoomFactor. For example, a
     * 300 px plot at zoom 2 allows offsets from 0 to 300.
     */
    public final void clampScrollOffset() {
        this.scrollOffset = MathUtils.clamp(this.scrollOffset, 0.0f, getMaxHorizontalOffset());
    }

    /** applyTheme under the name the transaction report calls. */
    public final void applyConfig(Context context, ChartConfig newTheme, boolean redraw) {
        applyTheme(context, newTheme, redraw);
    }

    /** updateData under the name the transaction report calls. */
    public static void setChartData(AnimatedTransactionChartView chartView, ChartData chartData) {
        updateData(chartView, chartData);
    }

    public final OnEntryClickListener getOnEntryClicked() {
        return this.entryClickListener;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Stops both animators and the pending runnable, so none of them keeps updating a view
        // that has left the window.
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.dataAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.flingAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        cancelPendingUpdate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Nothing is drawn until layout has given the view a size.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float right = width - this.paddingRight;
        float headerHeight = this.headerHeight;
        float subtitleHeight = this.subtitleHeight;
        // The plot spans from left to right and from top to bottom. With density 2 and a 600 px
        // tall view, that is y 160 to 480.
        float top = headerHeight + subtitleHeight + this.gapHeight;
        float paddingBottom = this.paddingBottom;
        float bottom = height - paddingBottom;
        float left = this.paddingLeft;
        if (this.isLoading) {
            // Shimmering placeholder bars while data is loading
            float slotWidth = (right - left) / 6;
            float placeholderWidth = 0.55f * slotWidth;
            float[] fractions = {0.5f, 0.8f, 0.35f, 0.65f, 0.9f, 0.45f};
            for (int i = 0; i < 6; i++) {
                float barHeight = (bottom - top) * fractions[i];
                float slot = i;
                float centerX = (slot + 0.5f) * slotWidth + left;
                float halfWidth = placeholderWidth / 2.0f;
                RectF rect = new RectF(centerX - halfWidth, bottom - barHeight, centerX + halfWidth, bottom);
                // Example: with phase 0, slot 0 gets (1 − 0.5 × 2) × 90 + 80 = 80. Where the
                // wrapped position is 0.5 it peaks at 170. Each slot is 0.15 further along the
                // wave, so the brightness moves across the bars.
                int alpha = MathUtils.clamp((int) ((1.0f - Math.abs((slot * 0.15f + this.shimmerPhase) % 1.0f - 0.5f) * 2.0f) * 90 + 80), 60, 170);
                this.placeholderPaint.setColor(withAlpha(this.theme.trackColor, alpha));
                float radius = this.theme.cornerRadius;
                canvas.drawRoundRect(rect, radius, radius, this.placeholderPaint);
            }
            return;
        }
        // Empty data draws only the message. The header, handles, grid and summary are skipped.
        if (this.chartData.entries.isEmpty()) {
            canvas.drawText("No transactions in this range", width / 2.0f, height / 2.0f, this.emptyTextPaint);
            return;
        }
        if (!this.themes.isEmpty()) {
            // Theme name with left and right switch arrows
            float centerY = headerHeight / 2.0f;
            String themeName = (String) ((Pair) this.themes.get(this.themeIndex)).getFirst();
            this.subtitlePaint.setColor(this.theme.labelColor);
            float ascent = this.subtitlePaint.ascent();
            // Subtracting half of descent plus ascent centres the glyph box on centerY, because
            // ascent is negative.
            canvas.drawText(themeName, (left + right) / 2.0f, centerY - (this.subtitlePaint.descent() + ascent) / 2.0f, this.subtitlePaint);
            this.arrowPaint.setColor(this.theme.labelColor);
            float arrowSize = this.density * 6.0f;
            float halfArrowWidth = this.arrowWidth / 2.0f;
            float halfArrowSize = arrowSize / 2.0f;
            // Each arrow is a chevron of two lines, 12 dp tall and 6 dp deep, centred in an
            // arrowWidth-wide slot at the plot's left or right edge. The left chevron points left
            // and the right one points right.
            float leftCenter = halfArrowWidth + left;
            float leftBack = leftCenter + halfArrowSize;
            float arrowTop = centerY - arrowSize;
            float leftTip = leftCenter - halfArrowSize;
            canvas.drawLine(leftBack, arrowTop, leftTip, centerY, this.arrowPaint);
            float arrowBottom = centerY + arrowSize;
            canvas.drawLine(leftTip, centerY, leftBack, arrowBottom, this.arrowPaint);
            float rightCenter = right - halfArrowWidth;
            float rightBack = rightCenter - halfArrowSize;
            float rightTip = rightCenter + halfArrowSize;
            canvas.drawLine(rightBack, arrowTop, rightTip, centerY, this.arrowPaint);
            canvas.drawLine(rightTip, centerY, rightBack, arrowBottom, this.arrowPaint);
            // The tap areas cover each arrow's whole slot across the full header height, not just
            // the drawn lines.
            this.leftHandle.set(left, 0.0f, left + this.arrowWidth, headerHeight);
            this.rightHandle.set(right - this.arrowWidth, 0.0f, right, headerHeight);
        }
        String title = this.chartData.title;
        // A blank title is treated as missing, so no " Statistics" line is drawn.
        if (StringUtils.isBlank(title)) {
            title = null;
        }
        if (title != null) {
            this.titlePaint.setColor(this.theme.statisticsColor);
            // The baseline sits 70% of the way down the subtitle band, just below the header.
            canvas.drawText(title.concat(" Statistics"), (left + right) / 2.0f, subtitleHeight * 0.7f + headerHeight, this.titlePaint);
        }
        ChartConfig currentTheme = this.theme;
        Paint labelPaint = this.axisLabelPaint;
        if (currentTheme.showGrid) {
            int lineCount = currentTheme.gridLineCount;
            // Draws lineCount + 1 lines from top to bottom, so the first and last lines frame the
            // plot.
            if (lineCount >= 0) {
                int line = 0;
                while (true) {
                    float lines = lineCount;
                    float y = (bottom - top) * line / lines + top;
                    canvas.drawLine(left, y, right, y, this.gridPaint);
                    float max = this.axisMax;
                    if (max > 0.0f) {
                        // Labels fall from axisMax at the top to 0 at the bottom. With axisMax
                        // 5000 and 5 lines they read 5.0K, 4.0K, 3.0K, 2.0K, 1.0K and then the
                        // prefix plus 0.
                        float value = max * (lineCount - line) / lines;
                        // Only values below 1000 get valuePrefix. Thousands and millions use one
                        // decimal with K or M. Adding a third of the text size to y lowers the
                        // baseline so the label sits on its line.
                        canvas.drawText(value >= 1.0E6f
                                ? String.format("%.1fM", value / 1.0E6f)
                                : value >= 1000.0f
                                ? String.format("%.1fK", value / 1000.0f)
                                : String.format(this.chartData.valuePrefix.concat("%.0f"), value),
                                this.density * 4.0f, labelPaint.getTextSize() / 3 + y, labelPaint);
                    }
                    if (line == lineCount) {
                        break;
                    }
                    line++;
                }
            }
        }
        // Ordinal 0 draws bars. Ordinals 1 to 3 share the line drawing below, and any other value
        // throws.
        int ordinal = this.theme.chartType.ordinal();
        ArrayList barBounds = this.barBounds;
        ArrayList points = this.points;
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            points.clear();
            int size = this.chartData.entries.size();
            if (size != 0) {
                float count = size;
                // The slot width is the plot width divided by the entry count, times zoomFactor. A
                // 300 px plot with 6 entries at zoom 1 gives 50 px slots.
                float step = (right - left) / count * this.zoomFactor;
                float plotHeight = bottom - top;
                for (int i = 0; i < size; i++) {
                    float[] from = this.fromHeights;
                    float fromHeight;
                    if (i >= 0 && i < from.length) {
                        fromHeight = from[i];
                    } else {
                        fromHeight = 0.0f;
                    }
                    float[] to = this.toHeights;
                    float currentHeight = LerpUtils.lerp(i >= 0 && i < to.length ? to[i] : 0.0f, fromHeight, this.animationProgress, fromHeight);
                    // Each point sits at the centre of its slot, moved by scrollOffset. With 50 px
                    // slots the x values are left + 25, left + 75 and so on.
                    float x = (i + 0.5f) * step + left - this.scrollOffset;
                    points.add(new PointF(x, bottom - currentHeight * plotHeight));
                }
                // CURVED_LINE smooths the path only with 3 or more points. Fewer points, and the
                // other line types, get straight segments.
                boolean curved = this.theme.chartType == ChartType.CURVED_LINE;
                Path path = new Path();
                if (!points.isEmpty()) {
                    path.moveTo(((PointF) points.get(0)).x, ((PointF) points.get(0)).y);
                    if (curved && points.size() >= 3) {
                        // Catmull-Rom style smoothing through the points
                        int last = points.size() - 1;
                        for (int i = 0; i < last; i++) {
                            PointF previous = (PointF) points.get(Math.max(0, i - 1));
                            PointF current = (PointF) points.get(i);
                            PointF next = (PointF) points.get(i + 1);
                            PointF afterNext = (PointF) points.get(Math.min(points.size() - 1, i + 2));
                            // The control points are current + (next − previous)/6 and next −
                            // (afterNext − current)/6. Indices are clamped at both ends, so the
                            // first and last segments reuse their end points.
                            float controlX = (next.x - previous.x) / 6.0f + current.x;
                            path.cubicTo(controlX, (next.y - previous.y) / 6.0f + current.y, next.x - (afterNext.x - current.x) / 6.0f,
                                    next.y - (afterNext.y - current.y) / 6.0f, next.x, next.y);
                        }
                    } else {
                        int pointCount = points.size();
                        for (int i = 1; i < pointCount; i++) {
                            path.lineTo(((PointF) points.get(i)).x, ((PointF) points.get(i)).y);
                        }
                    }
                }
                float progress = this.animationProgress;
                // At progress 0.999 or more, the full path is kept. Otherwise getSegment copies
                // the path only up to that fraction of its length, starting with a moveTo.
                if (!(progress >= 0.999f)) {
                    // Reveal only the animated part of the line
                    PathMeasure measure = new PathMeasure(path, false);
                    path = new Path();
                    float length = measure.getLength();
                    measure.getSegment(0.0f, MathUtils.clamp(progress, 0.0f, 1.0f) * length, path, true);
                }
                if (this.theme.chartType == ChartType.LINE_AREA) {
                    Path areaPath = new Path(path);
                    PointF lastPoint = (PointF) (points.isEmpty() ? null : points.get(points.size() - 1));
                    if (lastPoint != null) {
                        // The area closes below the end of the drawn line, which is partial while
                        // the reveal animation runs.
                        float[] endPos = {((PointF) points.get(0)).x, ((PointF) points.get(0)).y};
                        // endPos starts at the first point. getPosTan then overwrites it with the
                        // position at the end of the drawn, possibly partial, line.
                        PathMeasure areaMeasure = new PathMeasure(path, false);
                        areaMeasure.getPosTan(areaMeasure.getLength(), endPos, null);
                        areaPath.lineTo(endPos[0], bottom);
                        PointF firstPoint = (PointF) CollectionsKt.firstOrNull(points);
                        areaPath.lineTo(firstPoint != null ? firstPoint.x : left, bottom);
                        areaPath.close();
                    }
                    // The fill fades vertically from alpha 140 at the plot top to alpha 10 at the
                    // bottom, in the theme's end colour.
                    int topColor = withAlpha(this.theme.endColor, 140);
                    int bottomColor = withAlpha(this.theme.endColor, 10);
                    LinearGradient gradient = new LinearGradient(0.0f, top, 0.0f, bottom, topColor, bottomColor, Shader.TileMode.CLAMP);
                    this.areaPaint.setShader(gradient);
                    canvas.drawPath(areaPath, this.areaPaint);
                    this.areaPaint.setShader(null);
                }
                ChartConfig lineTheme = this.theme;
                // The line colour runs horizontally from startColor at the plot's left edge to
                // endColor at its right edge. The shader is cleared after drawing, so other uses
                // of linePaint are not affected.
                LinearGradient gradient = new LinearGradient(left, 0.0f, right, 0.0f, lineTheme.startColor, lineTheme.endColor, Shader.TileMode.CLAMP);
                this.linePaint.setShader(gradient);
                canvas.drawPath(path, this.linePaint);
                this.linePaint.setShader(null);
                int pointCount = points.size();
                for (int i = 0; i < pointCount; i++) {
                    PointF point = (PointF) points.get(i);
                    float x = point.x;
                    // A point is drawn only inside the plot and once the reveal has passed it. For
                    // example, with 4 points at progress 0.5, points 0 and 1 (0.25 and 0.5) are
                    // drawn and point 2 (0.75) is not.
                    if (!(x < left) && !(x > right) && (i + 1.0f) / count <= this.animationProgress + 0.001f) {
                        boolean selected = i == this.selectedIndex;
                        this.pointPaint.setColor(selected ? this.theme.highlightColor : this.theme.endColor);
                        // The selected point is 1.5 times the theme's pointRadius, in dp, and uses
                        // the highlight colour. The outline is drawn at the same radius.
                        float radius = (selected ? this.theme.pointRadius * 1.5f : this.theme.pointRadius) * this.density;
                        canvas.drawCircle(point.x, point.y, radius, this.pointPaint);
                        canvas.drawCircle(point.x, point.y, radius, this.pointStrokePaint);
                    }
                }
            }
        } else {
            barBounds.clear();
            int size = this.chartData.entries.size();
            if (size != 0) {
                float step = (right - left) / size * this.zoomFactor;
                // With 50 px slots and a barWidthRatio of 0.6, each bar is 30 px wide.
                float barWidth = this.theme.barWidthRatio * step;
                float plotHeight = bottom - top;
                for (int i = 0; i < size; i++) {
                    float[] from = this.fromHeights;
                    float fromHeight;
                    if (i >= 0 && i < from.length) {
                        fromHeight = from[i];
                    } else {
                        fromHeight = 0.0f;
                    }
                    float[] to = this.toHeights;
                    float currentHeight = LerpUtils.lerp(i >= 0 && i < to.length ? to[i] : 0.0f, fromHeight, this.animationProgress, fromHeight);
                    float centerX = (i + 0.5f) * step + left - this.scrollOffset;
                    float halfWidth = barWidth / 2.0f;
                    RectF bar = new RectF(centerX - halfWidth, bottom - currentHeight * plotHeight, centerX + halfWidth, bottom);
                    // Every bar is added, even one outside the plot, so barBounds keeps the entry
                    // index. Only bars that overlap the plot are drawn.
                    barBounds.add(bar);
                    if (!(bar.right < left) && !(bar.left > right)) {
                        // A full-height track in trackColor is drawn behind each visible bar
                        // before the bar itself.
                        RectF track = new RectF(bar.left, top, bar.right, bottom);
                        float radius = this.theme.cornerRadius;
                        canvas.drawRoundRect(track, radius, radius, this.barPaint);
                        boolean selected = i == this.selectedIndex;
                        int startColor = selected ? this.theme.highlightColor : this.theme.startColor;
                        int endColor = selected ? this.theme.highlightColor : this.theme.endColor;
                        this.barHighlightPaint.setShader(new LinearGradient(0.0f, bar.top, 0.0f, bar.bottom, startColor, endColor, Shader.TileMode.CLAMP));
                        // Bars half a pixel tall or less get only their track.
                        if (bar.height() > 0.5f) {
                            float barRadius = this.theme.cornerRadius;
                            canvas.drawRoundRect(bar, barRadius, barRadius, this.barHighlightPaint);
                        }
                    }
                }
                // Clears the per-bar gradient, so barHighlightPaint carries no shader outside this
                // loop.
                this.barHighlightPaint.setShader(null);
            }
        }
        String footer = this.chartData.footer;
        if (!StringUtils.isBlank(footer)) {
            Paint.Align textAlign = labelPaint.getTextAlign();
            labelPaint.setTextAlign(Paint.Align.CENTER);
            // The footer is centred in the plot and drawn 65% of the way into the bottom padding.
            // Its alignment is restored afterwards because the axis labels share this paint.
            canvas.drawText(footer, (right - left) / 2.0f + left, paddingBottom * 0.65f + bottom, labelPaint);
            labelPaint.setTextAlign(textAlign);
        }

        List entries = this.chartData.entries;
        if (!entries.isEmpty()) {
            double total = 0.0;
            for (Object entry : entries) {
                total += (double) ((ChartEntry) entry).value;
            }
            int size3 = entries.size();
            // Sums the values as a double and prints them as a float. For example, prefix "$" with
            // values 1000 and 200.5 gives "$1200.5 • 2 Records".
            String summary = this.chartData.valuePrefix + (float) total + " \u2022 " + size3 + " Records";
            Paint.Align textAlign2 = labelPaint.getTextAlign();
            float textSize = labelPaint.getTextSize();
            labelPaint.setTextAlign(Paint.Align.CENTER);
            labelPaint.setTextSize(0.85f * textSize);
            canvas.drawText(summary, (left + right) / 2.0f, paddingBottom * 0.9f + bottom, labelPaint);
            labelPaint.setTextSize(textSize);
            labelPaint.setTextAlign(textAlign2);
        }
        int selected = this.selectedIndex;
        // The tooltip needs both a valid index and a bounds entry or point from this frame. If
        // either is missing, the draw ends without a tooltip.
        if (selected >= 0 && selected < this.chartData.entries.size()) {
            ChartEntry chartEntry = (ChartEntry) this.chartData.entries.get(selected);
            PointF anchor;
            switch (this.theme.chartType) {
                case BAR: {
                    RectF bar = (RectF) CollectionsKt.getOrNull(barBounds, selected);
                    if (bar != null) {
                        anchor = new PointF(bar.centerX(), bar.top);
                        break;
                    }
                    return;
                }
                default:
                    anchor = (PointF) CollectionsKt.getOrNull(points, selected);
                    if (anchor == null) {
                        return;
                    }
                    break;
            }
            // Three text lines: the trimmed caption, only if it is non-empty, then the prefixed
            // amount, both at full size, and then the label at 75% size.
            String caption = StringUtils.trim(chartEntry.caption).toString();
            String amount = this.chartData.valuePrefix + chartEntry.value;
            String label = chartEntry.label;
            float padding = 12.0f * this.density;
            float spacing = this.density * 4.0f;
            Paint textPaint = this.tooltipTextPaint;
            float textSize = textPaint.getTextSize();
            Paint.Align textAlign = textPaint.getTextAlign();
            boolean hasCaption = caption.length() > 0;
            textPaint.setTextSize(textSize);
            float amountWidth = textPaint.measureText(amount);
            float captionWidth = hasCaption ? textPaint.measureText(caption) : 0.0f;
            float smallTextSize = 0.75f * textSize;
            textPaint.setTextSize(smallTextSize);
            // The box width is the widest of the three texts plus 12 dp of padding on each side.
            float maxWidth = Math.max(captionWidth, Math.max(amountWidth, textPaint.measureText(label)));
            float doublePadding = padding * 2.0f;
            float boxWidth = maxWidth + doublePadding;
            textPaint.setTextSize(textSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float lineHeight = fontMetrics.descent - fontMetrics.ascent;
            textPaint.setTextSize(smallTextSize);
            Paint.FontMetrics smallMetrics = textPaint.getFontMetrics();
            // The height is the full-size line heights, each followed by 4 dp spacing, plus one
            // small line height and the top and bottom padding.
            float boxHeight = (hasCaption ? lineHeight + spacing + lineHeight + spacing : lineHeight + spacing)
                    + (smallMetrics.descent - smallMetrics.ascent) + doublePadding;
            // Keeps the box at least 4 dp from both side edges of the view while centring it on
            // the anchor where it fits.
            float boxLeft = MathUtils.clamp(anchor.x - boxWidth / 2.0f, spacing, getWidth() - boxWidth - spacing);
            float anchorY = anchor.y;
            float offset = 14.0f * this.density;
            // Place the tooltip above the anchor, else below, and keep it inside the view
            float boxTop = anchorY - offset - boxHeight;
            float boxBottom = boxTop + boxHeight;
            // If there is no room above the anchor inside the plot, the box moves 14 dp below the
            // anchor instead.
            if (boxTop < top) {
                boxTop = offset + anchorY;
                boxBottom = boxTop + boxHeight;
            }
            // If the box would then pass the view's bottom edge, it is lifted to end 4 dp above
            // that edge.
            if (boxBottom > getHeight()) {
                boxBottom = getHeight() - spacing;
                boxTop = boxBottom - boxHeight;
            }
            // If lifting pushed it above the plot top, the box is pinned 4 dp below the top, and
            // this check wins.
            if (boxTop < top) {
                boxTop = spacing + top;
                boxBottom = boxTop + boxHeight;
            }
            RectF box = new RectF(boxLeft, boxTop, boxWidth + boxLeft, boxBottom);
            float cornerRadius = 10.0f * this.density;
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, this.tooltipBackgroundPaint);
            float centerX = box.centerX();
            textPaint.setTextAlign(Paint.Align.CENTER);
            float lineTop = boxTop + padding;
            if (hasCaption) {
                textPaint.setTextSize(textSize);
                Paint.FontMetrics captionMetrics = textPaint.getFontMetrics();
                // Ascent is negative, so subtracting it puts the baseline one ascent below the
                // line's top edge.
                float captionBaseline = lineTop - captionMetrics.ascent;
                canvas.drawText(caption, centerX, captionBaseline, textPaint);
                lineTop = captionBaseline + (captionMetrics.descent + spacing);
            }
            textPaint.setTextSize(textSize);
            Paint.FontMetrics amountMetrics = textPaint.getFontMetrics();
            float amountBaseline = lineTop - amountMetrics.ascent;
            canvas.drawText(amount, centerX, amountBaseline, textPaint);
            float labelTop = amountMetrics.descent + spacing + amountBaseline;
            textPaint.setTextSize(smallTextSize);
            canvas.drawText(label, centerX, labelTop - textPaint.getFontMetrics().ascent, textPaint);
            // Restores the tooltip paint's size and alignment, because the next frame measures
            // with them.
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(textAlign);
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != 1073741824) {
            int size = (int) (220 * this.density);
            if (mode == Integer.MIN_VALUE) {
                size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), size);
        }
    }

    public final void setOnEntryClicked(OnEntryClickListener onEntryClickListener) {
        this.entryClickListener = onEntryClickListener;
    }
}
