/*
 * Adds two read-only LiveData values to the platform product detail view model, each derived from
 * its productDetail stream by casting customData to ProductDetailCustomData.
 */
@file:JvmName("ProductDetailLiveDataKt")

package com.obvador.app.client.view.product.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.platform.view.productcommon.viewmodel.ProductDetailViewModel

/**
 * Each read builds a new mapped LiveData, which emits null when the cast fails.
 */
val ProductDetailViewModel.title: LiveData<String?>
    get() = productDetail.map {
        (it.customData as? ProductDetailCustomData)?.appBadgeHex
    }

val ProductDetailViewModel.description: LiveData<String?>
    get() = productDetail.map {
        (it.customData as? ProductDetailCustomData)?.appBadgeText
    }
