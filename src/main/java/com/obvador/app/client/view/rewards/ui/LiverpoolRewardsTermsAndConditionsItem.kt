/*
 * Renders each coupon of the list as a bordered card, all stacked in one padded column. Each card
 * shows the description, then the code, then the issue terms and then the redemption terms, with
 * an 8 dp gap before each item after the first. Colours and fonts come from app resources, so
 * every card looks the same whatever its text.
 */
package com.obvador.app.client.view.rewards.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obvador.app.client.domain.rewards.domain.model.RewardsCoupon
import com.store.liverpoolfc.R

/**
 * The fan's coupons, one bordered card each with its code and the terms on which it was issued and
 * is redeemed. A null list renders nothing.
 */
@Composable
internal fun LiverpoolRewardsTermsAndConditionsItem(terms: List<RewardsCoupon>?) {
    // The let block is the only guard, so an empty list still emits the outer padded column, just
    // with no cards in it.
    terms?.let {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            // Cards follow the list's order. The outer column is not lazy and adds no scrolling,
            // so every card is composed at once.
            for (coupon in terms) {
                // The padding before the border leaves a 16 dp gap below each card, outside its
                // outline. The padding after the border insets the text 16 dp inside the outline.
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
                    // The description is the card's heading, at 17 sp against 15 sp for the rest.
                    Text(
                        text = coupon.description,
                        fontSize = 17.sp,
                        fontFamily = FontFamily(
                            listOf(Font(R.font.roboto_medium))
                        ),
                    )

                    Spacer(
                        modifier = Modifier
                            .size(8.dp)
                    )

                    // The code uses the same medium weight as the heading, unlike the terms below
                    // it.
                    Text(
                        text = coupon.code,
                        fontSize = 15.sp,
                        fontFamily = FontFamily(
                            listOf(Font(R.font.roboto_medium))
                        ),
                    )

                    // Issue terms always come before redemption terms. Each gets its own spacer
                    // first, so the card ends on text with no trailing gap.
                    for (couponTerms in listOf(coupon.issueDescription, coupon.redemptionDescription)) {
                        Spacer(
                            modifier = Modifier
                                .size(8.dp)
                        )

                        // The terms use the muted text colour and the regular weight.
                        Text(
                            text = couponTerms,
                            color = colorResource(id = R.color.rewards_disabled_text),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(
                                listOf(Font(R.font.roboto_regular))
                            ),
                        )
                    }
                }
            }
        }
    }
}
