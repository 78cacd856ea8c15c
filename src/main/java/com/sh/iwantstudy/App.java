/*
 * The application records its context in a static field at start-up and sets up the image loader
 * and the share SDK before any activity runs.
 */
package com.sh.iwantstudy;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.UMShareAPI;

/**
 * The application. Keeps the application context for code that has none at hand
 * (App.getAppContext() / App.getContext()) and sets up the image loader the views use.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both getters return this field, and they return null before onCreate has run.
        context = getApplicationContext();
        // ImageLoader throws on displayImage/loadImage until it has a configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // the share SDK keeps this context (DeviceConfig.context) for the screens that read it
        UMShareAPI.get(this);
    }

    /**
     * The application context outlives every activity, so keeping it statically does not hold on
     * to any screen.
     */
    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
