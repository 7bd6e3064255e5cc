package com.obvador.platform.component.sort.domain.model

/**
 * [SortOption] represents an option that results can be sorted by.
 *
 * @property id Sort option identifier
 * @property title Sort option title
 * @property isDefault Whether the option is the default one for sorting or not
 * @property customData Optional Custom Data
 */
data class SortOption(
    val id: String,
    val title: String,
    val isDefault: Boolean = false,
    val customData: SortOptionCustomData? = null,
) {
    /**
     * Empty companion object, so extension functions can be declared on SortOption.Companion.
     */
    companion object
}
