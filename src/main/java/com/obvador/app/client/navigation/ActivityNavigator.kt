/*
 * Turns the app's navigation requests into activity launches. Each launch starts from the Activity
 * given at construction, or from a caller's Context when one is passed. AppNavigator members not
 * overridden here go to the delegate, so this class covers only the client-specific screens. Tab
 * requests either switch the tab on a BottomNavigationActivity that is already showing, or launch
 * one with single-top and clear-top flags that select the wanted tab. The consent SDK is used only
 * to show its preference center, and the companion's static helpers pass an intent straight to
 * startActivity or startActivityForResult.
 */
package com.obvador.app.client.navigation

import com.obvador.platform.core.ui.requireFragmentActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obvador.app.client.view.account.login.ui.LiverpoolFCLoginGateActivity
import com.obvador.app.client.view.account.rewards.ui.LoyaltyRewardsActivity
import com.obvador.app.client.view.content.onboarding.view.LiverpoolFCOnboardingActivity
import com.obvador.app.client.view.countryswitcher.view.LiverpoolFCCountrySwitcherSelectCountryActivity
import com.obvador.app.client.view.webview.screen.ui.LiverpoolFCWebScreenActivity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.view.account.login.ui.LoginActivity
import com.obvador.platform.view.account.register.ui.RegisterActivity
import com.obvador.platform.view.checkout.webcheckout.ui.WebCheckoutActivity
import com.obvador.platform.view.swipetolike.ui.SwipeToLikeActivity

/**
 * Launches made from origin join origin's task, and result-returning launches report back to
 * origin.
 */
public class ActivityNavigator(
    private val origin: Activity,
    private val delegate: AppNavigator,
    private val oTPublishersHeadlessSDK: OTPublishersHeadlessSDK
) : ClientNavigator, AppNavigator by delegate {
    
    /**
     * A null context falls back to origin, so callers may pass null. openWebPageAuth passes origin
     * itself, so there it always resolves to origin.
     */
    private fun resolveContext(context: Context?) = context ?: origin
    
    /**
     * Picks the starting tab: continueShopping true selects ITEM_TWO_ID and false selects
     * ITEM_ONE_ID, while showRateApp is passed through unchanged. For example, openPrimaryTab
     * passes (false, true) and lands on tab two, and goBackToHome passes (false, false) and lands
     * on tab one.
     */
    private fun buildBottomNavIntent(context: Context, showRateApp: Boolean, continueShopping: Boolean): Intent =
        if (continueShopping) {
            BottomNavigationActivity.createIntent(context, PoqBottomNavigationView.ITEM_TWO_ID, showRateApp)
        } else {
            BottomNavigationActivity.createIntent(context, PoqBottomNavigationView.ITEM_ONE_ID, showRateApp)
        }
    
    // Brings an existing instance to the top instead of stacking a new one
    private fun setNewTaskFlags(intent: Intent) {
        // Plain assignment replaces any flags createIntent may already have set rather than adding
        // to them. With CLEAR_TOP, activities above an existing instance are finished, and
        // SINGLE_TOP lets that instance receive the intent through onNewIntent instead of being
        // recreated.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    /**
     * The context is resolved once to build the intent and again to start it. Both give the same
     * result: the passed context, or origin when it is null.
     */
    override fun goToWeb(context: Context?, urlToOpen: String, contentTitle: String?) {
        LiverpoolFCWebScreenActivity
            .newIntent(resolveContext(context), urlToOpen, contentTitle)
            .also { resolveContext(context).startActivity(it) }
    }

    override fun openWebPageAuth(contentTitle: String?, urlToOpen: String) {
        LiverpoolFCWebScreenActivity
            .newIntent(resolveContext(origin), urlToOpen, contentTitle)
            .also { resolveContext(origin).startActivity(it) }
    }

    /**
     * The raw categoryId is wrapped in a CategoryReference, which is the ListingReference form
     * SwipeToLikeActivity.newIntent takes.
     */
    override fun openSwipeToLike(categoryId: String) {
        SwipeToLikeActivity.newIntent(origin, ListingReference.CategoryReference(categoryId))
            .also { origin.startActivity(it) }
    }

    override fun openOnboarding() {
        LiverpoolFCOnboardingActivity
            .createIntent(origin)
            .also { origin.startActivity(it) }
    }

    override fun openLogin(context: Context?) {
        LiverpoolFCLoginGateActivity
            .createIntent(origin)
            .also { origin.startActivity(it) }
    }

    /**
     * Results come back to origin's onActivityResult with request code 0, the same code
     * openRegisterForResult uses.
     */
    override fun openLoginForResult() {
        LoginActivity
            .createIntent(origin)
            .also { origin.startActivityForResult(it, 0) }
    }

    override fun openRegisterForResult() {
        RegisterActivity
            .createIntent(origin)
            .also { origin.startActivityForResult(it, 0) }
    }

    override fun openCountrySwitcher() {
        LiverpoolFCCountrySwitcherSelectCountryActivity
            .createIntent(origin)
            .also { origin.startActivity(it) }
    }

    override fun openPrimaryTab(context: Context?) {
        // Switching in place keeps a second BottomNavigationActivity from being stacked when the
        // caller already sits in one. Otherwise a new launch selects tab two through
        // buildBottomNavIntent.
        val activity = resolveContext(context).requireFragmentActivity()
        if (activity is BottomNavigationActivity) {
            activity.selectNavigationItem(PoqBottomNavigationView.ITEM_TWO_ID)
        } else {
            val intent = buildBottomNavIntent(resolveContext(context), false, true)
            setNewTaskFlags(intent)
            resolveContext(context).startActivity(intent)
        }
    }

    override fun openSecondaryTab() {
        val activity = origin
        // Only origin is checked here, unlike openPrimaryTab, which checks the resolved context.
        if (activity is BottomNavigationActivity) {
            // Selecting the item on the existing activity changes the visible tab without starting
            // anything.
            activity.selectNavigationItem(PoqBottomNavigationView.ITEM_THREE_ID)
        } else {
            val intent = BottomNavigationActivity.createIntent(activity, PoqBottomNavigationView.ITEM_THREE_ID, false)
            setNewTaskFlags(intent)
            origin.startActivity(intent)
        }
    }

    /**
     * openHome and openLandingTab both target ITEM_FOUR_ID with the same steps, so either call has
     * the same effect.
     */
    override fun openHome() {
        val activity = origin
        if (activity is BottomNavigationActivity) {
            activity.selectNavigationItem(PoqBottomNavigationView.ITEM_FOUR_ID)
        } else {
            val intent = BottomNavigationActivity.createIntent(activity, PoqBottomNavigationView.ITEM_FOUR_ID, false)
            setNewTaskFlags(intent)
            origin.startActivity(intent)
        }
    }

    override fun openLandingTab() {
        val activity = origin
        if (activity is BottomNavigationActivity) {
            activity.selectNavigationItem(PoqBottomNavigationView.ITEM_FOUR_ID)
        } else {
            val intent = BottomNavigationActivity.createIntent(activity, PoqBottomNavigationView.ITEM_FOUR_ID, false)
            setNewTaskFlags(intent)
            origin.startActivity(intent)
        }
    }

    override fun goBackToHome(context: Context?, flag: Boolean) {
        // The intent is built from the resolved context but always started from origin; with a
        // null context, both are origin.
        val intent = buildBottomNavIntent(resolveContext(context), false, false)
        setNewTaskFlags(intent)
        origin.startActivity(intent)
    }

    override fun showPreferenceCenter() {
        // as? yields null when origin is not an AppCompatActivity, and in that case nothing is
        // shown and no error is raised.
        val activity = origin as? AppCompatActivity
        if (activity != null) {
            oTPublishersHeadlessSDK.showPreferenceCenterUI(activity)
        }
    }

    override fun openWebCheckout() {
        WebCheckoutActivity
            .newIntent(origin)
            .also { origin.startActivity(it) }
    }

    override fun openRewards() {
        LoyaltyRewardsActivity.createIntent(origin)
            .also { origin.startActivity(it) }
    }

    /**
     * The start calls that the Route*Call AspectJ closures run in place of the navigator's own
     * startActivity / startActivityForResult calls.
     */
    companion object {
        /**
         * Every startFromActivity variant has the same body, forwarding the intent to the given
         * activity's startActivity; they differ only in name.
         */
        @JvmStatic fun startFromActivityQ(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityR(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityS(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityT(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityV(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityW(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityX(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityY(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityZ(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        @JvmStatic fun startFromActivityAlt(navigator: ActivityNavigator, activity: Activity, intent: Intent) = activity.startActivity(intent)
        /**
         * These variants start from a plain Context. When that context is not an Activity, Android
         * generally requires the intent to carry FLAG_ACTIVITY_NEW_TASK.
         */
        @JvmStatic fun startFromContextPlain(navigator: ActivityNavigator, context: Context, intent: Intent) = context.startActivity(intent)
        @JvmStatic fun startFromContextAlt(navigator: ActivityNavigator, context: Context, intent: Intent) = context.startActivity(intent)
        @JvmStatic fun startFromContextU(navigator: ActivityNavigator, context: Context, intent: Intent) = context.startActivity(intent)
        /**
         * The requestCode is forwarded unchanged, so the result arrives at that activity's
         * onActivityResult with the same code.
         */
        @JvmStatic fun startForResultPrimary(navigator: ActivityNavigator, activity: Activity, intent: Intent, requestCode: Int) =
            activity.startActivityForResult(intent, requestCode)
        @JvmStatic fun startForResultSecondary(navigator: ActivityNavigator, activity: Activity, intent: Intent, requestCode: Int) =
            activity.startActivityForResult(intent, requestCode)
    }
}
