package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A distributor's voucher entry from Home: the menu search finds "Voucher Entry"; member, voucher date (picked),
 * amount, reference and remarks, confirmation; the stand-in records the voucher and lowers the member's outstanding.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherAndNppJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    /** Home's menu search finds the entry (it is not on the distributor's grid) and opens its screen. */
    static void search(HomeActivity home, String words, String entry) throws Exception {
        Thread.sleep(TYPING);
        home.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> false, 10);
        ((EditText) home.findViewById(R.id.etSearch)).setText(words);
        tap(home, entry);
    }

    static double outstanding(String mobile) {
        return Double.parseDouble(backend.member(mobile).get("OS"));
    }

    @Test
    public void aDistributorEntersAVoucherForARetailer() throws Exception {
        HomeActivity home = home("9800000002", "Dist@123");
        search(home, "Voucher", "Voucher Entry");
        VoucherEntryActivity screen = follow(home, VoucherEntryActivity.class);
        double before = outstanding("9800000003");
        int earlier = backend.rows("voucher", "MEMBERCODE", "M1002", "BY", "M1001").size();
        assertTrue("no members", waitFor(() -> ((CommonSpinnerView) screen.getBinding().spMember).selectItemById("M1002")));
        assertTrue(dialogText(), waitFor(() -> screen.getBinding().tvMemDetails.getText().toString()
                .contains("Outstanding : \u20b9" + String.format("%.2f", before))));
        Thread.sleep(TYPING);
        ((SmartInputField) screen.getBinding().etVoucherDate).getEditText().performClick();
        tap(screen, "OK"); // the date picker, on today
        assertTrue(waitFor(() -> !((SmartInputField) screen.getBinding().etVoucherDate).getText().isEmpty()));
        ((SmartInputField) screen.getBinding().etAmount).setText("300");
        ((SmartInputField) screen.getBinding().etRefNo).setText("CASH-0042");
        ((SmartInputField) screen.getBinding().etRemarks).setText("Cash received at the shop");
        tap(screen, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Amount : \u20b9300")));
        tap(screen, "Confirm");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Success!")));
        List<Map<String, String>> vouchers = backend.rows("voucher", "MEMBERCODE", "M1002", "BY", "M1001");
        assertEquals(earlier + 1, vouchers.size());
        Map<String, String> voucher = vouchers.get(earlier);
        assertTrue(dialogText(), dialogText().contains("Voucher " + voucher.get("VOUCHERNO") + " saved"));
        assertEquals("300.00", voucher.get("AMOUNT"));
        assertEquals("CASH-0042", voucher.get("REFNO"));
        assertEquals("Cash received at the shop", voucher.get("REMARKS"));
        assertEquals(before - 300, outstanding("9800000003"), 0.001);

        tap(screen, "OK");
        search(home, "Voucher", "Voucher Summary");
        tap(home, "Search"); // the filter as it opens: today, every member
        VoucherSumActivity summary = follow(home, VoucherSumActivity.class);
        assertTrue(screenText(summary) + dialogText(), waitFor(() -> screenText(summary).contains(voucher.get("VOUCHERNO"))));
        String shown = screenText(summary);
        assertTrue(shown, shown.contains("Ravi Mobile Shop") && shown.contains("CASH-0042") && shown.contains("300"));
    }

    @Test
    public void withoutAnAmountTheVoucherStopsBeforeAnyRequest() throws Exception {
        HomeActivity home = home("9800000002", "Dist@123");
        search(home, "Voucher", "Voucher Entry");
        VoucherEntryActivity screen = follow(home, VoucherEntryActivity.class);
        double before = outstanding("9800000003");
        int vouchers = backend.rows("voucher", "MEMBERCODE", "M1002").size();
        assertTrue("no members", waitFor(() -> ((CommonSpinnerView) screen.getBinding().spMember).selectItemById("M1002")));
        ((SmartInputField) screen.getBinding().etRemarks).setText("No amount");
        tap(screen, "Submit");
        assertTrue(waitFor(() -> "This field cannot be empty".contentEquals(((SmartInputField) screen.getBinding().etAmount).errorText.getText())));
        assertTrue(dialogText(), !dialogText().contains("Firm Name :"));
        assertEquals(vouchers, backend.rows("voucher", "MEMBERCODE", "M1002").size());
        assertEquals(before, outstanding("9800000003"), 0.001);
    }

    /** On the date picker that is open, goes to the day's month and taps the day, as a finger on the calendar would. */
    private static void pickDay(java.time.LocalDate day) throws Exception {
        if (day.getMonthValue() != java.time.LocalDate.now().getMonthValue()) {
            for (android.app.Dialog dialog : JobSteps.dialogs()) {
                android.view.View previous = dialog.findViewById(com.google.android.material.R.id.month_navigation_previous);
                if (previous != null) previous.performClick();
            }
            waitFor(() -> false, 10);
        }
        android.widget.GridView[] grid = new android.widget.GridView[1];
        android.view.View[] cell = new android.view.View[1];
        for (android.app.Dialog dialog : JobSteps.dialogs()) find(dialog.getWindow().getDecorView(), String.valueOf(day.getDayOfMonth()), grid, cell);
        assertTrue("no day " + day, cell[0] != null);
        Thread.sleep(TYPING);
        int position = grid[0].getPositionForView(cell[0]);
        grid[0].performItemClick(cell[0], position, grid[0].getItemIdAtPosition(position));
        waitFor(() -> false, 4);
    }

    private static void find(android.view.View view, String text, android.widget.GridView[] grid, android.view.View[] cell) {
        if (view instanceof android.widget.GridView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            android.widget.GridView g = (android.widget.GridView) view;
            for (int k = 0; k < g.getChildCount(); k++) {
                android.view.View c = g.getChildAt(k);
                if (c instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) c).getText())) {
                    grid[0] = g;
                    cell[0] = c;
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) view).getChildCount(); k++) find(((android.view.ViewGroup) view).getChildAt(k), text, grid, cell);
        }
    }

    @Test
    public void aBackDatedVoucherShowsItsDate() throws Exception {
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(3);
        String date = day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        HomeActivity home = home("9800000002", "Dist@123");
        search(home, "Voucher", "Voucher Entry");
        VoucherEntryActivity screen = follow(home, VoucherEntryActivity.class);
        assertTrue("no members", waitFor(() -> ((CommonSpinnerView) screen.getBinding().spMember).selectItemById("M1003")));
        Thread.sleep(TYPING);
        ((SmartInputField) screen.getBinding().etVoucherDate).getEditText().performClick();
        waitFor(() -> false, 10);
        pickDay(day);
        tap(screen, "OK");
        assertTrue(waitFor(() -> !((SmartInputField) screen.getBinding().etVoucherDate).getText().isEmpty()));
        ((SmartInputField) screen.getBinding().etAmount).setText("150");
        ((SmartInputField) screen.getBinding().etRefNo).setText("CASH-0316");
        tap(screen, "Submit");
        tap(screen, "Confirm");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Success!")));
        tap(screen, "OK");

        search(home, "Voucher", "Voucher Summary");
        tap(home, "7 Days");
        tap(home, "Search");
        VoucherSumActivity summary = follow(home, VoucherSumActivity.class);
        assertTrue(screenText(summary) + dialogText(), waitFor(() -> screenText(summary).contains("CASH-0316")));
        String shown = screenText(summary);
        assertTrue(shown, shown.contains(date));
        assertEquals(date, backend.rows("voucher", "REFNO", "CASH-0316").get(0).get("VOUCHERDATE"));
    }
}
