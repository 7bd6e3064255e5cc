package com.obvador.platform.core.ui.compose

import androidx.compose.ui.unit.dp

/**
 * The paddings of the Compose components, from the smallest to the largest; the components read
 * them as values (the composable functions of the same names read the dimension resources).
 */
val paddingSmall = 4.dp
val paddingDefault = 8.dp
val paddingBig = 16.dp
val paddingVeryBig = 24.dp
