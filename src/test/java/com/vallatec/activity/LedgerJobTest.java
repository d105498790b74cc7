package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.drawer;
import static com.vallatec.activity.ComplaintJobTest.filterField;
import static com.vallatec.activity.ComplaintJobTest.recharge;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.dialogs;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;
import com.vallatec.customViews.SmartInputField;

import app.data.MenuItem2;
import model.ChartEntry;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After a prepaid recharge from Home, the retailer reads the recharge in My Ledger (drawer, filter FROM/TO) and in the
 * Mini Statement (drawer), and redeems commission from Home's "Redeem Comm." tile (amount, confirm): the stand-in
 * moves it from the commission (DISC) into the main wallet and writes both ledger lines. Home's earning chart names
 * each service and its earning; the menu search keeps what was opened among its recents.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    static Map<String, String> retailer() {
        return backend.member("9800000003");
    }

    static List<Map<String, String>> ledger(String wallet) {
        return backend.rows("ledger", "MEMBERCODE", "M1002", "WT", wallet);
    }

    /** Opens the redeem dialog from Home's tile, types this amount and taps the button ("Redeem" or "Withdraw all"). */
    static void redeem(HomeActivity home, String amount, String button) throws Exception {
        tap(home, "Redeem Comm.");
        SmartInputField field = filterField(R.id.etRedeemAmt);
        Thread.sleep(TYPING);
        field.setText(amount);
        tap(home, button);
    }

    @Test
    public void myLedgerListsTheRechargesDebitWithTheBalance() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        String trnNo = recharge(home, "9876500031");
        List<Map<String, String>> main = ledger("BAL");
        Map<String, String> debit = main.get(main.size() - 1);
        assertTrue(debit.toString(), debit.get("PARTICULARS").contains(trnNo));
        drawer(home, "My Ledger");
        TextView from = filterField(R.id.etFromDate);
        TextView to = filterField(R.id.etToDate);
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(new java.util.Date());
        assertTrue(from.getText() + " " + to.getText(), from.isShown() && to.isShown()
                && today.contentEquals(from.getText()) && today.contentEquals(to.getText()));
        tap(home, "Search");
        MyLedgerActivity screen = follow(home, MyLedgerActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.rvReport);
        assertTrue(screenText(screen) + dialogText(), waitFor(() -> {
            if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0)
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the latest row is the last
            return screenText(screen).contains(debit.get("PARTICULARS"));
        }));
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("100.00") && shown.contains(debit.get("BALANCE")));
    }

    @Test
    public void theMiniStatementListsTheRecharge() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        String trnNo = recharge(home, "9876500032");
        drawer(home, "Mini Statement");
        MiniStatementActivity screen = follow(home, MiniStatementActivity.class);
        assertTrue(screenText(screen) + dialogText(), waitFor(() -> screenText(screen).contains(trnNo)));
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("9876500032") && shown.contains("100.00"));
    }

    @Test
    public void commissionIsRedeemedIntoTheMainWallet() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        recharge(home, "9876500033");
        double bal = Double.parseDouble(retailer().get("BAL"));
        double disc = Double.parseDouble(retailer().get("DISC"));
        int lines = ledger("DISC").size();
        redeem(home, "10", "Redeem");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Redeem Commission : \u20b910")));
        tap(home, "Confirm"); // the app asks no SMS PIN for a redeem
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Discount Successfully Redeemed")));
        assertTrue(dialogText(), dialogText().contains(String.format("Current Balance : \u20b9%.2f", bal + 10))
                && dialogText().contains(String.format("Discount : \u20b9%.2f", disc - 10)));
        assertEquals(bal + 10, Double.parseDouble(retailer().get("BAL")), 0.001);
        assertEquals(disc - 10, Double.parseDouble(retailer().get("DISC")), 0.001);
        List<Map<String, String>> commission = ledger("DISC");
        assertEquals(lines + 1, commission.size());
        assertEquals("Commission redeemed", commission.get(lines).get("PARTICULARS"));
        assertEquals("10.00", commission.get(lines).get("DRAMT"));
        List<Map<String, String>> main = ledger("BAL");
        assertEquals("10.00", main.get(main.size() - 1).get("CRAMT"));
    }

    @Test
    public void withdrawAllRedeemsTheWholeCommissionThatItConfirms() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        double disc = Double.parseDouble(retailer().get("DISC"));
        try {
            redeem(home, "10", "Withdraw all"); // an amount typed, then Withdraw all chosen instead
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Redeem Commission : \u20b9")));
            tap(home, "Confirm");
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Discount Successfully Redeemed")));
            assertEquals(0, Double.parseDouble(retailer().get("DISC")), 0.001);
            assertEquals(String.format("%.2f", disc), ledger("DISC").get(ledger("DISC").size() - 1).get("DRAMT"));
        } finally { // the seed's commission again for the other tests
            JobSteps.stopBackend();
            JobSteps.startBackend();
        }
    }

    @Test
    public void aRedeemAboveTheCommissionStopsBeforeAnyRequest() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        double disc = Double.parseDouble(retailer().get("DISC"));
        int lines = ledger("DISC").size();
        redeem(home, String.valueOf((int) disc + 100), "Redeem");
        SmartInputField field = filterField(R.id.etRedeemAmt);
        assertTrue(waitFor(() -> "You haven't sufficient commission amount to withdraw".contentEquals(field.errorText.getText())));
        assertFalse(dialogText(), dialogText().contains("Redeem Commission :"));
        assertFalse(dialogText(), dialogs().stream().anyMatch(d -> d.findViewById(R.id.btn0) != null));
        assertEquals(disc, Double.parseDouble(retailer().get("DISC")), 0.001);
        assertEquals(lines, ledger("DISC").size());
    }

    @Test
    public void theEarningChartNamesEachServiceAndItsEarning() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        String trnNo = recharge(home, "9876500034");
        Map<String, String> txn = backend.rows("txn", "TRNNO", trnNo).get(0);
        tap(home, "Earning");
        tap(home, "Search");
        AnimatedTransactionChartView chart = (AnimatedTransactionChartView) home.getActivityHomeBinding().earningChart;
        assertTrue(dialogText(), waitFor(() -> chart.chartData.entries.stream()
                .anyMatch(e -> txn.get("SERVICENAME").equals(((ChartEntry) e).label))));
        for (Object e : chart.chartData.entries) {
            ChartEntry bar = (ChartEntry) e;
            assertTrue(bar.label + " " + bar.caption, !bar.label.isEmpty() && Double.parseDouble(bar.caption) > 0);
        }
    }

    @Test
    public void aServiceOpenedFromTheMenuSearchShowsAmongTheRecents() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        Thread.sleep(TYPING);
        home.getIvSearch().performClick();
        waitFor(() -> false, 4);
        home.getEtSearch().setText("Complaint");
        assertTrue(waitFor(() -> JobSteps.find(home.getRvSearchMenu(), "Complaint") != null));
        Thread.sleep(TYPING);
        View item = JobSteps.find(home.getRvSearchMenu(), "Complaint");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        follow(home, ComplaintActivity.class);
        Thread.sleep(TYPING);
        home.getIvSearch().performClick(); // the search again, empty: the recents
        assertTrue(waitFor(() -> home.getRvSearchMenu().isShown()));
        List<?> recents = home.getSearchMenuAdapter().items;
        assertEquals(1, recents.size());
        assertEquals("Complaint", ((MenuItem2) recents.get(0)).title);
    }
}
