package com.obvador.app.platform.view.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Lets the user pick one of [options], with [initialSelection] checked. A pick is told to [listener] by its index
 * and closes the dialog; [button], when given, closes it without a pick.
 */
class PickerDialogFragment(
    private val options: ArrayList<String>,
    private val initialSelection: Int,
    private val title: String,
    private val button: String?,
    private val listener: PickerSelectionListener?
) : DialogFragment() {

    /** Used by the system to recreate the dialog (rotation, process restore); it then has no listener. */
    constructor() : this(ArrayList(), -1, "", null, null)

    /**
     * Told the index of the option picked.
     */
    interface PickerSelectionListener {
        fun onItemSelected(i: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has lost its options and listener, so a pick would reach nobody: close it.
        if (listener == null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(options.toTypedArray(), initialSelection) { _, which ->
                listener?.onItemSelected(which)
                dismiss()
            }
            .setPositiveButton(button, null)
            .create()
}
