/*
 * Launches GameSplashActivity from the launcher intent with a playid=42 URI and follows each
 * branch of its start-up: the consent dialog on a first run, the request for write-storage and
 * phone-state permissions, the splash ad, and the start of AppActivity. Consent is given either
 * through the dialog or by writing the preference it writes; permissions are granted on the shadow
 * application or answered through the system's request intent. The splash ad is closed through its
 * Skip view, and messages logged under the GameSplashActivity tag show which permission outcome
 * was reached.
 */
package com.beldaza.h5;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.beldaza.Launch;
import com.beldaza.MainApplication;
import com.ishumei.smantifraud.SmAntiFraud;
import com.zqh5.game.res.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameSplashActivityTest {

    /** The app with some of its properties replaced. */
    public static class TestApp extends MainApplication {
        /**
         * A key present here wins even when it is mapped to null, since containsKey is checked
         * instead of the value.
         */
        final Map<String, String> overrides = new HashMap<>();

        @Override
        public String getPropertiesByKey(String key) {
            return overrides.containsKey(key) ? overrides.get(key) : super.getPropertiesByKey(key);
        }
    }

    private static Activity launch() throws Exception {
        return Launch.start(Launch.launcherIntent().setData(Uri.parse("beldaza://game?playid=42")));
    }

    private static ProtocolDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed, so only one still showing is
        // returned; the cast assumes it is the protocol dialog.
        return dialog != null && dialog.isShowing() ? (ProtocolDialog) dialog : null;
    }

    private static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
    }

    /** The system's permission request, answered with results in the order asked. */
    private static void answer(Activity activity, int... results) {
        // The first idle lets the permission request arrive as an activity-for-result intent; the
        // results are given in the order of the names asked, write storage first, and the second
        // idle lets the callback run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE}, names);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void assertGameStarted(Activity splash) {
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("42", game.getStringExtra("playid"));
        // The game must receive the playid from the URI, be reordered to the front, and the splash
        // activity must finish.
        assertTrue((game.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertTrue(splash.isFinishing());
    }

    private static long logCount(String message) {
        // Counting instead of only checking for presence catches a message that was logged twice.
        return ShadowLog.getLogsForTag("GameSplashActivity").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void launcherStartsSplashScreenWithTheAppsProperties() throws Exception {
        Intent intent = Launch.launcherIntent();
        assertEquals(GameSplashActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Launch.start(intent);
        assertTrue(activity.getApplication() instanceof MainApplication);
        assertNotNull(activity.findViewById(R.id.splash_container));
        // AdConfig reads its ids from the bundled properties file, so this pins the splash id that
        // file holds.
        assertEquals("b10000000000001", AdConfig.TopOnSplashAdUnitId);
    }

    @Test
    public void firstLaunchAsksConsentAndCancelClosesWithoutGame() throws Exception {
        Activity activity = launch();
        ProtocolDialog dialog = dialog();
        assertNotNull(dialog);
        // Touches outside must not dismiss the dialog. Cancel finishes the activity with no game
        // and no permission request, and stores no consent, so a second launch asks again.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.protocol_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        launch();
        assertNotNull(dialog());
    }

    @Test
    public void agreeStoresConsentSoTheNextLaunchAsksPermissionsAtOnce() throws Exception {
        Activity activity = launch();
        dialog().findViewById(R.id.protocol_agree).performClick();
        assertEquals(1, activity.getSharedPreferences("protocol_h5_sp", Context.MODE_PRIVATE)
                .getInt("SP_H5_PROTOCOL_KEY", 0));
        // Even with both permissions denied, the stored consent makes the next launch skip the
        // dialog and ask for the permissions at once.
        answer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        Activity next = launch();
        assertNull(dialog());
        answer(next, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void everyAnswerGoesOnToTheSplashAdOnce() throws Exception {
        dialogAgreed();
        // Each row of answers is paired with the message logged for its outcome: all granted, some
        // granted, and all denied with no rationale, which counts as denied forever.
        int[][] answers = {
                {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED},
                {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}};
        String[] logged = {"获取权限成功", "获取权限成功，部分权限未正常授予", "被永久拒绝授权，请手动授予权限"};
        for (int k = 0; k < answers.length; k++) {
            // The log is cleared each round so that the counts cover only that launch; whatever
            // the outcome, the splash ad must be shown exactly once.
            ShadowLog.clear();
            Activity activity = launch();
            answer(activity, answers[k]);
            assertEquals(1, logCount(logged[k]));
            assertEquals(1, logCount("showSplashAd"));
            assertNotNull(find(activity, "Skip"));
        }
    }

    @Test
    public void deniedWithRationaleIsNotDeniedForever() throws Exception {
        dialogAgreed();
        Activity activity = launch();
        // With a rationale for one denied permission, deniedForever ends up false, so a different
        // failure message is logged.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        answer(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals(1, logCount("获取权限失败"));
    }

    private static void dialogAgreed() {
        // Same preference file, key and value that ProtocolDialog's agree button writes, so a
        // launch goes straight to the permission request.
        RuntimeEnvironment.getApplication().getSharedPreferences("protocol_h5_sp", Context.MODE_PRIVATE)
                .edit().putInt("SP_H5_PROTOCOL_KEY", 1).commit();
    }

    @Test
    public void splashShowsWithShuMeiAndItsDismissalStartsTheGame() throws Exception {
        grantAll();
        Activity activity = launch();
        assertNull(dialog());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // With both permissions granted beforehand there is neither dialog nor request; the
        // anti-fraud options must carry the organization, app id and public key that were
        // configured.
        assertEquals("beldaza-org", SmAntiFraud.option.organization);
        assertEquals("beldaza-h5", SmAntiFraud.option.appId);
        assertEquals("beldaza-public-key", SmAntiFraud.option.publicKey);
        find(activity, "Skip").performClick();
        assertGameStarted(activity);
    }

    @Test
    @Config(application = TestApp.class)
    public void gameStartsAtOnceWithoutSplashOrWithNoAd() throws Exception {
        grantAll();
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        // TestApp, set through @Config, switches the splash off for the first launch; the second
        // turns it on but gives it an empty splash id, and the game must start at once both times.
        app.overrides.put("isOpenStartSplashAd", "false");
        assertGameStarted(launch());
        app.overrides.put("isOpenStartSplashAd", "true");
        app.overrides.put("TopOnSplashAdUnitId", "");
        assertGameStarted(launch());
    }

    @Test
    public void comingBackAfterStopStartsTheGame() throws Exception {
        grantAll();
        ActivityController<GameSplashActivity> controller =
                Robolectric.buildActivity(GameSplashActivity.class, Launch.launcherIntent()
                        .setData(Uri.parse("beldaza://game?playid=42"))).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The splash ad holds the game back at first; after a full stop-and-restart round the game
        // must be started.
        controller.pause().stop().restart().start().resume();
        assertGameStarted(controller.get());
    }
}
