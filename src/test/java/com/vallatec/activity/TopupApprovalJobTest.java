package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A retailer's top-up request approved by the parent: the retailer asks from Home's "Topup Request"; the distributor
 * opens "Topup Request List" from Home's menu search, taps the request, approves it and confirms; the stand-in moves
 * the amount from the distributor's wallet to the retailer's. Then the distributor's "Topup List" and the retailer's
 * "Topup Receive List" show that top-up.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupApprovalJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    static double balance(String mobile) {
        return Double.parseDouble(backend.member(mobile).get("BAL"));
    }

    /** The retailer sends a top-up request to the parent from Home, as FundAndReportJobTest does; returns its order. */
    static Map<String, String> request(String amount, String remarks) throws Exception {
        TopupReqActivity screen = FundAndReportJobTest.openTopupRequest();
        int before = FundAndReportJobTest.requestsToParent().size();
        FundAndReportJobTest.choosePaymentMode(screen, "Cash");
        screen.getBinding().etAmount.setText(amount);
        screen.getBinding().etRemarks.setText(remarks);
        Thread.sleep(TYPING);
        screen.getBinding().btnSubmit.performClick();
        tap(screen, "Confirm");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Amount : \u20b9" + amount)));
        tap(screen, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> FundAndReportJobTest.requestsToParent().size() == before + 1
                && dialogText().contains("Success!")));
        return FundAndReportJobTest.requestsToParent().get(before);
    }

    /** The distributor opens the list of the members' top-up requests and taps the one with this order id. */
    static TopReqListActivity openRequest(HomeActivity home, String orderId) throws Exception {
        VoucherAndNppJobTest.search(home, "Topup", "Topup Request List");
        TopReqListActivity list = follow(home, TopReqListActivity.class);
        assertTrue(JobSteps.screenText(list) + dialogText(),
                waitFor(() -> JobSteps.screenText(list).contains(orderId)));
        tap(list, "Topup"); // the row's button
        return list;
    }

    /** On the opened request with this order id, the distributor taps "Approve" or "Reject" and confirms. */
    static void decide(TopReqListActivity list, String orderId, String action, String answer) throws Exception {
        tap(list, action);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Action : " + action.toUpperCase())));
        assertTrue(dialogText(), dialogText().contains("Order ID : " + orderId));
        tap(list, "Confirm");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains(answer)));
        tap(list, "OK");
    }

    @Test
    public void theParentApprovesATopupRequestAndTheMoneyMoves() throws Exception {
        Map<String, String> order = request("1500", "Cash paid to the distributor");
        String orderId = order.get("ORDERID");
        double retailer = balance("9800000003");
        double distributor = balance("9800000002");
        HomeActivity home = home("9800000002", "Dist@123");
        TopReqListActivity list = openRequest(home, orderId);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("\u20b91500.00")));
        decide(list, orderId, "Approve", "Success!");
        assertEquals("1", backend.rows("topupreq", "ORDERID", orderId).get(0).get("STATUS"));
        assertEquals(retailer + 1500, balance("9800000003"), 0.001);
        assertEquals(distributor - 1500, balance("9800000002"), 0.001);
    }

    @Test
    public void theTopupListsShowAnApprovedTopup() throws Exception {
        String orderId = request("700", "Cash paid at the shop").get("ORDERID");
        HomeActivity home = home("9800000002", "Dist@123");
        decide(openRequest(home, orderId), orderId, "Approve", "Success!");

        VoucherAndNppJobTest.search(home, "Topup", "Topup List");
        tap(home, "Search"); // the filter as it opens: today, every member
        TopupListActivity given = follow(home, TopupListActivity.class);
        // a row: firm, member code, order date, order amount, top-up amount, payment mode, top-up date (no order id)
        assertTrue(JobSteps.screenText(given) + dialogText(),
                waitFor(() -> JobSteps.screenText(given).contains("Ravi Mobile Shop\nM1002\n")));
        String shown = JobSteps.screenText(given);
        assertTrue(shown, shown.contains("\u20b9700.00\n\u20b9700.00\nCash\n"));

        HomeActivity retailer = home("9800000003", "Retail@123");
        VoucherAndNppJobTest.search(retailer, "Topup", "Topup Receive List");
        tap(retailer, "Search"); // today, any status
        TopupReceiveActivity received = follow(retailer, TopupReceiveActivity.class);
        assertTrue(JobSteps.screenText(received) + dialogText(),
                waitFor(() -> JobSteps.screenText(received).contains("700.00")));
        shown = JobSteps.screenText(received);
        assertTrue(shown, shown.contains("Om Telecom") && shown.contains("Cash"));
        assertEquals("Om Telecom", ((android.widget.TextView) received.findViewById(com.vallatec.R.id.tvTopupBy)).getText().toString());
    }

    @Test
    public void aRejectedRequestMovesNoMoney() throws Exception {
        String orderId = request("300", "Cheque deposited").get("ORDERID");
        double retailer = balance("9800000003");
        double distributor = balance("9800000002");
        HomeActivity home = home("9800000002", "Dist@123");
        decide(openRequest(home, orderId), orderId, "Reject", "Topup request rejected");
        assertEquals("2", backend.rows("topupreq", "ORDERID", orderId).get(0).get("STATUS"));
        assertEquals(retailer, balance("9800000003"), 0.001);
        assertEquals(distributor, balance("9800000002"), 0.001);
    }

    @Test
    public void theReceiveListShowsPendingApprovedAndRejectedTopupsEachByItsStatus() throws Exception {
        String approved = request("410", "Approve me").get("ORDERID");
        String rejected = request("420", "Reject me").get("ORDERID");
        String pending = request("430", "Keep me pending").get("ORDERID");
        HomeActivity home = home("9800000002", "Dist@123");
        decide(openRequest(home, approved), approved, "Approve", "Success!");
        decide(openRequest(home, rejected), rejected, "Reject", "Topup request rejected");

        HomeActivity retailer = home("9800000003", "Retail@123");
        String[][] runs = {{"Pending", "430.00"}, {"Approved", "410.00"}, {"Rejected", "420.00"}};
        for (String[] run : runs) {
            VoucherAndNppJobTest.search(retailer, "Topup", "Topup Receive List");
            JobSteps.choose(ComplaintJobTest.filterField(com.vallatec.R.id.spStatus), run[0]);
            tap(retailer, "Search");
            TopupReceiveActivity received = follow(retailer, TopupReceiveActivity.class);
            assertTrue(JobSteps.screenText(received) + dialogText(),
                    waitFor(() -> JobSteps.screenText(received).contains(run[1])));
            String shown = JobSteps.screenText(received);
            for (String[] other : runs) {
                assertEquals(shown, other == run, shown.contains(other[1]));
                assertEquals(shown, other == run, shown.contains("\n" + other[0] + "\n"));
            }
        }
        // the parent rejects the pending one: it heads no later request list
        decide(openRequest(home("9800000002", "Dist@123"), pending), pending, "Reject", "Topup request rejected");
    }
}
