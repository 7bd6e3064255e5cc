package com.obvador.app.platform.view.search.settings

/**
 * Settings for Search module.
 *
 * @property predictiveSearchMinimumQuerySize minimum size of query ([String]) from which is given
 * permission to search predictive.
 * @property predictiveSearchMaximumListSize maximum size of the predictive search list.
 * @property predictiveSearchDelay delay of the predictive search.
 */
data class SearchSettings(
    val predictiveSearchMinimumQuerySize: Int = 3,
    val predictiveSearchMaximumListSize: Int = 5,
    val predictiveSearchDelay: Long = 1000L
)
