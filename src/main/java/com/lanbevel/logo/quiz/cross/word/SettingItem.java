/*
 * Describes one row of a settings list: its kind, title, icon resource and an optional text value.
 */
package com.lanbevel.logo.quiz.cross.word;

/**
 * Setting item
 */
public class SettingItem {

    /**
     * Type of setting item
     */
    public enum TypeSettingItem{
        /**
         * Kinds of setting row, read back through getType to tell rows apart.
         */
        TYPE_SOUND,
        TYPE_LOCALE,
        TYPE_TUTO,
        TYPE_BUY,
        TYPE_RATE_APP,
        TYPE_INVITE_APP,
        TYPE_CONTACT,
        TYPE_ABOUT,TYPE_EARN
    }

    // Setting type
    private TypeSettingItem mType;

    // Title
    private String mTitle;

    // Drawable
    private int mDrawableResource;

    // Value - nullable
    private String mValue;

    /**
     * Leaves the value null, for rows that show no value text.
     */
    public SettingItem(final TypeSettingItem type, final String title, final int drawableResource){
        this.mType = type;
        this.mTitle = title ;
        this.mDrawableResource = drawableResource;
        this.mValue = null;
    }

    /**
     * Takes a value for rows that display one, and it may still be null.
     */
    public SettingItem(final TypeSettingItem type, final String title, final int drawableResource, final String value){
        this.mType = type;
        this.mTitle = title ;
        this.mDrawableResource = drawableResource;
        this.mValue = value;
    }

    // Getters
    public String getTitle() {
        return mTitle;
    }

    public int getDrawableResource() {
        return mDrawableResource;
    }

    public String getValue(){
        return mValue;
    }

    public TypeSettingItem getType() {
        return mType;
    }

    // Setters
    public void setTitle(final String title) {
        // Title, icon and value can be changed after construction, but the type cannot, as it has
        // no setter.
        this.mTitle = title;
    }

    public void setDrawableResource(final int res) {
        this.mDrawableResource = res;
    }

    public void setValue(final String value) {
        this.mValue = value;
    }
}
