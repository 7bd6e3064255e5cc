package com.obvador.app.platform

/**
 * The animations of a fragment that is added over a screen and popped from it.
 */
object Animations {
    val enter = android.R.anim.fade_in
    val exit = android.R.anim.fade_out
    val popEnter = android.R.anim.fade_in
    val popExit = android.R.anim.fade_out
}
