/*
 * Sets up process-wide state when the application process starts. It stores the application
 * context in a static field and runs the startup initializers. It also registers a process
 * lifecycle observer that forwards each app resume to the AppComponent. Resumes are ignored until
 * a component has been stored through setComponent.
 */
package com.garmetor.jaldalia;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import ej.AppComponent;

import ij.Analytics;
import ij.AppInitializer;
import ij.Tracker;

import uh.SessionManager;

public class MainApp extends Application {

    private static volatile AppComponent component;
    public static volatile Context appContext;
    private static int resumeCount;

    /**
     * Called for every process lifecycle event, but only ON_RESUME is acted on. The hasComponent
     * check keeps onAppResumed from being called on a null component before setComponent has run.
     */
    private static void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if(hasComponent() && event == Lifecycle.Event.ON_RESUME){
            getComponent().onAppResumed();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below run, so the static context is already set while
        // they execute.
        appContext = getApplicationContext();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppInitializer.init();
        SessionManager.getInstance().start();
        // ProcessLifecycleOwner reports lifecycle events for the app as a whole, so ON_RESUME
        // fires when the app comes to the foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> onLifecycleChanged(owner, event));
        Analytics.init(this, null);
        Tracker.init(this);
    }

    public static void setComponent(AppComponent component) {
        MainApp.component = component;
    }
    public static AppComponent getComponent() {
        return component;
    }

    public static boolean hasComponent() {
        return component != null;
    }

    public static int getResumeCount() {
        return resumeCount;
    }

    public static void incrementResumeCount() {
        resumeCount++;
    }
}
