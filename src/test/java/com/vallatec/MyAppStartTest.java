package com.vallatec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import core.AppSession;

/** The start: the application named by the manifest sets up the session, then follows the screen in front. */
@RunWith(RobolectricTestRunner.class)
public class MyAppStartTest {

    @Test
    public void theAppSetsUpTheSessionAndFollowsTheScreenInFront() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertNotNull("screens throw 'Call init() first' without it", AppSession.instance);
        assertFalse(AppSession.instance.isLoggedIn());

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertSame(screen.get(), app.currentActivity);
        assertTrue(app.activityResumed);
        screen.pause();
        assertFalse(app.activityResumed);
        screen.stop().destroy();
        assertNull(app.currentActivity);
    }
}
