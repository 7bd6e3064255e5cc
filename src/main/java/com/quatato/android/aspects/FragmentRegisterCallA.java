/*
 * A Kotlin Function0 whose invoke calls
 * AndroidXFragmentRegisterForActivityResultAspect.errorMessage with a null argument and returns
 * whatever that call produces.
 */
package com.quatato.android.aspects;

import kotlin.jvm.functions.Function0;

public final class FragmentRegisterCallA implements Function0
{
    public FragmentRegisterCallA(org.aspectj.lang.JoinPoint joinPoint) {
    }
    
    @Override
    public final Object invoke() {
        return AndroidXFragmentRegisterForActivityResultAspect.errorMessage(null);
    }
}
