package com.obvador.app.platform.presentation.main.models

import kotlinx.coroutines.flow.Flow as g

/**
 * Sealed, so an exhaustive when over badges must handle both Dot and Count.
 */
sealed class BadgeObservable {
    data class Dot(val isVisible: g<Boolean>) : BadgeObservable()
    data class Count(val count: g<Int>) : BadgeObservable()
}
