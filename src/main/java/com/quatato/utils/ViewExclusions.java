/*
 * Tells whether a view is a text field whose input type is one of four password variations, three
 * for text and one for numbers; any view that is not a TextView is never excluded.
 */
package com.quatato.utils;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

/**
 * Views whose values are never captured: password fields.
 */
public class ViewExclusions {

    private ViewExclusions() {
    }

    public static boolean isExcluded(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        int inputType = ((TextView) view).getInputType();
        // Keeping only the class and variation bits drops the flag bits, so a password field that
        // also sets flags, such as multi-line, still matches.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
            || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
            || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
