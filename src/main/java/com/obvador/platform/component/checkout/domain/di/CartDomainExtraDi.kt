/*
 * Builds the Koin module of the voucher interactors. Each factory constructs its Impl from two
 * unqualified lookups, so every request gets a new instance.
 */
package com.obvador.platform.component.checkout.domain.di

import com.obvador.platform.component.checkout.domain.interactor.AddVoucher
import com.obvador.platform.component.checkout.domain.interactor.AddVoucherImpl
import com.obvador.platform.component.checkout.domain.interactor.DeleteVoucher
import com.obvador.platform.component.checkout.domain.interactor.DeleteVoucherImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Voucher interactors, each registered unqualified and under "Platform" + its class name.
 */
object CartDomainExtraDi {

    val module = module {
        // Each name has its own lambda, so changing the constructor arguments means editing both
        // lines of a pair.
        factory<AddVoucher> { AddVoucherImpl(get(), get()) }
        factory<AddVoucher>(named("Platform" + AddVoucher::class.java.name)) { AddVoucherImpl(get(), get()) }
        factory<DeleteVoucher> { DeleteVoucherImpl(get(), get()) }
        factory<DeleteVoucher>(named("Platform" + DeleteVoucher::class.java.name)) { DeleteVoucherImpl(get(), get()) }
    }
}
