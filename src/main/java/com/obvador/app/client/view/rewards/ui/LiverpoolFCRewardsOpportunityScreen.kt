/*
 * Renders a collapsible rewards section: a tappable header row toggles a remembered expanded flag,
 * and while expanded the section lists one bordered card per opportunity, or a single message when
 * the list is empty. A null list renders nothing at all, not even the header. The cookie consent
 * state and the two navigation callbacks are passed unchanged from the screen into every card.
 * Cards only read the consent flag and call the callbacks, so changing consent or navigating is
 * left to the caller. Because consent is read from a MutableState, flipping it recomposes the
 * cards and shows or hides their cookie prompt.
 */
package com.obvador.app.client.view.rewards.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvador.app.client.domain.rewards.domain.model.RewardsOpportunity
import com.store.liverpoolfc.R

/**
 * Entry composable; the caller owns hasCookiesConsent and the two click handlers, which are
 * forwarded as they are to each card.
 */
@Composable
fun LiverpoolFCRewardsOpportunityScreen(
    opportunities: List<RewardsOpportunity>?,
    hasCookiesConsent: MutableState<Boolean>,
    goToTermsAndConditionsClick: () -> Unit,
    goToOneTrustPreferenceCenterClick: () -> Unit
) {
    // Held with remember, so the section starts collapsed each time this composable enters the
    // composition and keeps its value across recompositions. It is not kept across configuration
    // changes, since remember is used rather than rememberSaveable.
    val isExpanded = remember { mutableStateOf(false) }
    // getChevron is given the state holder itself, and its result is used as the header icon's
    // painter, so it is fetched again whenever this function recomposes after a toggle.
    val chevron = getChevron(isExpanded)
    // The let skips the whole section, header included, when opportunities is null; an empty list
    // still gets a header and, when expanded, the empty message.
    opportunities?.let {
        Column {
            Column(
                modifier = Modifier.padding(all = 16.dp)
            ) {
                // The whole full-width row is the tap target, so tapping the title or the icon
                // toggles isExpanded; SpaceBetween pushes the icon to the far end.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { isExpanded.value = !isExpanded.value },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.rewards_earn_with_retail_title),
                        fontFamily = FontFamily(
                            Font(
                                R.font.roboto_medium,
                            )
                        ),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                    )
                    Icon(
                        painter = chevron,
                        contentDescription = stringResource(R.string.rewards_chevron_content_description),
                        modifier = Modifier.size(16.dp),
                    )
                }
            }
            // This divider sits between the header and the expandable area, so it shows whether
            // the section is collapsed or expanded.
            Divider(color = colorResource(R.color.rewards_border), thickness = 1.dp)
            // The animated section stays composed in both states
            run {
                // visible follows the expanded flag, so the section animates in and out on each
                // toggle.
                AnimatedVisibility(
                    visible = isExpanded.value,
                ) {
                    // The outer parameter is used again here; as a checked val it smart-casts to
                    // non-null inside the let.
                    if (opportunities.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        ) {
                            // Adds 16dp of space above the first card; the gaps between cards come
                            // from each card's own bottom padding.
                            Spacer(
                                modifier = Modifier.size(16.dp)
                            )

                            // Cards are emitted in list order without keys, one per element, and
                            // each gets the same consent state and callbacks.
                            opportunities.forEach { opportunity ->
                                RewardsOpportunityItem(
                                    opportunity = opportunity,
                                    hasCookiesConsent = hasCookiesConsent,
                                    goToTermsAndConditionsClick = goToTermsAndConditionsClick,
                                    goToOneTrustPreferenceCenterClick = goToOneTrustPreferenceCenterClick
                                )
                            }
                        }
                    } else {
                        // Empty case: a padded message in the disabled colour followed by a
                        // closing divider. This is the only divider in the expanded area, since
                        // the card list relies on card borders instead.
                        Column {
                            Column(
                                modifier = Modifier
                                    .padding(16.dp)
                            ) {
                                Text(
                                    text = stringResource(R.string.rewards_earn_with_retail_empty),
                                    fontFamily = FontFamily(
                                        Font(
                                            R.font.roboto_regular,
                                        )
                                    ),
                                    fontSize = 16.sp,
                                    color = colorResource(R.color.rewards_disabled_text),
                                )
                            }
                            Divider(
                                color = colorResource(R.color.rewards_border),
                                thickness = 1.dp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One bordered card shows the name, description and expiry, adds an earned-reward pill when that
 * text is non-empty, and shows a cookie prompt when consent is false.
 */
@Suppress("LongParameterList", "MagicNumber")
@Composable
private fun RewardsOpportunityItem(
    opportunity: RewardsOpportunity,
    hasCookiesConsent: MutableState<Boolean>,
    goToTermsAndConditionsClick: () -> Unit,
    goToOneTrustPreferenceCenterClick: () -> Unit
) {
    // Modifier order matters here. The first padding adds 16dp below the border as the gap to the
    // next card, the border is drawn around everything after it, and the last padding insets the
    // content 16dp inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .border(1.dp, color = colorResource(R.color.rewards_border), shape = RoundedCornerShape(4.dp))
            .padding(16.dp),
    ) {
        Text(
            text = opportunity.rewardName,
            fontFamily = FontFamily(
                Font(
                    R.font.roboto_medium,
                )
            ),
            fontSize = 17.sp,
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = opportunity.description,
            fontFamily = FontFamily(
                Font(
                    R.font.roboto_regular,
                )
            ),
            fontSize = 15.sp,
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = opportunity.rewardExpiration,
            fontFamily = FontFamily(
                Font(
                    R.font.roboto_regular,
                )
            ),
            fontSize = 15.sp,
        )

        // An empty rewardEarned string hides both the pill and its spacer, so no gap is left after
        // the expiry line.
        if (opportunity.rewardEarned.isNotEmpty()) {
            Spacer(modifier = Modifier.size(8.dp))
            // The 60dp corner radius is larger than half the pill's height, and RoundedCornerShape
            // clamps it, so the white text sits in a shape with fully rounded ends.
            Box(
                modifier = Modifier
                    .background(color = Color.Black, shape = RoundedCornerShape(60.dp))
            ) {
                Text(
                    text = opportunity.rewardEarned,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    fontFamily = FontFamily(
                        Font(
                            R.font.roboto_medium,
                        )
                    ),
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }

        // Reading value here subscribes this card to the consent state, so the prompt disappears
        // on recomposition once it turns true. Each card shows its own copy of the prompt.
        if (!hasCookiesConsent.value) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.rewards_earn_with_retail_cookies_message),
                    fontFamily = FontFamily(
                        Font(
                            R.font.roboto_regular,
                        )
                    ),
                    fontSize = 13.sp,
                )

                // The whole Row is clickable, so the label and the trailing chevron form a single
                // tap target for the terms callback.
                Row(
                    modifier = Modifier.clickable(onClick = goToTermsAndConditionsClick),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(
                        text = stringResource(R.string.rewards_earn_with_retail_more_info),
                        fontFamily = FontFamily(
                            Font(
                                R.font.roboto_bold,
                            )
                        ),
                        color = colorResource(R.color.lfc_red),
                        fontSize = 17.sp,
                    )

                    Icon(
                        painter = painterResource(R.drawable.asset_icon_chevronRight),
                        contentDescription = stringResource(R.string.rewards_chevron_content_description),
                        modifier = Modifier.size(20.dp),
                        tint = colorResource(R.color.lfc_red),
                    )
                }

                // The button only calls the preference-centre callback and does not change
                // hasCookiesConsent itself, so the prompt goes away only once the caller updates
                // that state.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = goToOneTrustPreferenceCenterClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.lfc_red),
                    )
                ) {
                    Text(
                        text = stringResource(R.string.rewards_manage_cookies),
                    )
                }
            }
        }
    }
}
