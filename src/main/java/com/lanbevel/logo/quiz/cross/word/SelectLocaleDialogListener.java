package com.lanbevel.logo.quiz.cross.word;

/**
 * Interface definition for a callback to be invoked when an action is done  in  {@link SelectLocaleDialog}
 */
public interface SelectLocaleDialogListener {

    /**
     * Called when user validate his locale choice
     */
    void onSelectLocaleValidate();
}
