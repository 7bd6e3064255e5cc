/*
 * A Kotlin Function0 whose invoke calls ActivityResultRegistryAspect.registerWithLifecycleAdvice
 * with a null argument and returns whatever that call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class ActivityResultRegistryCallC implements Function0
{
    public ActivityResultRegistryCallC(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return ActivityResultRegistryAspect.registerWithLifecycleAdvice(null);
    }
}
