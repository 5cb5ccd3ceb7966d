/*
 * Starts the app the way the launcher does and follows it through HomeActivity. It covers the
 * application object and its preferences, the two buttons and the screens they open, the daily
 * alarm that gets scheduled, and the notification MyReceiver posts when that alarm fires.
 */
package com.lanbevel.logo.quiz.cross.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsHomeWithItsButtonsAndTheDailyReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        assertNotNull(AppController.prefsApp);
        assertNotNull(AppController.editorGame);
        assertEquals("1.0", ((AppController) app).getVName());

        // The launcher activity is read from the package's launch intent rather than named, so the
        // test fails if the manifest points anywhere other than HomeActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(home instanceof HomeActivity);

        Button play = (Button) home.findViewById(R.id.play);
        Button settings = (Button) home.findViewById(R.id.settings);
        assertEquals("Play", play.getText().toString());
        assertEquals("Settings", settings.getText().toString());
        play.performClick();
        assertEquals(IndexActivity.class.getName(), Screens.started(home));
        settings.performClick();
        assertEquals(SettingsActivity.class.getName(), Screens.started(home));

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        // The alarm must be set for 18:01 local time, repeat once a day and not lie in the past.
        // The 60000 ms slack allows for the time between scheduling and this check.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis() - 60000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Sending the alarm's PendingIntent and idling the looper delivers the broadcast to
        // MyReceiver, which posts the notification under id 388.
        alarm.operation.send();
        Screens.idle();
        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getNotification(388);
        assertEquals("It's quite a while since you have played!",
                shadowOf(notification).getContentText().toString());
        // The notification's tap target must reopen HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }
}
