package com.beldaza;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's Application: gives the running instance and the settings in assets/config.properties.
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    private Properties properties;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns the value stored under key, or null when the file has no such key.
     */
    public String getPropertiesByKey(String key) {
        // Loaded on the first lookup only; if the asset cannot be read, the empty Properties is
        // kept, so every key then gives null and nothing retries.
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = getAssets().open("config.properties")) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return properties.getProperty(key);
    }
}
