package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.choose;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.dialogs;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.vallatec.R;
import com.vallatec.commonDMR.activities.DMRCMNAddActivity;
import com.vallatec.commonDMR.activities.DMRCMNBeneListActivity;
import com.vallatec.commonDMR.activities.DMRCMNReportActivity;
import com.vallatec.commonDMR.activities.DMRCMNSendActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;
import com.vallatec.nppDMR.activities.NPPAddActivity;
import com.vallatec.nppDMR.activities.NPPBeneListActivity;
import com.vallatec.nppDMR.activities.NPPReportActivity;
import com.vallatec.nppDMR.activities.NPPSendActivity;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A money transfer from Home: the retailer searches the menu for "Money Transfer", enters the sender's mobile,
 * registers and verifies the sender by OTP, adds a beneficiary (confirmed by OTP) and verifies its account, sends an
 * amount by IMPS with the SMS PIN and confirms; the stand-in debits the DMR wallet and records the transfer. The
 * second provider ("Money Transfer 2", All Menu's Banking) runs the same job with OTPs, its report and a refund.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    /** Home's menu search finds the Money Transfer entry (the Banking menu), which opens the sender screen. */
    static DMRCMNSendActivity openMoneyTransfer() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        Thread.sleep(TYPING);
        home.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> false, 10);
        ((EditText) home.findViewById(R.id.etSearch)).setText("Money");
        tap(home, "Money Transfer");
        return follow(home, DMRCMNSendActivity.class);
    }

    /** All Menu's "Money Transfer 2" (the second provider), once its bank gateways are listed. */
    static NPPSendActivity openMoneyTransfer2() throws Exception {
        AllMenuActivity menu = AadhaarPayJobTest.openAllMenu();
        tap(menu, "Money Transfer 2");
        NPPSendActivity send = follow(menu, NPPSendActivity.class);
        assertTrue("no gateways", waitFor(() -> send.getBinding().bankSpinner.getSelectedValue() != null));
        return send;
    }

    static void enterSender(DMRCMNSendActivity screen, String mobile) throws Exception {
        Thread.sleep(TYPING);
        screen.binding.etMobNo.setText(mobile);
        tap(screen, "Submit");
    }

    static Dialog latestDialog() {
        List<Dialog> shown = dialogs();
        return shown.get(shown.size() - 1);
    }

    /** Types the OTP the stand-in sent into the OTP sheet and taps Verify. */
    static void enterOtp(android.app.Activity screen, String otp) throws Exception {
        assertTrue(dialogText(), waitFor(() -> dialogs().stream().anyMatch(d -> d.findViewById(R.id.etOTP) != null)));
        Thread.sleep(TYPING);
        ((SmartInputField) latestDialog().findViewById(R.id.etOTP)).setText(otp);
        tap(screen, "Verify");
    }

    /** The sender is not registered: confirm, fill the registration sheet (state from the list) and confirm. */
    static void registerSender(DMRCMNSendActivity screen, String first, String last) throws Exception {
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Confirm to register sender.")));
        tap(screen, "Confirm");
        Dialog form = latestDialog();
        CommonSpinnerView state = form.findViewById(R.id.spState);
        assertTrue("no states", waitFor(() -> state.getValidatedValue() != null));
        Thread.sleep(TYPING);
        ((SmartInputField) form.findViewById(R.id.etFirstName)).setText(first);
        ((SmartInputField) form.findViewById(R.id.etLastName)).setText(last);
        tap(screen, "Confirm");
    }

    /** Adds a beneficiary on the add screen, confirms it by the sender's OTP and returns to the refreshed list. */
    static void addBeneficiary(DMRCMNBeneListActivity list, String sender, String bankId, String account, String name)
            throws Exception {
        tap(list, "Add beneficiary");
        DMRCMNAddActivity add = follow(list, DMRCMNAddActivity.class);
        assertTrue("no banks", waitFor(() -> add.getBinding().spBank.selectItemById(bankId)));
        Thread.sleep(TYPING);
        add.getBinding().etAcNo.setText(account);
        add.getBinding().etRecName.setText(name);
        tap(add, "Submit");
        tap(add, "Confirm");
        enterOtp(add, backend.lastOtp(sender));
        tap(add, "OK");
        assertTrue("the add screen stays", waitFor(add::isFinishing));
        ShadowActivity shadow = shadowOf(list);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(),
                shadowOf(add).getResultIntent());
    }

    /** Send on the beneficiary's row, IMPS, amount, Send, SMS PIN, then Confirm on the charge summary. */
    static void transfer(android.app.Activity list, String amount) throws Exception {
        tap(list, "Send");
        Dialog form = latestDialog();
        Thread.sleep(TYPING);
        ((RadioButton) form.findViewById(R.id.rbImps)).setChecked(true);
        ((SmartInputField) form.findViewById(R.id.etAmount)).setText(amount);
        tap(list, "Send");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Are you sure want to do money transfer")));
        tap(list, "Confirm");
    }

    static double dmrBalance() {
        return Double.parseDouble(backend.member("9800000003").get("DMRBAL"));
    }

    @Test
    public void aNewSenderIsRegisteredABeneficiaryAddedAndTheTransferDebitsTheDmrWallet() throws Exception {
        DMRCMNSendActivity send = openMoneyTransfer();
        enterSender(send, "9700000001");
        registerSender(send, "Mohan", "Das");
        enterOtp(send, backend.lastOtp("9700000001"));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Sender verified successfully")));
        tap(send, "OK");
        DMRCMNBeneListActivity list = follow(send, DMRCMNBeneListActivity.class);
        assertEquals("Mohan Das", list.getBinding().tvSenderName.getText().toString());

        addBeneficiary(list, "9700000001", "1", "12345678901", "PRAKASH SHARMA");
        assertTrue("no beneficiary row", waitFor(() -> JobSteps.find(list, "PRAKASH SHARMA") != null));
        double before = dmrBalance();
        tap(list, "Verify"); // confirmed by its OTP, the account is not verified yet
        tap(list, "Confirm");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Beneficiary account verified")));
        tap(list, "OK");
        assertTrue("the row still offers Verify", waitFor(() -> JobSteps.find(list, "Verify") == null));
        assertEquals(before - 3, dmrBalance(), 0.001); // the verification fee

        before = dmrBalance();
        transfer(list, "1000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 1000.00 sent to PRAKASH SHARMA, UTR ")));
        assertEquals(before - 1000 - 10, dmrBalance(), 0.001); // the amount and the 1% charge, at least Rs 10
        List<Map<String, String>> done = backend.rows("dmrtxn", "CM", "9700000001");
        assertEquals(1, done.size());
        assertEquals("1000.00", done.get(0).get("AMT"));
        assertEquals("12345678901", done.get(0).get("AC"));
        assertEquals("1", done.get(0).get("STATUS"));
    }

    /**
     * The second provider from All Menu: a new sender registered with OTP, a beneficiary's account verified with OTP
     * and the beneficiary added with OTP, an IMPS transfer with OTP and its report; then a seeded sender's transfer
     * that fails at the bank, refunded with OTP.
     */
    @Test
    public void theSecondProviderPaysByOtpReportsAndRefundsAFailedTransfer() throws Exception {
        NPPSendActivity send = openMoneyTransfer2();
        Thread.sleep(TYPING);
        send.getBinding().mobileField.setText("9700000021");
        tap(send, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Sender not registered")));
        tap(send, "Confirm");
        Dialog form = latestDialog();
        assertTrue("no states", waitFor(() -> ((CommonSpinnerView) form.findViewById(R.id.spState)).getValidatedValue() != null));
        ((SmartInputField) form.findViewById(R.id.etFirstName)).setText("Anil");
        ((SmartInputField) form.findViewById(R.id.etLastName)).setText("Desai");
        tap(send, "Confirm");
        enterOtp(send, backend.lastOtp("9700000021"));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Sender verified successfully")));
        tap(send, "OK");
        NPPBeneListActivity list = follow(send, NPPBeneListActivity.class);

        tap(list, "Add beneficiary");
        NPPAddActivity add = follow(list, NPPAddActivity.class);
        assertTrue("no banks", waitFor(() -> add.getBinding().spBank.selectItemById("1")));
        Thread.sleep(TYPING);
        add.getBinding().etAcNo.setText("12345678901");
        tap(add, "Verify");
        tap(add, "Confirm");
        tap(add, "OK"); // "OTP sent to sender mobile"
        enterOtp(add, backend.lastOtp("9700000021"));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Verified Name : PRAKASH SHARMA")));
        tap(add, "OK");
        assertEquals("PRAKASH SHARMA", add.getBinding().etRecName.getText());
        tap(add, "Submit");
        tap(add, "Confirm");
        enterOtp(add, backend.lastOtp("9700000021"));
        tap(add, "OK"); // "Beneficiary Added Successfully"
        assertTrue("the add screen stays", waitFor(add::isFinishing));
        ShadowActivity shadow = shadowOf(list);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, -1, null);
        assertTrue("no beneficiary row", waitFor(() -> JobSteps.find(list, "PRAKASH SHARMA") != null));

        transfer(list, "1000");
        enterOtp(list, backend.lastOtp("9700000021"));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 1000.00 sent to PRAKASH SHARMA, UTR ")));
        tap(list, "OK");
        tap(send, "Report");
        tap(send, "Search"); // today, any status
        NPPReportActivity report = follow(send, NPPReportActivity.class);
        assertTrue(JobSteps.screenText(report), waitFor(() -> JobSteps.screenText(report).contains("\u20b91000.00")));
        assertTrue(JobSteps.screenText(report), JobSteps.screenText(report).contains("Success IMPS"));

        Thread.sleep(TYPING);
        send.getBinding().mobileField.setText("9700000019"); // a seeded sender whose beneficiary's bank fails transfers
        tap(send, "Submit");
        NPPBeneListActivity failing = follow(send, NPPBeneListActivity.class);
        transfer(failing, "500");
        enterOtp(failing, backend.lastOtp("9700000019"));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("failed at the bank, refund pending")));
        tap(failing, "OK");
        double before = dmrBalance();
        tap(send, "Refund");
        ((SmartInputField) latestDialog().findViewById(R.id.etSenderMob)).setText("9700000019");
        tap(send, "Search");
        NPPReportActivity refunds = follow(send, NPPReportActivity.class);
        tap(refunds, "Refund");
        tap(refunds, "Confirm");
        enterOtp(refunds, backend.lastOtp("9700000019"));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Refund of Rs 500.00 credited")));
        assertEquals(before + 500 + 10, dmrBalance(), 0.001); // the amount and its charge
    }

    @Test
    public void aWrongSenderOtpIsRefusedAndTheSenderStaysUnverified() throws Exception {
        DMRCMNSendActivity send = openMoneyTransfer();
        enterSender(send, "9700000002");
        registerSender(send, "Rekha", "Jain");
        String otp = backend.lastOtp("9700000002");
        enterOtp(send, otp.equals("111111") ? "222222" : "111111");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Invalid OTP")));
        assertEquals("0", backend.rows("dmrcust", "CM", "9700000002").get(0).get("VERIFIED"));
        assertNull(shadowOf(send).getNextStartedActivity());
    }

    @Test
    public void anAmountAboveTheTransferMaximumIsRefusedAndNothingIsDebited() throws Exception {
        DMRCMNSendActivity send = openMoneyTransfer();
        enterSender(send, "9700000009"); // a verified sender of the seed, with one beneficiary
        DMRCMNBeneListActivity list = follow(send, DMRCMNBeneListActivity.class);
        double before = dmrBalance();
        transfer(list, "6000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Amount must be between Rs 100 and 5000")));
        assertEquals(before, dmrBalance(), 0.001);
        assertTrue(backend.rows("dmrtxn", "CM", "9700000009").isEmpty());
    }

    /** The admin turns NEFT off: both providers' transfer forms offer IMPS alone, already chosen. */
    @Test
    public void withNeftTurnedOffTheTransferFormsOfferImpsAlone() throws Exception {
        JobSteps.startBackend(line -> line.startsWith("config|") ? line + "|NEFT=0" : line);
        try {
            DMRCMNSendActivity send = openMoneyTransfer();
            enterSender(send, "9700000009");
            DMRCMNBeneListActivity list = follow(send, DMRCMNBeneListActivity.class);
            tap(list, "Send");
            Dialog form = latestDialog();
            assertImpsAlone(form);
            form.dismiss();

            NPPSendActivity second = openMoneyTransfer2();
            Thread.sleep(TYPING);
            second.getBinding().mobileField.setText("9700000019");
            tap(second, "Submit");
            tap(follow(second, NPPBeneListActivity.class), "Send");
            assertImpsAlone(latestDialog());
        } finally {
            JobSteps.stopBackend();
            JobSteps.startBackend();
        }
    }

    static void assertImpsAlone(Dialog form) {
        assertEquals(View.GONE, form.findViewById(R.id.rbNeft).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rbImps).getVisibility());
        assertTrue(((RadioButton) form.findViewById(R.id.rbImps)).isChecked());
    }

    /** Resend on the new sender's OTP sheet sends a new OTP, and that one verifies the sender. */
    @Test
    public void resendOnTheSenderOtpSheetSendsANewOtpThatVerifiesTheSender() throws Exception {
        DMRCMNSendActivity send = openMoneyTransfer();
        enterSender(send, "9700000003");
        registerSender(send, "Sita", "Verma");
        ComplaintJobTest.filterField(R.id.etOTP);
        String first = backend.rows("otp", "KEY", "9700000003").get(0).get("REF");
        tap(send, "Resend OTP");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("OTP resent")));
        assertNotEquals(first, backend.rows("otp", "KEY", "9700000003").get(0).get("REF"));
        Thread.sleep(TYPING);
        ((SmartInputField) ComplaintJobTest.filterField(R.id.etOTP)).setText(backend.lastOtp("9700000003"));
        tap(send, "Verify");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Sender verified successfully")));
        assertEquals("1", backend.rows("dmrcust", "CM", "9700000003").get(0).get("VERIFIED"));
    }

    /** A paid and a failed transfer; the report's Success, Failed and Pending filters each list just theirs. */
    @Test
    public void theReportsStatusFiltersListJustThoseTransfers() throws Exception {
        DMRCMNSendActivity send = openMoneyTransfer();
        enterSender(send, "9700000029"); // seeded senders: one whose beneficiary is paid, one whose bank fails
        transfer(follow(send, DMRCMNBeneListActivity.class), "1000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 1000.00 sent to JOHN DSOUZA")));
        tap(send, "OK");
        enterSender(send, "9700000039");
        transfer(follow(send, DMRCMNBeneListActivity.class), "500");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("failed at the bank, refund pending")));
        tap(send, "OK");

        String shown = report(send, "Success");
        assertTrue(shown, shown.contains("\u20b91000.00") && shown.contains("Transaction successful"));
        assertFalse(shown, shown.contains("\u20b9500.00"));
        shown = report(send, "Failed");
        assertTrue(shown, shown.contains("\u20b9500.00") && shown.contains("Failed at the bank, refund pending"));
        assertFalse(shown, shown.contains("\u20b91000.00"));
        shown = report(send, "Pending");
        assertTrue(shown, shown.contains("No transactions found"));
    }

    /** Report, the status chosen on the filter sheet (today), Search: what the report screen shows. */
    private static String report(DMRCMNSendActivity send, String status) throws Exception {
        tap(send, "Report");
        choose(ComplaintJobTest.filterField(R.id.spStatus), status);
        tap(send, "Search");
        DMRCMNReportActivity report = follow(send, DMRCMNReportActivity.class);
        waitFor(() -> screenText(report).contains("\u20b9") || screenText(report).contains("No transactions found"));
        return screenText(report);
    }
}
