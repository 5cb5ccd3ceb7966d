package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores the chosen language. The constructor opens the preferences that the static calls use.
 */
public class SettingsManager {

    private static final String SETTINGS_PREFS_FILE = "settingsPrefs";
    private static final String PREF_LOCALE_SELECTED = "locale_selected";

    /**
     * This is null until a SettingsManager is constructed, and every static method reads it. Each
     * new instance replaces it with the preferences of its own context.
     */
    private static SharedPreferences prefsSettings = null;

    public SettingsManager(Context context) {
        prefsSettings = context.getSharedPreferences(SETTINGS_PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void setLocalizationSelected(Locale locale) {
        // commit writes before it returns, so the choice is stored once this call ends.
        prefsSettings.edit().putString(PREF_LOCALE_SELECTED, new Gson().toJson(locale)).commit();
    }

    /**
     * The stored language's name, or the first of LocaleManager's when none is stored.
     */
    public static String getLocaleSelected() {
        String json = prefsSettings.getString(PREF_LOCALE_SELECTED, null);
        if (json == null) {
            return new LocaleManager().locales[0];
        }
        return new Gson().fromJson(json, Locale.class).getLanguage();
    }
}
