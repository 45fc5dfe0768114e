/*
 * Starts the app's launcher activity under Robolectric, as a JUnit test or through main. main
 * stores an optional URI in the launch.uri system property and exits with 0 or 1 by the test
 * result. launcherIntent asks the package manager for the app's launch intent and adds that URI as
 * its data. start loads the activity class named by the intent's component, drives it through
 * setup and drains the main looper; the test then prints the intent, the activity and its
 * application, any dialog still showing and the next activity started.
 */
package com.beldaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric the way Android does, from its launcher intent, and prints the
 * log and what is on screen. Argument: an optional launch URI, such as beldaza://game?playid=42.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.uri", args[0]);
        }
        // The property has to be set before runClasses, because launcherIntent reads it from
        // inside the test.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    /** The launcher intent, with the data of the optional launch URI. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String uri = System.getProperty("launch.uri");
        return uri == null ? intent : intent.setData(Uri.parse(uri));
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling runs work that setup queued on the main thread, such as Runnables posted to a
        // Handler, before the caller looks at the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Intent intent = launcherIntent();
        System.out.println("launch: " + intent);
        Activity activity = start(intent);
        System.out.println("activity: " + activity.getClass().getName()
                + " in " + activity.getApplication().getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
        }
        // getNextStartedActivity takes the entry off Robolectric's queue, so only the first
        // activity started is printed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started + " extras " + started.getExtras());
        }
    }
}
