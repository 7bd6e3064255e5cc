package com.obvador.platform.cartbadge.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.platform.component.checkout.domain.interactor.ObserveCartItemsCount
import io.reactivex.rxkotlin.addTo

/**
 * View model for the cart badge.
 */
class CartBadgeViewModelImpl(
    private val observeCartItemsCount: ObserveCartItemsCount
) : BaseViewModel(), CartBadgeViewModel {

    override val isVisible: MutableLiveData<Boolean> = MutableLiveData()

    override val count: MutableLiveData<String> = MutableLiveData()


    override fun initialize() {
        super<BaseViewModel>.initialize()
        isVisible.postValue(false)
        count.postValue("0")
        // Each emitted count replaces the defaults; the subscription ends with
        // compositeDisposable.
        observeCartItemsCount().subscribe { count ->
            updateCount(count)
        }.addTo(compositeDisposable)
    }

    private fun updateCount(itemsCount: Int) {
        // Shown only for a positive count, e.g. 3 shows "3", while 0 hides it.
        // Counts arrive on the thread that stored them (the cart's requests run on io), so they are posted.
        isVisible.postValue(itemsCount > 0)
        count.postValue(itemsCount.toString())
    }
}
