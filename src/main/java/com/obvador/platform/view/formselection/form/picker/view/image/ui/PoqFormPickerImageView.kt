/*
 * Shows the forms as images in a RecyclerView whose items come from FormListViewModel.
 * Construction inflates the layout, binds the view model and an empty title, and registers the
 * view with the context's lifecycle. When showForms receives a new action, it builds an adapter
 * for that action. It then pushes the list into the view model. The single observer hands each
 * emitted list to the current adapter and scrolls to the selected form once. onDestroy detaches
 * the adapter from the RecyclerView.
 */
package com.obvador.platform.view.formselection.form.picker.view.image.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.formselection.BindingVariables
import com.obvador.platform.view.formselection.FormPickerResources
import com.obvador.platform.view.formselection.FormSelectionLayouts
import com.obvador.platform.view.formselection.di.imageAdapterTag
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.form.picker.adapter.DiffListAdapter
import com.obvador.platform.view.formselection.form.picker.view.FormPickerView
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * An implementation of the [FormPickerView] which displays the different forms by images.
 *
 */
@Suppress("SpreadOperator")
open class PoqFormPickerImageView(
    context: Context, attrs: AttributeSet?
) : FormPickerView(context, attrs) {

    /**
     * A view-model used to work with the different forms.
     */
    protected val formPickerViewModel: FormListViewModel by inject()

    /**
     * The view binding in which we will inflate the view.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(FormSelectionLayouts.formPickerImageLayout)

    /**
     * Last action given to showForms. While a call passes an equal action, the existing adapter is
     * kept.
     */
    private var selectFormAction: ((form: SelectableForm) -> Unit)? = null

    private val layoutManager: RecyclerView.LayoutManager by inject(named("FormPickerImage LayoutManager")) {
        parametersOf(
            context
        )
    }

    private val recyclerView: RecyclerView by lazy {
        findViewById(
            FormPickerResources.recyclerView
        )
    }

    private lateinit var adapter: DiffListAdapter<Any, *>
    /**
     * Only the first emitted list scrolls; later lists leave the user's scroll position alone.
     */
    private var pendingScroll: Boolean = true

    /**
     * True once the form list is observed. The observer reads the current adapter, so one is enough.
     */
    private var isObservingForms: Boolean = false

    /**
     * Runs after the property initializers above, so binding and the injected view model are ready
     * for bindViews.
     */
    init {
        bindViews()
    }

    override fun showForms(formList: List<UiFormWithStock>, selectFormAction: (SelectableForm) -> Unit) {
        // A new adapter is built only when the action differs, because each adapter is created
        // with the action it calls.
        if (this.selectFormAction != selectFormAction) {
            this.selectFormAction = selectFormAction
            setUpRecyclerView(selectFormAction)
        }
        // setUpRecyclerView has already run by the first call here, so the adapter is assigned
        // before the observer reads it.
        formPickerViewModel.setForms(formList)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The RecyclerView lets go of the adapter before the rest of the lifecycle teardown in
        // super.
        recyclerView.adapter = null
        super.onDestroy(owner)
    }

    override fun setTitle(title: String) {
        binding.setBindingVariable(BindingVariables.title, title)
        binding.executePendingBindings()
    }

    private fun setUpRecyclerView(selectFormAction: (form: SelectableForm) -> Unit) {
        // Resolved from Koin under imageAdapterTag, with the selection action as the parameter.
        this.adapter = get(
            named(imageAdapterTag)
        ) {
            parametersOf(selectFormAction)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The observer is registered once; it reads the adapter field at each emission, so later
        // adapters still get the list.
        if (!isObservingForms) {
            isObservingForms = true
            observeFormList()
        }
    }

    private fun scrollToSelectedForm(list: List<UiFormWithStock>) {
        if(pendingScroll) {
            // For example, if the form at index 3 is selected, the list scrolls to 3. If none is
            // selected, the index is -1 and nothing scrolls, but the pending flag is still cleared
            // below.
            list.indexOfFirst { it.isSelected }.takeIf { it != -1 }?.let {
                recyclerView.scrollToPosition(it)
            }
            pendingScroll = false
        }
    }

    /**
     * Binds the different views to the data binding objects. Will also observe the state for any changes.
     */
    private fun bindViews() {
        binding.setBindingVariable(BindingVariables.viewModel, formPickerViewModel)
        binding.setBindingVariable(BindingVariables.title, "")
        binding.executePendingBindings()
        // Lets the binding's LiveData expressions update with the context's lifecycle.
        binding.lifecycleOwner = context.lifecycleOwner
        // Registers this view so the lifecycle calls onDestroy.
        context.lifecycle.addObserver(this)
    }

    /**
     * Method which is used to observe the form list obtained from the [formPickerViewModel]
     *
     */
    protected open fun observeFormList() {
        formPickerViewModel.forms.observe(
            context
        ) {
            adapter.submitList(
                it
            )

            scrollToSelectedForm(it)
        }
    }
}
