/*
 * setLocale reads the saved code and returns a context configured with it, or the given context
 * when none is saved. setNewLocale saves the code first and then does the same. Both also set the
 * JVM default locale, so Locale.getDefault() callers, such as WifiHelper's date formats, follow
 * the choice.
 */
package com.app.wifianalyzer.Utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language saved in MyPreferences to a context. Without a saved language the context
 * keeps the device's.
 */
public class LanguageManager {

    public static Context setLocale(Context context) {
        String language = new MyPreferences(context).getLanguage();
        return language == null ? context : updateResources(context, language);
    }

    public static Context setNewLocale(Context context, String language) {
        new MyPreferences(context).setLanguage(language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Callers must use the returned context, because the configuration of the one passed in is
        // not changed.
        return context.createConfigurationContext(configuration);
    }
}
