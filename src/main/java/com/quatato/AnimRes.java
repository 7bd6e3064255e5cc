package com.quatato;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int closeExit = R.anim.close_exit;
    public static final int hold = R.anim.hold;
    public static final int openEnter = R.anim.open_enter;
}
