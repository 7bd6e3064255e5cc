/*
 * Defines five interaction kinds: two plain, two PROGRAMATIC variants, and UNKNOWN.
 */
package com.quatato.android.infrastructure.features.interactions.offline

enum class InteractionType {
    PROPERTY,
    INTERACTION,
    UNKNOWN,
    PROGRAMATIC_PROPERTY,
    PROGRAMATIC_INTERACTION
}
