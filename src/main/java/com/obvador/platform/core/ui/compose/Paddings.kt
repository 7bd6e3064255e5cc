package com.obvador.platform.core.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The paddings of the Compose components, from the smallest to the largest; the components read
 * them as values or call them.
 */
val paddingSmall = 4.dp
val paddingDefault = 8.dp
val paddingBig = 16.dp
val paddingVeryBig = 24.dp

fun paddingSmall(): Dp = paddingSmall
fun paddingDefault(): Dp = paddingDefault
fun paddingBig(): Dp = paddingBig
fun paddingVeryBig(): Dp = paddingVeryBig
