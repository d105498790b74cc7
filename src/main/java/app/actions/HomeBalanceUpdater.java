/*
 * Collects values from two flows that feed the home screen, with the behaviour chosen by kind.
 * Kind 0 takes a balance string and writes the balance, commission and outstanding amounts into
 * the home binding. It then re-applies the amount-visibility toggle and shows the news ticker when
 * a stored message exists. Any other kind takes a list of EarningRecord items, turns them into
 * ChartEntry rows and pushes them into the earning chart with a fixed bar theme. Both branches
 * finish inside emit and return Unit without suspending.
 */
package app.actions;

import android.graphics.Color;
import android.widget.TextView;

import com.vallatec.R;
import com.vallatec.activity.HomeActivity;
import com.vallatec.activity.ParentActivity;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

import java.util.ArrayList;
import java.util.List;

import model.ChartData;
import model.ChartEntry;
import styling.ChartConfig;
import styling.ChartType;
import app.data.EarningRecord;
import app.model.UserPrefs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HomeBalanceUpdater implements FlowCollector {
    public final int kind;
    public final HomeActivity activity;

    public HomeBalanceUpdater(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object p1, Continuation p2) {
        switch (kind) {
            case 0: {
                final HomeActivity activity = this.activity;
                final String s = (String) p1;
                // A '|' marks a two-part balance. For example, "1200.50|340" becomes the
                // app_rupees text followed by "1200.50 (Regular)", then on a new line the same
                // prefix with "340 (DMR)". Without a '|', the whole string is shown as one
                // balance.
                if (StringsKt.contains(s, "|", false)) {
                    // Because the string contains the delimiter, split returns at least two
                    // pieces, so the "0" fallbacks below never apply here. It keeps empty pieces,
                    // so "500|" shows an empty DMR amount.
                    final List<String> split = StringsKt.split(s, new String[]{"|"}, false, 0);

                    final TextView balanceView = (TextView) activity.getActivityHomeBinding().balanceText;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(activity.getString(R.string.app_rupees));
                    sb.append(" ");
                    final List<String> list = split;
                    Object o;
                    if (list.size() > 0) o = list.get(0);
                    else o = "0";
                    sb.append(o);
                    sb.append(" (Regular)\n");
                    sb.append(activity.getString(R.string.app_rupees));
                    sb.append(" ");
                    if (1 < list.size()) o = list.get(1);
                    else o = "0";
                    sb.append(o);
                    sb.append(" (DMR)");
                    balanceView.setText(sb.toString());
                } else ((TextView) activity.getActivityHomeBinding().balanceText).setText(activity.getString(R.string.app_rupees) + " " + s);

                ((TextView) activity.getActivityHomeBinding().commissionText).setText(activity.getString(R.string.app_rupees) + UserPrefs.INSTANCE.getCommission2());
                ((TextView) activity.getActivityHomeBinding().outstandingText).setText(activity.getString(R.string.app_rupees) + (String) UserPrefs.outstandingDelegate.p(UserPrefs.INSTANCE, UserPrefs.delegatedProperties[37]));

                ((TextView) activity.getActivityHomeBinding().balanceText).setTag(null);
                // Each amount view's tag is set to null just before toggleAmountVisibility runs on
                // it, so every emission starts the toggle from the same tag state.
                ParentActivity.toggleAmountVisibility((TextView) activity.getActivityHomeBinding().balanceText);
                ((TextView) activity.getActivityHomeBinding().commissionText).setTag(null);
                // Only the balance and commission pass through the toggle; the outstanding amount
                // is written as plain text.
                ParentActivity.toggleAmountVisibility((TextView) activity.getActivityHomeBinding().commissionText);
                // The ticker is shown only for a non-empty stored message. It is never hidden in
                // this branch, so once shown it stays visible through later emissions.
                if (((String) UserPrefs.newsTicketDelegate.p(UserPrefs.INSTANCE, UserPrefs.delegatedProperties[63])).length() != 0) {
                    ((TextView) activity.getActivityHomeBinding().newsTicker).setVisibility(0);
                    ((TextView) activity.getActivityHomeBinding().newsTicker).setSelected(true);
                    ((TextView) activity.getActivityHomeBinding().newsTicker).setSingleLine(true);
                    ((TextView) activity.getActivityHomeBinding().newsTicker).setText((String) UserPrefs.newsTicketDelegate.p(UserPrefs.INSTANCE, UserPrefs.delegatedProperties[63]));

                }
                return Unit.INSTANCE;
            }
            default: {
                ArrayList<EarningRecord> reportList = (ArrayList) p1;
                // An empty report list leaves the chart untouched rather than clearing it.
                if (!reportList.isEmpty()) {
                    // The chart subtitle is the activity's fromDate and toDate joined by " - ".
                    String joined = activity.fromDate + " - " + activity.toDate;

                    List<EarningRecord> records = reportList;
                    // collectionSizeOrDefault returns the list's own size for an ArrayList, so the
                    // entry list is allocated once at the right capacity.
                    ArrayList<ChartEntry> chartEntries = new ArrayList<ChartEntry>(CollectionsKt.collectionSizeOrDefault(reportList, 10));
                    for (EarningRecord item : records) {
                        final String label = item.name;
                        // A non-numeric amount makes parseFloat throw NumberFormatException, which
                        // ends emit before the chart is touched. The record's discount becomes the
                        // entry's third value.
                        final float parseFloat = Float.parseFloat(item.amount);
                        final String earning = item.discount;
                        chartEntries.add(new ChartEntry(label, parseFloat, earning));
                    }
                    final ChartData data = new ChartData(chartEntries, "Earning Report", joined, 20);
                    final AnimatedTransactionChartView chartView = (AnimatedTransactionChartView) activity.getActivityHomeBinding().earningChart;
                    int ta = Color.parseColor("#FF5F6D"),
                            tb = Color.parseColor("#FFC371"),
                            tc = Color.parseColor("#6C5CE7");
                    int i = AnimatedTransactionChartView.ZERO_INDEX;
                    final ChartConfig config = new ChartConfig(ChartType.BAR, 0, ta, tb, 0, 0, 0, 0, tc, 0, 0, 8387570);
                    // The theme is applied before updateData on every emission, so each new data
                    // set follows the same fixed colours.
                    chartView.applyTheme(activity, config, true);
                    AnimatedTransactionChartView.updateData((AnimatedTransactionChartView) activity.getActivityHomeBinding().earningChart, data);
                }
                return Unit.INSTANCE;
            }

        }
    }
}
