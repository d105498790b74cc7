package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.login;
import static com.vallatec.activity.JobSteps.nextScreen;
import static com.vallatec.activity.JobSteps.open;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first job: from the login screen, against the stand-in backend, to Home; and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    static BottomSheetDialog otpSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof BottomSheetDialog && dialog.findViewById(R.id.etOTP) != null) {
                return (BottomSheetDialog) dialog;
            }
        }
        return null;
    }

    /** The user reads the SMS, types the OTP into the sheet and presses verify. */
    static void typeOtp(String otp) throws InterruptedException {
        assertTrue("no OTP sheet", waitFor(() -> otpSheet() != null));
        Thread.sleep(TYPING);
        ((SmartInputField) otpSheet().findViewById(R.id.etOTP)).setText(otp);
        otpSheet().findViewById(R.id.btnVerify).performClick();
    }

    static void assertHome(Intent next, String firm, int menus) throws InterruptedException {
        assertNotNull("no screen was started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hey, " + firm, home.getTvFirm().getText().toString());
        assertEquals(menus, ((RecyclerView) home.getActivityHomeBinding().rvMenus).getAdapter().getItemCount());
    }

    /** Home maps this device's push token to the member, so that pushes reach it. */
    static void assertDeviceMapped(String mobile) throws InterruptedException {
        assertTrue(waitFor(() -> !backend.member(mobile).getOrDefault("DEVID", "").isEmpty()));
    }

    @Test
    public void aSeededRetailerLogsInAndReachesHomeWithTheMenusHisRightsAllow() throws Exception {
        LoginActivity screen = open();
        login(screen, "9800000003", "Retail@123");
        // Prepaid, DTH, Postpaid, Electricity, FasTAG and MNP Status Check: the recharge tiles among the member's MRIGHTS
        assertHome(nextScreen(screen), "Ravi Mobile Shop", 6);
        assertDeviceMapped("9800000003");
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStaysOnLogin() throws Exception {
        LoginActivity screen = open();
        login(screen, "9800000003", "Wrong@123");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Invalid user id or password")));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRefusedByTheFieldBeforeAnyRequest() throws Exception {
        LoginActivity screen = open();
        login(screen, "9800000003", "");
        SmartInputField password = (SmartInputField) screen.getBinding().etPassword;
        assertTrue(waitFor(() -> password.errorText.getText().length() > 0));
        assertEquals("This field cannot be empty", password.errorText.getText().toString());
        assertTrue(dialogText(), !dialogText().contains("Login successful"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theOtpFromTheSmsIsCheckedBeforeHome() throws Exception {
        LoginActivity screen = open();
        login(screen, "9800000004", "Otp@1234");
        assertTrue(waitFor(() -> otpSheet() != null));
        String otp = backend.lastOtp("9800000004");

        typeOtp(otp.equals("000000") ? "111111" : "000000");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Invalid OTP")));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a new login sends a new OTP
        login(screen, "9800000004", "Otp@1234");
        assertTrue(waitFor(() -> otpSheet() != null && !otp.equals(backend.lastOtp("9800000004"))));
        typeOtp(backend.lastOtp("9800000004"));
        assertHome(nextScreen(screen), "Asha Communication", 1);
    }

    @Test
    public void anExpiredPasswordAsksToChangeItBeforeHome() throws Exception {
        LoginActivity screen = open();
        login(screen, "9800000005", "Old@1234");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Your password has expired, please change it")
                && dialogText().contains("you want to changes password?")));
    }
}
