/*
 * UGC component settings; pageSize is 48 unless another value is given.
 */
package com.obvador.platform.component.usergeneratedcontent

data class UserGeneratedContentComponentSettings(
    val pageSize: Int = 48
)
