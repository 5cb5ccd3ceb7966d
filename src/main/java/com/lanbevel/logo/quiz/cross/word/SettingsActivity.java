/*
 * Shows a two-row settings list, Language and About, built from SettingItem objects in an
 * ArrayAdapter. Tapping Language opens SelectLocaleDialog. The dialog calls back
 * onSelectLocaleValidate, which applies the configuration again and refreshes the language row
 * from SettingsManager. Tapping About starts AboutActivity with a custom transition.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the settings that have code behind them: the language, which opens SelectLocaleDialog,
 * and About.
 */
public class SettingsActivity extends Activity implements SelectLocaleDialogListener {

    private SettingItem mLocaleItem;
    private ArrayAdapter<SettingItem> mSettingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever configuration LangChanger
        // sets is already in place when the layout inflates.
        new LangChanger(this).setLocaleConfiguration();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The constructor fills SettingsManager's static preferences. getLocaleSelected on the
        // next line reads them and would fail on the null field if this step were dropped.
        new SettingsManager(this);
        mLocaleItem = new SettingItem(SettingItem.TypeSettingItem.TYPE_LOCALE, "Language",
                R.drawable.ic_language, SettingsManager.getLocaleSelected());
        List<SettingItem> items = new ArrayList<>();
        items.add(mLocaleItem);
        items.add(new SettingItem(SettingItem.TypeSettingItem.TYPE_ABOUT, "About", R.drawable.ic_about));

        mSettingAdapter = new ArrayAdapter<SettingItem>(this, R.layout.item_setting, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused and every field is set again below, so nothing from the
                // row it showed before survives.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_setting, parent, false);
                SettingItem item = getItem(position);
                ((ImageView) row.findViewById(R.id.setting_icon_iv)).setImageResource(item.getDrawableResource());
                ((TextView) row.findViewById(R.id.setting_title_tv)).setText(item.getTitle());
                TextView value = (TextView) row.findViewById(R.id.setting_value_tv);
                // An item with no value gets empty text, which also clears a value left over in a
                // recycled row.
                value.setText(item.getValue() != null ? item.getValue() : "");
                return row;
            }
        };
        ListView listView = (ListView) findViewById(R.id.settings_lv);
        listView.setAdapter(mSettingAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (mSettingAdapter.getItem(position).getType()) {
                    case TYPE_LOCALE:
                        SelectLocaleDialog.newInstance().show(getFragmentManager(), "select_locale");
                        break;
                    case TYPE_ABOUT:
                        startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onSelectLocaleValidate() {
        new LangChanger(this).setLocaleConfiguration();
        // mLocaleItem is the same object held in the adapter's list, so changing it and notifying
        // the adapter is enough to redraw its row.
        mLocaleItem.setValue(SettingsManager.getLocaleSelected());
        mSettingAdapter.notifyDataSetChanged();
    }
}
