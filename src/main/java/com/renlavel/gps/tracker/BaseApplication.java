package com.renlavel.gps.tracker;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import c.d.b.a.g.c_2;
import c.d.b.a.g.g_2;
import c.d.c.g.a_2;
import c.d.c.g.f_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.SessionPrefs;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.realm.j_2;
import io.realm.m;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {


    public static FirebaseAnalytics analytics;
    public static  m realmInstance;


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

    public static int getScaledSmallSize(WindowManager wm){
        return Double.valueOf(getDisplayDensity(wm) * .2084).intValue();
    }

    public static int getScaledLargeSize(WindowManager wm){
        return Double.valueOf(getDisplayDensity(wm)*.3125).intValue();
    }

     private void initRealm(){
        j_2.f0(this);
        m.a_2 configuration = new m.a_2();
        configuration.c("renlavel.realm");
         configuration.d(0L);
        realmInstance  = configuration.a();
         j_2.o0(realmInstance);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        new SessionPrefs(this);
        fetchRemoteConfig();
        initRealm();

        d.a.a.a.f_2.a_2 build = d.a.a.a.f_2.c();
        build.a(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder().setDefaultFontPath("fonts/roboto_regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        d.a.a.a.f_2.e(build.b());

        analytics = FirebaseAnalytics.getInstance(this);

    }

    private void fetchRemoteConfig(){

        final a_2 remoteConfig = a_2.f();

        f_2.a_2 configSettingsBuilder = new f_2.a_2();
        configSettingsBuilder.b(false);
        remoteConfig.g(configSettingsBuilder.a());


        Map<String, Object> defaultValues = new HashMap<>();

        String appPrefix = "trackntalk".toLowerCase();
        String updateKey = appPrefix + "_update";
        String versionKey = appPrefix + "_version";
        defaultValues.put(updateKey, Boolean.FALSE);
        defaultValues.put(versionKey, getVersionName());
        defaultValues.put("force_update_store_url_android", "https://play.google.com/store/apps/details?id=com.renlavel.gps.tracker&hl=en");
        remoteConfig.h(defaultValues);

        long cacheExpiration = 43200; // 12 hours in seconds
        if (remoteConfig.e().a().a()) {
            cacheExpiration = 0;
        }

        remoteConfig.b(cacheExpiration)
                .b(new c_2<Void>() {
                    @Override
                    public void a(g_2<Void> task) {
                        if (task.m()) {
                            DebugLog.logInfo("remote config is fetched.");
                            remoteConfig.a();
                        }
                    }
                });
    }
}
