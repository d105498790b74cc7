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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A postpaid bill paid from Home by the retailer: number, operator, the bill fetched, amount, confirmation and SMS
 * PIN; the stand-in debits the wallet and marks the bill paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PostpaidJobTest {
    static final String NUMBER = "9812345678"; // the seeded unpaid Airtel Postpaid bill, Rs 599.00

    @Before
    public void startBackend() throws Exception {
        JobSteps.startBackend(); // each test starts from the seed: a paid bill can't be paid twice
    }

    @After
    public void stopBackend() {
        JobSteps.stopBackend();
    }

    static double balance() {
        return Double.parseDouble(backend.member("9800000003").get("BAL"));
    }

    /** Home → Postpaid; types the number and picks the operator. */
    static PostpaidActivity openPostpaid(String number, String operator) throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "Postpaid");
        PostpaidActivity screen = follow(home, PostpaidActivity.class);
        Thread.sleep(TYPING);
        screen.getBinding().etMobNo.setText(number);
        tap(screen, "Select operator");
        tap(screen, operator);
        return screen;
    }

    @Test
    public void aPostpaidBillIsFetchedPaidAndDebitsTheWallet() throws Exception {
        PostpaidActivity screen = openPostpaid(NUMBER, "Airtel Postpaid");
        assertFalse(dialogText(), waitFor(() -> dialogText().contains("Unknown Call"), 20)); // the operators' logo replies
        double before = balance();
        tap(screen, "Fetch bill");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Anil Desai") && dialogText().contains("AP778812")));
        tap(screen, "OK");
        assertEquals("599.00", screen.getBinding().etAmount.getText());
        tap(screen, "Proceed");
        tap(screen, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Airtel Postpaid of Rs 599.00 for " + NUMBER + " is successful")));
        assertEquals(before - 599, balance(), 0.001);
        assertEquals("1", backend.rows("bill", "SERID", "30", "CUSTNO", NUMBER).get(0).get("PAID"));
    }

    @Test
    public void aPaymentAboveTheBalanceIsRefusedAndNothingIsDebited() throws Exception {
        PostpaidActivity screen = openPostpaid(NUMBER, "Airtel Postpaid");
        double before = balance();
        Thread.sleep(TYPING);
        screen.getBinding().etAmount.setText(String.valueOf((int) before + 1));
        tap(screen, "Proceed");
        tap(screen, "Confirm");
        enterPin("1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Insufficient balance")));
        assertEquals(before, balance(), 0.001);
        assertEquals("0", backend.rows("bill", "SERID", "30", "CUSTNO", NUMBER).get(0).get("PAID"));
    }
}
