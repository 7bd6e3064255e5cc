/*
 * Turns navigation requests from AppNavigator into Android intents, building each through the
 * target screen's own factory and starting it from either a passed context or the activity the
 * navigator was built with. resolveContext supplies that fallback, so methods taking a nullable
 * Context still work without one, while methods with no context parameter use the bound activity.
 * Many routes branch on the AppSettingsHolder booleans FLAG_PRIMARY or FLAG_SECONDARY to choose
 * between two screen implementations. Tab routes reuse the current BottomNavigationActivity when
 * the bound activity is one, and otherwise relaunch it through applyClearTaskFlags. Routes that
 * return a result use startActivityForResult, so the bound activity's onActivityResult receives
 * the outcome.
 */
package com.obvador.app.platform.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity
import com.obvador.app.platform.presentation.addressBook.view.EditAddressActivity
import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity
import com.obvador.app.platform.presentation.addressBook.view.USEditAddressActivity
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherChangeCountryActivity
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.app.platform.presentation.order.detail.view.OrderDetailsActivity
import com.obvador.app.platform.presentation.order.history.view.OrderHistoryActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.view.account.register.RegisterAccountActivity
import com.obvador.app.platform.view.account.update.EditAccountActivity
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.app.platform.view.category.CategoryListActivity
import com.obvador.app.platform.view.login.LoginGateActivity
import com.obvador.app.platform.view.lookbook.LookbookActivity
import com.obvador.app.platform.view.main.forceupdate.ForceUpdateActivity
import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.app.platform.view.page.PageDetailActivity
import com.obvador.app.platform.view.page.PoqWebViewActivity
import com.obvador.app.platform.view.page.PoqWebViewAuthActivity
import com.obvador.app.platform.view.product.filters.FiltersActivity
import com.obvador.app.platform.view.product.filters.FiltersSelectionActivity
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity
import com.obvador.app.platform.view.product.plp.ProductListActivity
import com.obvador.app.platform.view.search.SearchActivity
import com.obvador.app.platform.view.store.FavouriteStoreActivity
import com.obvador.app.platform.view.store.FindStoreActivity
import com.obvador.app.platform.view.store.SearchByZipCodeActivity
import com.obvador.app.platform.view.store.StoreDetailsActivity
import com.obvador.app.platform.view.stories.StoriesActivity
import com.obvador.platform.component.stories.domain.model.Story
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.account.editprofile.ui.EditProfileActivity
import com.obvador.platform.view.account.login.ui.LoginActivity
import com.obvador.platform.view.account.register.ui.RegisterActivity
import com.obvador.platform.view.account.settings.accountSettings
import com.obvador.platform.view.checkout.cart.ui.CartActivity
import com.obvador.platform.view.checkout.webcheckout.ui.WebCheckoutActivity
import com.obvador.platform.view.content.onboarding.view.OnboardingActivity
import com.obvador.platform.view.product.detail.model.ProductDetailArgs
import com.obvador.platform.view.product.detail.ui.ProductDetailActivity
import com.obvador.platform.view.recentlyviewedv2.ui.detail.RecentlyViewedDetailActivity
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs
import com.obvador.platform.view.reviews.reviewdetail.ui.ReviewDetailActivity
import com.obvador.platform.view.webview.screen.ui.WebScreenActivity

/**
 * Navigator interface implementation.
 *
 */
class ActivityNavigator(
    private val activity: Activity
) : AppNavigator {

    /**
     * Both resolveContext calls return the same object, because resolveContext only falls back to
     * the bound activity.
     */
    override fun goToCart(context: Context?) {
        resolveContext(context).startActivity(CartActivity.createIntent(resolveContext(context)))
    }

    override fun goBackToHome(context: Context?, showReviewDialog: Boolean) {
        // showReviewDialog becomes the showRateApp argument, and goToHome false makes
        // createBottomNavIntent pick the ITEM_TWO_ID tab.
        val intent = createBottomNavIntent(resolveContext(context), showReviewDialog, false)
        // applyClearTaskFlags assigns the flags rather than adding them, so CLEAR_TASK must be
        // added after this call or it would be erased.
        applyClearTaskFlags(intent)
        if (showReviewDialog) {
            // With NEW_TASK already set, CLEAR_TASK empties the existing task before the bottom
            // navigation screen starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The intent is built from the resolved context but started from the bound activity.
        activity.startActivity(intent)
    }

    override fun openHome() {
        // When the bound activity already hosts the bottom navigation, only the selected tab
        // changes and no activity is started.
        when (activity) {
            is BottomNavigationActivity -> activity.selectNavigationItem(PoqBottomNavigationView.ITEM_FOUR_ID)
            else -> {
                val intent = BottomNavigationActivity.createIntent(activity, PoqBottomNavigationView.ITEM_FOUR_ID, false)
                // CLEAR_TOP with SINGLE_TOP brings an existing BottomNavigationActivity in the
                // task forward instead of stacking a second copy.
                applyClearTaskFlags(intent)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Takes the same path as openHome and selects the same ITEM_FOUR_ID tab.
     */
    override fun openLandingTab() {
        when (activity) {
            is BottomNavigationActivity -> activity.selectNavigationItem(PoqBottomNavigationView.ITEM_FOUR_ID)
            else -> {
                val intent = BottomNavigationActivity.createIntent(activity, PoqBottomNavigationView.ITEM_FOUR_ID, false)
                applyClearTaskFlags(intent)
                activity.startActivity(intent)
            }
        }
    }

    override fun openPrimaryTab(context: Context?) {
        // This local shadows the field, so the check applies to the activity behind the given
        // context, not the bound one; requireFragmentActivity fails if that context is not a
        // fragment activity.
        val activity = resolveContext(context).requireFragmentActivity()
        when (activity) {
            is BottomNavigationActivity -> activity.selectNavigationItem(PoqBottomNavigationView.ITEM_ONE_ID)
            else -> {
                // goToHome true maps to ITEM_ONE_ID in createBottomNavIntent, the same tab
                // selected in the branch above.
                val intent = createBottomNavIntent(resolveContext(context), false, true)
                applyClearTaskFlags(intent)
                resolveContext(context).startActivity(intent)
            }
        }
    }

    override fun openCategoryProducts(category: Category?, keyword: String?) {
        // With FLAG_SECONDARY the newer list screen takes the ids as strings and asserts category
        // non-null; otherwise the older ProductListActivity takes the category as is. A null
        // keyword becomes an empty string on both paths.
        if (AppSettingsHolder.default.getBoolean(activity, AppConstants.FLAG_SECONDARY)) {
            activity.startActivity(
                com.obvador.platform.view.product.list.ui.ProductListActivity.createListingIntent(
                    activity,
                    category!!.categoryId.toString(),
                    category.parentCategoryId.toString(),
                    category.title,
                    keyword ?: ""
                )
            )
        } else {
            activity.startActivity(ProductListActivity.createCategoryIntent(activity, category, keyword ?: ""))
        }
    }

    /**
     * Same pattern as openHome, targeting the ITEM_THREE_ID tab.
     */
    override fun openSecondaryTab() {
        when (activity) {
            is BottomNavigationActivity -> activity.selectNavigationItem(PoqBottomNavigationView.ITEM_THREE_ID)
            else -> {
                val intent = BottomNavigationActivity.createIntent(activity, PoqBottomNavigationView.ITEM_THREE_ID, false)
                applyClearTaskFlags(intent)
                activity.startActivity(intent)
            }
        }
    }

    override fun openSearch() {
        activity.startActivity(SearchActivity.createIntent(activity))
    }

    override fun openAddressBook() {
        activity.startActivity(PoqAddressBookActivity.createIntent(activity))
    }

    override fun openAddAddress() {
        activity.startActivity(AddAddressActivity.createIntent(activity))
    }

    override fun openEditAddress(address: Address?) {
        activity.startActivity(EditAddressActivity.createIntent(activity, address))
    }

    /**
     * Unlike openEditAddress, this opens USEditAddressActivity for the address.
     */
    override fun openAddress(address: Address?) {
        activity.startActivity(
            USEditAddressActivity.createIntent(
                activity,
                address
            )
        )
    }

    override fun openOrderDetails(order: Order) {
        activity.startActivity(OrderDetailsActivity.createIntent(activity, order))
    }

    override fun openOrderHistory() {
        activity.startActivity(OrderHistoryActivity.createIntent(activity))
    }

    override fun openPage(categoryId: Int, categoryTitle: String?) {
        activity.startActivity(CategoryListActivity.createIntent(activity, categoryId, categoryTitle))
    }

    override fun goToCategory(
        context: Context?,
        categoryId: String?,
        childId: String?,
        categoryTitle: String?,
        keyword: String?
    ) {
        // All four string arguments are asserted non-null, so a missing one throws
        // NullPointerException before any activity starts.
        resolveContext(context).startActivity(
            com.obvador.platform.view.product.list.ui.ProductListActivity.createListingIntent(
                resolveContext(context),
                categoryId!!,
                childId!!,
                categoryTitle!!,
                keyword!!
            )
        )
    }

    override fun openProductList(keyword: String?, articles: List<Product>?) {
        activity.startActivity(ProductListActivity.createFilteredIntent(activity, keyword, articles))
    }

    /**
     * FLAG_PRIMARY selects WebScreenActivity, which takes the url before the title; the fallback
     * PoqWebViewActivity takes the title first, so the argument order differs between the
     * branches.
     */
    override fun goToWeb(context: Context?, urlToOpen: String, title: String?) {
        if (AppSettingsHolder.default.getBoolean(resolveContext(context), AppConstants.FLAG_PRIMARY)) {
            resolveContext(context).startActivity(WebScreenActivity.createIntent(resolveContext(context), urlToOpen, title))
        } else {
            resolveContext(context).startActivity(PoqWebViewActivity.createIntent(resolveContext(context), title, urlToOpen))
        }
    }

    override fun openModularPageList(id: Int, title: String?) {
        // title is asserted non-null here, although the parameter allows null.
        activity.startActivity(ModularPageListActivity.newIntent(activity, id, title!!))
    }

    /**
     * The outcome travels in the resultCodeLogin extra while the result code is always RESULT_OK,
     * so callers must read the extra to learn whether login succeeded.
     */
    override fun setLoginResultAndClose(success: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("resultCodeLogin", success)
        }
        // setResult has to run before onNavigateBack so the result is set before the screen
        // closes; the cast throws ClassCastException if the bound activity is not a BaseActivity.
        activity.setResult(Activity.RESULT_OK, resultIntent)
        (activity as BaseActivity).onNavigateBack()
    }

    /**
     * Opens the older login screen whatever FLAG_PRIMARY says; requestCode comes back to the bound
     * activity's onActivityResult.
     */
    fun startLoginForResult(requestCode: Int) {
        activity.startActivityForResult(
            com.obvador.app.platform.view.account.login.LoginActivity.createIntent(activity),
            requestCode
        )
    }

    /**
     * Opens RegisterAccountActivity even when openRegister would choose RegisterActivity.
     */
    fun startRegisterForResult(requestCode: Int) {
        activity.startActivityForResult(RegisterAccountActivity.createIntent(activity), requestCode)
    }

    /**
     * FLAG_PRIMARY chooses RegisterActivity; otherwise RegisterAccountActivity opens.
     */
    override fun openRegister(context: Context?) {
        if (AppSettingsHolder.default.getBoolean(resolveContext(context), AppConstants.FLAG_PRIMARY)) {
            resolveContext(context).startActivity(RegisterActivity.createIntent(resolveContext(context)))
        } else {
            resolveContext(context).startActivity(RegisterAccountActivity.createIntent(resolveContext(context)))
        }
    }

    override fun openLogin(context: Context?) {
        if (AppSettingsHolder.default.getBoolean(resolveContext(context), AppConstants.FLAG_PRIMARY)) {
            resolveContext(context).startActivity(LoginActivity.createIntent(resolveContext(context)))
        } else {
            // Without FLAG_PRIMARY this opens the login gate. openLoginScreen below goes straight to the
            // older login screen instead.
            resolveContext(context).startActivity(LoginGateActivity.createIntent(resolveContext(context)))
        }
    }

    /**
     * With FLAG_PRIMARY this behaves exactly like openLogin; only the fallback screen differs.
     */
    override fun openLoginScreen(context: Context?) {
        if (AppSettingsHolder.default.getBoolean(resolveContext(context), AppConstants.FLAG_PRIMARY)) {
            resolveContext(context).startActivity(LoginActivity.createIntent(resolveContext(context)))
        } else {
            resolveContext(context).startActivity(
                com.obvador.app.platform.view.account.login.LoginActivity.createIntent(resolveContext(context))
            )
        }
    }

    /**
     * Throws ClassCastException if the bound activity is not a CoreActivity; finishWithResult
     * depends on this to close after setting its result.
     */
    override fun closeCoreActivity() {
        (activity as CoreActivity).onNavigateBack()
    }

    override fun openSplash() {
        val intent = SplashActivity.createIntent(activity)
        // Assigning flags replaces any that createIntent set, and NEW_TASK with CLEAR_TASK leaves
        // the splash screen as the only activity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun openLookbook(id: Int, title: String?) {
        activity.startActivity(LookbookActivity.createIntent(activity, id, title))
    }

    /**
     * Request code 0 is also used by openRegisterForResult, so a caller using both cannot tell
     * them apart by code.
     */
    override fun openLoginForResult() {
        startLoginForResult(0)
    }

    override fun openRegisterForResult() {
        startRegisterForResult(0)
    }

    /**
     * With FLAG_PRIMARY this opens the same WebScreenActivity as goToWeb; only the fallback
     * differs, using the auth web view.
     */
    override fun openWebPageAuth(title: String?, urlToOpen: String) {
        if (AppSettingsHolder.default.getBoolean(activity, AppConstants.FLAG_PRIMARY)) {
            activity.startActivity(WebScreenActivity.createIntent(activity, urlToOpen, title))
        } else {
            activity.startActivity(PoqWebViewAuthActivity.createIntent(activity, title, urlToOpen))
        }
    }

    /**
     * FLAG_PRIMARY chooses EditProfileActivity; otherwise EditAccountActivity opens.
     */
    override fun openEditProfile() {
        if (AppSettingsHolder.default.getBoolean(activity, AppConstants.FLAG_PRIMARY)) {
            activity.startActivity(EditProfileActivity.createIntent(activity))
        } else {
            activity.startActivity(EditAccountActivity.createIntent(activity))
        }
    }

    override fun openFindStore(fromProductDetails: Boolean) {
        activity.startActivity(FindStoreActivity.newIntent(activity, fromProductDetails))
    }

    override fun openCountrySwitcher() {
        activity.startActivity(CountrySwitcherChangeCountryActivity.createIntent(activity))
    }

    override fun openFilters(filter: ProductFilter?) {
        // Request code 1002 is also used by openStaticFilter, so one result handler serves both
        // filter screens.
        activity.startActivityForResult(FiltersActivity.createIntent(activity, filter), 1002)
    }

    override fun openStaticFilter(filter: ProductFilter?) {
        // filter is asserted non-null here, unlike in openFilters.
        activity.startActivityForResult(StaticFilterActivity.newIntent(activity, filter!!), 1002)
    }

    override fun openFiltersSelection(
        currentRefinementSelection: Refinement?,
        currentRefinementParams: Refinement?
    ) {
        // Request code 1 is also used by openSearchByZipCode.
        activity.startActivityForResult(
            FiltersSelectionActivity.createIntent(
                activity,
                currentRefinementSelection,
                currentRefinementParams
            ),
            1
        )
    }

    override fun openPageDetail(id: Int, title: String?) {
        activity.startActivity(PageDetailActivity.createIntent(activity, id, title))
    }

    override fun openProductListByIds(keyword: String?, channel: String?, ids: String?) {
        // The FLAG_SECONDARY screen asserts channel and ids non-null and does not take the
        // keyword; the older screen accepts all three as nullable.
        val intent = if (AppSettingsHolder.default.getBoolean(activity, AppConstants.FLAG_SECONDARY)) {
            com.obvador.platform.view.product.list.ui.ProductListActivity.createIdsIntent(activity, channel!!, ids!!)
        } else {
            ProductListActivity.createSearchIntent(activity, keyword, channel, ids)
        }

        activity.startActivity(intent)
    }

    override fun openProductListByQuery(context: Context?, query: String?) {
        resolveContext(context).startActivity(
            com.obvador.platform.view.product.list.ui.ProductListActivity.createQueryIntent(
                resolveContext(context), query!!
            )
        )
    }

    override fun openProductListByCode(keyword: String?, channel: String?, code: String?) {
        // On the FLAG_SECONDARY path channel, keyword and code are all asserted non-null and the
        // parent id is an empty string.
        val intent = if (AppSettingsHolder.default.getBoolean(activity, AppConstants.FLAG_SECONDARY)) {
            com.obvador.platform.view.product.list.ui.ProductListActivity.createListingIntent(activity, channel!!, "", keyword!!, code!!)
        } else {
            try {
                // The older screen needs channel as an Int: "12" becomes 12, while "abc" throws
                // NumberFormatException and the method returns without navigating. A null channel
                // throws NullPointerException, which is not caught.
                ProductListActivity.createCategoryIdIntent(activity, keyword, channel!!.toInt(), code)
            } catch (e: NumberFormatException) {
                return
            }
        }
        activity.startActivity(intent)
    }

    override fun openProductListForProduct(product: Product?) {
        activity.startActivity(ProductListActivity.createProductIntent(activity, product))
    }

    override fun openAppSettings(context: Context?) {
        // Opens the system app-details page, built from the bound activity's package name;
        // NEW_TASK lets the settings screen start in its own task.
        val settingsIntent = Intent()
        settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package-scheme URI tells the settings screen which app's details to show.
        settingsIntent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(settingsIntent)
    }

    override fun openNotificationSettings(context: Context?) {
        val intent = Intent()
        // The extras carry the package under both app_package with app_uid and the provider
        // APP_PACKAGE key, so the notification settings screen finds the app under either key set.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        activity.startActivity(intent)
    }

    override fun openForceUpdate() {
        activity.startActivity(ForceUpdateActivity.createIntent(activity))
    }

    override fun openCountrySelect() {
        activity.startActivity(CountrySwitcherSelectCountryActivity.createIntent(activity))
    }

    override fun openSearchByZipCode(fromProductDetails: Boolean) {
        // Request code 1 is also used by openFiltersSelection.
        activity.startActivityForResult(SearchByZipCodeActivity.createIntent(activity, fromProductDetails), 1)
    }

    override fun openFavouriteStores() {
        activity.startActivity(FavouriteStoreActivity.newIntent(activity))
    }

    override fun openStoreDetails(storeId: Int) {
        activity.startActivity(StoreDetailsActivity.createIntent(activity, storeId))
    }

    /**
     * setResult must come before closeCoreActivity so the result is set before the screen closes;
     * the empty Intent carries no extras.
     */
    override fun finishWithResult(result: Int) {
        activity.setResult(result, Intent())
        closeCoreActivity()
    }

    override fun openStories(stories: List<Story>?, position: Int) {
        // Request code 1000 lets the bound activity's onActivityResult recognise the return from
        // stories.
        activity.startActivityForResult(StoriesActivity.createIntent(activity, stories, position), 1000)
    }

    override fun openOnboarding() {
        activity.startActivity(OnboardingActivity.createIntent(activity))
    }

    override fun openRecentlyViewed(context: Context?) {
        resolveContext(context).startActivity(
            RecentlyViewedDetailActivity.createIntent(resolveContext(context))
        )
    }

    override fun openReviewDetail(
        context: Context,
        productId: String,
        listingId: String,
        source: String?
    ) {
        // The intent is built with the given context but started from the bound activity.
        activity.startActivity(
            ReviewDetailActivity.createIntent(
                context,
                ReviewDetailArgs(
                    productId,
                    listingId,
                    source
                )
            )
        )
    }

    override fun openWebCheckout(context: Context?, amount: Float) {
        resolveContext(context).startActivity(WebCheckoutActivity.createIntent(resolveContext(context)))
    }

    override fun openSection(config: String?) {
        activity.startActivity(
            BottomNavigationActivity.createDatePreviewIntent(
                activity,
                config
            ).also {
                // Assigning flags replaces those set by createDatePreviewIntent, and NEW_TASK with
                // CLEAR_TASK leaves the new bottom navigation screen alone in its task.
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    override fun openForgotPassword(context: Context?) {
        // Passes no title, so the web screen opens with goToWeb's default title and FLAG_PRIMARY
        // picks which web screen shows the URL.
        goToWeb(context, accountSettings().forgotPasswordUrl)
    }

    override fun finishCurrentActivity(context: Context?) {
        // When a context is given, the screen behind it is finished, not the bound activity.
        resolveContext(context).requireFragmentActivity().finish()
    }

    override fun openSearchResults(context: Context?, params: String?, section: String?) {
        // The intent comes from BottomNavigationActivity.createErrorIntent, with params and
        // section passed through unchanged.
        resolveContext(context).startActivity(
            BottomNavigationActivity.createErrorIntent(
                resolveContext(context),
                params,
                section
            )
        )
    }

    override fun goToProductDetail(
        productId: Int,
        externalId: String,
        colorGroupId: String?,
        source: String,
        url: String?,
        vararg sharedElements: Pair<View, String>
    ) {
        // The colour group id, when present, identifies the product instead of the external id
        val resId = colorGroupId ?: externalId
        // A null context makes goToNewProductDetail fall back to the navigator's activity. Since url
        // is passed on, the shared-element transition only runs when url is non-null.
        goToNewProductDetail(
            null,
            resId,
            externalId,
            source = source,
            url = url,
            isModal = false,
            sharedElements = *sharedElements
        )
    }

    override fun goToNewProductDetail(
        context: Context?,
        productId: String,
        listingId: String?,
        variantId: String?,
        selectedFormIds: List<String>?,
        source: String,
        url: String?,
        isModal: Boolean,
        vararg sharedElements: Pair<View, String>
    ) {
        // ProductDetailArgs.create packs every argument, isModal included, into the single args
        // object the intent carries.
        val intent = ProductDetailActivity.createIntent(
            resolveContext(context),
            ProductDetailArgs.create(
                productId,
                listingId,
                variantId,
                selectedFormIds,
                source,
                url,
                isModal
            )
        )

        // Only a non-null url turns on the shared-element transition; makeSceneTransitionAnimation
        // needs the hosting activity, so requireFragmentActivity fails if the resolved context is
        // not a fragment activity.
        if (url != null) {
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    resolveContext(context).requireFragmentActivity(),
                    *sharedElements
                )
            resolveContext(context).startActivity(intent, options.toBundle())
        } else {
            resolveContext(context).startActivity(intent)
        }
    }

    override fun openProductPreview(product: Product, source: String, view: View?) {
        // compatibilityId becomes the product id and externalID the listing id; url is null, so
        // this route never runs a shared-element transition.
        goToNewProductDetail(
            null,
            product.compatibilityId,
            listingId = product.externalID,
            source = source,
            url = null,
            isModal = false
        )
    }

    override fun goBack() {
        // Delegates to the bound activity's own back handling, so any override there applies.
        activity.onBackPressed()
    }

    override fun goToHome(goToHome: Boolean) {
        // goToHome true selects ITEM_ONE_ID and false ITEM_TWO_ID; the rate-app flag is always
        // false on this route.
        val intent = createBottomNavIntent(activity, false, goToHome)
        applyClearTaskFlags(intent)
        activity.startActivity(intent)
    }

    /**
     * Passes the bound activity as the context.
     */
    override fun goToSettings() = openAppSettings(activity)

    /**
     * The account is the ITEM_FOUR_ID tab, which openLandingTab selects.
     */
    override fun goToMyAccount() = openLandingTab()

    /**
     * The wishlist is the ITEM_THREE_ID tab, which openSecondaryTab selects.
     */
    override fun goToWishlist() = openSecondaryTab()

    /**
     * Same as openSearch, always from the bound activity.
     */
    override fun goToSearch() = openSearch()

    override fun openOnboardingIntro(context: Context?) {
        resolveContext(context).startActivity(OnboardingActivity.createIntent(resolveContext(context)))
    }

    override fun openOnboardingUrl(context: Context?, url: String?, title: String?) {
        // A null url does nothing; any other url opens through goToWeb, where FLAG_PRIMARY chooses
        // the web screen.
        url?.let { goToWeb(context, it, title) }
    }

    override fun closeOnboarding(context: Context?) {
        // Finishes the screen behind the given context, or the bound activity when the context is
        // null.
        resolveContext(context).requireFragmentActivity().finish()
    }

    /**
     * Most context-taking routes go through here, so a null context means the bound activity
     * starts or owns the next screen.
     */
    private fun resolveContext(context: Context?): Context = context ?: activity

    /**
     * goToHome true gives ITEM_ONE_ID, false gives ITEM_TWO_ID, and showRateApp passes straight
     * through; for example goBackToHome(null, true) yields ITEM_TWO_ID with showRateApp true.
     */
    private fun createBottomNavIntent(
        context: Context,
        showRateApp: Boolean,
        goToHome: Boolean
    ) = if (goToHome) {
        BottomNavigationActivity.createIntent(context, PoqBottomNavigationView.ITEM_ONE_ID, showRateApp)
    } else {
        BottomNavigationActivity.createIntent(context, PoqBottomNavigationView.ITEM_TWO_ID, showRateApp)
    }

    /**
     * Assigns the flags instead of adding them, discarding any that createIntent set; callers
     * needing more flags, as goBackToHome does, must add them after this call.
     */
    private fun applyClearTaskFlags(intent: Intent) {
        intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
