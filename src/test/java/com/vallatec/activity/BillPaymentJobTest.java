package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.dialogs;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.find;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.actions.FlowStep;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An electricity bill paid from Home: biller, consumer number, bill fetch, amount (bill plus the convenience fee),
 * confirmation and SMS PIN; the stand-in records the payment, marks the bill paid and debits the wallet. And a DTH
 * recharge from Home: customer ID, operator, amount, confirmation and SMS PIN. Torrent Power's fee charged with its
 * bill, the bill sheet scrolled to Proceed on a phone's screen. A water bill and a FASTag recharge the
 * same way from their tiles. Google Play vouchers from Home's tile, sold for the amount typed (no bill).
 */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentJobTest {
    static final String CONSUMER = "100200300"; // the seeded unpaid bill of Gujarat Electricity Board, Rs 1450.00

    @Before
    public void startBackend() throws Exception {
        JobSteps.startBackend(); // each test starts from the seed: a paid bill can't be paid twice
    }

    @After
    public void stopBackend() {
        JobSteps.stopBackend();
    }

    /**
     * Home → the tile (a Bill Pay tile, not on the retailer's Home grid: found by these words in the menu search) →
     * the biller; waits until the biller's first field (its FLDID) is on screen.
     */
    static UtilityBillActivity openBiller(String tile, String search, String biller, String fieldId) throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        if (search != null) {
            Thread.sleep(TYPING);
            home.findViewById(R.id.ivSearch).performClick();
            waitFor(() -> false, 10);
            ((android.widget.EditText) home.findViewById(R.id.etSearch)).setText(search);
        }
        tap(home, tile);
        UtilityBillActivity screen = follow(home, UtilityBillActivity.class);
        tap(screen, biller); // the operator list opens once the billers' logos are in
        assertTrue("no bill fields\n" + dialogText(), waitFor(() -> field(screen, fieldId) != null));
        return screen;
    }

    static SmartInputField field(UtilityBillActivity screen, String id) {
        return screen.getBinding().llFieldDetails.findViewWithTag(screen.fieldTagPrefix + id);
    }

    static void fetchBill(UtilityBillActivity screen, String fieldId, String consumer) throws Exception {
        Thread.sleep(TYPING);
        field(screen, fieldId).setText(consumer);
        tap(screen, "Fetch bill");
    }

    /** On the fetched bill: types the convenience fee, scrolls the sheet to Proceed, proceeds, confirms and types the SMS PIN. */
    static void pay(UtilityBillActivity screen, String fee) throws Exception {
        SmartInputField ccf = typeFee(fee);
        View proceed = ccf.getRootView().findViewById(R.id.btnProceed);
        dragUp(ccf);
        Rect shown = new Rect();
        assertTrue("Proceed out of reach: " + shown, proceed.getGlobalVisibleRect(shown) && shown.height() == proceed.getHeight());
        tap(screen, "Proceed");
        tap(screen, "Confirm");
        enterPin("1234");
    }

    /** Types the convenience fee on the fetched bill's sheet (the form's amount then shows bill plus fee). */
    static SmartInputField typeFee(String fee) throws Exception {
        SmartInputField[] ccf = new SmartInputField[1];
        assertTrue("no bill\n" + dialogText(), waitFor(() -> {
            for (Dialog dialog : dialogs()) if (dialog.findViewById(R.id.etAmountCCF) != null) ccf[0] = dialog.findViewById(R.id.etAmountCCF);
            return ccf[0] != null;
        }));
        Thread.sleep(TYPING);
        ccf[0].setText(fee);
        return ccf[0];
    }

    /** A finger drawn up the window that shows the view, from its bottom edge to its top, as one scrolls a sheet. */
    static void dragUp(View in) throws InterruptedException {
        View window = in.getRootView();
        float x = window.getWidth() / 2f, from = window.getHeight() - 10, to = 10;
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
        waitFor(() -> false, 4);
    }

    static double balance() {
        return Double.parseDouble(backend.member("9800000003").get("BAL"));
    }

    static String billPaid() {
        return backend.rows("bill", "SERID", "20", "CUSTNO", CONSUMER).get(0).get("PAID");
    }

    @Test
    public void anElectricityBillIsFetchedPaidAndDebitsTheWallet() throws Exception {
        UtilityBillActivity screen = openBiller("Electricity", null, "Gujarat Electricity Board", "1");
        double before = balance();
        fetchBill(screen, "1", CONSUMER);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Ramesh Kumar") && dialogText().contains("GEB-55021")));
        pay(screen, "10.25");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Gujarat Electricity Board of Rs 1460.25 for 100200300 is successful")));
        assertEquals(before - 1460.25, balance(), 0.001);
        assertEquals("1460.25", backend.rows("txn", "CUSTOMERMOBILE", CONSUMER).get(0).get("AMOUNT"));
        assertEquals("1", billPaid());
    }

    /** Torrent Power on a phone's screen: a fee typed and cleared, the bill sheet scrolled to Proceed, and a fee with paise charged with the bill. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aTorrentPowerBillWithAFeeChargesTheBillPlusTheFee() throws Exception {
        UtilityBillActivity screen = openBiller("Electricity", null, "Torrent Power", "3");
        double before = balance();
        fetchBill(screen, "3", "200300400");
        typeFee("3");
        typeFee("."); // a fee of ".5" as its first key makes it
        SmartInputField ccf = typeFee(""); // a fee typed and cleared: the sheet stays, the amount is the bill alone
        assertTrue(ccf.isShown());
        assertEquals("2310.50", field(screen, "13").getText());
        pay(screen, "12.25");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Torrent Power of Rs 2322.75 for 200300400 is successful")));
        assertEquals(before - 2322.75, balance(), 0.001);
        assertEquals("2322.75", backend.rows("txn", "CUSTOMERMOBILE", "200300400").get(0).get("AMOUNT"));
    }

    @Test
    public void aWaterBillAndAFastagRechargeAreFetchedAndPaid() throws Exception {
        double before = balance();
        UtilityBillActivity water = openBiller("Water Bill", "Water", "City Water Board", "7");
        fetchBill(water, "7", "300400500");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Pooja Shah") && dialogText().contains("CWB-7714")));
        pay(water, "5");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("City Water Board of Rs 425.00 for 300400500 is successful")));

        UtilityBillActivity fastag = openBiller("FasTAG", null, "FASTag Bank", "9");
        fetchBill(fastag, "9", "GJ05AB1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Harish Modi") && dialogText().contains("FT-20931")));
        pay(fastag, "5");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("FASTag Bank of Rs 505.00 for GJ05AB1234 is successful")));
        assertEquals(before - 930, balance(), 0.001);
        assertEquals("1", backend.rows("bill", "SERID", "24", "CUSTNO", "GJ05AB1234").get(0).get("PAID"));
    }

    @Test
    public void withoutAConsumerNumberNoBillIsFetched() throws Exception {
        UtilityBillActivity screen = openBiller("Electricity", null, "Gujarat Electricity Board", "1");
        tap(screen, "Fetch bill");
        assertTrue(dialogText(), waitFor(() -> find(screen, "This field cannot be empty") != null));
        assertNotEquals(FlowStep.FETCH, screen.displayMode); // the fetch request was never built
        assertNull(find(screen, "Proceed"));
    }

    @Test
    public void aPaymentAboveTheBalanceIsRefusedAndNothingIsDebited() throws Exception {
        UtilityBillActivity screen = openBiller("Electricity", null, "Gujarat Electricity Board", "1");
        double before = balance();
        fetchBill(screen, "1", CONSUMER);
        pay(screen, String.valueOf((int) before)); // bill plus a fee above the wallet
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Insufficient balance")));
        assertEquals(before, balance(), 0.001);
        assertEquals("0", billPaid());
    }

    /** Home's Google Play tile (found by the menu search): mobile number and amount, Purchase Voucher, SMS PIN. */
    private static void buyVoucher(String mobile, String amount) throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        Thread.sleep(TYPING);
        home.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> false, 10);
        ((android.widget.EditText) home.findViewById(R.id.etSearch)).setText("Google");
        tap(home, "Google Play Recharge");
        UtilityBillActivity screen = follow(home, UtilityBillActivity.class);
        assertTrue("no voucher fields\n" + dialogText(), waitFor(() -> field(screen, "12") != null));
        Thread.sleep(TYPING);
        field(screen, "11").setText(mobile);
        field(screen, "12").setText(amount);
        tap(screen, "Purchase Voucher");
        tap(screen, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Google Play of Rs " + amount + ".00 for " + mobile + " is successful")));
        waitFor(() -> false, 10); // the app goes on after the sale: a crash would surface here
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void twoGooglePlayVouchersOfDifferentAmountsAreSoldAndDebitTheWallet() throws Exception {
        double before = balance();
        buyVoucher("9876543210", "100");
        buyVoucher("9812345670", "250");
        assertEquals(before - 350, balance(), 0.001);
    }

    @Test
    public void aDthRechargeIsDoneAndDebitsTheWallet() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "DTH");
        DTHActivity screen = follow(home, DTHActivity.class);
        double before = balance();
        Thread.sleep(TYPING);
        screen.getBinding().etCustIDNo.setText("3012345678");
        tap(screen, "Select operator");
        tap(screen, "Tata Play");
        Thread.sleep(TYPING);
        screen.getBinding().etAmount.setText("350");
        tap(screen, "Proceed");
        tap(screen, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Tata Play of Rs 350.00 for 3012345678 is successful")));
        assertEquals(before - 350, balance(), 0.001);
    }
}
