package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.find;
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
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;

import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPHomePage;
import com.vallatec.R;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Host;

/**
 * An AEPS cash withdrawal from Home: the AEPS entry (found through the menu search) gets a session for the payments
 * module, which asks for the agent's daily fingerprint authentication when it is due, then takes the customer's
 * Aadhaar number, mobile, bank, amount and fingerprint; the stand-in debits the customer's bank account and credits
 * the retailer's AEPS wallet with the amount and the commission.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsJobTest {
    static final String RETAILER = "9800000003";

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    /** Home → search "AEPS" → the AEPS entry → the payments module → (agent 2FA when due) → the AEPS screen. */
    static NPAeps openAeps() throws Exception {
        HomeActivity home = home(RETAILER, "Retail@123");
        Thread.sleep(TYPING);
        home.getIvSearch().performClick();
        waitFor(() -> false, 4);
        home.getEtSearch().setText("AEPS");
        assertTrue("no AEPS entry in the menu search", waitFor(() -> find(home.getRvSearchMenu(), "AEPS") != null));
        Thread.sleep(TYPING);
        View entry = find(home.getRvSearchMenu(), "AEPS");
        while (!entry.isClickable() && entry.getParent() instanceof View) entry = (View) entry.getParent();
        entry.performClick();
        NPHomePage module = follow(home, NPHomePage.class);
        Intent next = nextScreen(module);
        assertNotNull("the payments module started nothing\n" + dialogText(), next);
        if (next.getComponent().getClassName().equals(NPAepsFAAuthentication.class.getName())) {
            NPAepsFAAuthentication auth = Robolectric.buildActivity(NPAepsFAAuthentication.class, next).setup().get();
            tap(auth, "Ok"); // "Agent 2FA Registration is pending"
            chooseDevice(auth);
            Thread.sleep(TYPING);
            auth.findViewById(R.id.buttonConfirm).performClick();
            captureFingerprint(auth);
            tap(auth, "OK"); // confirm the authentication: Method 10
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Agent authentication successful")));
            tap(auth, "OK"); // then the day's authentication: Method 11
            waitFor(() -> false, 10);
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Agent authentication successful")));
            tap(auth, "OK");
            return follow(auth, NPAeps.class);
        }
        assertEquals(NPAeps.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NPAeps.class, next).setup().get();
    }

    /** Picks the second RD service of the list (the first is what the screen takes for "none chosen"). */
    static void chooseDevice(Activity screen) throws InterruptedException {
        ((Spinner) screen.findViewById(R.id.npserviceOption)).setSelection(1, false);
        waitFor(() -> false, 4);
    }

    /** The RD service answers the INFO request, then the CAPTURE request the app makes from its answer. */
    static void captureFingerprint(Activity screen) throws InterruptedException {
        waitFor(() -> false, 4);
        Host.answerRdService(screen);
        Host.answerRdService(screen);
        waitFor(() -> false, 4);
    }

    /** Types the bank's name into the bank field and taps the first suggestion. */
    static void chooseBank(Activity screen, String name) throws Exception {
        AutoCompleteTextView bank = screen.findViewById(R.id.bankList);
        bank.requestFocus();
        bank.setText(name);
        waitFor(() -> false, 10);
        if (!bank.isPopupShowing()) bank.showDropDown();
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(bank)).getListView();
        assertTrue("no suggestion for " + name, waitFor(() -> list != null && list.getChildAt(0) != null));
        Thread.sleep(TYPING);
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        waitFor(() -> false, 4);
    }

    /** Fills the cash withdrawal form, captures the customer's finger and confirms it. */
    static void withdraw(NPAeps screen, String aadhaar, String mobile, String bank, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.npet_uid)).setText(aadhaar);
        ((EditText) screen.findViewById(R.id.npet_mobile)).setText(mobile);
        tap(screen, "Submit");
        assertTrue("no bank list", waitFor(() -> screen.activeRequest != null));
        chooseBank(screen, bank);
        ((EditText) screen.findViewById(R.id.npet_walletamount)).setText(amount);
        chooseDevice(screen);
        tap(screen, "Customer consent");
        tap(screen, "OK");
        tap(screen, "Agent consent");
        tap(screen, "OK");
        tap(screen, "Capture Fingerprint");
        captureFingerprint(screen);
        assertTrue(dialogText(), dialogText().contains("Customer Finger Print Data Access Successfully."));
        tap(screen, "Ok");
        tap(screen, "Confirm");
        assertTrue(dialogText(), dialogText().contains("Type : Cash Withdraw"));
        tap(screen, "OK");
    }

    static double aepsWallet() {
        return Double.parseDouble(backend.member(RETAILER).get("AEPSBAL"));
    }

    static double account(String aadhaar) {
        return Double.parseDouble(backend.rows("aadhaar", "UID", aadhaar).get(0).get("BAL"));
    }

    @Test
    public void aCashWithdrawalDebitsTheCustomerAndCreditsTheAepsWallet() throws Exception {
        NPAeps screen = openAeps();
        double wallet = aepsWallet();
        double customer = account("123412341234");
        withdraw(screen, "123412341234", "9812345678", "State Bank", "1000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Cash Withdrawal of Rs 1000.00 successful")));
        assertEquals(customer - 1000, account("123412341234"), 0.001);
        assertEquals(wallet + 1000 + 4, aepsWallet(), 0.001); // the amount and 0.4% commission
        assertEquals(1, backend.rows("aeps", "MEMBERCODE", "M1002", "TRNTYP", "Cash Withdrawal").size());
    }

    @Test
    public void anAmountBeyondTheFormsNumbersIsRefusedBeforeAnOtpIsSent() throws Exception {
        NPAeps screen = openAeps();
        ((EditText) screen.findViewById(R.id.npet_uid)).setText("123412341234");
        ((EditText) screen.findViewById(R.id.npet_mobile)).setText("9812345678");
        tap(screen, "Submit");
        assertTrue("no bank list", waitFor(() -> screen.activeRequest != null));
        ((EditText) screen.findViewById(R.id.npet_walletamount)).setText("25000000000"); // above 5000: the OTP way
        tap(screen, "Generate OTP");
        assertTrue(dialogText(), dialogText().contains("Please enter a correct amount"));
    }

    @Test
    public void aWithdrawalAboveTheCustomersBalanceIsRefusedAndNothingMoves() throws Exception {
        NPAeps screen = openAeps();
        double wallet = aepsWallet();
        double customer = account("567856785678");
        withdraw(screen, "567856785678", "9812345679", "HDFC", "3000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Insufficient funds in customer account")));
        assertEquals(customer, account("567856785678"), 0.001);
        assertEquals(wallet, aepsWallet(), 0.001);
    }
}
