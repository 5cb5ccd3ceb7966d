package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a font from the assets once per path and keeps it for later calls.
 */
public class CustomFontHelper {

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface get(String assetPath, Context context) {
        // Locking on the map stops two threads from loading the same path at once, because HashMap
        // gives no guarantee when accessed by several threads.
        synchronized (cache) {
            Typeface typeface = cache.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
