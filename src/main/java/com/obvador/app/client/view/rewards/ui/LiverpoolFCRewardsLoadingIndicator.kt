/*
 * Shows a spinner in the primary base colour, centred in a box fixed at 300dp tall, for use while
 * rewards are loading.
 */
package com.obvador.app.client.view.rewards.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.store.liverpoolfc.R

@Composable
fun LiverpoolFCRewardsLoadingIndicator() {
    // Only the height is fixed, so the box's width wraps the spinner.
    Box(contentAlignment = Alignment.Center, modifier = Modifier.height(300.dp)) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.color_primary_base)
        )
    }
}
