/*
 * RecyclerView that keeps a factory adapter in step with two streams: each full category list
 * replaces the adapter's items, and each single category update triggers a change notification for
 * that item's position. Subscriptions live in a composite disposable until clearSubscriptions
 * clears them together with the adapter's own.
 */
package com.obvador.app.platform.view.category

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Recycler view extension that allows the binding of category observables
 */
class CategoriesRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Cleared rather than disposed, so the view can be bound again after clearSubscriptions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set in bindObservables; reading it earlier, including via clearSubscriptions, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customAdapter: FactoryAdapter<PresentationCategory>
    /**
     * Last full list from the categories stream; empty until the first emission.
     */
    private var categories: List<PresentationCategory> = emptyList()

    /**
     * Clear subscriptions
     */
    fun clearSubscriptions() {
        disposables.clear()
        customAdapter.clearSubscriptions()
    }

    /**
     * Binds the given observables
     *
     * @param adapter recyclerView adapter
     * @param categoriesObservable categories observable
     * @param categoryStatusObservable category status observable
     */
    fun bindObservables(adapter: FactoryAdapter<PresentationCategory>,
                        categoriesObservable: Observable<List<PresentationCategory>>,
                        categoryStatusObservable: Observable<PresentationCategory>) {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        customAdapter = adapter
        // The adapter is installed before subscribing, so early emissions find it ready.
        setAdapter(adapter)

        disposables.addAll(

                categoriesObservable
                        .subscribe { categories -> setCategories(categories) },

                categoryStatusObservable
                        .subscribe { category -> updateCategory(category) }
        )
    }

    private fun setCategories(categories: List<PresentationCategory>) {
        this.categories = categories
        customAdapter.setItems(this.categories)
    }

    /**
     * Refreshes the matched position, then resets the adapter to the last full list received.
     */
    private fun updateCategory(category: PresentationCategory) {
        replaceCategory(category)
        customAdapter.setItems(categories)
    }

    private fun replaceCategory(category: PresentationCategory) {
        customAdapter.notifyItemChanged(customAdapter.indexOfItem(category))
    }
}
