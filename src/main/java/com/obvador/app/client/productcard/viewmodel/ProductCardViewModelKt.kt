/*
 * Derives the product card's badge background and badge text as LiveData from its promotion
 * stream, reading appBadgeHex or appBadgeText from either a listing or a detail promotion. Each
 * property getter calls map again on every access, so each read returns a fresh LiveData.
 */
@file:JvmName("ProductCardViewModelKt")

package com.obvador.app.client.productcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.app.client.product.list.domain.model.ProductListingCustomData
import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModel

val ProductCardViewModel.badgeBackground: LiveData<String?>
    get() = promotion.map { promotion ->
        if (promotion is ProductListingCustomData) {
            // A listing promotion with a null hex does not return here but falls through to the
            // detail check.
            promotion.appBadgeHex?.let { return@map it }
        }

        if (promotion is ProductDetailCustomData) {
            return@map promotion.appBadgeHex
        }

        // Any other promotion type, or a null promotion, emits null.
        return@map null
    }

/**
 * Same dispatch as badgeBackground, but emits the badge text.
 */
val ProductCardViewModel.badgeText: LiveData<String?>
    get() = promotion.map { promotion ->
        if (promotion is ProductListingCustomData) {
            promotion.appBadgeText?.let { return@map it }
        }

        if (promotion is ProductDetailCustomData) {
            return@map promotion.appBadgeText
        }

        return@map null
    }
