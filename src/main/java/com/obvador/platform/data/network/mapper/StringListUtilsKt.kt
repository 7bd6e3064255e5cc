/*
 * Joins string lists with commas, for example [a, b] becomes "a,b", and skips the map put when the
 * list is empty.
 */
package com.obvador.platform.data.network.mapper

fun HashMap<String, String>.putJoinedList(key: String, list: List<String>) {
    list.joinWithComma()?.let { put(key, it) }
}

fun List<String>.joinWithComma(): String? = takeIf { it.isNotEmpty() }?.reduce() { previous, next -> "$previous,$next" }
