package com.vallatec.activity;

import static com.vallatec.activity.AepsJobTest.RETAILER;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornenix.NPCreditReportList;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPReportList;
import com.nornenix.NPSerreport;
import com.nornenix.NP_IPCreditcardReport;
import com.nornenix.NP_PaytmUPIActivity;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.vallatec.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * The payments module's grid, reached from Home: Utility and Other Utility bills (billers of the module's service
 * lists, fields from NPWA_UBGetFieldList, verify and pay), the credit-card bill and its report, the Paytm UPI
 * activation link, a BBPS complaint from the utility report and its status, and the agent's profile (KYC).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModuleGridJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        JobSteps.stopBackend();
    }

    static double balance() {
        return Double.parseDouble(backend.member(RETAILER).get("BAL"));
    }

    /** The biller's bill screen: its field typed, Verify (the bill and its amount picked), Pay. */
    static void payBill(NPUtilityDetails bill, String fieldId, String consumer, String amount) throws Exception {
        assertTrue("no fields\n" + dialogText(), waitFor(() -> bill.findViewById(R.id.npverify_btn).isShown()));
        ((EditText) bill.findViewById(R.id.detail_container).findViewWithTag("FIELD" + fieldId)).setText(consumer);
        tap(bill, "Verify");
        // The bill, and its amount options in a list dialog.
        android.app.AlertDialog[] options = new android.app.AlertDialog[1];
        assertTrue(dialogText(), waitFor(() -> (options[0] = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()) != null
                && options[0].isShowing() && org.robolectric.Shadows.shadowOf(options[0]).getItems() != null));
        assertEquals("Bill Amount : " + amount.replaceAll("\\.00$", ""), org.robolectric.Shadows.shadowOf(options[0]).getItems()[0].toString());
        Thread.sleep(TYPING);
        org.robolectric.Shadows.shadowOf(options[0]).clickOnItem(0);
        waitFor(() -> false, 4);
        tap(bill, "Pay");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs " + amount + " for " + consumer + " is successful")));
    }

    /** Home → the module's grid → Utility → the type → the biller: its bill paid (payBill). */
    static void payUtilityBill(String type, String biller, String fieldId, String consumer, String amount) throws Exception {
        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "Utility");
        NPUtilityCategory types = follow(module, NPUtilityCategory.class);
        tap(types, type);
        NPUtilityService billers = follow(types, NPUtilityService.class);
        tap(billers, biller);
        payBill(follow(billers, NPUtilityDetails.class), fieldId, consumer, amount);
    }

    @Test
    public void aAUtilityAndAnOtherUtilityBillArePaid() throws Exception {
        double before = balance();
        payUtilityBill("Electricity", "Madhya Gujarat Vij", "5", "100200301", "980.00");
        payUtilityBill("Gas", "Gujarat Gas", "12", "1002003004", "755.00"); // the second BBPS biller

        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "Other Utility");
        NPUtilityCategory others = follow(module, NPUtilityCategory.class);
        assertTrue(waitFor(() -> JobSteps.find(others, "Municipal Tax") != null));
        assertTrue("BBPS types among the other utilities", JobSteps.find(others, "Electricity") == null);
        tap(others, "Municipal Tax");
        NPOtherUtilityService otherBillers = follow(others, NPOtherUtilityService.class);
        tap(otherBillers, "Surat Municipal Corporation");
        payBill(follow(otherBillers, NPUtilityDetails.class), "7", "SMC4455", "1210.00");
        assertEquals(before - 980 - 755 - 1210, balance(), 0.001);
    }

    /** Home → the module's grid → Report → the named report's filter screen. */
    static <T extends android.app.Activity> T openReport(String name, Class<T> type) throws Exception {
        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "Report");
        NPReportList reports = follow(module, NPReportList.class);
        androidx.recyclerview.widget.RecyclerView menu = reports.findViewById(R.id.other_recycler_view);
        for (int i = 0; i < menu.getAdapter().getItemCount() && JobSteps.find(reports, name) == null; i++) {
            menu.scrollToPosition(i);
            waitFor(() -> false, 2);
        }
        tap(reports, name);
        return follow(reports, type);
    }

    @Test
    public void bAComplaintOnAUtilityReportRowIsRegisteredAndItsStatusShown() throws Exception {
        payUtilityBill("Gas", "Gujarat Gas", "12", "1002003005", "1120.00"); // a BBPS bill of its own to complain about
        java.util.List<java.util.Map<String, String>> bbps = backend.rows("txn", "NP", "1", "MEMBERCODE", "M1002", "OU", "0");
        String paid = bbps.get(bbps.size() - 1).get("TRNNO"); // the latest, the report's first row
        NPUtilitytransactionReport filter = openReport("Utility Report", NPUtilitytransactionReport.class);
        if (JobSteps.find(filter, "Ok") != null) tap(filter, "Ok");
        tap(filter, "Search");
        NPSerreport list = follow(filter, NPSerreport.class);
        assertTrue(waitFor(() -> JobSteps.find(list, paid) != null));
        assertTrue("an other utility in the utility report", JobSteps.find(list, "Surat Municipal Corporation") == null);
        View row = JobSteps.find(list, paid);
        while (row.findViewById(R.id.npsimg_confirm) == null) row = (View) row.getParent();
        Thread.sleep(TYPING);
        row.findViewById(R.id.npsimg_confirm).performClick();
        assertTrue(dialogText(), waitFor(() -> JobSteps.find(list, "Transaction successful but bill not updated") != null));
        ((android.widget.Spinner) JobSteps.dialogs().get(JobSteps.dialogs().size() - 1).findViewById(R.id.spiiner_desc)).setSelection(1);
        waitFor(() -> false, 4);
        ((EditText) JobSteps.dialogs().get(JobSteps.dialogs().size() - 1).findViewById(R.id.et_tranrefid)).setText("REF778");
        ((EditText) JobSteps.dialogs().get(JobSteps.dialogs().size() - 1).findViewById(R.id.et_details)).setText("Paid twice from the shop");
        Thread.sleep(TYPING);
        JobSteps.dialogs().get(JobSteps.dialogs().size() - 1).findViewById(R.id.btn_register).performClick();
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Complaint registered")));
        String id = backend.rows("npcomplaint", "TNO", paid).get(0).get("CMPID");
        assertTrue(dialogText(), dialogText().contains("Complaint Id : " + id));
        tap(list, "Ok");

        Thread.sleep(TYPING); // the same row: Track by the complaint's id
        row.findViewById(R.id.npsimg_confirm).performClick();
        tap(list, "Track");
        ((EditText) JobSteps.dialogs().get(JobSteps.dialogs().size() - 1).findViewById(R.id.et_complaintid)).setText(id);
        tap(list, "Check Status");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Registered for Txn " + paid + " (Amount debited twice): Paid twice from the shop")));
    }

    /** Types into the field as the keyboard does, through the field's input filters. */
    private static void type(EditText field, String text) throws InterruptedException {
        Thread.sleep(TYPING);
        field.requestFocus();
        field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1);
    }

    /** Home → the module's grid → Credit Card Bill: the card paid with the amount as typed. */
    private static void payCard(String number, String holder, String mobile, String amount, String taken) throws Exception {
        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "Credit Card Bill");
        NPIPCreditCardActivity card = follow(module, NPIPCreditCardActivity.class);
        ((EditText) card.findViewById(R.id.np_etcreditcardno)).setText(number);
        ((EditText) card.findViewById(R.id.np_etcredithname)).setText(holder);
        ((EditText) card.findViewById(R.id.np_etmobno)).setText(mobile);
        EditText amountField = card.findViewById(R.id.np_etamount);
        type(amountField, "12345678901"); // longer than the whole-rupee Int the code reads: cut to 9 digits
        assertEquals("123456789", amountField.getText().toString());
        amountField.setText("");
        type(amountField, amount);
        assertEquals(taken, amountField.getText().toString());
        tap(card, "Pay Bill");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Card XXXX XXXX XXXX " + number.substring(12) + " of " + holder)));
        tap(card, "Yes");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Credit card bill of Rs " + taken + ".00 paid")));
    }

    @Test
    public void cACardBillsArePaidAndListedInTheCreditCardReportByMobile() throws Exception {
        MemberJobTest.topupTransferToTheRetailer("3500", "Card bills"); // the parent distributor's top-up
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("transferred to Ravi Mobile Shop")));
        double before = balance();
        payCard("4111222233334444", "Anil Desai", "9812345678", "1875.", "1875"); // no decimal point in whole rupees
        payCard("5500111122223333", "Sunita Rao", "9812300022", "2,410", "2410");
        assertEquals(before - 1875 - 2410, balance(), 0.001);

        NP_IPCreditcardReport filter = openReport("Credit Card Bill Report", NP_IPCreditcardReport.class);
        ((EditText) filter.findViewById(R.id.et_creditmobileno)).setText("9812345678");
        tap(filter, "Search");
        NPCreditReportList list = follow(filter, NPCreditReportList.class);
        waitFor(() -> false, 10);
        StringBuilder shown = new StringBuilder();
        JobSteps.collect(list.findViewById(R.id.list_walletReport), shown);
        assertTrue(shown.toString(), shown.toString().contains("4111222233334444") && shown.toString().contains("1875.00"));
        assertTrue(shown.toString(), !shown.toString().contains("5500111122223333"));
        assertEquals("Success", ((TextView) list.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void dAPaytmUpiActivationShowsItsLink() throws Exception {
        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "Paytm UPI");
        NP_PaytmUPIActivity upi = follow(module, NP_PaytmUPIActivity.class);
        ((EditText) upi.findViewById(R.id.np_etcustname)).setText("Kavita Rao");
        ((EditText) upi.findViewById(R.id.np_etcustmobno)).setText("9812300011");
        ((EditText) upi.findViewById(R.id.np_etcustemail)).setText("kavita@mail.example");
        tap(upi, "Activate");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("https://upi.paytm.example/activate/")));
        String id = backend.rows("paytmupi", "CMOBNO", "9812300011").get(0).get("TRNID");
        assertTrue(dialogText(), dialogText().contains("/activate/" + id));
    }

    @Test
    public void eTheAgentsProfileIsUpdated() throws Exception {
        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "KYC");
        NPEditeProfile profile = follow(module, NPEditeProfile.class);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("KYC pending")));
        tap(profile, "Ok");
        assertEquals("Gujarat", profile.stateSpinner.getSelectedItem().toString());
        assertEquals("7 Ring Road", ((EditText) profile.findViewById(R.id.npeditpro_address1)).getText().toString());
        assertEquals("395007", ((EditText) profile.findViewById(R.id.edt_nppincode)).getText().toString());
        ((EditText) profile.findViewById(R.id.npeditpro_agentname)).setText("Ravi");
        ((EditText) profile.findViewById(R.id.npeditpro_address1)).setText("22 Lake View, Karol Bagh");
        profile.stateSpinner.setSelection(java.util.Arrays.asList(profile.getResources().getStringArray(R.array.np_stateOption)).indexOf("Delhi"));
        ((EditText) profile.findViewById(R.id.npedt_emailiD)).setText("ravi@mail.example");
        ((EditText) profile.findViewById(R.id.edt_nppancard)).setText("ABCDE1234F");
        ((EditText) profile.findViewById(R.id.npedt_pancardname)).setText("RAVI KUMAR");
        ((TextView) profile.findViewById(R.id.npedt_dobpan)).setText("10/10/1990");
        tap(profile, "Update");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Agent profile updated")));
        java.util.Map<String, String> me = backend.member(RETAILER);
        assertEquals("Ravi", me.get("NP_AGTNM"));
        assertEquals("ABCDE1234F", me.get("NP_PANNO"));
        assertEquals(backend.rows("state", "STNM", "Delhi").get(0).get("STID"), me.get("NP_STTID"));

        module = AadhaarPayJobTest.openModule(); // the address and state come back
        tap(module, "KYC");
        NPEditeProfile again = follow(module, NPEditeProfile.class);
        EditText address = again.findViewById(R.id.npeditpro_address1);
        assertTrue(address.getText().toString(), waitFor(() -> address.getText().toString().equals("22 Lake View, Karol Bagh")));
        assertEquals("Delhi", again.stateSpinner.getSelectedItem().toString());
    }
}
