package com.quatato.android.infrastructure.util

/**
 * Executes a given function block and returns its result.
 * Unlike runCatching, this does not catch exceptions, allowing them to propagate.
 *
 * @param block The function to execute.
 * @return The result of the block.
 */
internal object BlockExecutor {
    fun <T> execute(block: () -> T): T {
        return block()
    }
}
