package com.obvador.app.platform.view.product.size

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.ItemListAdapter
import com.obvador.app.platform.presentation.product.size.factory.SizeViewModelFactory
import com.obvador.sizeselector.SizeSelectorIdRes
import com.obvador.sizeselector.SizeSelectorLayoutRes
import com.obvador.sizeselector.SizeSelectorRecyclerRes

/**
 * Implementation of [BottomSheetDialogFragment] for allowing the user to select an available size of a specific
 * product, based on the sizes of its variants.
 */
class SizeSelectorBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var sizeItemViewModelFactory: SizeViewModelFactory
    /**
     * Every size item's view model gets this same indexPS; an emitted Int is taken as the selected
     * index and passed to the listener.
     */
    private lateinit var indexPS: io.reactivex.subjects.PublishSubject<Int>
    private lateinit var sizeSelectorListener: SizeSelectorListener

    /**
     * Holds the selection subscription until onDismiss clears it.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        /**
         * Obtains a new instance of [SizeSelectorBottomSheetDialogFragment], prepared to display a list of
         * sizes, informed by a new subscription to [SizeSelectorListener].
         * @param productSizes to show in the bottom sheet.
         * @param sizeItemViewModelFactory to create View Models for each size item.
         * @param sizeSelectorListener to set the subscription for size selection
         * @return [SizeSelectorBottomSheetDialogFragment] ready to show a list of sizes
         */
        fun newInstance(
            productSizes: List<ProductSize>,
            sizeItemViewModelFactory: SizeViewModelFactory,
            sizeSelectorListener: SizeSelectorListener
        ): SizeSelectorBottomSheetDialogFragment {
            val args = Bundle().apply {
                // Copied into an ArrayList because putSerializable needs a Serializable type and
                // List is not one. setupRecyclerView reads it back under the same "sizes" key.
                putSerializable("sizes", ArrayList(productSizes))
            }
            // Only the sizes go into the arguments. The listener, factory and indexPS are plain
            // fields set here, so a sheet built any other way hits uninitialised lateinit fields.
            return SizeSelectorBottomSheetDialogFragment().apply {
                arguments = args
                this.sizeSelectorListener = sizeSelectorListener
                this.sizeItemViewModelFactory = sizeItemViewModelFactory
                this.indexPS = io.reactivex.subjects.PublishSubject.create()
            }
        }
    }

    /**
     * Inflates a new instance of the given layout resource, using [LayoutInflater]
     * @param parent to use its context for obtaining [LayoutInflater]
     * @param layoutRes id to inflate for an item view
     */
    private fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches item views itself; parent only
        // supplies the context and layout params.
        return inflater.inflate(layoutRes, parent, false)
    }

    /**
     * Creates the Adapter for the internal RecyclerView, overriding [ItemListAdapter#onCreateViewHolder] to
     * inflate the size item layout and setting its [BindingViewHolder]
     * @return new [ItemListAdapter] for sizes.
     */
    private fun createAdapter(): ItemListAdapter<ProductSize> {
        return object : ItemListAdapter<ProductSize>() {
            /**
             * Each new view holder gets its own view model, but all of them share indexPS, so a
             * tap on any item reaches subscribeToSelection.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ProductSize> {
                // New layout inflated
                val view = inflateLayout(parent, SizeSelectorLayoutRes.sizeItem)

                // Obtain and establish new ViewModel, passing the indexPS
                val viewModel = sizeItemViewModelFactory.create(indexPS)

                // Create BindingViewHolder
                return BindingViewHolder(view, SizeSelectorIdRes.viewModel, viewModel)
            }
        }
    }

    /**
     * Subscribes to selected index, to notify the selection to our [SizeSelectorListener]
     * and dismiss the dialog
     */
    private fun subscribeToSelection() {
        // The listener is told first and the sheet is dismissed after, so one selection closes the
        // sheet.
        disposables.add(indexPS.subscribe { selectedIndex ->
            sizeSelectorListener.onSizeSelected(selectedIndex)
            dismiss()
        })
    }

    /**
     * Setup the internal RecyclerView, ready to show available sizes.
     */
    private fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(SizeSelectorRecyclerRes.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = createAdapter()
        recyclerView.adapter = adapter

        // arguments!! throws when the fragment was not created through newInstance.
        @Suppress("UNCHECKED_CAST")
        adapter.setItems(
            arguments!!.getSerializable(
                "sizes"
            ) as ArrayList<ProductSize>
        )
    }

    /**
     * Callback override, for inflating and setting up RecyclerView and selected index subscription.
     * @param inflater used to build the view.
     * @param container maybe null ViewGroup.
     * @param savedInstanceState maybe null savedInstanceState Bundle.
     * @return newly inflated and decorated View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(SizeSelectorLayoutRes.sizeSelector, container, false)
        subscribeToSelection()
        setupRecyclerView(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing here ends the selection subscription, so no index reaches the listener after
        // the sheet is dismissed.
        disposables.clear()
        super.onDismiss(dialog)
    }
}
