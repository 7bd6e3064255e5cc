/*
 * Opens an alert dialog with a text field prefilled with a region's path, which is passed in
 * through the fragment arguments.
 */
package com.quatato.popover;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

import com.quatato.R;

/**
 * Shows the name of the selected region for editing.
 */
public class EditRegionNameDialog extends DialogFragment {
    private static final String ARG_PATH = "path";

    /**
     * Keeps only the spec's path, not its interaction key, in the arguments; spec must not be
     * null.
     */
    public static EditRegionNameDialog newInstance(PopoverSpec spec) {
        EditRegionNameDialog dialog = new EditRegionNameDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, spec.getPath());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments exist only when the dialog is created through newInstance; the OK button has
        // no listener, so it just dismisses.
        EditText name = new EditText(getActivity());
        name.setText(getArguments().getString(ARG_PATH));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.quatato_edit_region_name_title)
                .setView(name)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
