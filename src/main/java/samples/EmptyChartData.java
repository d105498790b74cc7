package samples;

import java.util.ArrayList;
import model.ChartData;

/** The data AnimatedTransactionChartView shows before any report arrived or while one loads. */
public final class EmptyChartData {
    private EmptyChartData() {
    }

    /** A new chart with no entries and no title, footer or prefix. */
    public static ChartData create() {
        return new ChartData(new ArrayList<>(), "", "", "");
    }
}
