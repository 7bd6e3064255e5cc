/*
 * Sets up a user-generated content carousel from the banner's fields and opens a details screen
 * when the carousel reports an index. bind builds the content request, mapping the custom data. It
 * routes each reported index, along with the same banner, into openDetails. openDetails adds a
 * details fragment over the activity's container and pushes it onto the back stack.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import android.view.View
import com.obvador.app.platform.Animations
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.main.mapper.CustomDataMapper
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.content.banner.model.BannerItem
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentCarouselView
import com.obvador.platform.view.content.usergeneratedcontent.view.UserGeneratedContentDetailsFragment

/**
 * Implementation of [UgcCarouselViewHolder].
 *
 * Basic implementation that only sets up the [UserGeneratedContentCarouselView]
 *
 * @property rootView view used to render the banner
 */
open class UserGeneratedContentViewHolder(
    private val rootView: View,
    private val customDataMapper: CustomDataMapper
) : UgcCarouselViewHolder(rootView) {

    private fun openDetails(position: Int, banner: BannerItem.UserGeneratedContentCarousel) {
        // Uses the activity's fragment manager and adds the fragment rather than replacing it, so
        // the current screen stays beneath it and Back removes the details.
        rootView.context.requireFragmentActivity().supportFragmentManager.beginTransaction()
            .apply {
                // Set before add so that enter and exit play on open, and popEnter and popExit
                // play on Back.
                setCustomAnimations(
                    Animations.enter,
                    Animations.exit,
                    Animations.popEnter,
                    Animations.popExit,
                )
            }
            .add(
                ViewIds.fragmentContainer,
                UserGeneratedContentDetailsFragment()
                    .apply {
                        // The reported index becomes initialPage unchanged. The id, tags and
                        // albums match the carousel's request, so both screens show the same
                        // content.
                        setArgs(
                            UserGeneratedContentDetailsArgs(
                                id = banner.id,
                                initialPage = position,
                                tags = banner.tags,
                                albums = banner.albums,
                            )
                        )
                    },
                "userGeneratedContentFragment"
            )
            .addToBackStack("userGeneratedContentFragment")
            .commit()
    }

    override fun bind(uiBanner: BannerItem.UserGeneratedContentCarousel) {
        // If the layout lacks this view, setup is skipped without any error.
        rootView.findViewById<UserGeneratedContentCarouselView>(ViewIds.userGeneratedContentCarousel)?.setUp(
            uiBanner.id,
            uiBanner.title,
            uiBanner.subtitle,
            UserGeneratedContentRequest(
                tags = uiBanner.tags,
                albums = uiBanner.albums,
                customData = customDataMapper.map(uiBanner.customData),
            ),
            onIntChanged = { openDetails(it, uiBanner) }
        )
    }
}
