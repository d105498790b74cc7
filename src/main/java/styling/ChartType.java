package styling;

/**
 * How AnimatedTransactionChartView draws its entries. BAR must stay the first constant: the
 * view draws ordinal 0 as bars and every other constant as a line.
 */
public enum ChartType {
    BAR,
    /** Straight segments between the points. */
    LINE,
    /** A smooth curve through the points. */
    CURVED_LINE,
    /** Straight segments with the area under them filled. */
    LINE_AREA
}
