package com.obvador.core.ui.view.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.flow.StateFlow

/**
 * The error screen's content: its icon, title, message and the button that runs its action.
 */
@Composable
fun ErrorScreenContent(state: StateFlow<ScreenState>) = ScreenContent(state)

/**
 * The empty screen's content, laid out as the error screen's.
 */
@Composable
fun EmptyScreenContent(state: StateFlow<ScreenState>) = ScreenContent(state)

@Composable
private fun ScreenContent(state: StateFlow<ScreenState>) {
    val screen by state.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        screen.icon?.let { Image(bitmap = it.toBitmap().asImageBitmap(), contentDescription = null) }
        screen.title?.let { Text(text = it, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center) }
        screen.message?.let { Text(text = it, textAlign = TextAlign.Center) }
        screen.buttonText?.let { text ->
            Button(onClick = { screen.buttonAction?.invoke() }) { Text(text = text) }
        }
    }
}
