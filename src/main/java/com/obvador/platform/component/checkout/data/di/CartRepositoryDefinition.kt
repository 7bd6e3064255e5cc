/*
 * Koin definition that exposes the domain CartRepository by wrapping the registered
 * CartRepositoryDelegate, such as the network repository, in CartRepositoryImpl.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.repository.CartRepositoryDelegate
import com.obvador.platform.component.checkout.data.repository.CartRepositoryImpl
import com.obvador.platform.component.checkout.domain.repository.CartRepository
import org.koin.core.definition.Definition

internal val cartRepository: Definition<CartRepository> = {
    CartRepositoryImpl(get<CartRepositoryDelegate>())
}
