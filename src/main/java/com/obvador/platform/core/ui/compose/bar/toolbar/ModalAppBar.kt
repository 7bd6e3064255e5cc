package com.obvador.platform.core.ui.compose.bar.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The top bar of a screen opened over another: its title and a button that closes it.
 */
@Composable
fun ModalAppBar(
    title: String,
    onCloseScreen: () -> Unit,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        modifier = modifier,
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onCloseScreen) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    )
}
