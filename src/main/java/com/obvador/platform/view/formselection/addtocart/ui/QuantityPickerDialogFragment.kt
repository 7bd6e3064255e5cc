/*
 * Shows a dialog with a number picker bounded by navigation arguments. On confirm it writes the
 * chosen quantity for the argument id to the main add-to-cart view model, then dismisses.
 * onCreateDialog inflates the layout, then binds views, configures the picker and attaches
 * listeners in that order, because the later steps use the lateinit views.
 */
package com.obvador.platform.view.formselection.addtocart.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.formselection.R
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.java.KoinJavaComponent

internal open class QuantityPickerDialogFragment : DialogFragment() {

    private val args by navArgs<QuantityPickerDialogFragmentArgs>()

    /**
     * Assigned in bindViews during onCreateDialog; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var numberPicker: NumberPicker
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    private fun bindViews(view: View) {
        numberPicker = view.findViewById(R.id.number_picker)
        positiveButton = view.findViewById(R.id.positive_button)
        negativeButton = view.findViewById(R.id.negative_button)
    }

    private fun setupListeners() {
        positiveButton.setOnClickListener {
            val context = requireContext()
            // Uses the activity-scoped view model, falling back to the root Koin scope
            // Going through the activity's ViewModelStore returns the instance already held
            // there instead of a separate one.
            val activity: ComponentActivity? = try { context.requireFragmentActivity() } catch (e: Exception) { null }
            val mainAddToCartViewModel: MainAddToCartViewModel = if (activity != null) {
                val viewModelClass = MainAddToCartViewModel::class
                val parameters = contextParameters(activity, null)
                // The factory resolves the view model from the activity's Koin scope, with the
                // activity as context parameter. ViewModelProvider calls it only when the store
                // has no instance of this class yet.
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                    .get(viewModelClass.java as Class<ViewModel>) as MainAddToCartViewModel
            } else {
                // A context without a fragment activity yields an instance not held by the
                // activity's ViewModelStore.
                KoinJavaComponent.getKoin().get<MainAddToCartViewModel>(null, contextParameters(context, null))
            }
            // The picker keeps values within 1..maxValue, so zero is never sent as a quantity from
            // here.
            mainAddToCartViewModel.setQuantity(id = args.id, quantity = numberPicker.value)
            dismiss()
        }
        negativeButton.setOnClickListener { dismiss() }
    }

    private fun configurePicker() {
        numberPicker.apply {
            // Minimum of 1 means the picker cannot choose zero. With wrapSelectorWheel off,
            // scrolling stops at the ends instead of wrapping around.
            minValue = 1
            maxValue = args.maxValue
            value = args.selectedValue
            wrapSelectorWheel = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(
            R.layout.quantity_picker_fragment,
            null,
        )
        builder.setView(view)
        val dialog = builder.create()
        // Tapping outside dismisses the dialog without calling setQuantity, just like the negative
        // button.
        dialog.setCanceledOnTouchOutside(true)

        bindViews(view)
        configurePicker()
        setupListeners()
        return dialog
    }
}
