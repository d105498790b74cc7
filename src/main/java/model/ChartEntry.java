package model;

/**
 * One point of AnimatedTransactionChartView: the label under it (a date), its amount and the
 * caption shown with the amount in the tooltip (a service name or a balance).
 */
public class ChartEntry {
    public final String label;
    public final float value;
    public final String caption;

    public ChartEntry(String label, float value, String caption) {
        this.label = label;
        this.value = value;
        this.caption = caption;
    }
}
