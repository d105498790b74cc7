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

import android.widget.Button;

import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A distributor takes money back from a retailer under him: member, amount, reason, confirmation and SMS PIN. */
@RunWith(RobolectricTestRunner.class)
public class MemberDebitJobTest {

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

    static void debit(String memberCode, String amount) throws Exception {
        HomeActivity home = home("9800000002", "Dist@123");
        tap(home, "Member Debit");
        TopTransMemDebActivity screen = follow(home, TopTransMemDebActivity.class);
        assertTrue(waitFor(() -> ((CommonSpinnerView) screen.getBinding().spMember).selectItemById(memberCode)));
        ((SmartInputField) screen.getBinding().etAmount).setText(amount);
        ((SmartInputField) screen.getBinding().etReason).setText("Excess top-up");
        Thread.sleep(TYPING);
        ((Button) screen.getBinding().btnSubmit).performClick();
        tap(screen, "Confirm");
        enterPin("2222");
    }

    @Test
    public void aDistributorDebitsARetailerAndTheMoneyComesBack() throws Exception {
        double retailer = balance("9800000003");
        double distributor = balance("9800000002");
        debit("M1002", "50");
        assertTrue(dialogText(), waitFor(() -> balance("9800000003") == retailer - 50));
        assertEquals(distributor + 50, balance("9800000002"), 0.001);
    }

    @Test
    public void aDebitAboveTheMembersBalanceIsRefused() throws Exception {
        double retailer = balance("9800000005");
        debit("M1004", String.valueOf((int) retailer + 1));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Error!")));
        assertEquals(retailer, balance("9800000005"), 0.001);
    }
}
