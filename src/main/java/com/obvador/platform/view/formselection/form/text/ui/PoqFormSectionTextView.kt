/*
 * Renders a section's forms as one line of text, striking through out-of-stock entries. setUp
 * wires data binding and a LiveData observer once, then hands each list to the injected view
 * model. The observer turns the view model's list into styled text, joined by a separator taken
 * from a string resource, and writes it into the section body TextView.
 */
package com.obvador.platform.view.formselection.form.text.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.model.StockType
import com.obvador.platform.view.formselection.BindingVariables
import com.obvador.platform.view.formselection.FormPickerResources
import com.obvador.platform.view.formselection.FormSelectionLayouts
import com.obvador.platform.view.formselection.FormSelectionStrings
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.form.text.viewmodel.FormSectionTextViewModel
import org.koin.core.component.inject

/**
 * Form section as text view
 */
open class PoqFormSectionTextView(context: Context, attrs: AttributeSet?) :
    FormSectionTextView(context, attrs) {

    /**
     * Guards the one-time binding and observer setup in setUp, so repeated calls do not register a
     * second observer on formList.
     */
    private var initialized = false

    protected val binding: ViewDataBinding = inflateBinding(this, FormSelectionLayouts.formSectionText)

    protected val formSectionTextViewModel: FormSectionTextViewModel by inject()

    /**
     * Resolved on first use, which happens inside the formList observer.
     */
    private val sectionBody: TextView by lazy {
        findViewById<TextView>(FormPickerResources.sectionBody)
    }

    private fun observeForms() {
        val separator = resources.getString(FormSelectionStrings.formSectionSeparator)

        formSectionTextViewModel.formList.observe(context) { formList ->
            sectionBody.text = formatSections(formList, separator)
        }
    }

    /**
     * Configures data binding
     */
    private fun setUpBinding() {
        binding.setBindingVariable(BindingVariables.viewModel, formSectionTextViewModel)
        binding.executePendingBindings()
        // Sets the lifecycle owner so binding expressions backed by LiveData on the view model
        // keep updating.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    override fun setTitle(title: String) {
        binding.setBindingVariable(BindingVariables.title, title)
        binding.executePendingBindings()
    }

    override fun setUp(formList: List<UiFormWithStock>) {
        if (!initialized) {
            // First setup, configure binding and observers
            setUpBinding()
            observeForms()
            initialized = true
        }
        // Each call replaces the list in the view model, which makes the observer rebuild the text
        // of sectionBody.
        formSectionTextViewModel.setFormList(formList)
    }

    /**
     * Creates the text to be displayed in the form section
     *
     * @param formList the forms to display
     * @param separator the separator to use between forms
     *
     * @return [CharSequence] the content to display
     */
    private fun formatSections(formList: List<UiFormWithStock>, separator: String): CharSequence {
        // We need an sb to apply styles per form
        val builder = SpannableStringBuilder()
        // For forms "S" (in stock) and "M" (OutOfStock) with separator ", ", the builder becomes
        // "S, M, " with only "M" struck through.
        formList.forEach { form ->
            if (form.stockType == StockType.OutOfStock) {
                builder.append(form.form.value, StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                builder.append(form.form.value)
            }
            builder.append(separator)
        }
        // Drops the trailing separator left by the loop, giving "S, M". An empty list leaves the
        // builder empty, and it is returned as is.
        return if (builder.isNotBlank()) {
            builder.removeSuffix(separator)
        } else {
            builder
        }
    }
}
