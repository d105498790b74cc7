package callbacks;

import model.ChartEntry;

/** Told which entry of an AnimatedTransactionChartView the user tapped. */
public interface OnEntryClickListener {
    void onEntryClick(int index, ChartEntry entry);
}
