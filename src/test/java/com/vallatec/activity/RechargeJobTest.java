package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.enterPin;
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

/**
 * A prepaid recharge from Home: operator, number, amount, confirmation and SMS PIN; the stand-in debits the wallet. MNP
 * Check lists the day's recharges and asks the operator of each number now.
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
    public void mnpCheckListsTheRechargesAndChecksTheOperatorOfEachNumberNow() throws Exception {
        recharge(openPrepaid(), "9812345670", "50"); // recharged as Airtel; the number's series is Jio's now
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Airtel of Rs 50.00 for 9812345670 is successful")));
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "MNP Status Check");
        tap(home, "Search"); // the filter as it opens: today
        MNPCheckActivity screen = follow(home, MNPCheckActivity.class);
        assertTrue(screenText(screen) + dialogText(), waitFor(() -> screenText(screen).contains("9812345670")));
        assertTrue(screenText(screen), !screenText(screen).contains("Jio"));
        tap(screen, "Check status");
        assertTrue(screenText(screen) + dialogText(), waitFor(() -> screenText(screen).contains("Jio")));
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
