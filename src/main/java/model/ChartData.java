package model;

import java.util.List;

/**
 * What AnimatedTransactionChartView draws: one point or bar per entry, the title in the header,
 * the footer line (the callers' date range) and valuePrefix in front of every amount.
 */
public class ChartData {
    public final List<ChartEntry> entries;
    public final String title;
    public final String valuePrefix;
    public final String footer;

    public ChartData(List<ChartEntry> entries, String title, String valuePrefix, String footer) {
        this.entries = entries;
        this.title = title;
        this.valuePrefix = valuePrefix;
        this.footer = footer;
    }

    /**
     * The form the callers use: entries, title and footer, the other values left at their
     * defaults (the callers always pass defaults = 20, i.e. only entries, title and footer given).
     * No prefix is put in front of the amounts then.
     */
    public ChartData(List<ChartEntry> entries, String title, String footer, int defaults) {
        this(entries, title, "", footer);
    }
}
