package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays a short tone for each sound number: 0 a right word, 2 a placed letter, 4 a solved level.
 */
public class SoundManager {

    private static final int DURATION_MS = 150;

    private final ToneGenerator toneGenerator;

    public SoundManager(Context context) {
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    }

    public void play(int sound) {
        // The DTMF tone constants run in digit order, so sounds 0, 2 and 4 play the tones for
        // digits 0, 2 and 4.
        toneGenerator.startTone(ToneGenerator.TONE_DTMF_0 + sound, DURATION_MS);
    }
}
