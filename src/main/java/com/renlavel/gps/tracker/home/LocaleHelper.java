package com.renlavel.gps.tracker.home;

import android.content.Context;
import android.content.res.Configuration;

import com.renlavel.gps.tracker.util.SessionPrefs;

import java.util.Locale;

/**
 * Applies the app language kept in SessionPrefs to a context, and changes that language.
 */
public class LocaleHelper {

    /**
     * Returns a context whose resources use the saved language.
     */
    public static Context applyLocale(Context context) {
        return updateResources(context, SessionPrefs.getLanguage());
    }

    /**
     * Saves the language and applies it to the given context's resources.
     */
    public static void setLocale(Context context, String language) {
        SessionPrefs.saveLanguage(language);
        Configuration configuration = updateResources(context, language).getResources().getConfiguration();
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
