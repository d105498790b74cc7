/*
 * Sets up shared process-wide objects when the application starts. onCreate fills them in order:
 * the context provider, Firebase Analytics, the session, the shared-preferences store and a sound
 * pool. It then registers activity lifecycle callbacks. The static LiveData fields and appState
 * are app-wide state that other classes read and change. The class also implements
 * Configuration.Provider, so WorkManager takes its configuration from here.
 */
package com.vallatec;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;

import com.google.firebase.analytics.FirebaseAnalytics;

import support.ActivityCallbacks;


import state.AppState;

import provider.AppContextProvider;

import core.Analytics;
import core.AppPrefs;
import core.AppSession;

import util.SoundPlayer;

public final class MyApp extends Application implements Configuration.Provider {
    public static final MutableLiveData loadingState = new MutableLiveData(Boolean.FALSE);
    // Set to true when the app must be unlocked again; ParentActivity observes it and shows the
    // biometric prompt, and a cancelled prompt sets it back to false.
    public static final MutableLiveData lockState = new MutableLiveData(Boolean.FALSE);
    public static final AppState appState;
    public Activity currentActivity;
    public boolean activityResumed;

    static {
        // Runs once when the class loads, so appState is a single AppState shared by everything
        // that reads MyApp.appState.
        AppState state = new AppState();
        new Handler(Looper.getMainLooper());
        appState = state;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        // Keeps an instance already stored in Analytics rather than replacing it.
        if (Analytics.firebaseAnalytics == null) {
            Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        }
        AppSession.init(this);
        // Mode 0 is Context.MODE_PRIVATE; code that reads AppPrefs.prefs depends on onCreate
        // having run first.
        SharedPreferences getSharedPreferences = getApplicationContext().getSharedPreferences("secure_pin_prefs", 0);
        AppPrefs.prefs = getSharedPreferences;
        if (SoundPlayer.soundPool == null) {
            AudioAttributes build = new AudioAttributes.Builder().setUsage(5).setContentType(4).build();
            // Built only when no pool exists yet; with setMaxStreams(1) the pool plays at most one
            // sound at a time.
            SoundPlayer.soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(build).build();
        }
        registerActivityLifecycleCallbacks(new ActivityCallbacks(1, this));
        appState.getClass();
    }

    /** WorkManager starts on first use (ActivityCallbacks enqueues AutoLogoutWorker) with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
