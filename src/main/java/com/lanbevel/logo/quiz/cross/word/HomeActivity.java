/*
 * Shows the home screen, applies the stored language to the app's resources and wires the settings
 * and play buttons to their activities. onResume repeats the locale step, the layout inflation and
 * the listener wiring, so the screen is rebuilt under whatever language setting is current. Only
 * onCreate schedules the reminder: a daily inexact alarm that broadcasts a prebuilt notification
 * to MyReceiver.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LangChanger's locale step runs before super.onCreate and inflation; this class's own
        // setLocaleConfiguration runs after setContentView.
        new LangChanger(this).setLocaleConfiguration();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setLocaleConfiguration();
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);

            }
        });



        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, IndexActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);

            }
        });
        // Called only from onCreate, not from onResume, so it runs once each time the activity is
        // created.
        scheduleReminder();

    }

    @Override
    protected void onResume(){
        super.onResume();

        new LangChanger(this).setLocaleConfiguration();
        // setContentView replaces every view, so the listeners set in onCreate are gone and must
        // be attached again below.
        setContentView(R.layout.activity_home);
        setLocaleConfiguration();
        findViewById(R.id.settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);

            }
        });


        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, IndexActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);

            }
        });




    }
/**
 * Maps the stored name, ignoring case, to a language code and applies it, keeping the current
 * country. When no name is stored, the configuration is left as it is.
 */
public void setLocaleConfiguration(){

    String languageToLoad=null;
        new SettingsManager(this);

        if (SettingsManager.getLocaleSelected() != null) {

             // A name matching none of the four branches leaves "", giving a locale with an empty
             // language; "French" or "FRENCH" gives "fr".
             languageToLoad = "";

            String localizationSelected=SettingsManager.getLocaleSelected();

            if (localizationSelected.equalsIgnoreCase("english")){

                languageToLoad = "en";
            }
            else if (localizationSelected.equalsIgnoreCase("spanish")){


                languageToLoad = "es";
            }

            else if (localizationSelected.equalsIgnoreCase("german")){


                languageToLoad = "de";
            }
            else if (localizationSelected.equalsIgnoreCase("french")){


                languageToLoad = "fr";
            }

            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // The country comes from the current locale: with en_US active and "german" stored,
            // the result is de_US.
            conf.locale = new Locale(languageToLoad, conf.locale.getCountry());
            res.updateConfiguration(conf, dm);


        }

    }

    /**
     * Targets 18:01 today (seconds and milliseconds keep their current values), or 18:01 tomorrow
     * if that time has passed. At 17:00 the first alarm is today; at 19:00 it is the next day.
     */
    public void scheduleReminder(){



        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 1);

        Calendar currentCal = Calendar.getInstance();

        long intendedTime = calendar.getTimeInMillis();
        long currentTime = currentCal.getTimeInMillis();
        // ">=" counts a time equal to now as still today.
        if(intendedTime >= currentTime){
            scheduleNotification(this, calendar, 388 /*ID of notification*/);
        }else{
            //Add next day.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            scheduleNotification(this, calendar, 388);
        }




    }


    /**
     * Builds the notification up front and stores it, with its id, in the broadcast intent. The
     * alarm then repeats that broadcast roughly once a day from the given time.
     */
    public void scheduleNotification(Context context, Calendar calendar, int notificationId) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("It's quite a while since you have played!")
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setShowWhen(false)
                        .setLargeIcon( ((BitmapDrawable)context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap())
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Intent intent = new Intent(context, HomeActivity.class);
        // Tapping the notification opens HomeActivity. FLAG_CANCEL_CURRENT cancels an earlier
        // PendingIntent with this request code before creating the new one.
        PendingIntent activity = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(activity);
        Notification notification = builder.build();
        Intent notificationIntent = new Intent(context, MyReceiver.class);
        // The keys are MyReceiver's constants, so the receiver reads the values back under the
        // same names.
        notificationIntent.putExtra(MyReceiver.NOTIFICATION_ID, notificationId);
        notificationIntent.putExtra(MyReceiver.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // RTC does not wake the device: an alarm due while it sleeps is delivered when it next
        // wakes, and inexact repeating lets the system shift delivery times.
        alarmManager.setInexactRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);
    }


}
