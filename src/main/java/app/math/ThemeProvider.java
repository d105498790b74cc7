package app.math;

import styling.ChartConfig;

/** The chart look a new AnimatedTransactionChartView starts with. */
public final class ThemeProvider {
    private ThemeProvider() {
    }

    /** The light theme, every ChartConfig property at its default; listed first as "Light". */
    public static ChartConfig getDefaultTheme() {
        return new ChartConfig();
    }
}
