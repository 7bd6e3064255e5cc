/*
 * Asks the user to type a price and hands the parsed number back through a callback. newInstance
 * puts the min and max into the fragment arguments and keeps the callback on the instance.
 * onCreateDialog inflates the layout, binds the views, shows the range in the title and sets up
 * the button listeners. A tap outside the dialog cancels it.
 */
package com.obvador.app.platform.view.common

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obvador.pricerange.PriceRangeIds
import com.obvador.pricerange.PriceRangeLayouts
import com.obvador.pricerange.PriceRangeStrings

/**
 * Dialog fragment who holds price range accessibility functionality
 * This dialog will receive the min and max available prices to be shown as start for selection
 */
class AccessibilityDialogFragment : DialogFragment() {

    /**
     * Assigned only in newInstance. Create the dialog through it; when it is not assigned, as after
     * recreation, the positive button only dismisses.
     */
    private lateinit var callback: (Int) -> Unit

    /**
     * These views are filled by bindViews from the dialog layout, and the title step and
     * setupListeners both read them, so bindViews must run first.
     */
    private lateinit var title: TextView
    private lateinit var editText: EditText

    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    companion object Factory {

        /**
         * The range is kept in the arguments bundle, which survives recreation. The callback is
         * kept only in a field, which does not survive.
         */
        fun newInstance(minValue: Int, maxValue: Int, callback: (Int) -> Unit): AccessibilityDialogFragment {
            val args = Bundle().also {
                it.putInt("minValue", minValue)
                it.putInt("maxValue", maxValue)
            }

            return AccessibilityDialogFragment().also {
                it.arguments = args
                it.callback = callback
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(PriceRangeLayouts.dialog_price_range_accessibility, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)

        bindViews(view)

        // The fallback of 0 applies only when arguments is null. getInt already returns 0 for a
        // missing key.
        title.text = getString(
                PriceRangeStrings.price_range_accessibility_title,
                arguments?.getInt("minValue") ?: 0,
                arguments?.getInt("maxValue") ?: 0
        )

        setupListeners()

        return dialog
    }

    private fun bindViews(view: View) {
        view.also {
            title = it.findViewById<TextView>(PriceRangeIds.title)

            editText = it.findViewById<EditText>(PriceRangeIds.edit_text)

            positiveButton = it.findViewById<Button>(PriceRangeIds.positive_button)
            negativeButton = it.findViewById<Button>(PriceRangeIds.negative_button)
        }
    }

    private fun setupListeners() {
        positiveButton.setOnClickListener {
            // Text that does not parse as an Int, empty text included, is passed as 0. For
            // example, "150" gives 150 and "abc" gives 0.
            if (::callback.isInitialized) callback(editText.text.toString().toIntOrNull() ?: 0)
            dismiss()
        }
        negativeButton.setOnClickListener { dismiss() }
    }
}
