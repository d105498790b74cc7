package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.find;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The retailer's forms from Home, on a phone's screen, say what each field asks for (the top-up request's Admin / Parent
 * choice, its required Payment Mode; the prepaid form's one Circle), and an empty submit names the field that is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class FormLabelsJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theFormsLabelTheirFieldsAndNameWhatIsMissing() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        tap(home, "Topup Request");
        TopupReqActivity topup = follow(home, TopupReqActivity.class);
        String shown = screenText(topup);
        assertFalse(shown, shown.contains("Label:"));
        assertTrue(shown, find(topup, "Admin") instanceof android.widget.RadioButton
                && find(topup, "Parent") instanceof android.widget.RadioButton);
        assertTrue(shown, shown.contains("Payment Mode*:") && shown.contains("Amount*:") && shown.contains("Remarks*:"));
        Thread.sleep(TYPING);
        topup.getBinding().btnSubmit.performClick();
        tap(topup, "Confirm"); // the wallet, before the fields are checked
        assertTrue(waitFor(() -> "Please select Payment Mode*".contentEquals(topup.getBinding().spTrnMode.errorText.getText())));

        tap(home, "Prepaid");
        Prepaid prepaid = follow(home, Prepaid.class);
        String recharge = screenText(prepaid);
        assertFalse(recharge, recharge.contains("Label:"));
        assertTrue(recharge, recharge.contains("Mobile No.*:") && recharge.contains("Amount*:"));
        assertEquals(recharge, 1, recharge.split("Circle", -1).length - 1);
    }
}
