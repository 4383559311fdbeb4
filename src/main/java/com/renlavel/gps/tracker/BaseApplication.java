/*
 * Sets up process-wide state when the application starts: a static context, session preferences,
 * Firebase Remote Config defaults with an asynchronous fetch, the default Realm configuration, a
 * default font for inflated views, Firebase Analytics and a Picasso singleton. The static fields
 * are assigned in onCreate, so other code can read them only after the application has been
 * created. The static display helpers derive pixel sizes from the screen density and need no
 * instance.
 */
package com.renlavel.gps.tracker;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.SessionPrefs;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {


    public static FirebaseAnalytics analytics;
    public static  RealmConfiguration realmConfiguration;
    public static Context context;


    /**
     * Returns the installed version name with every letter and hyphen removed, so "1.4.2-beta"
     * becomes "1.4.2"; an empty string is returned if the package lookup throws.
     */
    private String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;

            versionName = versionName.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }

    public static int getDisplayDensity(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return metrics.densityDpi;
    }

    /**
     * Truncates densityDpi times 0.2084 to an int: 480 dpi gives 100.03, so 100, and 160 dpi gives
     * 33.
     */
    public static int getScaledSmallSize(WindowManager wm){
        return Double.valueOf(getDisplayDensity(wm) * .2084).intValue();
    }

    /**
     * Same scheme with factor 0.3125: 480 dpi gives exactly 150 and 160 dpi gives 50.
     */
    public static int getScaledLargeSize(WindowManager wm){
        return Double.valueOf(getDisplayDensity(wm)*.3125).intValue();
    }

     private void initRealm(){
        // Realm.init must run before the configuration is built and before any Realm is opened.
        Realm.init(this);
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.name("renlavel.realm");
         configBuilder.schemaVersion(0L);
        realmConfiguration  = configBuilder.build();
         // Making it the default lets Realm.getDefaultInstance open this file; the same
         // configuration is also kept in the static field for direct use.
         Realm.setDefaultConfiguration(realmConfiguration);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so everything started later in this method can already reach the static
        // context.
        context = this;
        // The instance is discarded; only its construction is needed here.
        new SessionPrefs(this);
        // Returns before the fetch completes; the defaults set inside are readable at once.
        fetchRemoteConfig();
        initRealm();

        ViewPump.Builder viewPumpBuilder = ViewPump.builder();
        viewPumpBuilder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder().setDefaultFontPath("fonts/roboto_regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        ViewPump.init(viewPumpBuilder.build());

        analytics = FirebaseAnalytics.getInstance(this);

        // Picasso.get() takes its context from Picasso's content provider, which is registered only
        // when library manifests are merged; the app's own instance serves Picasso.get() instead.
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier start of the application in this process.
        }
    }

    private void fetchRemoteConfig(){

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        configSettingsBuilder.setDeveloperModeEnabled(false);
        remoteConfig.setConfigSettings(configSettingsBuilder.build());


        // Until a fetch is activated these values are served: no update flag, the running version,
        // and the store page URL.
        Map<String, Object> defaultValues = new HashMap<>();

        // The keys become "trackntalk_update" and "trackntalk_version".
        String appPrefix = "trackntalk".toLowerCase();
        String updateKey = appPrefix + "_update";
        String versionKey = appPrefix + "_version";
        defaultValues.put(updateKey, Boolean.FALSE);
        defaultValues.put(versionKey, getVersionName());
        defaultValues.put("force_update_store_url_android", "https://play.google.com/store/apps/details?id=com.renlavel.gps.tracker&hl=en");
        remoteConfig.setDefaults(defaultValues);

        long cacheExpiration = 43200; // 12 hours in seconds
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // A fetch within 12 hours of the last successful one is answered from cache; fetched
        // values stay invisible to readers until activated below.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            DebugLog.logInfo("remote config is fetched.");
                            // On a failed fetch nothing is activated, and the defaults or earlier
                            // activated values stay in use.
                            remoteConfig.activateFetched();
                        }
                    }
                });
    }
}
