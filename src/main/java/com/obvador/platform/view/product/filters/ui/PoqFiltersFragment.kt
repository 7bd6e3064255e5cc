/*
 * Hosts the filters screen: it inflates the layout, makes the toolbar the action bar and ties the
 * FiltersView to the view lifecycle. The reset button calls resetFilters, its enabled state and
 * icon follow getAreFiltersApplied, and each onStart asks the view to refresh.
 */
package com.obvador.platform.view.product.filters.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.livedata.observeWithLifecycle
import com.obvador.platform.core.ui.setupToolbarWithCloseIcon
import com.obvador.platform.view.product.list.R

open class PoqFiltersFragment : FiltersFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater
            .inflate(R.layout.fragment_filters, container, false)

        // Lets this fragment take part in options menu callbacks for the toolbar set up below.
        setHasOptionsMenu(true)

        val filtersView: FiltersView = view.findViewById(R.id.filters_view)
        setupToolbar(view, filtersView)

        // The view follows the fragment's view lifecycle as a
        // DefaultLifecycleObserver.
        viewLifecycleOwner.lifecycle.addObserver(filtersView)

        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including when the fragment becomes visible again, so the view
        // reloads its filters; the ?. calls skip this when there is no view or no filters_view.
        view?.findViewById<FiltersView>(R.id.filters_view)?.refreshFilters()
    }

    private fun setupToolbar(view: View, filtersView: FiltersView) {
        val resetView = view.findViewById<ImageView>(R.id.reset_filters)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(view.findViewById(R.id.toolbar))
            setupToolbarWithCloseIcon()
        }
        resetView.setOnClickListener {
            filtersView.resetFilters()
        }
        bindResetEnabled(filtersView, resetView)
    }

    private fun bindResetEnabled(
        view: FiltersView,
        resetView: ImageView
    ) {
        view.getAreFiltersApplied().observeWithLifecycle(viewLifecycleOwner) { enabled ->
            resetView.isEnabled = enabled
            // Enabled shows the plain icon, disabled the same icon tinted with disabled_tint; with
            // no context the image is cleared to null.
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
