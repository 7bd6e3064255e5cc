/*
 * A Kotlin Function0 whose invoke calls
 * AndroidXFragmentRegisterForActivityResultAspect.advisingMessageFor with a null argument and
 * returns whatever that call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class FragmentRegisterCallB implements Function0
{
    public FragmentRegisterCallB(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return AndroidXFragmentRegisterForActivityResultAspect.advisingMessageFor(null);
    }
}
