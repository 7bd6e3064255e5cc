@file:JvmName("ProductDetailLiveDataKt")

package com.obvador.platform.view.product.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.core.presentation.livedata.CombinedPairLiveData
import com.obvador.platform.view.product.gallery.base.model.ProductGallery
import com.obvador.platform.view.product.share.model.ShareContent
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel
import com.obvador.platform.view.video.model.ProductVideo
import com.obvador.platform.view.video.model.VideoData

/**
 * Combines the product detail of this [ProductDetailViewModel] with its images into a [LiveData] of [ProductGallery].
 *
 * @return a [LiveData] emitting the [ProductGallery]
 */
fun ProductDetailViewModel.toGalleryLiveData(): LiveData<ProductGallery> =
    CombinedPairLiveData(productDetail, images).map {
        // In the pair, first is the product detail and second is the images. The images are passed
        // positionally as the first argument, so the argument order must match the ProductGallery
        // constructor.
        ProductGallery(it.second, it.first.id, it.first.clientId, it.first.name)
    }

/**
 * Combines the product detail of this [ProductDetailViewModel] with its video url into a [LiveData] of [ProductVideo].
 *
 * @return a [LiveData] emitting the [ProductVideo]
 */
fun ProductDetailViewModel.toVideoLiveData(): LiveData<ProductVideo> =
    CombinedPairLiveData(productDetail, videoUrl).map {
        // The second value of the pair, the video url, is wrapped as a Url kind of VideoData.
        ProductVideo(
            productId = it.first.id,
            clientId = it.first.clientId,
            productTitle = it.first.name,
            videoData = VideoData.Url(it.second)
        )
    }

/**
 * Maps the product detail of this [ProductDetailViewModel] into a [LiveData] of [ShareContent].
 */
fun ProductDetailViewModel.toShareLiveData(): LiveData<ShareContent> =
    productDetail.map {
        // The description is null when the product detail has no description; the other fields are
        // copied directly, with the web url used as the shared link.
        ShareContent(
            productId = it.id,
            clientId = it.clientId,
            link = it.webUrl,
            title = it.name,
            description = it.description?.text
        )
    }
