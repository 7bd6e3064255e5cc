/*
 * Shows a PickerDialogFragment over the held activity and publishes each selection through one
 * shared PublishSubject. Every picker shown by this instance reports to the same subject through a
 * PickerSelectionRelay. Subscribers of getSelectionObservable therefore see selections from all
 * pickers, but only those made after they subscribed.
 */
package com.obvador.app.platform.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.view.common.PickerDialogFragment;

import java.util.ArrayList;

public class PickerDisplayImpl implements ActivityPermissionHelper {

    private final io.reactivex.subjects.PublishSubject<Integer> selectionSubject = io.reactivex.subjects.PublishSubject.create();

    private Activity activity;

    public PickerDisplayImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showPicker(ArrayList<String> options, int initialSelection, int title) {
        showPickerWithButtons(options, initialSelection, title, 0);
    }

    @Override
    public io.reactivex.Observable<Integer> getSelectionObservable() {
        return selectionSubject;
    }

    public void showPickerWithButtons(ArrayList<String> options, int initialSelection, int title, int stringId) {
        // title must be a valid string resource id, and the activity must be an AppCompatActivity
        // for the fragment manager cast below.
        final String titleToUse = activity.getString(title);
        // A stringId of 0 means no button text; showPicker always passes 0.
        final String button = stringId != 0 ? activity.getString(stringId) : null;

        final PickerDialogFragment.PickerSelectionListener listener = new PickerSelectionRelay(selectionSubject);
        final PickerDialogFragment picker = new PickerDialogFragment(options, initialSelection, titleToUse, button, listener);
        picker.show(((AppCompatActivity) activity).getSupportFragmentManager(), PickerDialogFragment.class.getSimpleName());
    }

}
