/*
 * A Kotlin Function0 whose invoke calls ActivityResultRegistryAspect.registerAdvice with a null
 * argument and returns whatever that call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class ActivityResultRegistryCallA implements Function0
{
    public ActivityResultRegistryCallA(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return ActivityResultRegistryAspect.registerAdvice(null);
    }
}
