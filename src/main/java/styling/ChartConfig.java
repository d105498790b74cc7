package styling;

import java.util.Objects;

/**
 * Look of AnimatedTransactionChartView: chart type, colours, text and stroke sizes, grid and
 * animation length. The view matches a config against its theme list with equals, so equality
 * covers every field.
 *
 * <p>The twelve-argument constructor follows the Kotlin default-argument convention the callers
 * were built with: {@code defaults} is a bit mask over the property positions, and a set bit means
 * "use the default" for that property, whatever value was passed for it. Positions 0 to 7 are the
 * first eight arguments, the three colours after them are positions 10 to 12, and positions 8, 9
 * and 13 to 22 (subtitle and statistics colours, sizes, grid and duration) only ever take their
 * defaults here.
 */
public final class ChartConfig {
    public final ChartType chartType;
    public final int backgroundColor;
    public final int startColor;
    public final int endColor;
    public final int trackColor;
    public final int gridColor;
    public final int labelColor;
    public final int titleColor;
    public final int subtitleColor;
    public final int statisticsColor;
    public final int highlightColor;
    public final int tooltipBackgroundColor;
    public final int tooltipTextColor;
    public final float lineWidth;
    public final float pointRadius;
    public final float cornerRadius;
    public final float barWidthRatio;
    public final float labelTextSize;
    public final float smallTextSize;
    public final boolean showGrid;
    public final int gridLineCount;
    public final long animationDuration;

    // Defaults of the light theme.
    private static final ChartType DEFAULT_TYPE = ChartType.CURVED_LINE;
    private static final int DEFAULT_BACKGROUND = 0xFFFFFFFF;
    private static final int DEFAULT_START = 0xFF6C5CE7;
    private static final int DEFAULT_END = 0xFF00B894;
    private static final int DEFAULT_TRACK = 0xFFF1F2F6;
    private static final int DEFAULT_GRID = 0x1F000000;
    private static final int DEFAULT_LABEL = 0xFF636E72;
    private static final int DEFAULT_TITLE = 0xFF2D3436;
    private static final int DEFAULT_SUBTITLE = 0xFF636E72;
    private static final int DEFAULT_STATISTICS = 0xFF2D3436;
    private static final int DEFAULT_HIGHLIGHT = 0xFFFD79A8;
    private static final int DEFAULT_TOOLTIP_BACKGROUND = 0xE62D3436;
    private static final int DEFAULT_TOOLTIP_TEXT = 0xFFFFFFFF;

    public ChartConfig(ChartType chartType, int backgroundColor, int startColor, int endColor, int trackColor,
                       int gridColor, int labelColor, int titleColor, int highlightColor,
                       int tooltipBackgroundColor, int tooltipTextColor, int defaults) {
        this.chartType = isDefault(defaults, 0) ? DEFAULT_TYPE : chartType;
        this.backgroundColor = isDefault(defaults, 1) ? DEFAULT_BACKGROUND : backgroundColor;
        this.startColor = isDefault(defaults, 2) ? DEFAULT_START : startColor;
        this.endColor = isDefault(defaults, 3) ? DEFAULT_END : endColor;
        this.trackColor = isDefault(defaults, 4) ? DEFAULT_TRACK : trackColor;
        this.gridColor = isDefault(defaults, 5) ? DEFAULT_GRID : gridColor;
        this.labelColor = isDefault(defaults, 6) ? DEFAULT_LABEL : labelColor;
        this.titleColor = isDefault(defaults, 7) ? DEFAULT_TITLE : titleColor;
        this.subtitleColor = DEFAULT_SUBTITLE;
        this.statisticsColor = DEFAULT_STATISTICS;
        this.highlightColor = isDefault(defaults, 10) ? DEFAULT_HIGHLIGHT : highlightColor;
        this.tooltipBackgroundColor = isDefault(defaults, 11) ? DEFAULT_TOOLTIP_BACKGROUND : tooltipBackgroundColor;
        this.tooltipTextColor = isDefault(defaults, 12) ? DEFAULT_TOOLTIP_TEXT : tooltipTextColor;
        this.lineWidth = 3.0f;
        this.pointRadius = 4.0f;
        this.cornerRadius = 12.0f;
        this.barWidthRatio = 0.6f;
        this.labelTextSize = 32.0f;
        this.smallTextSize = 28.0f;
        this.showGrid = true;
        this.gridLineCount = 4;
        this.animationDuration = 800L;
    }

    /** The light theme: every property at its default. */
    public ChartConfig() {
        this(DEFAULT_TYPE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1);
    }

    private static boolean isDefault(int defaults, int position) {
        return (defaults & (1 << position)) != 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartConfig)) {
            return false;
        }
        ChartConfig o = (ChartConfig) other;
        return chartType == o.chartType && backgroundColor == o.backgroundColor && startColor == o.startColor
                && endColor == o.endColor && trackColor == o.trackColor && gridColor == o.gridColor
                && labelColor == o.labelColor && titleColor == o.titleColor && subtitleColor == o.subtitleColor
                && statisticsColor == o.statisticsColor && highlightColor == o.highlightColor
                && tooltipBackgroundColor == o.tooltipBackgroundColor && tooltipTextColor == o.tooltipTextColor
                && Float.compare(lineWidth, o.lineWidth) == 0 && Float.compare(pointRadius, o.pointRadius) == 0
                && Float.compare(cornerRadius, o.cornerRadius) == 0 && Float.compare(barWidthRatio, o.barWidthRatio) == 0
                && Float.compare(labelTextSize, o.labelTextSize) == 0 && Float.compare(smallTextSize, o.smallTextSize) == 0
                && showGrid == o.showGrid && gridLineCount == o.gridLineCount && animationDuration == o.animationDuration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(chartType, backgroundColor, startColor, endColor, trackColor, gridColor, labelColor,
                titleColor, subtitleColor, statisticsColor, highlightColor, tooltipBackgroundColor, tooltipTextColor,
                lineWidth, pointRadius, cornerRadius, barWidthRatio, labelTextSize, smallTextSize, showGrid,
                gridLineCount, animationDuration);
    }
}
