/*
 * Hosts the detail screen for one multi-selection filter, whose id comes from navigation
 * arguments. It inflates the layout and installs the toolbar as action bar. It then binds the
 * reset button, its enabled look and the toolbar title to the view's LiveData. The view is
 * registered as a lifecycle observer before setUp hands it the filter id.
 */
package com.obvador.platform.view.product.filters.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.livedata.observeWithLifecycle
import com.obvador.platform.core.ui.setupToolbarWithCloseIcon
import com.obvador.platform.view.product.list.R
import org.koin.core.component.KoinComponent

open class PoqFiltersMultiSelectionDetailFragment : FiltersMultiSelectionDetailFragment(),
    KoinComponent {

    /**
     * Read lazily from the fragment's arguments bundle; navArgs throws if the fragment was opened
     * without arguments.
     */
    private val args: PoqFiltersMultiSelectionDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater
            .inflate(R.layout.fragment_filters_multi_selection_detail, container, false)

        setHasOptionsMenu(true)

        val filtersView: FiltersMultiSelectionDetailView =
            view.findViewById(R.id.filters_multi_selection_detail_view)
        setupToolbar(view, filtersView)

        viewLifecycleOwner.lifecycle.addObserver(filtersView)

        // setUp is called while onCreateView is still running, so the view has its filter id
        // before its lifecycle callbacks start.
        filtersView.setUp(args.filterId)

        return view
    }

    private fun setupToolbar(view: View, filtersView: FiltersMultiSelectionDetailView) {
        val resetView = view.findViewById<ImageView>(R.id.reset_filters)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(view.findViewById(R.id.toolbar))
            setupToolbarWithCloseIcon()
        }
        resetView.setOnClickListener {
            filtersView.resetFilters()
        }
        bindResetEnabled(filtersView, resetView)
        val labelView: TextView = view.findViewById(R.id.toolbar_title)
        bindLabel(filtersView, labelView)
    }

    private fun bindLabel(filtersView: FiltersMultiSelectionDetailView, labelView: TextView) {
        // The toolbar title follows the view's label for as long as this fragment's view
        // lifecycle allows.
        filtersView.getLabel().observeWithLifecycle(viewLifecycleOwner
        ) {
           labelView.text = it
        }
    }

    private fun bindResetEnabled(
        view: FiltersMultiSelectionDetailView,
        resetView: ImageView
    ) {
        view.getAreFiltersApplied().observeWithLifecycle(viewLifecycleOwner) { enabled ->
            resetView.isEnabled = enabled
            // Same icon rule as the filter list screen: plain when enabled, tinted with
            // disabled_tint when not, and null when there is no context.
            val drawable = if (enabled) {
                context?.getDrawable(R.drawable.ic_reset_filters)
            } else {
                context?.let {
                    it.loadTintedDrawable(R.drawable.ic_reset_filters, R.color.disabled_tint)
                }
            }
            resetView.setImageDrawable(drawable)
        }
    }

}
