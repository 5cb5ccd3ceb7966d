/*
 * Holds the language names offered in the locale picker, in display order.
 */
package com.lanbevel.logo.quiz.cross.word;

public class LocaleManager {
    public String[] locales = { "English", "Spanish", "French" };
}
