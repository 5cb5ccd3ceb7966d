package com.lanbevel.logo.quiz.cross.word;

/**
 * Model class to manage display and selection to a locale item
 */

public class LocaleItem {

    /**
     * The selection flag is kept here, beside the locale, so the adapter can style the row from
     * the item alone.
     */
    private Locale mLocale;

    private boolean mIsSelected;

    /**
     * Default constructor
     * @param locale
     * @param isSelected
     */
    public LocaleItem(Locale locale, boolean isSelected) {
        this.mLocale = locale;
        this.mIsSelected = isSelected;
    }

    /**
     * Getter Locale
     * @return
     */
    public Locale getLocale() {
        return mLocale;
    }

    /**
     * Getter isSelected
     *
     * @return
     */
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Setter isSelected
     */
    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
