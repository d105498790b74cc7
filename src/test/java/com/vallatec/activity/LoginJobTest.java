package com.vallatec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.Backend;

/** The first job: from the login screen, against the stand-in backend, to Home; and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    static final long TYPING = 1000;
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend();
        backend.start(443, Paths.get("stubs/data/seed.txt"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A phone on the internet, whose user has allowed what the app asks for, opens the login screen. */
    static LoginActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void login(LoginActivity screen, String user, String password) throws InterruptedException {
        Thread.sleep(TYPING); // the buttons ignore a tap within 800 ms of the last one
        ((SmartInputField) screen.getBinding().etUsername).setText(user);
        ((SmartInputField) screen.getBinding().etPassword).setText(password);
        screen.getBinding().llLogin.performClick();
    }

    /** Runs the main looper while the app waits for the stand-in, until the condition holds or time runs out. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    static Intent nextScreen(LoginActivity screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts of the dialogs on screen. */
    static String dialogText() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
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
        // Prepaid, DTH, Postpaid, Electricity and FasTAG: the recharge tiles among the member's MRIGHTS
        assertHome(nextScreen(screen), "Ravi Mobile Shop", 5);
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
