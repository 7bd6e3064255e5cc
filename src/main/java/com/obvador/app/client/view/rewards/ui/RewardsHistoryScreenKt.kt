/*
 * Renders a collapsible rewards history section: a tappable header with a chevron toggles a local
 * expanded flag. When expanded, the section shows either a description followed by one bordered
 * card per RewardsHistory entry, or an empty-state message. Each card colours its name, earned
 * text and status badge through two helpers that test the status description for the word PENDING,
 * so pending and other entries look different. The chevron painter is derived from the flag on
 * each recomposition.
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obvador.app.client.domain.rewards.domain.model.RewardsHistory
import com.store.liverpoolfc.R

/**
 * A null list renders nothing, not even the header. An empty list renders the header and, when
 * expanded, only the empty-state message.
 */
@Composable
internal fun RewardsHistoryScreen(
    listRewardsHistory: List<RewardsHistory>?,
) {
    // Held with remember, so the section starts collapsed each time this composable enters
    // composition.
    val expanded = remember { mutableStateOf(false) }
    // The state object itself is passed rather than its value, and the result becomes the header
    // icon's painter.
    val chevron = getChevron(expanded)

    // The body refers to the parameter directly; as a val parameter it is smart-cast to non-null
    // inside this block.
    listRewardsHistory?.let {
        Column {
            Column(
                modifier = Modifier
                    .padding(all = 16.dp)
            ) {
                // Tapping the header toggles the history list
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                expanded.value = !expanded.value
                            }
                        ),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Arrangement.End packs the title and chevron together at the trailing edge of
                    // the full-width clickable row.
                    Text(
                        text = stringResource(R.string.rewards_your_retail_activity_title),
                        fontWeight = FontWeight.W500,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(
                            listOf(Font(R.font.roboto_medium))
                        )
                    )

                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = chevron,
                        contentDescription = stringResource(R.string.rewards_chevron_content_description)
                    )
                }
            }

            // This divider is drawn whether the section is collapsed or expanded, separating the
            // header from the body.
            Divider(
                    color = colorResource(id = R.color.rewards_border),
                    thickness = 1.dp
            )

            // The whole body is composed only while the flag is true; collapsing removes it from
            // composition.
            if (expanded.value) {
                AnimatedVisibility(
                        visible = expanded.value
                ) {
                    // Non-empty lists get the description and cards. An empty list gets the empty
                    // message followed by its own closing divider, which the non-empty branch does
                    // not draw.
                    if (listRewardsHistory.isNotEmpty())
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .size(16.dp)
                            )

                            Text(
                                text = stringResource(R.string.rewards_your_retail_activity_description),
                                color = colorResource(id = R.color.rewards_disabled_text),
                                fontSize = 16.sp,
                                fontFamily = FontFamily(
                                    listOf(Font(R.font.roboto_regular))
                                ),
                            )

                            Spacer(
                                modifier = Modifier
                                    .size(16.dp)
                            )

                            // Items are composed eagerly in list order inside a plain Column, so
                            // every card is built at once, however long the list is.
                            for (itemRewardHistory in listRewardsHistory) {
                                ShowRewardsHistoryItem(itemRewardHistory)
                            }
                        }
                    else
                        Column {
                            Column(
                                    modifier = Modifier
                                            .padding(all = 16.dp)
                            ) {
                                Text(
                                        text = stringResource(R.string.rewards_your_retail_activity_empty),
                                        color = colorResource(id = R.color.rewards_disabled_text),
                                        fontSize = 16.sp,
                                        fontFamily = FontFamily(
                                                listOf(Font(R.font.roboto_regular))
                                        ),
                                )
                            }
                            Divider(
                                    color = colorResource(id = R.color.rewards_border),
                                    thickness = 1.dp
                            )
                        }
                }
            }
        }
    }
}

@Composable
private fun ShowRewardsHistoryItem(itemRewardsHistory: RewardsHistory) {
    // Modifier order matters here: the first padding leaves a 16dp gap outside and below the
    // border, spacing stacked cards, while the padding after border insets the content 16dp inside
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.rewards_border),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(all = 16.dp)
    ) {
        // The name and earned text share the status-based colour, so a pending entry reads black
        // and every other entry uses the disabled colour.
        Text(
            text = itemRewardsHistory.rewardName,
            color = getTextColourByIssuedStatus(itemRewardsHistory.rewardStatusDescription),
            fontSize = 17.sp,
            fontFamily = FontFamily(
                listOf(Font(R.font.roboto_medium))
            ),
        )

        Spacer(
            modifier = Modifier
                .size(8.dp)
        )

        Text(
            text = itemRewardsHistory.rewardEarned,
            color = getTextColourByIssuedStatus(itemRewardsHistory.rewardStatusDescription),
            fontSize = 15.sp,
            fontFamily = FontFamily(
                listOf(Font(R.font.roboto_regular))
            ),
        )

        Spacer(
            modifier = Modifier
                .size(8.dp)
        )

        // Status badge
        Box(
            modifier = Modifier
                .background(
                    color = getBadgeColourByIssuedStatus(itemRewardsHistory.rewardStatusDescription),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(60.dp)
                )
        ) {
            // The badge shows the raw status string in white, over a background chosen from that
            // same string.
            Text(
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                text = itemRewardsHistory.rewardStatusDescription,
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = FontFamily(
                    listOf(Font(R.font.roboto_medium))
                )
            )
        }
    }
}

/**
 * The match is case-insensitive and by substring. For example, "Pending review" uppercases to
 * "PENDING REVIEW" and gives black, while "Issued" falls through to the disabled colour resource.
 * This helper is composable because colorResource must be read during composition.
 */
@Composable
private fun getTextColourByIssuedStatus(
    itemRewardsHistoryStatus: String
) = if (itemRewardsHistoryStatus.uppercase().contains("PENDING")) {
    Color.Black
} else {
    colorResource(id = R.color.rewards_disabled_colour)
}

/**
 * Uses the same PENDING test as the text helper, so a pending badge is black and any other status
 * uses the issued status colour resource.
 */
@Composable
private fun getBadgeColourByIssuedStatus(
    itemRewardsHistoryStatus: String
) = if (itemRewardsHistoryStatus.uppercase().contains("PENDING")) {
    Color.Black
} else {
    colorResource(id = R.color.rewards_retail_activity_issued_status)
}
