/*
 * Shows a bottom sheet where the user picks a form. It inflates a layout holding a FormPickerView
 * and keeps that view's title in step with the selected name. It turns view model events either
 * into a form list or into closing the sheet. The view model comes lazily from Koin with the
 * fragment's context, so the fragment must be attached when it is first used. Both flows are
 * collected only while the fragment is started.
 */
package com.obvador.platform.view.formselection.form.picker.view.listtext.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obvador.platform.view.formselection.R
import com.obvador.platform.view.formselection.form.picker.model.PickerAction
import com.obvador.platform.view.formselection.form.picker.view.FormPickerView
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormSelectionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

open class PoqFormPickerTextBottomSheetFragment : FormPickerTextBottomSheetFragment(), KoinComponent {

    /**
     * Koin resolves this on first access, which happens in onCreateView through restoreSelection,
     * when requireContext already has an attached context.
     */
    private val viewModel: FormSelectionViewModel by inject { parametersOf(requireContext()) }

    /**
     * Assigned in bindFormPickerView before any collector can read it; reading it earlier throws.
     */
    private lateinit var formPickerView: FormPickerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_poq_form_picker_text_bottom_sheet, container, false)
        bindFormPickerView(view)

        // Collect the view model's flows on the view lifecycle while the fragment is started
        lifecycleScope.launch {
            // The block is cancelled on stop and run again on each start, so both flows are
            // subscribed again every time the sheet returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedName
                    .onEach { formName ->
                        formPickerView.setTitle(
                            getString(R.string.select_form_picker_title, formName)
                        )
                    }
                    .launchIn(this)

                viewModel.eventFlow
                    .onEach { action ->
                        when (action) {
                            // SelectForm passes viewModel::selectProduct as the callback for the
                            // chosen form.
                            PickerAction.Empty                  -> dismiss()
                            is PickerAction.SelectForm -> formPickerView.showForms(
                                action.formListToSelect,
                                viewModel::selectProduct
                            )
                        }
                    }
                    .launchIn(this)
            }
        }

        // Runs while the fragment is still below STARTED, so it executes before the collectors
        // above become active.
        viewModel.restoreSelection()

        return view
    }

    private fun bindFormPickerView(view: View) {
        formPickerView = view.findViewById(R.id.poq_form_picker_text_view)
    }
}
