/*
 * Presents the language names from LocaleManager as a single-choice list inside a dialog and saves
 * the one chosen. onCreateView builds one unselected LocaleItem per name, with ids counting from
 * 1. Tapping a row marks only that row selected and refreshes the list. Validate closes the dialog
 * and, if a row is selected, stores its Locale through SettingsManager and calls back the host
 * activity. onAttach requires that host to implement SelectLocaleDialogListener.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment allowing to select default locale to settings
 */

public class SelectLocaleDialog extends DialogFragment {

    private static final int LOCALE_LIST_LOADER_ID = 1;

    // The view
    private ListView mLocaleListView;

    private List<LocaleItem> mLocaleItemList;

    private LocaleAdapter mLocaleAdapter;

    // LocaleDialog listener
    private SelectLocaleDialogListener mSelectLocaleDialogListener;


    /**
     * Return a new instance of {@link com.lanbevel.logo.quiz.cross.word.SelectLocaleDialog}
     * @return
     */
    public static SelectLocaleDialog newInstance() {

        return new SelectLocaleDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_locale, container, false);
        // Set popup picto
        ((ImageView) v.findViewById(R.id.icon_popup_iv)).setImageResource(R.drawable.mail);
        // Set popup title
        ((TextView) v.findViewById(R.id.title_popup_tv)).setText("Select your language");
        // Setup listview
        mLocaleListView = (ListView) v.findViewById(R.id.locale_lv);

        // Ids follow list order starting at 1; for example, "Spanish" at index 1 gets id 2. Every
        // item shares the iso string "utf-8".
        mLocaleItemList = new ArrayList<>();
        String[] locales = new LocaleManager().locales;
        for (int i = 0; i < locales.length; i++)
        {
            mLocaleItemList.add(new LocaleItem(new Locale(i+1,"utf-8",locales[i]),false));
        }
        mLocaleAdapter = new LocaleAdapter(getActivity(), R.layout.item_locale, mLocaleItemList);
        mLocaleListView.setAdapter(mLocaleAdapter);
        mLocaleListView.setOnItemClickListener(new LocaleItemClickListener());

        // Close button
        v.findViewById(R.id.close_ib).setOnClickListener(new CloseClickListener());

        // Validate button
        v.findViewById(R.id.validate_bt).setOnClickListener(new ValidateClickListener());

        return v;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent window background means only the inflated layout's own drawing shows
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the listener; otherwise a ClassCastException naming
            // the activity is thrown at attach time.
            mSelectLocaleDialogListener = (SelectLocaleDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SelectLocaleDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The width is fixed at 85% of the screen, so a 1080 px wide screen gives 918 px,
            // while the height wraps the content.
            getDialog().getWindow().setLayout((int) (displaymetrics.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Close locale dialog
     */
    private void closePopup() {

        // Allows dismissal even after the host's state has been saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    class ValidateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The dialog is dismissed first; the fragment still holds the item list, so reading
            // the selection afterward works.
            closePopup();

            // Save locale selected - unique locale id
            Locale localeSelected = null;
            // The last selected item wins; the item click listener keeps at most one selected.
            for (LocaleItem localeItem : mLocaleItemList) {
                if (localeItem.isSelected()) {
                    localeSelected = localeItem.getLocale();
                }
            }
            // With nothing selected, Validate only closes the dialog and nothing is saved.
            if(localeSelected != null && mSelectLocaleDialogListener != null) {
                // Save selected locale in preferences
                SettingsManager.setLocalizationSelected(localeSelected);
                mSelectLocaleDialogListener.onSelectLocaleValidate();
            }
        }
    }

    class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            closePopup();
        }
    }

    /**
     * Listener on Item click
     */
    class LocaleItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int index = 0;
            // Walks the whole list so every other item is cleared, which keeps exactly one
            // selected; notifyDataSetChanged then redraws the colors.
            for ( LocaleItem localeItem : mLocaleItemList) {

                if (index == position) {
                    localeItem.setIsSelected(true);
                } else {
                    localeItem.setIsSelected(false);
                }

                index++;
            }
            mLocaleAdapter.notifyDataSetChanged();
        }
    }
}
