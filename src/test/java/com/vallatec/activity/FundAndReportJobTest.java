package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.choose;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The retailer's fund top-up request to the parent (payment mode, amount, remarks, SMS PIN; the stand-in keeps it for
 * the parent to approve) and the transaction report that lists a recharge (and leaves it out of the failed ones), both
 * from Home.
 */
@RunWith(RobolectricTestRunner.class)
public class FundAndReportJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    static TopupReqActivity openTopupRequest() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "Topup Request");
        return follow(home, TopupReqActivity.class);
    }

    /** Opens the payment-mode list and picks the mode, as a finger on the list's row would. */
    static void choosePaymentMode(TopupReqActivity screen, String mode) throws Exception {
        choose(screen.getBinding().spTrnMode, mode); // the modes come from Home's GetPaymentMode
    }

    static List<Map<String, String>> requestsToParent() {
        return backend.rows("topupreq", "MEMBERCODE", "M1002", "TO", "M1001", "STATUS", "0");
    }

    @Test
    public void aTopupRequestGoesToTheParentForApproval() throws Exception {
        TopupReqActivity screen = openTopupRequest();
        int before = requestsToParent().size();
        choosePaymentMode(screen, "Cash");
        screen.getBinding().etAmount.setText("2500");
        screen.getBinding().etRemarks.setText("Cash deposited at the counter");
        Thread.sleep(TYPING);
        screen.getBinding().btnSubmit.performClick();
        tap(screen, "Confirm"); // the wallet: the main one, as chosen
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Amount : \u20b92500")));
        tap(screen, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> requestsToParent().size() == before + 1 && dialogText().contains("Success!")));
        Map<String, String> request = requestsToParent().get(before);
        assertTrue(dialogText(), dialogText().contains("Topup request " + request.get("ORDERID") + " submitted"));
        assertEquals("2500.00", request.get("ORDERAMT"));
        assertEquals("Cash", request.get("PAYMENTMODE"));
        assertEquals("Cash deposited at the counter", request.get("REMARKS"));
        assertEquals("1", request.get("WT"));
    }

    @Test
    public void theAdminsBanksComeBackByNameWhenThePaymentModeChanges() throws Exception {
        TopupReqActivity screen = openTopupRequest();
        choosePaymentMode(screen, "NEFT / RTGS");
        choose(screen.getBinding().spBank, "ICICI Bank"); // the parent's bank
        screen.getBinding().rbAdmin.performClick();
        assertTrue(dialogText(), waitFor(() -> !screen.adminBankNames.isEmpty())); // the admin's banks, fetched
        choose(screen.getBinding().spBank, "HDFC Bank");
        choosePaymentMode(screen, "IMPS"); // the same banks again, from what was fetched
        choose(screen.getBinding().spBank, "HDFC Bank");
        assertEquals("2", screen.getBinding().spBank.getSelectedValue());
    }

    @Test
    public void withoutAnAmountTheTopupRequestStopsBeforeAnyRequest() throws Exception {
        TopupReqActivity screen = openTopupRequest();
        int before = backend.rows("topupreq", "MEMBERCODE", "M1002").size();
        choosePaymentMode(screen, "Cash");
        screen.getBinding().etRemarks.setText("No amount");
        Thread.sleep(TYPING);
        screen.getBinding().btnSubmit.performClick();
        tap(screen, "Confirm");
        assertTrue(waitFor(() -> "This field cannot be empty".contentEquals(screen.getBinding().etAmount.errorText.getText())));
        assertFalse(dialogText(), dialogText().contains("Confirm Details"));
        assertEquals(before, backend.rows("topupreq", "MEMBERCODE", "M1002").size());
    }

    @Test
    public void theTransactionReportListsARecharge() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "Prepaid");
        Prepaid prepaid = follow(home, Prepaid.class);
        RechargeJobTest.recharge(prepaid, "9876543210", "100");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("is successful")));
        List<Map<String, String>> txns = backend.rows("txn", "MEMBERCODE", "M1002");
        String trnNo = txns.get(txns.size() - 1).get("TRNNO");
        tap(prepaid, "OK");
        tap(home, "Reports");
        AllReportActivity reports = follow(home, AllReportActivity.class);
        tap(reports, "Transaction Report");
        tap(reports, "Search"); // the filter as it opens: today, any status
        TrnReportActivity report = follow(reports, TrnReportActivity.class);
        assertTrue(screenText(report) + dialogText(), waitFor(() -> screenText(report).contains(trnNo)));
        String shown = screenText(report);
        assertTrue(shown, shown.contains("Airtel") && shown.contains("9876543210") && shown.contains("\u20b9100.00"));

        tap(reports, "Transaction Report"); // again, for failed transactions only: the recharge is left out
        choose(ComplaintJobTest.filterField(com.vallatec.R.id.spStatus), "Failed");
        tap(reports, "Search");
        TrnReportActivity failed = follow(reports, TrnReportActivity.class);
        assertTrue(screenText(failed) + dialogText(), waitFor(() -> screenText(failed).contains("No transactions found")));
        assertFalse(screenText(failed), screenText(failed).contains(trnNo));
    }

    /** A prepaid recharge of the operator from Home; returns its transaction number. */
    private static String recharge(HomeActivity home, String operator, String mobile) throws Exception {
        tap(home, "Prepaid");
        Prepaid prepaid = follow(home, Prepaid.class);
        Thread.sleep(TYPING);
        prepaid.getPrepaidBinding().mobileField.setText(mobile);
        tap(prepaid, operator);
        prepaid.getPrepaidBinding().amountField.setText("50");
        Thread.sleep(TYPING);
        prepaid.getPrepaidBinding().btnRecharge.performClick();
        tap(prepaid, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains(operator + " of Rs 50.00 for " + mobile + " is successful")));
        tap(prepaid, "OK");
        List<Map<String, String>> txns = backend.rows("txn", "MEMBERCODE", "M1002");
        return txns.get(txns.size() - 1).get("TRNNO");
    }

    @Test
    public void theTransactionReportFilteredByAnOperatorListsJustItsRecharges() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        String vi = recharge(home, "Vi", "9876500031");
        String airtel = recharge(home, "Airtel", "9876500032");
        tap(home, "Reports");
        AllReportActivity reports = follow(home, AllReportActivity.class);
        String[][] runs = {{"Vi", vi, airtel}, {"Airtel", airtel, vi}};
        for (String[] run : runs) {
            tap(reports, "Transaction Report");
            choose(ComplaintJobTest.filterField(com.vallatec.R.id.spOperator), run[0]);
            tap(reports, "Search");
            TrnReportActivity report = follow(reports, TrnReportActivity.class);
            assertTrue(screenText(report) + dialogText(), waitFor(() -> screenText(report).contains(run[1])));
            assertFalse(screenText(report), screenText(report).contains(run[2]));
        }
    }
}
