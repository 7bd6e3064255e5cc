/*
 * Builds a dialog from a custom layout that asks whether to clear only the static filters or all
 * filters, and reports the choice to the hosting activity through ClearFiltersDialogListener.
 * onCreateDialog inflates the layout, binds its views, then wires the layout's own buttons. Those
 * buttons close the dialog themselves rather than using AlertDialog's built-in buttons.
 */
package com.obvador.app.platform.view.product.filtersStatic

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvador.filter.R

class ClearStaticFiltersDialogFragment : DialogFragment() {

    private lateinit var titleTextView: TextView
    private lateinit var radioGroup: RadioGroup
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    interface ClearFiltersDialogListener {
        fun onClearStaticFilters()

        fun onClearAllFilters()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val dialogLayout: View = requireActivity().layoutInflater.inflate(R.layout.fragment_clear_static_filters_dialog, null)

        builder.setView(dialogLayout)
        // Must run before the title and click listeners are set, because those read the lateinit
        // view fields.
        bindViews(dialogLayout)

        titleTextView.setText(R.string.clear_static_filters_dialog_title)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)

        // Listeners are attached after create because each one needs the AlertDialog instance to
        // dismiss it.
        setPositiveClickListener(dialog)
        setNegativeClickListener(dialog)

        return dialog
    }

    private fun bindViews(dialogLayout: View) {
        titleTextView = dialogLayout.findViewById(R.id.fragment_dialog_title)
        radioGroup = dialogLayout.findViewById(R.id.fragment_clear_static_filters_radio_group)
        positiveButton = dialogLayout.findViewById(R.id.fragment_dialog_positive_button)
        negativeButton = dialogLayout.findViewById(R.id.fragment_dialog_negative_button)
    }

    private fun setNegativeClickListener(dialog: AlertDialog) {
        negativeButton.setOnClickListener { dialog.dismiss() }
    }

    private fun setPositiveClickListener(dialog: AlertDialog) {
        positiveButton.setOnClickListener {
            // Is -1 when no radio button is checked, which matches neither branch, so the dialog
            // just closes without a callback.
            val checkedId = radioGroup.checkedRadioButtonId

            // The hosting activity is expected to implement the listener
            if (checkedId == R.id.clear_static_filters_radio_button) {
                (activity as ClearFiltersDialogListener).onClearStaticFilters()
            } else if (checkedId == R.id.clear_all_filters_radio_button) {
                (activity as ClearFiltersDialogListener).onClearAllFilters()
            }

            dialog.dismiss()
        }
    }
}
