/*
 * Shows forms in a RecyclerView grid whose adapter and layout manager come from Koin. On
 * construction it inflates the layout, binds the FormListViewModel and an empty title, and
 * registers itself as a lifecycle observer. showForms rebuilds the adapter only when the select
 * callback changes, then passes the forms to the view model. The view model's forms live data
 * feeds the adapter through a single observer. onDestroy detaches the adapter.
 */
package com.obvador.platform.view.formselection.form.picker.view.gridtext.ui

import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obvador.platform.component.product.selection.domain.model.Form
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.formselection.BindingVariables
import com.obvador.platform.view.formselection.FormPickerResources
import com.obvador.platform.view.formselection.FormSelectionLayouts
import com.obvador.platform.view.formselection.di.gridAdapterTag
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.form.picker.adapter.DiffListAdapter
import com.obvador.platform.view.formselection.form.picker.view.FormPickerView
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Default grid implementation of the [FormPickerView]
 */
@Suppress("UNCHECKED_CAST")
open class PoqFormPickerGridView(context: Context, attrs: AttributeSet?) :
    FormPickerView(context, attrs) {

    /**
     * The last callback given to showForms, compared by reference to decide whether the adapter
     * must be rebuilt.
     */
    private var selectFormAction: ((selectableForm: Form) -> Unit)? = null

    private val recyclerView by lazy {
        findViewById<RecyclerView>(FormPickerResources.recyclerView)
    }

    /**
     * Resolved lazily with the named qualifier, passing this view's context as a parameter.
     */
    private val layoutManager: RecyclerView.LayoutManager by inject(named("FormPickerGrid LayoutManager")) {
        parametersOf(context)
    }

    protected val formPickerViewModel: FormListViewModel by inject()

    protected val binding = inflateBinding<ViewDataBinding>(
        parent = this,
        layoutId = FormSelectionLayouts.formPickerGrid
    )

    /**
     * Set on the first showForms; whether it is initialized also shows whether the forms observer
     * already exists.
     */
    private lateinit var adapter: DiffListAdapter<Any, *>

    init {
        initView()
    }

    private fun initView() {
        binding.setBindingVariable(
            id = BindingVariables.viewModel,
            value = formPickerViewModel
        )
        binding.setBindingVariable(
            id = BindingVariables.title,
            value = ""
        )
        binding.executePendingBindings()
        // The lifecycle owner lets bound live data update the layout, and addObserver is what
        // makes onDestroy run.
        binding.setLifecycleOwner(context.lifecycleOwner)
        context.lifecycle.addObserver(this)
    }

    private fun setUpRecyclerView(selectFormAction: (Form) -> Unit) {
        // Read before reassigning, so only the first setup registers an observer and later
        // rebuilds do not add duplicates.
        val formsObserved = ::adapter.isInitialized
        adapter = get(named(gridAdapterTag)) {
            parametersOf(selectFormAction)
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Change animations are turned off, so updated items are rebound without a change
        // animation.
        recyclerView.itemAnimator.let {
            it as SimpleItemAnimator
            it.supportsChangeAnimations = false
        }
        if (!formsObserved) {
            observeForms()
        }
    }

    override fun showForms(
        forms: List<UiFormWithStock>,
        selectFormAction: (selectableForm: Form) -> Unit
    ) {
        // A lambda created anew on each call never matches, so the adapter is rebuilt every time;
        // the same reference only updates the forms.
        if (this.selectFormAction != selectFormAction) {
            this.selectFormAction = selectFormAction
            setUpRecyclerView(selectFormAction)
        }
        formPickerViewModel.setForms(forms)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaching on destroy drops the RecyclerView's reference to the adapter.
        recyclerView.adapter = null
        super.onDestroy(owner)
    }

    /**
     * Observes available forms
     */
    protected open fun observeForms() {
        // The lambda reads the adapter property on each emission, so after a rebuild the lists go
        // to the newest adapter.
        formPickerViewModel.forms.observe(context) { values ->
            adapter.submitList(values)
        }
    }

    override fun setTitle(title: String) {
        binding.setBindingVariable(
            id = BindingVariables.title,
            value = title
        )
        binding.executePendingBindings()
    }
}
