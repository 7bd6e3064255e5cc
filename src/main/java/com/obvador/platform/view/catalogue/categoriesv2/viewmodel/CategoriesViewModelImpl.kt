/*
 * Loads the category tree through the use case, hands its list to the shared CategoryStore and
 * exposes the store's list LiveData as categories. Results are observed on the main thread, so
 * every LiveData write here happens there, and each subscription is added to the inherited
 * disposables. Tapping a leaf resolves its id against the current list into a one-shot navigation
 * event.
 */
package com.obvador.platform.view.catalogue.categoriesv2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.categories.domain.interactor.GetCategoryTreeUseCase
import com.obvador.platform.component.categories.domain.model.CategoryTree
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.catalogue.categoriesv2.mapper.CategoryPathMapper
import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation
import com.obvador.platform.view.catalogue.categoriesv2.store.CategoryStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class CategoriesViewModelImpl(
    private val getCategoryTree: GetCategoryTreeUseCase,
    override val categoriesStore: CategoryStore,
    private val idToCategoryNavigationDTOMapper: CategoryPathMapper
) : DisposableViewModel(), CategoriesViewModel {

    override val loading = MutableLiveData<Boolean>()

    override val error = SingleEventLiveData<PoqError>()

    override val title = MutableLiveData<String>()

    override val categories = categoriesStore.getCategories()

    override val deepLink = SingleEventLiveData<DeepLink>()

    override val categoryNavigation = SingleEventLiveData<CategoryNavigation>()

    override val isInitialized: Boolean
        get() = initialized

    val payload = MutableLiveData<Any?>()

    /**
     * Set to true as soon as loading starts and back to false only on failure, so a load still in
     * flight already counts as initialized.
     */
    private var initialized = false

    fun setInitialized(value: Boolean) {
        this.initialized = value
    }

    override fun loadCategories() {
        setInitialized(true)
        loading.value = true
        getCategoryTree
            .invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleGetCategoryTreeResponse)
            .addTo(disposables)
    }

    override fun openDeepLink(deepLink: DeepLink) {
        this.deepLink.value = deepLink
    }

    /**
     * Does nothing while the list has no value yet, for example before the first successful load.
     */
    override fun selectCategory(id: String) {
        categories.value?.let {
            categoryNavigation.value = idToCategoryNavigationDTOMapper.resolvePath(id, it)
        }
    }

    /**
     * loading is cleared before branching, so the spinner stops on both success and failure.
     */
    private fun handleGetCategoryTreeResponse(result: PoqResult<CategoryTree, PoqError>) {
        loading.value = false
        when (result) {
            is PoqResult.Failure -> handleError(result.error)
            is PoqResult.Success -> handleCategoryTree(result.value)
        }
    }

    private fun handleError(error: PoqError) {
        setInitialized(false)
        this.error.value = error
    }

    /**
     * categories is not written here; the list goes to the store, whose getCategories supplied
     * that LiveData.
     */
    private fun handleCategoryTree(categoryTree: CategoryTree) {
        title.value = categoryTree.imageHeaderUrl
        categoriesStore.setCategories(categoryTree.categoryList)
        payload.value = categoryTree.customData
    }
}
