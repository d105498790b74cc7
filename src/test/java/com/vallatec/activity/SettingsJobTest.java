package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.drawer;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.dialogs;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.find;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.login;
import static com.vallatec.activity.JobSteps.nextScreen;
import static com.vallatec.activity.JobSteps.open;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;

/**
 * The retailer's own settings from Home's drawer: a password change (current and new password, SMS PIN; the next
 * login takes the new password), an SMS PIN change (the next login's requests go with the new PIN), logout (the login
 * screen still offers the remembered entries), and the app lock of an app left in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Before
    public void startBackend() throws Exception {
        JobSteps.startBackend(); // each test starts from the seed: the tests change the retailer's password and PIN
    }

    @After
    public void stopBackend() {
        JobSteps.stopBackend();
    }

    /** The change-password / change-SMS-PIN sheet, once it is on screen. */
    static Dialog settingsSheet() throws Exception {
        Dialog[] sheet = new Dialog[1];
        assertTrue("no settings sheet\n" + dialogText(), waitFor(() -> {
            for (Dialog dialog : dialogs()) if (dialog.findViewById(R.id.llChangePass) != null) sheet[0] = dialog;
            return sheet[0] != null;
        }));
        return sheet[0];
    }

    /** Types the current and new value into the two fields of the sheet and taps Submit. */
    static void submit(HomeActivity home, int current, String currentValue, int fresh, String freshValue) throws Exception {
        Dialog sheet = settingsSheet();
        Thread.sleep(TYPING);
        ((SmartInputField) sheet.findViewById(current)).setText(currentValue);
        ((SmartInputField) sheet.findViewById(fresh)).setText(freshValue);
        tap(home, "Submit");
    }

    /** After a change the app asks for a new login: OK on the success dialog opens the login screen. */
    static LoginActivity backToLogin(HomeActivity home, String message) throws Exception {
        assertTrue(dialogText(), waitFor(() -> dialogText().contains(message)));
        tap(home, "OK");
        return follow(home, LoginActivity.class);
    }

    static HomeActivity loginAgain(LoginActivity screen, String password) throws Exception {
        login(screen, "9800000003", password);
        Intent next = nextScreen(screen);
        assertNotNull("no screen was started\n" + dialogText(), next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> false, 20);
        return home;
    }

    static String member(String field) {
        return backend.member("9800000003").get(field);
    }

    @Test
    public void aChangedPasswordIsStoredAndTheNextLoginTakesIt() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        drawer(home, "Change Password");
        submit(home, R.id.etCurrPass, "Retail@123", R.id.etNewPass, "Retail@456");
        enterPin("1234");
        LoginActivity screen = backToLogin(home, "Password changed successfully");
        assertEquals("Retail@456", member("PWD"));

        login(screen, "9800000003", "Retail@123"); // the old password no longer opens Home
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Invalid user id or password")));
        HomeActivity again = loginAgain(screen, "Retail@456");
        assertEquals("Hey, Ravi Mobile Shop", again.getTvFirm().getText().toString());
    }

    @Test
    public void aChangedSmsPinIsStoredAndTheNextRechargeGoesWithIt() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        drawer(home, "Change SMS PIN");
        submit(home, R.id.etCurrSMSPin, "1234", R.id.etNewSMSPin, "4455");
        LoginActivity screen = backToLogin(home, "SMS PIN changed successfully");
        assertEquals("4455", member("SMSPWD"));

        HomeActivity again = loginAgain(screen, "Retail@123");
        double before = Double.parseDouble(member("BAL"));
        tap(again, "DTH");
        DTHActivity dth = follow(again, DTHActivity.class);
        Thread.sleep(TYPING);
        dth.getBinding().etCustIDNo.setText("3012345678");
        tap(dth, "Select operator");
        tap(dth, "Tata Play");
        Thread.sleep(TYPING);
        dth.getBinding().etAmount.setText("350");
        tap(dth, "Proceed");
        tap(dth, "Confirm");
        enterPin("4455");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Tata Play of Rs 350.00 for 3012345678 is successful")));
        assertEquals(before - 350, Double.parseDouble(member("BAL")), 0.001);
    }

    @Test
    public void logoutEndsTheSessionAndTheLoginScreenOffersTheRememberedEntries() throws Exception {
        LoginActivity first = open();
        first.getBinding().cbRemember.performClick(); // "Remember me"
        HomeActivity home = loginAgain(first, "Retail@123");
        assertTrue(!member("LOGINLOGID").isEmpty());
        drawer(home, "Logout");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Before you go")));
        tap(home, "Confirm");
        LoginActivity screen = follow(home, LoginActivity.class);
        assertEquals("", member("LOGINLOGID"));
        assertTrue("Home stays open", home.isFinishing());
        assertEquals("9800000003", ((SmartInputField) screen.getBinding().etUsername).getText());
        assertEquals("Retail@123", ((SmartInputField) screen.getBinding().etPassword).getText());
        Thread.sleep(TYPING);
        screen.getBinding().llLogin.performClick(); // in again with what the screen offers
        Intent next = nextScreen(screen);
        assertNotNull("no screen was started\n" + dialogText(), next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A new process of the app on the phone, its main one, named as the phone names it (the package): WorkManager's
     * instance, kept by the JVM, starts anew.
     */
    static void newProcess() {
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().getPackageName());
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    /** The app's fingerprint sheet is on screen: the member taps Authenticate and touches the sensor. */
    static void fingerprint(FragmentActivity screen) throws Exception {
        tap(screen, "Authenticate");
        assertTrue("no fingerprint prompt", waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitFor(() -> false, 4);
    }

    @Test
    public void leftInTheBackgroundTheAppLocksUntilTheFingerprint() throws Exception {
        newProcess();
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true); // a phone with a fingerprint enrolled
        LoginActivity login = open();
        login(login, "9800000003", "Retail@123");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextScreen(login)).setup();
        waitFor(() -> false, 20);
        drawer(home.get(), "My Profile"); // the profile's app-lock switch, turned on with the fingerprint
        Intent next = nextScreen(home.get());
        home.pause();
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class, next).setup();
        home.stop();
        Thread.sleep(TYPING);
        profile.get().getBinding().rowBiometricLock.toggle.performClick();
        fingerprint(profile.get());
        assertTrue("the fingerprint sheet stays", waitFor(() -> profile.get().getBiometricAuthDialog() != null
                && !profile.get().getBiometricAuthDialog().isAdded()));
        profile.pause(); // back to Home
        home.restart().resume();
        profile.stop().destroy();

        home.pause().stop(); // the member leaves the app and comes back: it asks for the fingerprint
        home.restart().resume();
        assertTrue("no lock", waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("biometric_auth") != null));
        fingerprint(home.get());
        assertTrue("the lock stays", waitFor(() -> home.get().getBiometricAuthDialog() == null
                && home.get().getSupportFragmentManager().findFragmentByTag("biometric_auth") == null));
    }

    @Test
    public void leftIdleInTheBackgroundTheMemberIsLoggedOutAndTheOpenAppAsksForALogin() throws Exception {
        newProcess();
        LoginActivity login = open();
        login(login, "9800000003", "Retail@123");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextScreen(login)).setup();
        waitFor(() -> false, 20);
        assertTrue(!member("LOGINLOGID").isEmpty());
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        home.pause().stop(); // the member leaves the app for a moment and comes back: no logout waits
        assertTrue("no auto logout", waitFor(() -> !jobs.getAllPendingJobs().isEmpty()));
        home.restart().resume();
        assertTrue("the auto logout stays", waitFor(() -> jobs.getAllPendingJobs().isEmpty()));
        home.pause().stop(); // and leaves it again
        assertTrue("no auto logout", waitFor(() -> !jobs.getAllPendingJobs().isEmpty()));
        // the idle time passes: the phone's job scheduler starts WorkManager's job
        SystemJobService service = Robolectric.buildService(SystemJobService.class).create().get();
        for (JobInfo job : jobs.getAllPendingJobs())
            service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, true, false, false, null, null, null));
        assertTrue("still logged in at the stand-in", waitFor(() -> member("LOGINLOGID").isEmpty()));
        assertTrue("the app's session stays", waitFor(() -> !core.AppSession.store.isLoggedIn())); // its answer handled
        home.restart().resume(); // back to the app still open: the login screen, and in again
        LoginActivity again = follow(home.get(), LoginActivity.class);
        assertTrue("Home stays open", home.get().isFinishing());
        assertTrue(again.getBinding().llLogin.isShown());
        HomeActivity back = loginAgain(again, "Retail@123");
        assertEquals("Hey, Ravi Mobile Shop", back.getTvFirm().getText().toString());
        assertTrue(!member("LOGINLOGID").isEmpty());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedBeforeAnyRequest() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        drawer(home, "Change Password");
        submit(home, R.id.etCurrPass, "Wrong@123", R.id.etNewPass, "Retail@456");
        assertTrue(dialogText(), waitFor(() -> find(home, "Please enter correct password") != null));
        assertTrue(dialogs().stream().noneMatch(d -> d.findViewById(R.id.btn0) != null)); // no PIN pad, no request
        assertEquals("Retail@123", member("PWD"));
        assertNull(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
    }
}
