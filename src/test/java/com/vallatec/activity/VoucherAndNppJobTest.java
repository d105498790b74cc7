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
}
