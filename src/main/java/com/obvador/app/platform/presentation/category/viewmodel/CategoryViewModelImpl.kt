/*
 * Drives a category tree screen. initialize loads the subcategories of categoryId as level-0 rows,
 * then handles row taps that arrive on selectedCategoryObservable. A tap collapses an open row,
 * expands a closed one from cached or fetched children, follows a deep link, or opens the product
 * list. Status changes are emitted on categoryStatusChanges and errors become dialog messages.
 * allCategories collects every loaded domain category so that title paths can be built by walking
 * parent ids.
 */
package com.obvador.app.platform.presentation.category.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.domain.repository.CatalogRepository
import com.obvador.app.platform.domain.repository.CategoryRepository
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.category.mapper.DomainToPresentationCategoryListMapper
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addDisposable
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Default implementation of [CategoryViewModel]
 *
 * @responsibility Represent the model for the menu screen
 *
 * @property categoryRepository the repository to load the categories
 * @property errorDialogMessageFactory the factory for the error dialog message
 * @property domainToPresentationCategoryListMapper the mapper for transform categories into the
 * corresponding presentation ones
 * @property navigator the app navigator
 * @property selectedCategoryObservable emits the categories selected by the user
 * @property uiConfigRepository the repository for the ui configuration
 * @property categoryId the category whose subcategories are listed, 0 for the top level
 *
 */
class CategoryViewModelImpl @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val errorDialogMessageFactory: DialogMessageFactory,
    private val domainToPresentationCategoryListMapper: DomainToPresentationCategoryListMapper,
    private val navigator: AppNavigator,
    private val selectedCategoryObservable: Observable<PresentationCategory>,
    uiConfigRepository: CatalogRepository,
    private val uriValidator: UriFixer,
    private val linksNavigator: DeepLinkNavigator,
    private val getDeepLinkFromUriLink: DeepLinkFromUriLink,
    @Named("categoryId") private val categoryId: Int
) : BaseViewModel(), CategoryViewModel {

    /**
     * loading is raised by the first load and refreshing by refresh(). onCategoriesLoaded clears
     * both on any result, while contentVisible is only ever set to true, on success.
     */
    override val loading: ObservableBoolean = ObservableBoolean()
    override val contentVisible: ObservableBoolean = ObservableBoolean()
    override val refreshing: ObservableBoolean = ObservableBoolean()

    /**
     * These are PublishSubjects exposed through hide(), so callers cannot emit into them, and a
     * subscriber added after an emission misses it.
     */
    private val dialogMessageSubject: PublishSubject<DialogMessage> = PublishSubject.create<DialogMessage>()
    override val dialogMessages: Observable<DialogMessage> = dialogMessageSubject.hide()

    private val categoriesSubject: PublishSubject<List<PresentationCategory>> = PublishSubject.create<List<PresentationCategory>>()
    override val categoriesObservable: Observable<List<PresentationCategory>> = categoriesSubject.hide()

    /**
     * Replaced on each top-level load and grown by union with fetched subcategories. Only
     * getCategoryParents reads it.
     */
    private var allCategories: List<Category> = emptyList()

    private val categoryStatusSubject: PublishSubject<PresentationCategory> = PublishSubject.create()
    override val categoryStatusChanges: Observable<PresentationCategory> = categoryStatusSubject.hide()

    override val title = ObservableField<String>(uiConfigRepository.getUiConfig().title)

    /**
     * Each status helper changes the shared instance in place before emitting that same instance,
     * so observers read the new status.
     */
    private fun collapseCategory(categoryVO: PresentationCategory) {
        categoryVO.status = PresentationCategory.NOT_EXPANDED
        categoryStatusSubject.onNext(categoryVO)
    }

    private fun markLoading(categoryVO: PresentationCategory) {
        categoryVO.status = PresentationCategory.LOADING
        categoryStatusSubject.onNext(categoryVO)
    }

    private fun expandCategory(categoryVO: PresentationCategory) {
        categoryVO.status = PresentationCategory.EXPANDED
        categoryStatusSubject.onNext(categoryVO)
    }

    private fun showError(error: String) {
        val dialogMessage: DialogMessage = errorDialogMessageFactory.createDialogMessage(error)
        dialogMessageSubject.onNext(dialogMessage)
    }

    /**
     * Builds the path of titles from the top-level category down to the given one, separated by ">"
     */
    private fun buildCategoryPath(category: PresentationCategory): String {
        // For a category titled "Shoes" whose parent is "Men", the parents are [Shoes, Men],
        // reversed to [Men, Shoes] and reduced to "Men>Shoes". A category with no known parent
        // yields just its own title.
        val titles = getCategoryParents(category.category).map { it.title }
        return if (titles.isEmpty()) "" else titles.reversed().reduce { acc, s -> "$acc>$s" }
    }

    /**
     * Returns the given category followed by its known ancestors, nearest first
     */
    private fun getCategoryParents(category: Category): List<Category> {
        val parents = mutableListOf<Category>()
        var current: Category? = category
        while (current != null) {
            parents.add(current)
            // Copied to a val so the lambda below captures a stable, non-null category.
            val children: Category = current
            // A parent id of 0 never matches, so it ends the walk as the top level. A parent
            // missing from allCategories also ends it, which shortens the path.
            current = allCategories.firstOrNull { it.id == children.parentCategoryId && it.id != 0 }
        }
        return parents
    }

    private fun loadCategories() {
        loading.set(true)
        subscribeToCategories(categoryRepository.getSubCategories(categoryId))
    }

    /**
     * The row must be LOADING before the reply arrives, because onSubCategoriesLoaded drops
     * replies for rows in any other state.
     */
    private fun loadSubCategories(categoryVO: PresentationCategory) {
        markLoading(categoryVO)
        val subscription: Disposable = categoryRepository.getSubCategories(categoryVO.category.categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSubCategoriesLoaded(categoryVO, it) }
        subscription.addDisposable(this)
    }

    /**
     * On failure no new list is emitted, so the previous list stays and only a dialog is shown.
     */
    private fun onCategoriesLoaded(categoriesResult: Result<List<Category>>) {
        loading.set(false)
        refreshing.set(false)
        if (categoriesResult.isSuccess()) {
            contentVisible.set(true)
            setCategories(categoriesResult.data)
        } else {
            showError(categoriesResult.message)
        }
    }

    private fun onSubCategoriesLoaded(categoryVO: PresentationCategory, categoriesResult: Result<List<Category>>) {
        // A reply for a row that is no longer loading (collapsed or already filled) is dropped.
        if (categoryVO.status != PresentationCategory.LOADING) return
        if (categoriesResult.isSuccess()) {
            appendSubCategories(categoryVO, categoriesResult.data)
        } else {
            // Returning to NOT_EXPANDED with an empty children list means the next tap fetches
            // again.
            collapseCategory(categoryVO)
            showError(categoriesResult.message)
        }
    }

    /**
     * Only a NOT_EXPANDED row acts on a tap; EXPANDED and LOADING rows collapse. A row with
     * subcategories and no deep link expands. Any row with a deep link follows it, even if it has
     * subcategories. A row with neither opens the product list.
     */
    private fun onCategoryClicked(categoryVO: PresentationCategory) {
        if (categoryVO.status == PresentationCategory.NOT_EXPANDED) {
            if (categoryVO.category.deeplinkUrl.isEmpty() && categoryVO.category.hasSubCategory) {
                if (categoryVO.children.isEmpty()) {
                    loadSubCategories(categoryVO)
                } else {
                    expandCategory(categoryVO)
                }
            } else if (!StringUtils.isEmpty(categoryVO.category.deeplinkUrl)) {
                // The link is normalized before it is resolved, and a result other than
                // PoqResult.Success is ignored.
                getDeepLinkFromUriLink.resolve(UriLink(uriValidator.normalize(categoryVO.category.deeplinkUrl), null)).let { result ->
                    if (result is PoqResult.Success) {
                        linksNavigator.navigate(null, result.value)
                    }
                }

            } else {
                navigator.openCategoryProducts(
                    categoryVO.category,
                    buildCategoryPath(categoryVO)
                )
            }
        } else {
            collapseCategory(categoryVO)
        }
    }

    /**
     * Shared by the first load and refresh. Results are handled on the Android main thread.
     */
    private fun subscribeToCategories(categoriesResult: Observable<Result<List<Category>>>) {
        categoriesResult
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onCategoriesLoaded(it) }
            .addDisposable(this)
    }

    private fun appendSubCategories(
        categoryVO: PresentationCategory,
        subCategories: List<Category>
    ) {
        // union drops categories equal to ones already stored, so refetching does not duplicate
        // entries.
        allCategories = allCategories.union(subCategories).toList()
        // Children sit one level below their parent; for example, a level 0 row gets level 1
        // children.
        categoryVO.children.addAll(domainToPresentationCategoryListMapper.map(subCategories, categoryVO.level + 1))
        expandCategory(categoryVO)
    }

    private fun setCategories(categories: List<Category>) {
        // Replacing the list drops subcategories collected from earlier expansions.
        this.allCategories = categories
        categoriesSubject.onNext(domainToPresentationCategoryListMapper.map(categories, 0))
    }

    override fun refresh() {
        refreshing.set(true)
        subscribeToCategories(categoryRepository.refreshCategories())
    }

    /**
     * Loading starts before tap handling is subscribed. Both subscriptions are registered through
     * addDisposable.
     */
    override fun initialize() {
        super.initialize()
        loadCategories()

        selectedCategoryObservable.subscribe { onCategoryClicked(it) }
            .addDisposable(this)
    }
}
