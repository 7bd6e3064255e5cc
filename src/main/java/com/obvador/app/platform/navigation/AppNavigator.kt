/*
 * Declares the app's navigation actions, from product, category and search screens to account,
 * checkout, settings and onboarding flows. The feature navigators in this package each hold one
 * instance and turn their own interfaces into these calls. NavigatorProvider supplies an instance
 * for a given Activity. Many methods take a nullable Context, which leaves it to implementations
 * to decide how to act without one.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.platform.component.stories.domain.model.Story

interface AppNavigator {
    fun openStories(storyList: List<Story>?, startIndex: Int)

    fun openReviewDetail(
        context: Context,
        productId: String,
        currentUserReviewId: String,
        pointOfSaleLabelName: String?
    )

    fun openLookbook(id: Int, title: String?)
    fun openOrderDetails(order: Order)
    fun openOnboarding()
    fun openFiltersSelection(filterSelectedList: Refinement?, singleSelectionFilter: Refinement?)
    fun openFilters(filters: ProductFilter?)
    fun openStaticFilter(filters: ProductFilter?)
    fun openLoginScreen(context: Context?)
    fun openSplash()

    /**
     * Defaults to false, and NativeCheckoutNavigator passes true when it opens orders. Defaults
     * declared here apply to every implementation, since Kotlin overrides cannot redeclare them.
     */
    fun goBackToHome(context: Context?, goToCategories: Boolean = false)

    fun openModularPageList(
        id: Int,
        title: String?
    )

    fun openPageDetail(id: Int, title: String?)

    fun openPage(id: Int, title: String?)

    fun openWebPageAuth(url: String?, title: String)

    fun openCategoryProducts(category: Category?, title: String?)

    fun openProductListForProduct(product: Product?)

    fun openProductListByIds(ids: String?, title: String?, path: String?)

    fun openProductListByQuery(context: Context?, query: String?)

    /**
     * Opens the main screen with an error and a message to show; the splash lands there.
     */
    fun openSearchResults(context: Context?, query: String?, title: String?)

    fun openProductList(title: String?, products: List<Product>?)

    fun goToCategory(
        context: Context?,
        categoryId: String?,
        parentCategoryId: String?,
        categoryName: String?,
        categoryTree: String?
    )

    fun openAddAddress()

    fun openCountrySwitcher()

    fun openEditProfile()

    fun openSearch()

    /**
     * The parameters with defaults sit before the vararg, so callers that skip them must name the
     * later arguments. AppBarcodeScannerNavigator passes "scan" and AppCartNavigator passes "bag"
     * as the source, and a caller holding a list spreads it with the star operator.
     */
    fun goToNewProductDetail(
        context: Context?,
        productId: String,
        listingId: String?,
        variantId: String? = null,
        selectedFormIds: List<String>? = null,
        source: String,
        url: String? = null,
        isModal: Boolean = false,
        vararg sharedElements: Pair<View, String>
    )

    /**
     * Identifies the product by a numeric id plus an external string id and an optional colour
     * group, unlike goToNewProductDetail, which takes string product and listing ids.
     */
    fun goToProductDetail(
        productId: Int,
        externalId: String,
        colorGroupId: String?,
        source: String,
        url: String?,
        vararg sharedElements: Pair<View, String>
    )

    fun openStoreDetails(pointOfSaleId: Int)

    fun openAddressBook()

    fun openOrderHistory()

    fun openNotificationSettings(context: Context?)

    fun openAppSettings(context: Context?)

    fun openWebCheckout(context: Context?, totalAmount: Float)

    /**
     * Target of AppAccountNavigator.openHome, NativeCheckoutNavigator.openHome and
     * AppCartNavigator.openPrimaryTab.
     */
    fun openPrimaryTab(context: Context?)

    fun openSecondaryTab()

    fun goToCart(context: Context?)

    /**
     * The title defaults to null, and AppAccountNavigator's openUrl relies on that default.
     */
    fun goToWeb(context: Context?, url: String, title: String? = null)

    fun openCountrySelect()

    fun openFavouriteStores()

    fun openFindStore(openFavouriteStores: Boolean)

    fun openSearchByZipCode(isCurrentLocationEnabled: Boolean)

    fun openSection(key: String?)

    fun openEditAddress(address: Address?)

    fun openAddress(address: Address?)

    fun openForceUpdate()

    fun openProductPreview(
        productDTO: Product,
        transitionName: String,
        cardRoot: View?
    )

    fun openRegister(context: Context?)

    /**
     * Sits beside openLoginScreen. AppCartNavigator calls this one, while AppAccountNavigator
     * calls openLoginScreen.
     */
    fun openLogin(context: Context?)

    fun openForgotPassword(context: Context?)

    fun finishCurrentActivity(context: Context?)

    fun openRecentlyViewed(context: Context?)

    fun setLoginResultAndClose(loginResult: Boolean)

    fun closeCoreActivity()

    fun openLandingTab()

    fun openHome()

    fun openLoginForResult()

    fun openRegisterForResult()

    fun finishWithResult(resultCode: Int)

    fun openProductListByCode(key: String?, value: String?, path: String?)

    fun goBack()

    fun goToHome(goToHome: Boolean)

    fun goToSettings()

    fun goToMyAccount()

    fun goToWishlist()

    fun goToSearch()

    fun openOnboardingIntro(context: Context?)

    fun openOnboardingUrl(context: Context?, url: String?, title: String?)

    fun closeOnboarding(context: Context?)
}
