package com.obvador.platform.view.account.inputform.model

/**
 * Data class used to hold a Autocomplete list, and the selected position
 *
 * @property stringList - Items for the autocomplete list
 * @property selectedPosition - The position selected by the user
 */
data class AutocompleteList(val stringList: List<String>, val selectedPosition: Int? = null) {

}
