/*
 * A Kotlin Function0 whose invoke calls
 * AndroidXComponentActivityRegisterForActivityResultAspect.registerForActivityResultCustomAdvice
 * with a null argument and returns whatever that static call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class ComponentActivityRegisterCallC implements Function0
{
    public ComponentActivityRegisterCallC(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return AndroidXComponentActivityRegisterForActivityResultAspect.registerForActivityResultCustomAdvice(null);
    }
}
