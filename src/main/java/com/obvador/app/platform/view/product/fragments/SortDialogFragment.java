package com.obvador.app.platform.view.product.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvador.app.platform.R;

/**
 * Lets the user pick how a product list is sorted. Each option is a sort type (SortMapper's sort
 * key) with a sort order (its direction); the option matching the current pair is checked.
 */
public class SortDialogFragment extends DialogFragment {

    /**
     * Told which option was picked, or that the dialog was dismissed without a pick.
     */
    public interface OnSortSelectedListener {

        void onSortSelected(DialogFragment fragment, int newSortType, int newSortOrder, String selectedOption);

        void onCancelled(DialogFragment fragment);
    }

    private final int sortType;
    private final int sortOrder;
    private final OnSortSelectedListener listener;

    public SortDialogFragment(int sortType, int sortOrder, @NonNull OnSortSelectedListener listener) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.listener = listener;
    }

    /** Used by the system to recreate the dialog (rotation, process restore); it then has no listener. */
    public SortDialogFragment() {
        this.sortType = 0;
        this.sortOrder = 0;
        this.listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener, so a pick would reach nobody: close it.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] options = getResources().getStringArray(R.array.plp_sort_options);
        final int[] types = getResources().getIntArray(R.array.plp_sort_types);
        final int[] orders = getResources().getIntArray(R.array.plp_sort_orders);
        int checked = -1;
        for (int i = 0; i < options.length; i++) {
            if (types[i] == sortType && orders[i] == sortOrder) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sort_label)
                .setSingleChoiceItems(options, checked, (dialog, which) -> {
                    listener.onSortSelected(this, types[which], orders[which], options[which]);
                    dismiss();
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancelled(this);
    }
}
