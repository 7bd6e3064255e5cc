/*
 * Presenter contract for PokerchipView that handles taps, long taps and permission requests.
 */
package com.quatato.android.infrastructure.features.pokerchip

import com.quatato.sdk.mvp.Presenter

interface PokerchipPresenterBase : Presenter<PokerchipView> {

    fun tap()
    fun longTap()
    fun requestRequiredPermissions()
}
