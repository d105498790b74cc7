package com.vallatec.activity;

import static com.vallatec.activity.AepsJobTest.RETAILER;
import static com.vallatec.activity.AepsJobTest.aepsWallet;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;

import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPHomePage;
import com.nornenix.NPReportList;
import com.nornenix.NPSelfBank;
import com.nornenix.NPSettlementReport;
import com.nornenix.NPSettlementrptlist;
import com.nornenix.NPWallet;
import com.nornenix.NPWalletReport;
import com.nornenix.NPWalletrptlist;
import com.vallatec.R;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * AEPS fund settlement in the payments module: an AEPS withdrawal credits the retailer's AEPS wallet; the module's
 * "My Bank" adds the agent's own bank account (Method 7); "Settlement" asks the charge (Method 8) and, confirmed,
 * settles the amount from the AEPS wallet to that account (Method 9); no payment mode chosen, nothing is sent. The
 * module's settlement report lists it; the module's wallet payout (OTP sent, then confirmed) is listed by the wallet report.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettlementJobTest {
    static final String ACCOUNT = "30001234567";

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

    static List<Map<String, String>> settlements() {
        return backend.rows("settle", "MEMBERCODE", "M1002");
    }

    /** The module's "My Bank": picks the bank from the suggestions, types the account and IFSC, submits (Method 7). */
    static NPHomePage addOwnBank(NPHomePage module, String bankName, String account, String ifsc) throws Exception {
        tap(module, "My Bank");
        NPSelfBank bank = follow(module, NPSelfBank.class);
        assertTrue("no bank list", waitFor(() -> bank.bankAdapter != null));
        waitFor(() -> false, 10);
        if (JobSteps.find(bank, "Ok") != null) tap(bank, "Ok"); // "No records found": no account yet
        AutoCompleteTextView field = bank.findViewById(R.id.np_edtbankList);
        field.requestFocus();
        field.setText(bankName);
        waitFor(() -> false, 10);
        if (!field.isPopupShowing()) field.showDropDown();
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(field)).getListView();
        assertTrue("no suggestion for " + bankName, waitFor(() -> list != null && list.getChildAt(0) != null));
        Thread.sleep(TYPING);
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        waitFor(() -> false, 4);
        ((EditText) bank.findViewById(R.id.edt_npaccountno)).setText(account);
        ((EditText) bank.findViewById(R.id.edt_npifsc)).setText(ifsc);
        tap(bank, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Bank account added")));
        tap(bank, "Ok");
        bank.onBackPressed();
        return follow(bank, NPHomePage.class);
    }

    /** The module, the agent's own account added first when a test runs alone. */
    static NPHomePage moduleWithOwnBank() throws Exception {
        NPHomePage module = AadhaarPayJobTest.openModule();
        return backend.rows("agentbank", "ACNO", ACCOUNT).isEmpty() ? addOwnBank(module, "HDFC Bank", ACCOUNT, "HDFC0001234") : module;
    }

    /** The module's "Settlement": bank, amount, mode (position; 0 is "Select"), then Submit. */
    static NPAepsFundsettlemnt submit(NPHomePage module, String bankName, String amount, int mode) throws Exception {
        tap(module, "Settlement");
        NPAepsFundsettlemnt screen = follow(module, NPAepsFundsettlemnt.class);
        assertTrue("no agent bank list\n" + dialogText(), waitFor(() -> screen.bankAdapter != null));
        Spinner banks = screen.findViewById(R.id.sp_npbanklist);
        int at = -1;
        for (int i = 0; i < screen.bankList.size(); i++) if (screen.bankList.get(i).name.equals(bankName)) at = i;
        assertTrue("no " + bankName + " among the agent's banks", at > 0);
        Thread.sleep(TYPING);
        banks.setSelection(at);
        waitFor(() -> false, 4);
        ((EditText) screen.findViewById(R.id.edt_npsettamt)).setText(amount);
        ((Spinner) screen.findViewById(R.id.sp_nppaymentmode)).setSelection(mode);
        waitFor(() -> false, 4);
        tap(screen, "Submit");
        return screen;
    }

    /** Submit asks the charge (Method 8), "Yes" settles (Method 9). */
    static NPAepsFundsettlemnt settle(NPHomePage module, String bankName, String amount, int mode) throws Exception {
        NPAepsFundsettlemnt screen = submit(module, bankName, amount, mode);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Charge : ")));
        assertTrue(dialogText(), dialogText().contains("Bank Name : " + bankName) && dialogText().contains("Amount : " + amount));
        tap(screen, "Yes");
        return screen;
    }

    @Test
    public void aAnAepsWithdrawalIsSettledToTheAgentsOwnBank() throws Exception {
        AepsJobTest.withdraw(AepsJobTest.openAeps(), "123412341234", "9812345678", "State Bank", "1000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Cash Withdrawal of Rs 1000.00 successful")));
        double wallet = aepsWallet();
        double main = Double.parseDouble(backend.member(RETAILER).get("BAL"));
        NPHomePage module = addOwnBank(AadhaarPayJobTest.openModule(), "HDFC Bank", ACCOUNT, "HDFC0001234");
        NPAepsFundsettlemnt screen = settle(module, "HDFC Bank", "800", 1); // IMPS
        assertTrue("no settlement recorded\n" + dialogText(), waitFor(() -> settlements().size() == 1));
        waitFor(() -> false, 10);
        Map<String, String> s = settlements().get(0);
        assertEquals(ACCOUNT, s.get("ACNO"));
        assertEquals("800.00", s.get("AMT"));
        assertEquals("IMPS", s.get("TRNMODE"));
        assertEquals(wallet - 800 - 5, aepsWallet(), 0.001); // the amount and the charge
        assertEquals(main, Double.parseDouble(backend.member(RETAILER).get("BAL")), 0.001);
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_npsettamt)).getText().toString()); // the form is cleared
    }

    @Test
    public void bASettlementAboveTheAepsWalletIsRefusedAndNothingMoves() throws Exception {
        double wallet = aepsWallet();
        int settled = settlements().size();
        NPAepsFundsettlemnt screen = settle(moduleWithOwnBank(), "HDFC Bank", String.valueOf((long) wallet + 1000), 2);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Insufficient balance")));
        assertEquals(wallet, aepsWallet(), 0.001);
        assertEquals(settled, settlements().size());
    }

    @Test
    public void bbASettlementWithNoModeChosenIsRefused() throws Exception {
        double wallet = aepsWallet();
        int settled = settlements().size();
        submit(moduleWithOwnBank(), "HDFC Bank", "100", 0);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Please Select Payment Mode")));
        assertEquals(wallet, aepsWallet(), 0.001);
        assertEquals(settled, settlements().size());
    }

    @Test
    public void cTheSettlementAndWalletReportsListThem() throws Exception {
        if (settlements().isEmpty()) aAnAepsWithdrawalIsSettledToTheAgentsOwnBank(); // run alone: a settlement to list
        NPHomePage module = AadhaarPayJobTest.openModule();
        tap(module, "Report");
        NPReportList reports = follow(module, NPReportList.class);
        tap(reports, "Settlement Report");
        NPSettlementReport filter = follow(reports, NPSettlementReport.class);
        tap(filter, "Search");
        NPSettlementrptlist list = follow(filter, NPSettlementrptlist.class);
        waitFor(() -> false, 10);
        StringBuilder shown = new StringBuilder();
        JobSteps.collect(list.findViewById(R.id.list_walletReport), shown);
        assertTrue(shown.toString(), shown.toString().contains(ACCOUNT) && shown.toString().contains("800.00"));

        // The module's wallet: a payout from the AEPS wallet to a mobile number, confirmed by the OTP sent to it.
        module = AadhaarPayJobTest.openModule();
        tap(module, "Wallet");
        NPWallet wallet = follow(module, NPWallet.class);
        ((EditText) wallet.findViewById(R.id.npet_walletmobile)).setText("9812345678");
        ((EditText) wallet.findViewById(R.id.npet_walletamount)).setText("150");
        tap(wallet, "Send OTP");
        assertTrue(dialogText(), waitFor(() -> wallet.otpDialog != null && wallet.otpDialog.isShowing()));
        ((EditText) wallet.otpDialog.findViewById(R.id.npet_wallotp)).setText(backend.lastOtp("9812345678"));
        double aeps = aepsWallet();
        tap(wallet, "Submit");
        assertTrue(dialogText(), dialogText().contains("Transaction Confirmation"));
        tap(wallet, "Yes");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 150.00 paid out to 9812345678")));
        assertEquals(aeps - 150, aepsWallet(), 0.001);
        // A second payout is left awaiting its OTP.
        tap(wallet, "Ok");
        ((EditText) wallet.findViewById(R.id.npet_walletmobile)).setText("9812345678");
        ((EditText) wallet.findViewById(R.id.npet_walletamount)).setText("60");
        tap(wallet, "Send OTP");
        assertTrue(dialogText(), waitFor(() -> wallet.otpDialog != null && wallet.otpDialog.isShowing()));
        tap(wallet, "Cancel");

        // The wallet report's status filter (np_statusOption: 1 Success, 2 Pending, 3 Failed) lists just those rows, the status as a word.
        module = AadhaarPayJobTest.openModule();
        tap(module, "Report");
        reports = follow(module, NPReportList.class);
        NPWalletReport walletFilter = walletReport(reports, 3);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("No records found")));
        tap(walletFilter, "Ok");
        String pending = walletRows(walletReport(reports, 2)), success = walletRows(walletReport(reports, 1));
        assertTrue(pending, pending.contains("60.00") && pending.contains("Pending") && !pending.contains("150.00"));
        assertTrue(success, success.contains("150.00") && success.contains("Success") && !success.contains("60.00"));
    }

    /** The module's wallet report for 9812345678, the status filter at its position, searched. */
    static NPWalletReport walletReport(NPReportList reports, int status) throws Exception {
        tap(reports, "Wallet Report");
        NPWalletReport filter = follow(reports, NPWalletReport.class);
        ((EditText) filter.findViewById(R.id.mobileno)).setText("9812345678");
        Thread.sleep(TYPING);
        ((Spinner) filter.findViewById(R.id.wallet_status)).setSelection(status);
        waitFor(() -> false, 4);
        tap(filter, "Search");
        return filter;
    }

    /** The rows the wallet report's list shows. */
    static String walletRows(NPWalletReport filter) throws Exception {
        NPWalletrptlist list = follow(filter, NPWalletrptlist.class);
        waitFor(() -> false, 10);
        StringBuilder shown = new StringBuilder();
        JobSteps.collect(list.findViewById(R.id.list_walletReport), shown);
        return shown.toString();
    }
}
