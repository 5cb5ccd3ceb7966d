/*
 * Helpers for Robolectric tests that build the game's activities, run the main looper, click list
 * rows and read or write the English level state in shared preferences. Solved flags are stored as
 * JSON in the default preferences, and coins go in their own preference file. Every helper that
 * triggers work calls idle() afterwards, so tests can assert right after it.
 */
package com.lanbevel.logo.quiz.cross.word;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the game's screens the way the app does, with the English levels (the default). */
class Screens {

    /**
     * Prefixes every preference key and file name below, so only the English state is read or
     * written.
     */
    static final String LANGUAGE = "English";

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The per-language solved flags that IndexActivity stores and the later screens read. */
    static void storeSolved(boolean[] solved) {
        // commit() writes synchronously, so a screen built right after this call already sees the
        // flags.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(LANGUAGE + "_solved", new Gson().toJson(solved)).commit();
    }

    static boolean[] storedSolved() {
        // Reads back the JSON array that storeSolved writes under the same key.
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(app())
                .getString(LANGUAGE + "_solved", ""), boolean[].class);
    }

    static int storedCoins() {
        // Coins live in a preference file named like their key, and read 200 when nothing was
        // stored.
        return app().getSharedPreferences(LANGUAGE + "_coins", 0).getInt(LANGUAGE + "_coins", 200);
    }

    static void storeCoins(int coins) {
        app().getSharedPreferences(LANGUAGE + "_coins", 0).edit().putInt(LANGUAGE + "_coins", coins).commit();
    }

    /** What IndexAdapter hands on to LevelActivity for a pack. */
    static Intent levelIntent(int cross, int pack) {
        // All extras are strings; level is one less than cross, so cross 3 gives level "2".
        return new Intent(app(), LevelActivity.class).putExtra("cross", "" + cross)
                .putExtra("level", "" + (cross - 1)).putExtra("packName", "BEGINNER")
                .putExtra("pack", "" + pack);
    }

    static MainActivity startPuzzle(int cross, int pack, int level) {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("cross", "" + cross)
                .putExtra("level", "" + level).putExtra("lang", LANGUAGE).putExtra("pack", "" + pack);
        // setup() takes the activity through create, start and resume; the idle() after it runs
        // whatever those steps posted, so the puzzle has settled before it is returned.
        MainActivity puzzle = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return puzzle;
    }

    static void idle() {
        // Tasks posted to the main looper run only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(AdapterView<?> list, int position) {
        // Builds a fresh row from the adapter instead of taking the one on screen, so it works
        // before layout and always reflects the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    static void clickItem(AdapterView<?> list, int position) {
        // The position is passed as the row id too.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** The class name of the activity that the screen started last, or null. */
    static String started(Activity screen) {
        // Robolectric removes the intent it returns here, so a second call gives the next started
        // activity or null.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
