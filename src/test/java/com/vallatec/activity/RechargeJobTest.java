package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.find;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A prepaid recharge from Home: operator, number, amount, confirmation and SMS PIN; the stand-in debits the wallet. MNP
 * Check lists the day's recharges and asks the operator of each number now: the seed's number series give it, a number
 * of no known series is not found.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    static Prepaid openPrepaid() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "Prepaid");
        return follow(home, Prepaid.class);
    }

    static void recharge(Prepaid screen, String mobile, String amount) throws Exception {
        Thread.sleep(TYPING); // a full number moves on to the operator list by a tap that the app makes
        screen.getPrepaidBinding().mobileField.setText(mobile);
        tap(screen, "Airtel");
        screen.getPrepaidBinding().amountField.setText(amount);
        Thread.sleep(TYPING);
        screen.getPrepaidBinding().btnRecharge.performClick();
        tap(screen, "Confirm");
        enterPin("1234");
    }

    /** The MNP report's rows, scrolled through as a finger would: one shows the text (a whole field, or within one). */
    private static boolean listed(MNPCheckActivity screen, String text, boolean whole) {
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(com.vallatec.R.id.rvReport);
        int count = rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            rows.scrollToPosition(i);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (whole ? find(screen, text) != null : screenText(screen).contains(text)) return true;
        }
        return false;
    }

    static double balance() {
        return Double.parseDouble(backend.member("9800000003").get("BAL"));
    }

    @Test
    public void aPrepaidRechargeIsDoneAndDebitsTheWallet() throws Exception {
        Prepaid screen = openPrepaid();
        double before = balance();
        recharge(screen, "9876543210", "100");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Airtel of Rs 100.00 for 9876543210 is successful")));
        assertEquals(before - 100, balance(), 0.001);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void mnpCheckListsTheRechargesAndChecksTheOperatorOfEachNumberNow() throws Exception {
        recharge(openPrepaid(), "9812345670", "50"); // recharged as Airtel; the number's series is Jio's now
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Airtel of Rs 50.00 for 9812345670 is successful")));
        recharge(openPrepaid(), "7012345678", "60"); // Vi's series
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Airtel of Rs 60.00 for 7012345678 is successful")));
        recharge(openPrepaid(), "9123456780", "70"); // of no known series
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Airtel of Rs 70.00 for 9123456780 is successful")));
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "MNP Status Check");
        tap(home, "Search"); // the filter as it opens: today
        MNPCheckActivity screen = follow(home, MNPCheckActivity.class);
        assertTrue(screenText(screen) + dialogText(), waitFor(() -> listed(screen, "9123456780", false)));
        assertTrue(screenText(screen), !listed(screen, "Jio", true));
        tap(screen, "Check status");
        assertTrue(screenText(screen) + dialogText(), waitFor(() -> listed(screen, "Jio", true)));
        assertTrue(screenText(screen), listed(screen, "Vi", true) && listed(screen, "Check Failed", true));
    }

    @Test
    public void aRechargeAboveTheBalanceIsRefusedAndNothingIsDebited() throws Exception {
        Prepaid screen = openPrepaid();
        double before = balance();
        recharge(screen, "9876543210", String.valueOf((int) before + 1));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Error!")));
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void withoutAnOperatorTheRechargeStopsBeforeAnyRequest() throws Exception {
        Prepaid screen = openPrepaid();
        screen.getPrepaidBinding().amountField.setText("10");
        Thread.sleep(TYPING);
        screen.getPrepaidBinding().btnRecharge.performClick();
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Please Select Operator Buddy!")));
    }
}
