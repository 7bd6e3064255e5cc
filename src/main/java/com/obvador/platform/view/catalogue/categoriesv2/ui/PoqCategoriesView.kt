/*
 * A data-bound categories view that gets an activity-scoped CategoriesViewModel and follows its
 * LiveData. Category lists go to the injected diff adapter, errors show an error screen whose
 * button reloads, and deep links and category selections go to their navigators. Nothing is bound
 * or observed until setup() is called. setup() loads categories only when the view model is not
 * yet initialized.
 */
package com.obvador.platform.view.catalogue.categoriesv2.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.catalogue.categoriesv2.BR
import com.obvador.platform.view.catalogue.categoriesv2.R
import com.obvador.platform.view.catalogue.categoriesv2.adapter.BaseDiffAdapter
import com.obvador.platform.view.catalogue.categoriesv2.navigator.CategoryNavigator
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoriesViewModel
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

open class PoqCategoriesView(
    context: Context,
    attrs: AttributeSet?
) : CategoriesView(context, attrs) {

    /**
     * Lazy, so inflation first happens when bindViewModel runs inside setup.
     */
    protected val binding by lazy { binding() }

    protected val categoriesViewModel by lazy { categoriesViewModel() }

    /**
     * Typed over Any, so the adapter accepts whatever items the categories LiveData emits.
     */
    private val adapter by inject<BaseDiffAdapter<Any, *>>()

    /**
     * The hosting FragmentActivity is passed as a parameter. It is looked up when the navigator is
     * first resolved, not at construction.
     */
    private val categoriesNavigator by inject<CategoryNavigator> {
        parametersOf(context.requireFragmentActivity())
    }

    /**
     * The child views are found lazily and used only through safe calls, so a layout without one
     * of these ids is skipped silently.
     */
    private val errorScreen by lazy { findViewById<ErrorScreen>(R.id.errorScreen) }

    private val linksNavigator by inject<DeepLinkNavigator> {
        parametersOf(context.requireFragmentActivity())
    }

    private val nestedScrollView by lazy { findViewById<NestedScrollView>(R.id.nestedScrollView) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }

    // Categories Methods
    protected open fun observeCategories() {
        // Each emission replaces the list and announces its size, for example a list of 5 reads
        // the count string formatted with 5.
        categoriesViewModel.categories.observe(context) {
            adapter.submitList(it)

            recyclerView?.announceForAccessibility(context.getString(
                R.string.accessibility_categories_count, it.size))
        }
    }

    // Categories View Methods
    private fun binding() =
        (inflateBinding(R.layout.category_productsv2_categories_view) as ViewDataBinding)

    private fun bindViewModel() {
        // The variable is set and pending bindings are flushed at once. The lifecycle owner is set
        // afterwards, so LiveData in the layout expressions keeps updating.
        binding.setBindingVariable(BR.viewModel, categoriesViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }

    // Uses the activity-scoped view model, falling back to the root Koin scope if it can't be created
    private fun categoriesViewModel(): CategoriesViewModel = try {
        val activity = context.requireFragmentActivity()
        val viewModelClass = CategoriesViewModel::class
        val factory = KoinViewModelFactory(
            viewModelClass,
            activity.getKoinScope(),
            null,
            contextParameters(activity, null)
        )
        // The view model is keyed by class in the activity's ViewModelStore, so views in the same
        // activity get the same instance.
        ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            .get(viewModelClass.java as Class<ViewModel>) as CategoriesViewModel
    } catch (exception: Exception) {
        // On any failure, the instance comes straight from the global Koin container, built with
        // this view's context instead of the activity store.
        KoinJavaComponent.getKoin().get<CategoriesViewModel>(null, contextParameters(context, null))
    }

    private fun observeErrorScreen() {
        // Retry reloads and hides the screen at once. A later error emission shows it again.
        errorScreen?.setButtonAction {
            categoriesViewModel.loadCategories()
            errorScreen?.visibility = View.GONE
        }

        categoriesViewModel.error.observe(context) {
            errorScreen?.visibility = View.VISIBLE
        }
    }

    private fun observeNavigation() {
        categoriesViewModel.deepLink.observe(context) {
            linksNavigator.navigate(context, it)
        }

        categoriesViewModel.categoryNavigation.observe(context) {
            categoriesNavigator.openCategory(context, it)
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        (recyclerView?.itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
        // Observation starts only after the layout manager and adapter are attached.
        observeCategories()
    }

    override fun resetScroll() {
        // Posted, so the scroll runs after the view's pending layout work.
        nestedScrollView?.post {
            nestedScrollView?.scrollToTop()
        }
    }

    private fun NestedScrollView.scrollToTop() {
        // A zero-velocity fling replaces any running fling before the smooth scroll back to the
        // origin.
        fling(0)
        smoothScrollTo(0, 0)
    }

    override fun setup() {
        // bindViewModel runs first, forcing the binding inflation before later steps look up child
        // views.
        bindViewModel()
        observeErrorScreen()
        setupRecyclerView()
        observeNavigation()

        // A view model that is already initialized, for example one shared in the activity, is not
        // loaded again.
        if (!categoriesViewModel.isInitialized) {
            categoriesViewModel.loadCategories()
        }
    }
}
