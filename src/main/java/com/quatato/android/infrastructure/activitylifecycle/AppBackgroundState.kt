/*
 * Records which activity codes were last stopped, paused, started and resumed.
 */
package com.quatato.android.infrastructure.activitylifecycle

data class AppBackgroundState(private val lastStopped: Int? = null,
                              private val lastPaused: Int? = null,
                              private val lastStarted: Int? = null,
                              private val lastResumed: Int? = null) {

    /**
     * True when all four match, including the default where all are null; for example 7, 7, 7, 7
     * gives true and 7, 7, 7, 9 gives false.
     */
    fun allSame(): Boolean =
            lastStopped == lastPaused && lastStopped == lastResumed && lastStopped == lastStarted

    override fun toString(): String =
            "AppBackGrounded(lastStopped=${lastStopped}, lastPaused=${lastPaused}, lastStarted=${lastStarted}, lastResumed=${lastResumed})"
}
