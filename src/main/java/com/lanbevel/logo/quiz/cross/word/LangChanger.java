/*
 * Maps the language name stored by SettingsManager to an ISO language code and applies it to the
 * app Resources configuration, keeping the current country. It must run before layouts are
 * inflated so that strings load in that language.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Class which changes the local configuration based on user input
 */
public class LangChanger {
    private Context context;

    LangChanger(Context context)
    {
        this.context = context;
    }
    public void setLocaleConfiguration()
    {
        SettingsManager settingsManager = new SettingsManager(context);
        // Without a stored choice, the configuration is left as it is.
        if(settingsManager.getLocaleSelected()!=null)
        {
          String language;
          String localizationSelected = settingsManager.getLocaleSelected()	;
          // Names are matched without regard to case.
          if(localizationSelected.equalsIgnoreCase("english"))
              language = "en";
          else if(localizationSelected.equalsIgnoreCase("spanish"))
              language = "es";
          else if(localizationSelected.equalsIgnoreCase("german"))
          {
              language = "de";
          }
          else if(localizationSelected.equalsIgnoreCase("french"))
          {
              language = "fr";
          }
          else
          {
              // Any other name gives an empty language code.
              language = "";
          }
          Resources res = context.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          // Only the language changes; the device's country is carried over.
          conf.locale = new Locale(language,conf.locale.getCountry());
          res.updateConfiguration(conf, dm);
        }
    }
}
