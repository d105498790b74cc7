package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.choose;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.login;
import static com.vallatec.activity.JobSteps.nextScreen;
import static com.vallatec.activity.JobSteps.open;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen's two other jobs: a new user's membership enquiry (the stand-in stores it and the app shows its
 * message), and a forgotten password (mobile and SMS PIN; the stand-in sends a new password by SMS, which logs in).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobTest {

    @Before
    public void startBackend() throws Exception {
        JobSteps.startBackend(); // each test starts from the seed: an enquiry is stored, a password is changed
    }

    @After
    public void stopBackend() {
        JobSteps.stopBackend();
    }

    @Test
    public void aNewUsersEnquiryWithAReferenceMobileIsStoredAndItsMessageShown() throws Exception {
        LoginActivity login = open();
        tap(login, "New user? Enquiry");
        EnquiryActivity screen = follow(login, EnquiryActivity.class);
        Thread.sleep(TYPING);
        choose(screen.getBinding().spMemType, "Retailer");
        screen.getBinding().etFirstName.setText("Kiran");
        screen.getBinding().etLastName.setText("Patel");
        screen.getBinding().etFirmName.setText("Kiran Mobile Point");
        screen.getBinding().etMobNo.setText("9811122233");
        screen.getBinding().etEmail.setText("kiran@example.com");
        screen.getBinding().etCity.setText("Surat");
        screen.getBinding().etRefMob.setText("9800000003"); // the optional reference mobile
        tap(screen, "Submit");
        tap(screen, "Confirm");
        assertTrue(dialogText(), waitFor(() -> backend.rows("enquiry", "MOBILE", "9811122233").size() == 1));
        Map<String, String> enquiry = backend.rows("enquiry", "MOBILE", "9811122233").get(0);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Enquiry " + enquiry.get("ENQID") + " submitted, we will contact you soon")));
        assertEquals("3", enquiry.get("MTYPE"));
        assertEquals("Kiran Mobile Point", enquiry.get("FIRM"));
        assertEquals("Kiran", enquiry.get("FNAME"));
        assertEquals("Patel", enquiry.get("LNAME"));
        assertEquals("Surat", enquiry.get("CITY"));
        assertEquals("kiran@example.com", enquiry.get("EMAIL"));
        assertEquals("9800000003", enquiry.get("REFMOBILE"));
    }

    /** Types the mobile number, taps "Forgot password?" and types the SMS PIN on the pad the app shows. */
    static LoginActivity forgotPassword(String mobile, String pin) throws Exception {
        LoginActivity login = open();
        Thread.sleep(TYPING);
        ((SmartInputField) login.getBinding().etUsername).setText(mobile);
        tap(login, "Forgot password?");
        enterPin(pin);
        return login;
    }

    @Test
    public void aForgottenPasswordIsReplacedByOneSentBySmsThatLogsIn() throws Exception {
        LoginActivity login = forgotPassword("9800000003", "1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("New password sent to your registered mobile number")));
        String sms = backend.lastSms("9800000003");
        assertNotNull("no SMS was sent", sms);
        String password = sms.substring(sms.lastIndexOf(' ') + 1);
        tap(login, "OK");
        login(login, "9800000003", password);
        Intent next = nextScreen(login);
        assertNotNull("no screen was started\n" + dialogText(), next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongSmsPinIsRefusedAndThePasswordStays() throws Exception {
        forgotPassword("9800000003", "9999");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Invalid mobile number or SMS PIN")));
        assertNull(backend.lastSms("9800000003"));
        assertEquals("Retail@123", backend.member("9800000003").get("PWD"));
    }
}
