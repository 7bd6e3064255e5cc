/*
 * Builds the navigation actions that leave the product detail screen. Each factory in the
 * companion returns a NavDirections whose actionId comes from ProductDetailIds. Actions that carry
 * data are private data classes, and they build a fresh arguments Bundle from their fields each
 * time it is read. Callers only ever get the NavDirections type, so the bundle keys
 * ("productVideo", "content", "title", "url", "args") are set only in this file.
 */
package com.obvador.platform.view.product.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.video.model.ProductVideo
import java.io.Serializable

class ProductDetailFragmentDirections {
    /**
     * Holds one ProductVideo. As a data class, two actions holding equal videos compare equal.
     */
    private data class ActionProductDetailFragmentToVideoFragment(
        val productVideo: ProductVideo
    ) : NavDirections {
        override val actionId: Int get() = ProductDetailIds.video

        /**
         * The interface checks run against the class object at runtime, so a cast is only reached
         * when ProductVideo really implements that interface. The suppression only quiets the
         * compile-time warning on the cast.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductVideo::class.java)) {
                result.putParcelable("productVideo", this.productVideo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductVideo::class.java)) {
                result.putSerializable("productVideo", this.productVideo as Serializable)
            } else {
                // The exception comes from reading arguments, not from creating the action, so
                // toVideo itself succeeds either way.
                throw UnsupportedOperationException(ProductVideo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionProductDetailFragmentToHtmlContentFragment(
        val content: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int get() = ProductDetailIds.htmlContent

        /**
         * Both strings are stored exactly as given, and a new Bundle is built on every read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("content", this.content)
            result.putString("title", this.title)
            return result
        }
    }

    private data class ActionProductDetailFragmentToWebViewFragment(
        val url: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int get() = ProductDetailIds.webView

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            return result
        }
    }

    /**
     * This uses the same Parcelable-then-Serializable choice as the video action, stored under the
     * key "args".
     */
    private data class ActionToUserGeneratedContentDetailsFragment(
        val args: UserGeneratedContentDetailsArgs
    ) : NavDirections {
        override val actionId: Int get() = ProductDetailIds.userGeneratedContent

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(UserGeneratedContentDetailsArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserGeneratedContentDetailsArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(UserGeneratedContentDetailsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Factories that take arguments wrap them in the private classes above. actionBackToPrevious,
     * actionToDefault, openGallery and toFormSelection carry only an action id, with an empty
     * bundle.
     */
    companion object ActionFactory {
        fun toVideo(productVideo: ProductVideo): NavDirections = ActionProductDetailFragmentToVideoFragment(productVideo)

        fun toHtmlContent(content: String, title: String): NavDirections = ActionProductDetailFragmentToHtmlContentFragment(content, title)

        fun toWebView(url: String, title: String): NavDirections = ActionProductDetailFragmentToWebViewFragment(url, title)

        fun actionBackToPrevious(): NavDirections = ActionOnlyNavDirections(ProductDetailIds.actionBackToPrevious)

        fun actionToDefault(): NavDirections = ActionOnlyNavDirections(ProductDetailIds.actionToDefault)

        fun openGallery(): NavDirections = ActionOnlyNavDirections(ProductDetailIds.openGallery)

        fun toFormSelection(): NavDirections = ActionOnlyNavDirections(ProductDetailIds.formSelection)

        fun toUserGeneratedContentDetails(args: UserGeneratedContentDetailsArgs): NavDirections = ActionToUserGeneratedContentDetailsFragment(args)
    }
}
