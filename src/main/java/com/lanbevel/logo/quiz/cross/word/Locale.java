package com.lanbevel.logo.quiz.cross.word;

import com.google.gson.annotations.SerializedName;

/**
 * Model Locale
 */

public class Locale {

    // This mapping is used by Gson to do mapping object to json
    @SerializedName("i")
    private int mId;

    /**
     * Gson maps these short JSON keys, so renaming them breaks JSON written with the old keys.
     */
    @SerializedName("c")
    private String mIso;

    @SerializedName("l")
    private String mLanguage;

    /**
     * Default constructor
     * @param id
     * @param iso
     * @param language
     */
    public Locale(int id, String iso, String language) {

        this.mId = id;
        this.mIso = iso;
        this.mLanguage = language;
    }

    /**
     * Getter id
     * @return
     */
    public int getId() {
        return mId;
    }

    /**
     * Getter iso
     * @return
     */
    public String getIso() {
        return mIso;
    }

    /**
     * Getter language
     * @return
     */
    public String getLanguage() {
        return mLanguage;
    }
}
