// Stand-in for the game engine's activity (the Cocos engine and the game are not rebuilt here):
// it hands AdManager a listener that logs each ad event as the game's script bridge receives it.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.beldaza.h5.AdListener;
import com.beldaza.h5.AdManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class AppActivity extends Activity {
    private static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        Log.i(TAG, method.getName() + (args == null ? "" : Arrays.toString(args)));
                        return null;
                    }
                });
        AdManager.getAdManager().initAdSdk(this, listener);
    }
}
