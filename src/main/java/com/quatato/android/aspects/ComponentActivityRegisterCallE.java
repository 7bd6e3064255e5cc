/*
 * A Kotlin Function0 whose invoke calls
 * AndroidXComponentActivityRegisterForActivityResultAspect.registerForActivityResultFallback with
 * a null argument and returns whatever that static call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class ComponentActivityRegisterCallE implements Function0
{
    public ComponentActivityRegisterCallE(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return AndroidXComponentActivityRegisterForActivityResultAspect.registerForActivityResultFallback(null);
    }
}
