/*
 * Robolectric tests of the settings screen, each of which starts from a freshly built
 * SettingsActivity and its list. The tests open the language dialog through the first row, pick a
 * language, and then either validate or close. After a validate, the saved choice is checked in
 * three places: SettingsManager, the row's value text and the pack titles of a newly built
 * IndexActivity. The About row is checked only for the intent it sends, and AboutActivity is then
 * built on its own.
 */
package com.lanbevel.logo.quiz.cross.word;

import static com.lanbevel.logo.quiz.cross.word.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the activities on the JVM under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity settings;
    private ListView settingsList;

    @Before
    public void openSettings() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settingsList = (ListView) settings.findViewById(R.id.settings_lv);
    }

    private String rowText(int position, int id) {
        // Row text comes from a newly built row, so it shows what the adapter holds after any
        // change.
        return ((TextView) row(settingsList, position).findViewById(id)).getText().toString();
    }

    private View openLocaleDialog() {
        clickItem(settingsList, 0);
        // The cast fails here unless clicking the first row has shown a SelectLocaleDialog under
        // this tag.
        return ((SelectLocaleDialog) settings.getFragmentManager().findFragmentByTag("select_locale")).getView();
    }

    private void press(View dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles so that the dismissal or saving posted by the click happens before the test
        // asserts.
        idle();
    }

    @Test
    public void pickingSpanishSavesItShowsItAndSwitchesThePacks() {
        // Expects exactly two rows: Language with its current value, and About with an empty
        // value.
        assertEquals(2, settingsList.getAdapter().getCount());
        assertEquals("Language", rowText(0, R.id.setting_title_tv));
        assertEquals("English", rowText(0, R.id.setting_value_tv));
        assertEquals("About", rowText(1, R.id.setting_title_tv));
        assertEquals("", rowText(1, R.id.setting_value_tv));

        View dialog = openLocaleDialog();
        ListView locales = (ListView) dialog.findViewById(R.id.locale_lv);
        assertEquals(3, locales.getAdapter().getCount());
        clickItem(locales, 1);
        // The colour is read from a newly built row, so it proves that the adapter, and not only
        // the clicked view, marks the second locale as picked.
        assertEquals(settings.getResources().getColor(R.color.corail),
                ((TextView) row(locales, 1)).getCurrentTextColor());
        // Validating saves the pick and dismisses the dialog, as the next three asserts check.
        press(dialog, R.id.validate_bt);

        assertEquals("Spanish", SettingsManager.getLocaleSelected());
        assertEquals("Spanish", rowText(0, R.id.setting_value_tv));
        assertNull(settings.getFragmentManager().findFragmentByTag("select_locale"));

        // An IndexActivity built after the switch lists the Spanish packs, and the test checks the
        // first two titles.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ListView packs = (ListView) index.findViewById(R.id.list);
        assertEquals("PRIMERIZO", ((TextView) row(packs, 0).findViewById(R.id.packTitle)).getText().toString());
        assertEquals("APPRENDIZ", ((TextView) row(packs, 1).findViewById(R.id.packTitle)).getText().toString());
    }

    @Test
    public void validateWithNothingPickedAndCloseSaveNothing() {
        // Validating with no locale picked still closes the dialog.
        press(openLocaleDialog(), R.id.validate_bt);
        assertNull(settings.getFragmentManager().findFragmentByTag("select_locale"));

        View dialog = openLocaleDialog();
        // The third locale is picked but the dialog is closed with the close button, so that pick
        // must not be kept.
        clickItem((ListView) dialog.findViewById(R.id.locale_lv), 2);
        press(dialog, R.id.close_ib);
        assertNull(settings.getFragmentManager().findFragmentByTag("select_locale"));

        // Neither path saved anything, so the setting is still English.
        assertEquals("English", SettingsManager.getLocaleSelected());
        assertEquals("English", rowText(0, R.id.setting_value_tv));
    }

    @Test
    public void aboutShowsTheCreditsAndBackClosesIt() {
        clickItem(settingsList, 1);
        // Only the intent is checked; starting it does not build the activity, so the next line
        // does that.
        assertEquals(AboutActivity.class.getName(), started(settings));

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView credits = (TextView) about.findViewById(R.id.about);
        // The credits must name their image source.
        assertTrue(credits.getText().toString().contains("pixabay.com"));
        ((ViewGroup) credits.getParent()).getChildAt(1).performClick();
        // The second child of the credits' parent is taken as the back control; pressing it must
        // finish the screen.
        assertTrue(about.isFinishing());
    }
}
