package com.obvador.platform.view.product.filters.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.product.filters.adapter.BaseFilterDiffAdapter
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionDetailViewModel
import com.obvador.platform.view.product.list.ProductListIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * [RecyclerView.ViewHolder] that displays the data on a [FilterItem.MultiSelectionFilterItem] entity.
 *
 * @property binding Layout binding for the view holder.
 * @property viewModel ViewModel used to provide the actual data.
 *
 */
internal open class MultiSelectionFilterViewHolder(
    private val view: View,
    private val openMultiSelectionDetailAction: (FilterItem.MultiSelectionFilterItem) -> Unit,
    private val recyclerViewPool: RecyclerView.RecycledViewPool
) :
    MultiSelectionViewHolder(view),
    KoinComponent {

    /**
     * ViewModel used to provide the actual data.
     */
    private val viewModel: MultiSelectionDetailViewModel by inject { parametersOf(view.context) }

    /**
     * Each nested RecyclerView needs its own LayoutManager; one already attached to another
     * RecyclerView cannot be reused.
     */
    private val adapter: BaseFilterDiffAdapter<Any, *> by inject()
    private val layoutManager: RecyclerView.LayoutManager by inject(
        named("uiFilterMultiSelectionItemLayoutManager")
    ) { parametersOf(view.context) }

    private var binding: ViewDataBinding? = null

    init {
        // The adapter inflates the row plainly, so its binding is made here from the layout's tag.
        binding = DataBindingUtil.bind(view)

        // viewModel is injected lazily, so this line creates it with the view's context.
        binding?.setVariable(BR.viewModel, viewModel)

        view.setButtonRole()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding?.root?.findViewById<RecyclerView>(ProductListIds.multiSelectionRecyclerView)?.let { rv ->
            rv.layoutManager = layoutManager
            rv.adapter = adapter
            rv.setRecycledViewPool(recyclerViewPool)
            // Observation starts once from init, not from bind, so recycling the holder never adds
            // observers.
            observeFilterItems()
        }
    }

    /**
     * Binds a filter to the [MultiSelectionFilterViewHolder].
     *
     * @param uiFilter [FilterItem.MultiSelectionFilterItem] to bind.
     */
    override fun bind(uiFilter: FilterItem.MultiSelectionFilterItem) {
        // Set before setFilter so binding expressions observing the view model's LiveData react to
        // the new filter.
        binding?.lifecycleOwner = view.context.lifecycleOwner
        // The listener is replaced on each bind so a click opens the currently bound filter, not a
        // recycled one.
        binding?.root?.findViewById<View>(ProductListIds.multiSelectionButton)?.setOnClickListener {
            openMultiSelectionDetailAction.invoke(uiFilter)
        }
        viewModel.setFilter(uiFilter)
        // Applies the new values immediately rather than on the next frame, so a recycled holder
        // shows no stale content.
        binding?.executePendingBindings()
    }

    /**
     * Open so subclasses can change how selected items reach the nested adapter; called only from
     * setupRecyclerView.
     */
    protected open fun observeFilterItems() {
        viewModel.selectedItems.observe(view.context) {
            adapter.submitList(it)
        }
    }
}
