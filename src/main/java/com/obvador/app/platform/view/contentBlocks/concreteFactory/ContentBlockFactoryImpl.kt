/*
 * Chooses which content block view to build for a numeric block type. The optional factory is
 * asked first, and its view is used whenever it returns one. Otherwise a fixed table sends each
 * known type to one injected factory, and any other type gets a plain InflatedContentBlock.
 */
package com.obvador.app.platform.view.contentBlocks.concreteFactory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.view.contentBlocks.InflatedContentBlock
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManipulator
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockView
import com.obvador.app.platform.view.contentBlocks.factory.ButtonContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockBuilderFactory
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockRendererFactory
import com.obvador.app.platform.view.contentBlocks.factory.ContentBlockViewFactory
import com.obvador.app.platform.view.contentBlocks.factory.GalleryContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ImageContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ListContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.ManipulableContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.OptionalContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.QuoteContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.TextContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.VideoContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.factory.WelcomeBannerContentBlockFactory
import javax.inject.Inject

/**
 * Each dependency is picked by its declared interface type, so which concrete factory serves a
 * type code depends on the injection bindings for that interface.
 */
open class ContentBlockFactoryImpl @Inject constructor(
    private val customContentBlockFactory: OptionalContentBlockFactory,
    private val contentBlockTitleFactory: GalleryContentBlockFactory,
    private val contentBlockLinkFactory: TextContentBlockFactory,
    private val contentBlockLogoutButtonFactory: ButtonContentBlockFactory,
    private val contentBlockSpaceFactory: ListContentBlockFactory,
    private val contentBlockLoginFactory: VideoContentBlockFactory,
    private val contentBlockBannerFactory: ContentBlockViewFactory,
    private val contentBlockWelcomeFactory: WelcomeBannerContentBlockFactory,
    private val contentBlockDescriptionFactory: ContentBlockRendererFactory,
    private val contentBlockDividerFactory: ContentBlockBuilderFactory,
    private val contentBlockSwitchFactory: QuoteContentBlockFactory,
    private val contentBlockLinkImageFactory: ImageContentBlockFactory
) : ManipulableContentBlockFactory {

    /**
     * manipulateContentBlock reaches only the optional factory, while the table's factories get
     * just context and parent. Example: for type 5 with the optional factory returning null, the
     * VideoContentBlockFactory dependency builds the view; for type 8 no branch matches and an
     * InflatedContentBlock is returned.
     */
    override fun createView(
        contentBlockType: Int,
        context: Context,
        parent: ViewGroup,
        manipulateContentBlock: ContentBlockManipulator
    ): ContentBlockView = customContentBlockFactory.createView(
        contentBlockType, context, parent, manipulateContentBlock
    ) ?: when (contentBlockType) {
        // Branch order has no effect because every listed code is distinct, and unlisted codes
        // such as 8 to 11, 1005 and 1006 fall to the default.
        2 -> contentBlockLinkFactory.createView(context, parent)
        1 -> contentBlockTitleFactory.createView(context, parent)
        3 -> contentBlockLogoutButtonFactory.createView(context, parent)
        4 -> contentBlockSpaceFactory.createView(context, parent)
        5 -> contentBlockLoginFactory.createView(context, parent)
        7 -> contentBlockBannerFactory.createView(context, parent)
        12 -> contentBlockDescriptionFactory.createView(context, parent)
        1004 -> contentBlockDividerFactory.createView(context, parent)
        1007 -> contentBlockSwitchFactory.createView(context, parent)
        1008 -> contentBlockLinkImageFactory.createView(context, parent)
        6 -> contentBlockWelcomeFactory.createView(context, parent)
        else -> InflatedContentBlock(context, parent)
    }
}
