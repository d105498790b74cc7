package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.choose;
import static com.vallatec.activity.JobSteps.drawer;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.dialogs;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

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
 * After a prepaid recharge, the retailer opens Home's drawer (Quick Reports): Transaction Status finds the recharge
 * by the customer number; Complaint Entry registers a complaint about it (type, reason, details, SMS PIN), which the
 * stand-in stores and Complaint Status then lists by its complaint id and by its date.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    /** Recharges a number from Home (Prepaid) and returns the recharge's transaction number. */
    static String recharge(HomeActivity home, String mobile) throws Exception {
        tap(home, "Prepaid");
        Prepaid prepaid = follow(home, Prepaid.class);
        RechargeJobTest.recharge(prepaid, mobile, "100");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("is successful")));
        tap(prepaid, "OK");
        List<Map<String, String>> txns = backend.rows("txn", "MEMBERCODE", "M1002");
        return txns.get(txns.size() - 1).get("TRNNO");
    }

    /** The view with this id on the filter sheet that the app shows before a report. */
    static <T extends View> T filterField(int id) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(dialogText(), waitFor(() -> {
            for (Dialog dialog : dialogs()) if (dialog.findViewById(id) != null) found[0] = dialog.findViewById(id);
            return found[0] != null;
        }));
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    static List<Map<String, String>> complaints() {
        return backend.rows("complaint", "MEMBERCODE", "M1002");
    }

    @Test
    public void theTransactionStatusShowsTheRechargeByCustomerNumber() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        String trnNo = recharge(home, "9876500011");
        drawer(home, "Transaction Status");
        SmartInputField customer = filterField(R.id.etCustID);
        Thread.sleep(TYPING);
        customer.setText("9876500011");
        tap(home, "Search");
        TrnStatusActivity status = follow(home, TrnStatusActivity.class);
        assertTrue(screenText(status) + dialogText(), waitFor(() -> screenText(status).contains(trnNo)));
        String shown = screenText(status);
        assertTrue(shown, shown.contains("Airtel") && shown.contains("9876500011") && shown.contains("\u20b9100.00")
                && shown.contains("Success"));
        android.widget.TextView message = status.findViewById(R.id.tvStsMsg); // the transaction's STATUS, a word
        assertTrue(message.isShown() && "Success".contentEquals(message.getText()));

        Object shownList = status.adapter; // the same search again from the screen's Filter: the one row, once
        status.getBinding().btnFilter.performClick();
        SmartInputField again = filterField(R.id.etCustID);
        Thread.sleep(TYPING);
        again.setText("9876500011");
        tap(status, "Search");
        assertTrue(dialogText(), waitFor(() -> status.adapter != shownList));
        assertEquals(1, status.items.size());
    }

    @Test
    public void aComplaintAboutTheRechargeIsStoredAndItsStatusListed() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        String trnNo = recharge(home, "9876500022");
        drawer(home, "Complaint Entry");
        ComplaintActivity entry = follow(home, ComplaintActivity.class);
        int before = complaints().size();
        choose((CommonSpinnerView) entry.getBinding().spCompType, "Recharge");
        choose((CommonSpinnerView) entry.getBinding().spCompReason, "Customer Not Get Balance");
        Thread.sleep(TYPING);
        ((SmartInputField) entry.getBinding().etDetails).setText("Trn No.: " + trnNo + " for 9876500022");
        Thread.sleep(TYPING);
        entry.getBinding().btnSubmit.performClick();
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> complaints().size() == before + 1 && dialogText().contains("Complaint Registered!")));
        Map<String, String> complaint = complaints().get(before);
        String id = complaint.get("COMPLAINTID");
        assertTrue(dialogText(), dialogText().contains("complaint id " + id));
        assertEquals("Recharge", complaint.get("COMPLAINTTYPE")); // sent as 1, the first type after the placeholder
        assertEquals(trnNo, complaint.get("TRNNO"));
        assertEquals("Customer Not Get Balance.\nTrn No.: " + trnNo + " for 9876500022", complaint.get("DESCRIPTION"));
        assertEquals("Pending", complaint.get("STATUS"));

        tap(entry, "OK");
        drawer(home, "Complaint Status");
        SmartInputField complaintId = filterField(R.id.etCompID);
        Thread.sleep(TYPING);
        complaintId.setText(id);
        tap(home, "Search");
        ComplaintStatusActivity status = follow(home, ComplaintStatusActivity.class);
        assertTrue(screenText(status) + dialogText(), waitFor(() -> screenText(status).contains(id)));
        String shown = screenText(status);
        assertTrue(shown, shown.contains(trnNo) && shown.contains("Pending") && shown.contains("\nRecharge\n"));

        drawer(home, "Complaint Status"); // now by its date: today, picked on the calendar
        View date = filterField(R.id.etCompDate);
        Thread.sleep(TYPING);
        date.performClick();
        tap(home, "OK");
        tap(home, "Search");
        ComplaintStatusActivity byDate = follow(home, ComplaintStatusActivity.class);
        assertTrue(screenText(byDate) + dialogText(), waitFor(() -> screenText(byDate).contains(id)));
    }

    @Test
    public void withoutAComplaintTypeTheComplaintStopsBeforeAnyRequest() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        drawer(home, "Complaint Entry");
        ComplaintActivity entry = follow(home, ComplaintActivity.class);
        int before = complaints().size();
        Thread.sleep(TYPING);
        ((SmartInputField) entry.getBinding().etDetails).setText("Customer did not get the balance");
        Thread.sleep(TYPING);
        entry.getBinding().btnSubmit.performClick();
        CommonSpinnerView type = (CommonSpinnerView) entry.getBinding().spCompType;
        assertTrue(waitFor(() -> "Please select a complaint type".contentEquals(type.errorText.getText())
                && type.errorText.isShown()));
        assertFalse(dialogText(), dialogs().stream().anyMatch(d -> d.findViewById(R.id.btn0) != null));
        assertEquals(before, complaints().size());
    }
}
