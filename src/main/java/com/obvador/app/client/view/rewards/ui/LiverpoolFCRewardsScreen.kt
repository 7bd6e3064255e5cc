package com.obvador.app.client.view.rewards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.obvador.app.client.domain.rewards.domain.model.RewardsModel
import com.obvador.app.client.view.rewards.model.RewardsState
import com.obvador.platform.core.ui.compose.PoqTheme
import com.store.liverpoolfc.R

/**
 * Rewards content composable.
 *
 * @param rewardsState                      State to paint the user interface
 * @param hasCookiesConsent                 Boolean value which returns if the user has cookies consent accepted in One Trust SDK
 * @param goToTermsAndConditionsClick       Event triggered when a terms and conditions button is clicked
 * @param goToOneTrustPreferenceCenterClick Event triggered when the One Trust preference center is requested
 * */
@Composable
fun LiverpoolFCRewardsScreen(
    rewardsState: RewardsState,
    hasCookiesConsent: MutableState<Boolean>,
    goToTermsAndConditionsClick: () -> Unit,
    goToOneTrustPreferenceCenterClick: () -> Unit
) {
    // Wrapping here means every nested rewards composable picks up the theme without applying
    // PoqTheme itself.
    PoqTheme {
        RewardsScreen(
            rewardsState = rewardsState,
            hasCookiesConsent = hasCookiesConsent,
            goToTermsAndConditionsClick = goToTermsAndConditionsClick,
            goToOneTrustPreferenceCenterClick = goToOneTrustPreferenceCenterClick
        )
    }
}

/**
 * View which is going to contain the root view.
 *
 * @param rewardsState                      Rewards State
 * @param hasCookiesConsent                 Boolean value which returns if the user has cookies consent accepted in One Trust SDK
 * @param goToTermsAndConditionsClick       Event triggered when a terms and conditions button is clicked
 * @param goToOneTrustPreferenceCenterClick Event triggered when the One Trust preference center is requested
 * */
@Composable
fun RewardsScreen(
    rewardsState: RewardsState,
    hasCookiesConsent: MutableState<Boolean>,
    goToTermsAndConditionsClick: () -> Unit,
    goToOneTrustPreferenceCenterClick: () -> Unit
) {
    // Loading takes priority: while isLoading is true the rewards are never drawn, even if rewards
    // already holds data.
    when {
        rewardsState.isLoading -> LiverpoolFCRewardsLoadingIndicator()
        else -> {
            LazyLoyaltyRewardsItems(
                rewards = rewardsState.rewards,
                hasCookiesConsent = hasCookiesConsent,
                goToTermsAndConditionsClick = goToTermsAndConditionsClick,
                goToOneTrustPreferenceCenterClick = goToOneTrustPreferenceCenterClick
            )
        }
    }
}

/**
 * Content which contains all the items related with the rewards.
 *
 * @param rewards                           Rewards domain model
 * @param hasCookiesConsent                 Boolean value which returns if the user has cookies consent accepted in One Trust SDK
 * @param goToTermsAndConditionsClick       Event triggered when a terms and conditions button is clicked
 * @param goToOneTrustPreferenceCenterClick Event triggered when the One Trust preference center is requested
 * */
@Composable
fun LazyLoyaltyRewardsItems(
    rewards: RewardsModel?,
    hasCookiesConsent: MutableState<Boolean>,
    goToTermsAndConditionsClick: () -> Unit,
    goToOneTrustPreferenceCenterClick: () -> Unit
) {
    // A null rewards model renders nothing, so a finished load without data leaves the screen
    // blank rather than showing the spinner.
    rewards?.let {
        // Call order is the on-screen order: coupons, reward history, then reward opportunities.
        Column(modifier = Modifier) {
            LiverpoolRewardsTermsAndConditionsItem(terms = rewards.coupons)
            RewardsHistoryScreen(listRewardsHistory = rewards.rewardHistory)
            // Only the opportunities receive the consent state and both click callbacks; the other
            // two sections get none from here.
            LiverpoolFCRewardsOpportunityScreen(
                opportunities = rewards.rewardOpportunity,
                hasCookiesConsent = hasCookiesConsent,
                goToTermsAndConditionsClick = goToTermsAndConditionsClick,
                goToOneTrustPreferenceCenterClick = goToOneTrustPreferenceCenterClick
            )
        }
    }
}

/**
 * Returns the correct chevron based if the list item is expanded or not.
 *
 * @param isExpanded boolean value to indicate if the list item is expanded or not
 * */
@Suppress("SpreadOperator")
@Composable
internal fun getChevron(isExpanded: MutableState<Boolean>): Painter {
    // Expanded shows the up chevron and collapsed the down one; both Boolean values are covered,
    // so no else branch is needed.
    return when (isExpanded.value) {
        true -> painterResource(R.drawable.asset_icon_chevronUp)
        false -> painterResource(R.drawable.asset_icon_chevronDown)
    }
}
