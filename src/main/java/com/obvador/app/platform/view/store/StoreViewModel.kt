/*
 * Observable state that a data-bound store row reads. bind copies a Store into the text and
 * distance fields, and the two resource ids name the plural distance text and the label string.
 */
package com.obvador.app.platform.view.store

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.models.Store

interface StoreViewModel {
    val name: ObservableField<String>
    val subtitle: ObservableField<String>
    val detail: ObservableField<String>
    val address: ObservableField<String>
    val footer: ObservableField<String>
    val hasPrice: ObservableBoolean
    val price: ObservableDouble

    @get:PluralsRes
    val quantityRes: Int

    @get:StringRes
    val labelRes: Int

    fun bind(store: Store)
}
