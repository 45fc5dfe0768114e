/*
 * Runs the launch screen that decides whether the game opens directly or after a splash ad.
 * onCreate reads the splash flag from config, builds the ATSplashAd and takes any "playid" from
 * the launching URI. Depending on API level and the stored protocol choice, it then shows the
 * protocol dialog, requests permissions or moves on. Every path that continues ends either in
 * showSplashAd plus initShuMeiSdk, when splash is enabled, or in startGameActivity. The ad
 * listener also leads to startGameActivity on dismiss, no fill or a timed-out load, and the
 * stopped flag sends a resumed screen straight to the game.
 */
package com.beldaza.h5;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ishumei.smantifraud.SmAntiFraud;
import com.beldaza.MainApplication;
import com.beldaza.permission.PermissionCallback;
import com.beldaza.permission.PermissionHelper;
import com.zqh5.game.res.R;

import java.util.List;

public class GameSplashActivity extends Activity {

    /**
     * Checked as a whole by PermissionHelper.isGranted on API 23+; requestPermissions asks for the
     * same two permissions one by one.
     */
    static final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String logTag = GameSplashActivity.class.getSimpleName();
    private SharedPreferences protocolPrefs;
    private boolean adClicked = false;
    private boolean splashShown = false;
    private ATSplashAd splashAd;
    private FrameLayout adLayout;
    /**
     * Parsed with Boolean.parseBoolean, so only the config text "true" (any case) enables the
     * splash; any other value or null starts the game directly.
     */
    private boolean splashEnabled = false;
    /**
     * Taken from the launching URI's "playid" query parameter and forwarded to the game activity
     * only when non-empty.
     */
    private String playId = null;
    private boolean adPending = false;
    private boolean resumeFlag = false;
    ViewGroup splashContainer;
    private boolean paused = false;
    /**
     * Set in onStop and never reset, so every later onResume starts the game.
     */
    private boolean stopped;

    /**
     * Finds this process's name by matching its pid against the running processes, and returns
     * null when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initShuMeiSdk() {
        Log.d(logTag, "initShuMeiSdk");
        String processName = getCurrentProcessName(this);
        String packageName = getPackageName();
        // Restricts SDK creation to the process named after the package; a null name fails equals,
        // so nothing is initialised.
        if (packageName.equals(processName)) {
            Log.d(logTag, "initShuMeiSdk 在主进程中初始化 SDK");
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setOrganization(MainApplication.getInstance().getPropertiesByKey("SHUMEI_ORGANIZATION"));
            option.setAppId(MainApplication.getInstance().getPropertiesByKey("SHUMEI_APP_ID"));
            option.setPublicKey(MainApplication.getInstance().getPropertiesByKey("SHUMEI_PUBLICK_KEY"));
            SmAntiFraud.create(this, option);
        }
    }

    /**
     * 初始化开屏广告
     */
    private void initSplashAd() {
        // The one FrameLayout the ad is shown in; showSplashAd and onAdLoaded add it through
        // AdManager, and hideSplashAd removes it again.
        adLayout = new FrameLayout(this);
        adLayout.setBackgroundColor(Color.TRANSPARENT);
        // The unit id is stored in the static AdConfig field before the ad object is built, so
        // both hold the same id.
        AdConfig.TopOnSplashAdUnitId = MainApplication.getInstance().getPropertiesByKey("TopOnSplashAdUnitId");
        final String splashUnitId = AdConfig.TopOnSplashAdUnitId;
        splashAd = new ATSplashAd(this, splashUnitId, new ATSplashAdListener() {
            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i(logTag, "ATSplashAd onAdShow:" + entity.toString());
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(logTag, "ATSplashAd onAdClick");
                adClicked = true;
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i(logTag, "ATSplashAd onAdDismiss");
                // Dismissing the ad ends the splash by moving on to the game.
                startGameActivity();
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                Log.i(logTag, "ATSplashAd onAdLoaded");
                // A loaded ad is displayed only while splashShown is true; a reload started by
                // hideSplashAd (which clears the flag) just keeps the ad ready. A load that
                // reports isTimeout goes to the game instead.
                if (splashShown) {
                    if (isTimeout) {
                        startGameActivity();
                    } else {
                        if (splashAd.isAdReady()) {
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            AdManager.getAdManager().addAdView(GameSplashActivity.this, adLayout, layoutParams);
                            splashAd.show(GameSplashActivity.this, adLayout);
                        }
                    }
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(logTag, "ATSplashAd onNoAdError：" + adError.getFullErrorInfo());
                // With no ad to show, the splash is skipped.
                startGameActivity();
            }

            @Override
            public void onAdLoadTimeout() {

            }
        });
    }

    /**
     * 动态权限检测
     */
    private void requestPermissions() {

        PermissionHelper.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                        // The grant result is only logged; onGranted and onDenied continue the
                        // same way whatever the user chose.
                        if (isAllGranted) {
                            Log.v(logTag, "获取权限成功");
                        } else {
                            Log.v(logTag, "获取权限成功，部分权限未正常授予");
                        }

                        if (splashEnabled) {
                            showSplashAd();
                            initShuMeiSdk();
                        } else {
                            startGameActivity();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, boolean isAllDeniedForever) {
                        if (isAllDeniedForever) {
                            Log.v(logTag, "被永久拒绝授权，请手动授予权限");
                        } else {
                            Log.v(logTag, "获取权限失败");
                        }

                        if (splashEnabled) {
                            showSplashAd();
                            initShuMeiSdk();
                        } else {
                            startGameActivity();
                        }
                    }
                });
    }

    /**
     * 启动游戏
     */
    private void startGameActivity() {
        Log.v(logTag, "startGameActivity");

        try {
            // The game activity is looked up by name at runtime; if that throws, the trace is
            // printed and finish is not reached, so this screen stays open.
            Class puzzleClz = Class.forName("org.cocos2dx.javascript.AppActivity");

            Intent intent = new Intent(this, puzzleClz);

            if (!TextUtils.isEmpty(playId)) {
                intent.putExtra("playid", playId);
            }

            // REORDER_TO_FRONT brings an already running instance of the game activity forward
            // instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            // Finishing here keeps the splash out of the back stack.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏开屏广告
     */
    public void hideSplashAd() {
        Log.i(logTag, "hideSplashAd");
        // Clearing splashShown before loadSplashAd means the freshly loaded ad is cached, not
        // shown, when onAdLoaded fires.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                splashShown = false;
                AdManager.getAdManager().removeAdView(GameSplashActivity.this, adLayout);
                loadSplashAd();
            }
        });

    }

    /**
     * 加载开屏广告
     */
    public void loadSplashAd() {
        Log.i(logTag, "loadSplashAd");
        splashAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at runtime rather than through the R class.
        setContentView(getResources().getIdentifier("zq_game_splash", "layout", getPackageName()));

        protocolPrefs = getSharedPreferences("protocol_h5_sp", Context.MODE_PRIVATE);
        splashEnabled = Boolean.parseBoolean(MainApplication.getInstance().getPropertiesByKey("isOpenStartSplashAd"));
        initSplashAd();
        splashContainer = findViewById(R.id.splash_container);


        // Writes SP_PROTOCOL_KEY = 1 to "protocol_sp" on every launch, synchronously via commit;
        // the dialog check below reads SP_H5_PROTOCOL_KEY from a different file, "protocol_h5_sp".
        SharedPreferences pref = getSharedPreferences("protocol_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("SP_PROTOCOL_KEY", 0x1);
        editor.commit();


        Uri uri = getIntent().getData();
        if (uri != null) {
            playId = uri.getQueryParameter("playid");
            Log.d(logTag, "playid:" + playId);
        }

        // Runtime permissions apply only when both the device and the app's target SDK are at
        // least API 23; otherwise only the protocol choice gates startup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            if (!PermissionHelper.isGranted(this, permissions)) {
                Log.v(logTag, "isGranted false");
                // A stored value of 1 skips the dialog and goes straight to the permission
                // request; the default 0 for a missing key shows it.
                int isAgree = protocolPrefs.getInt("SP_H5_PROTOCOL_KEY", 0x0);
                final ProtocolDialog dialog = new ProtocolDialog(this);
                dialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                    @Override
                    public void agree() {
                        requestPermissions();
                    }

                    @Override
                    public void cancel() {
                        // Declining the protocol closes this screen without starting the game.
                        finish();

                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                Log.v(logTag, "isAgree " + isAgree);
                if (isAgree == 0x1) {
                    requestPermissions();
                } else {
                    dialog.show();
                }
            } else {
                Log.v(logTag, "isGranted true");
                if (splashEnabled) {
                    showSplashAd();
                    initShuMeiSdk();
                } else {
                    startGameActivity();
                }
            }
        } else {
            // Pre-API 23 path: agreement leads straight to the splash ad or the game, with no
            // permission request.
            Log.v(logTag, "VERSION " + Build.VERSION.SDK_INT);
            int isAgree = protocolPrefs.getInt("SP_H5_PROTOCOL_KEY", 0x0);
            final ProtocolDialog dialog = new ProtocolDialog(this);
            dialog.setCallback(new ProtocolDialog.ProtocolDialogCallback() {
                @Override
                public void agree() {
                    if (splashEnabled) {
                        showSplashAd();
                        initShuMeiSdk();
                    } else {
                        startGameActivity();
                    }
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            //设置点击屏幕Dialog不消失
            dialog.setCanceledOnTouchOutside(false);
            Log.v(logTag, "isAgree " + isAgree);
            if (isAgree == 0x1) {
                if (splashEnabled) {
                    showSplashAd();
                    initShuMeiSdk();
                } else {
                    startGameActivity();
                }
            } else {
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents carrying REORDER_TO_FRONT are handled; when this activity is not the task
        // root, its whole task is moved to the front without counting as a user action.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot()) {
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                activityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Read in onResume only together with adPending.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume after onStop (the screen was fully hidden) goes straight to the game rather
        // than back to the splash.
        if (stopped) {
            startGameActivity();
        }
        if (adPending) {
            if (paused) {
                if (resumeFlag) {
                    startGameActivity();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        stopped = true;
    }

    /**
     * 打开开屏广告
     */
    public void showSplashAd() {
        Log.i(logTag, "showSplashAd");

        // Set before the readiness check so that, if a load is needed, onAdLoaded shows the ad
        // once it arrives.
        splashShown = true;
        if (splashAd.isAdReady()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            AdManager.getAdManager().addAdView(this, adLayout, layoutParams);
            splashAd.show(this, adLayout);
        } else {
            // Display is deferred to the listener's onAdLoaded, or to the game on no fill.
            loadSplashAd();
        }
    }

}
