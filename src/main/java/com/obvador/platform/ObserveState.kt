package com.obvador.platform

/**
 * The state of an observed value: [Optional.None] while it loads, then [Optional.Some].
 */
typealias ObserveState<T> = Optional<T>
