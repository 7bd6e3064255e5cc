package com.obvador.platform.core.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The event channel.
 */
private val eventChannel = Channel<Int>(capacity = Channel.BUFFERED)

/**
 * The event flow.
 */
private val eventFlow = eventChannel.receiveAsFlow()

/**
 * @return the event flow.
 */
fun getEventFlow() = eventFlow

/**
 * @return the event channel.
 */
fun getEventChannel() = eventChannel
