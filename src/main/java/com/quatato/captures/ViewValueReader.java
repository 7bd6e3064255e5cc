/*
 * Turns a view's state into the string a capture sends, choosing a reading by the view's class.
 * The checks are ordered so that subclasses are tested before their parents.
 */
package com.quatato.captures;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Reads the value a view shows, as the text a capture sends.
 */
class ViewValueReader {

    private ViewValueReader() {
    }

    /**
     * The value of the view, or null for a view that holds none.
     */
    static String readValue(View view) {
        // Tested before TextView because CompoundButton extends it. A checkbox therefore gives
        // "true" or "false", not its label.
        if (view instanceof CompoundButton) {
            return String.valueOf(((CompoundButton) view).isChecked());
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof RadioGroup) {
            // With nothing checked, the id is -1 and findViewById returns null, so the result is
            // "" rather than null.
            RadioButton checked = view.findViewById(((RadioGroup) view).getCheckedRadioButtonId());
            return checked != null ? checked.getText().toString() : "";
        }
        // Tested before ProgressBar, which RatingBar extends, so 3.5 stars gives "3.5" instead of
        // the raw progress.
        if (view instanceof RatingBar) {
            return String.valueOf(((RatingBar) view).getRating());
        }
        if (view instanceof ProgressBar) {
            return String.valueOf(((ProgressBar) view).getProgress());
        }
        if (view instanceof NumberPicker) {
            return String.valueOf(((NumberPicker) view).getValue());
        }
        // Covers spinners and lists; with nothing selected this gives null, unlike a RadioGroup's
        // "".
        if (view instanceof AdapterView) {
            Object selected = ((AdapterView<?>) view).getSelectedItem();
            return selected != null ? selected.toString() : null;
        }
        return null;
    }
}
