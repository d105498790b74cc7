package com.vallatec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): Robolectric, the app's host, creates the application
 * from the manifest, then the launcher activity as a phone would, and this prints what the screen shows.
 * It asserts nothing.
 */
public class StartApp {

    @Test
    public void start() {
        for (String name : new String[]{"com.vallatec.MyApp", "com.vallatec.activity.LoginActivity"}) {
            try {
                Class.forName(name, false, StartApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " does not compile yet: it is on build/left-out.txt. Nothing to start.");
                return;
            }
        }
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Phone {
        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + context.getClass().getName());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
            String name = launcher.activityInfo.name;
            Class<? extends Activity> activityClass = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "");
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) line.append(" hint=\"").append(text.getHint()).append('"');
        }
        if (view.getContentDescription() != null) line.append(" label=\"").append(view.getContentDescription()).append('"');
        if (line.length() > 0) System.out.println(indent + view.getClass().getSimpleName() + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
