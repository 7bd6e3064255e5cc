/*
 * A Kotlin Function0 whose invoke calls
 * AndroidXFragmentRegisterForActivityResultAspect.advisedMessageFor with a null argument and
 * returns whatever that call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class FragmentRegisterCallD implements Function0
{
    public FragmentRegisterCallD(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return AndroidXFragmentRegisterForActivityResultAspect.advisedMessageFor(null);
    }
}
