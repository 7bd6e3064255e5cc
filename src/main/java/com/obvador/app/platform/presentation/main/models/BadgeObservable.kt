/*
 * Models a badge as either a dot whose visibility is a flow or a number supplied as a flow.
 */
package com.obvador.app.platform.presentation.main.models

import kotlinx.coroutines.flow.Flow

sealed class BadgeObservable {
    data class Dot(val isVisible: Flow<Boolean>) : BadgeObservable()
    data class Count(val count: Flow<Int>) : BadgeObservable()
}
