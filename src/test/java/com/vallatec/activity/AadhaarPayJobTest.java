package com.vallatec.activity;

import static com.vallatec.activity.AepsJobTest.RETAILER;
import static com.vallatec.activity.AepsJobTest.account;
import static com.vallatec.activity.AepsJobTest.aepsWallet;
import static com.vallatec.activity.AepsJobTest.captureFingerprint;
import static com.vallatec.activity.AepsJobTest.chooseBank;
import static com.vallatec.activity.AepsJobTest.chooseDevice;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.nextScreen;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.nornenix.NPAEPSReport;
import com.nornenix.NPAadharpayrptlist;
import com.nornenix.NPAdharPayReport;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsrptlist;
import com.nornenix.NPHomePage;
import com.nornenix.NPReportList;
import com.vallatec.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The payments module's own menu, opened from Home through All Menu's Banking tile "Payment Services" (LIVE_SERVICE:
 * NWLA_GetAccessKey, then NPHomePage with no service type, which shows the module's grid): Aadhaar Pay (the stand-in
 * debits the customer's bank account and credits the retailer's AEPS wallet), AEPS balance enquiry and mini
 * statement, and the AEPS report from its own Banking tile (LIVE_AEPS_REP).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AadhaarPayJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // A spinner tells its listener of a new selection after laying it out, with the row's view, as on a phone
        // (Robolectric otherwise calls the listener at once with no view).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        JobSteps.stopBackend();
    }

    /** Home → menu search "All Services" → All Menu. */
    static AllMenuActivity openAllMenu() throws Exception {
        // Screens an earlier flow of the same test started are no longer of interest.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        HomeActivity home = home(RETAILER, "Retail@123");
        Thread.sleep(TYPING);
        home.getIvSearch().performClick();
        waitFor(() -> false, 4);
        home.getEtSearch().setText("All Services");
        assertTrue("no All Services entry", waitFor(() -> JobSteps.find(home.getRvSearchMenu(), "All Services") != null));
        Thread.sleep(TYPING);
        android.view.View entry = JobSteps.find(home.getRvSearchMenu(), "All Services");
        while (!entry.isClickable() && entry.getParent() instanceof android.view.View) entry = (android.view.View) entry.getParent();
        entry.performClick();
        return follow(home, AllMenuActivity.class);
    }

    /** Home → All Menu → Banking's "Payment Services" (location, NWLA_GetAccessKey) → the module's own menu grid. */
    static NPHomePage openModule() throws Exception {
        AllMenuActivity menu = openAllMenu();
        tap(menu, "Payment Services");
        NPHomePage module = follow(menu, NPHomePage.class);
        assertTrue("no module menu", waitFor(() -> JobSteps.find(module, "Aadhaar Pay") != null));
        return module;
    }

    /** The agent's fingerprint authentication (registration, then the day's), when the module asks for it. */
    static Activity passTwoFactor(Activity from, Class<? extends Activity> target) throws Exception {
        Intent next = nextScreen(from);
        assertNotNull("the payments module started nothing\n" + dialogText(), next);
        if (!next.getComponent().getClassName().equals(NPAepsFAAuthentication.class.getName())) {
            assertEquals(target.getName(), next.getComponent().getClassName());
            return Robolectric.buildActivity(target, next).setup().get();
        }
        NPAepsFAAuthentication auth = Robolectric.buildActivity(NPAepsFAAuthentication.class, next).setup().get();
        tap(auth, "Ok"); // "Agent 2FA Registration is pending"
        chooseDevice(auth);
        Thread.sleep(TYPING);
        auth.findViewById(R.id.buttonConfirm).performClick();
        captureFingerprint(auth);
        tap(auth, "OK"); // Method 10
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Agent authentication successful")));
        tap(auth, "OK"); // Method 11
        waitFor(() -> false, 10);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Agent authentication successful")));
        tap(auth, "OK");
        return follow(auth, target);
    }

    /** Home → the module's menu → Aadhaar Pay → (agent 2FA when due) → the Aadhaar Pay screen. */
    static NPAdharpay openAadhaarPay() throws Exception {
        NPHomePage module = openModule();
        tap(module, "Aadhaar Pay");
        return (NPAdharpay) passTwoFactor(module, NPAdharpay.class);
    }

    /** Fills the Aadhaar Pay form, gets the customer's consent (Method 19), captures the finger and confirms. */
    static void pay(NPAdharpay screen, String aadhaar, String mobile, String bank, String amount) throws Exception {
        assertTrue("no bank list", waitFor(() -> screen.dataHolder != null));
        ((EditText) screen.findViewById(R.id.npet_uid)).setText(aadhaar);
        ((EditText) screen.findViewById(R.id.npet_mobile)).setText(mobile);
        tap(screen, "Submit");
        chooseBank(screen, bank);
        ((EditText) screen.findViewById(R.id.npet_walletamount)).setText(amount);
        chooseDevice(screen);
        tap(screen, "Customer consent");
        tap(screen, "Agent consent");
        tap(screen, "Generate OTP"); // the customer's consent: Method 19
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Customer consent received")));
        tap(screen, "Yes");
        tap(screen, "Confirm");
        captureFingerprint(screen);
        assertTrue(dialogText(), dialogText().contains("Amount : " + amount));
        tap(screen, "OK"); // Method 5
    }

    @Test
    public void aAadhaarPayDebitsTheCustomerAndCreditsTheAepsWallet() throws Exception {
        NPAdharpay screen = openAadhaarPay();
        double wallet = aepsWallet();
        double customer = account("123412341234");
        pay(screen, "123412341234", "9812345678", "State Bank", "700");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Aadhaar Pay of Rs 700.00 successful")));
        assertEquals(customer - 700, account("123412341234"), 0.001);
        assertEquals(wallet + 700, aepsWallet(), 0.001); // the amount, no commission
        assertEquals(1, backend.rows("aeps", "MEMBERCODE", "M1002", "TRNTYP", "Aadhaar Pay").size());
        // The module's Aadhaar Pay report lists it.
        NPHomePage module = openModule();
        tap(module, "Report");
        NPReportList reports = follow(module, NPReportList.class);
        tap(reports, "Aadhaar Pay Report");
        NPAdharPayReport filter = follow(reports, NPAdharPayReport.class);
        tap(filter, "Search");
        NPAadharpayrptlist list = follow(filter, NPAadharpayrptlist.class);
        waitFor(() -> false, 10);
        StringBuilder shown = new StringBuilder();
        JobSteps.collect(list.findViewById(R.id.list_walletReport), shown);
        assertTrue(shown.toString(), shown.toString().contains("Aadhaar Pay\n") && shown.toString().contains("700.00"));
    }

    @Test
    public void dAnAadhaarPayAboveTheCustomersBalanceIsRefusedAndNothingMoves() throws Exception {
        NPAdharpay screen = openAadhaarPay();
        double wallet = aepsWallet();
        double customer = account("567856785678");
        int paid = backend.rows("aeps", "MEMBERCODE", "M1002", "TRNTYP", "Aadhaar Pay").size();
        pay(screen, "567856785678", "9812345679", "HDFC", "3000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Insufficient funds in customer account")));
        assertEquals(customer, account("567856785678"), 0.001);
        assertEquals(wallet, aepsWallet(), 0.001);
        assertEquals(paid, backend.rows("aeps", "MEMBERCODE", "M1002", "TRNTYP", "Aadhaar Pay").size());
    }

    /** Picks a transaction type of the AEPS screen, fills the form, captures the customer's finger and confirms it. */
    static void enquire(NPAeps screen, String type, int position, String aadhaar, String mobile, String bank) throws Exception {
        assertTrue("no bank list", waitFor(() -> screen.activeRequest != null));
        ((EditText) screen.findViewById(R.id.npet_uid)).setText(aadhaar);
        ((EditText) screen.findViewById(R.id.npet_mobile)).setText(mobile);
        tap(screen, "Submit");
        Thread.sleep(TYPING);
        ((Spinner) screen.findViewById(R.id.sp_trntype)).setSelection(position);
        waitFor(() -> false, 4);
        assertEquals(type, ((android.widget.TextView) screen.findViewById(R.id.txnaction)).getText().toString());
        chooseBank(screen, bank);
        chooseDevice(screen);
        if (!((android.widget.CheckBox) screen.findViewById(R.id.chkCustomerConsent)).isChecked()) {
            tap(screen, "Customer consent");
            tap(screen, "OK");
        }
        if (!((android.widget.CheckBox) screen.findViewById(R.id.chkAgentConsent)).isChecked()) {
            tap(screen, "Agent consent");
            tap(screen, "OK");
        }
        tap(screen, "Capture Fingerprint");
        captureFingerprint(screen);
        assertTrue(dialogText(), dialogText().contains("Customer Finger Print Data Access Successfully."));
        tap(screen, "Ok");
        tap(screen, "Confirm");
        assertTrue(dialogText(), dialogText().contains("Type : " + type));
        tap(screen, "OK");
    }

    @Test
    public void bBalanceEnquiryAndMiniStatementMoveNoMoney() throws Exception {
        NPAeps screen = AepsJobTest.openAeps();
        double wallet = aepsWallet();
        double customer = account("567856785678");
        enquire(screen, "Balance Enquiry", 1, "567856785678", "9812345679", "HDFC");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Available balance Rs 2200.00")));
        tap(screen, "No");
        enquire(screen, "Mini Statement", 2, "567856785678", "9812345679", "HDFC");
        printing.ReceiptDialog[] receipt = new printing.ReceiptDialog[1];
        assertTrue(dialogText(), waitFor(() -> {
            for (android.app.Dialog d : JobSteps.dialogs()) if (d instanceof printing.ReceiptDialog) receipt[0] = (printing.ReceiptDialog) d;
            return receipt[0] != null;
        }));
        assertTrue(receipt[0].getReceipt(), receipt[0].getReceipt().contains("Available balance Rs 2200.00"));
        assertEquals(customer, account("567856785678"), 0.001);
        assertEquals(wallet, aepsWallet(), 0.001);
        assertEquals(1, backend.rows("aeps", "MEMBERCODE", "M1002", "TRNTYP", "Balance Enquiry").size());
        assertEquals(1, backend.rows("aeps", "MEMBERCODE", "M1002", "TRNTYP", "Mini Statement").size());
    }

    /** All Menu's "AEPS Report" tile opens the module straight on its AEPS report (Sertype 901). */
    @Test
    public void cTheAepsReportTileListsTheWithdrawal() throws Exception {
        AepsJobTest.withdraw(AepsJobTest.openAeps(), "123412341234", "9812345678", "State Bank", "500");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Cash Withdrawal of Rs 500.00 successful")));
        AllMenuActivity menu = openAllMenu();
        tap(menu, "AEPS Report");
        NPAEPSReport filter = follow(follow(menu, NPHomePage.class), NPAEPSReport.class);
        Thread.sleep(TYPING);
        ((Spinner) filter.findViewById(R.id.sp_trntype)).setSelection(1); // Cash Withdraw
        waitFor(() -> false, 4);
        tap(filter, "Search");
        NPAepsrptlist list = follow(filter, NPAepsrptlist.class);
        waitFor(() -> false, 10);
        android.view.View rows = list.findViewById(R.id.list_walletReport);
        StringBuilder shown = new StringBuilder();
        JobSteps.collect(rows, shown);
        assertTrue(shown.toString(), shown.toString().contains("Cash Withdrawal"));
        assertTrue(shown.toString(), shown.toString().contains("500.00"));
        assertTrue(shown.toString(), !shown.toString().contains("Balance Enquiry") && !shown.toString().contains("Aadhaar Pay"));
    }
}
