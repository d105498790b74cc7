package com.vallatec.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallatec.customViews.SmartInputField;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.Backend;

/** What a user does on the phone, and the stand-in backend the app talks to: the steps the job tests share. */
final class JobSteps {
    static final long TYPING = 1000;
    static Backend backend;

    private JobSteps() {
    }

    static void startBackend() throws Exception {
        backend = new Backend();
        backend.start(443, Paths.get("stubs/data/seed.txt"));
    }

    /** The stand-in again, from the seed with each line changed by edit (a setting the admin changed, say). */
    static void startBackend(UnaryOperator<String> edit) throws Exception {
        Path keys = backend.dir;
        stopBackend();
        List<String> lines = Files.readAllLines(Paths.get("stubs/data/seed.txt"));
        lines.replaceAll(edit);
        Path seed = Files.write(Files.createTempFile("seed", ".txt"), lines);
        seed.toFile().deleteOnExit();
        backend = new Backend();
        backend.dir = keys;
        backend.start(443, seed);
    }

    static void stopBackend() {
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

    /** Logs the member in from the start and opens Home as the app starts it. */
    static HomeActivity home(String user, String password) throws InterruptedException {
        LoginActivity screen = open();
        login(screen, user, password);
        Intent next = nextScreen(screen);
        assertNotNull("no screen was started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> false, 20);
        return home;
    }

    /** Opens the screen that the activity started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        Intent next = nextScreen(from);
        assertNotNull("no screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper while the app waits for the stand-in, until the condition holds or time runs out. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 150);
    }

    static boolean waitFor(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    static Intent nextScreen(Activity screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The dialogs on screen, the latest last. */
    static java.util.List<Dialog> dialogs() {
        java.util.List<Dialog> shown = new java.util.ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) shown.add(dialog);
        }
        return shown;
    }

    /** The texts of the dialogs on screen. */
    static String dialogText() {
        StringBuilder text = new StringBuilder();
        for (Dialog dialog : dialogs()) collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The visible view showing exactly this text, on the latest dialog that has one, else on the screen. */
    static View find(Activity screen, String text) {
        java.util.List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = find(shown.get(i).getWindow().getDecorView(), text);
            if (view != null) return view;
        }
        return find(screen.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the SMS PIN on the PIN pad that the app shows before a money action. */
    static void enterPin(String pin) throws InterruptedException {
        Dialog[] pad = new Dialog[1];
        assertTrue("no PIN pad\n" + dialogText(), waitFor(() -> {
            for (Dialog dialog : dialogs()) if (dialog.findViewById(com.vallatec.R.id.btn0) != null) pad[0] = dialog;
            return pad[0] != null;
        }));
        waitFor(() -> false, 10);
        for (char digit : pin.toCharArray()) {
            pad[0].findViewById(PIN_KEYS[digit - '0']).performClick();
            waitFor(() -> false, 2);
        }
    }

    static final int[] PIN_KEYS = {com.vallatec.R.id.btn0, com.vallatec.R.id.btn1, com.vallatec.R.id.btn2,
            com.vallatec.R.id.btn3, com.vallatec.R.id.btn4, com.vallatec.R.id.btn5, com.vallatec.R.id.btn6,
            com.vallatec.R.id.btn7, com.vallatec.R.id.btn8, com.vallatec.R.id.btn9};

    /** Taps the view showing this text, or the nearest parent that takes taps, as a finger would. */
    static void tap(Activity screen, String text) throws InterruptedException {
        assertTrue("nothing shows " + text + "\n" + dialogText(), waitFor(() -> find(screen, text) != null));
        Thread.sleep(TYPING);
        View view = find(screen, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> false, 4);
    }

    /** The texts shown on the screen. */
    static String screenText(Activity screen) {
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** Opens Home's drawer and taps the entry. */
    static void drawer(HomeActivity home, String entry) throws InterruptedException {
        Thread.sleep(TYPING);
        home.findViewById(com.vallatec.R.id.ivDrawer).performClick();
        waitFor(() -> false, 10);
        tap(home, entry);
    }

    /** Opens a CommonSpinnerView's list, again until it has rows (they may still be loading), and taps the item. */
    static void choose(com.vallatec.customViews.CommonSpinnerView spinner, String item) throws InterruptedException {
        android.widget.ListView[] list = new android.widget.ListView[1];
        for (int tries = 0; tries < 5 && list[0] == null; tries++) {
            Thread.sleep(TYPING);
            spinner.performContainerClick();
            waitFor(() -> {
                for (Dialog dialog : dialogs()) {
                    View view = dialog.findViewById(com.vallatec.R.id.listView);
                    if (view instanceof android.widget.ListView && view.isShown() && ((android.widget.ListView) view).getChildCount() > 0) {
                        list[0] = (android.widget.ListView) view;
                    }
                }
                return list[0] != null;
            }, 40);
        }
        assertTrue(dialogText(), list[0] != null);
        Thread.sleep(TYPING);
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list[0].getAdapter().getItem(i)))) {
                list[0].performItemClick(list[0].getChildAt(i), i, list[0].getAdapter().getItemId(i));
                waitFor(() -> false, 4);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }
}
