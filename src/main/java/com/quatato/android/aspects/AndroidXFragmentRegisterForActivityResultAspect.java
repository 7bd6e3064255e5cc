/*
 * Advises both registerForActivityResult overloads as they execute on Fragment and its subclasses.
 * Each advice logs a debug entry, asks the identity transfer strategy to wrap the contract, and
 * proceeds with the wrapped contract and the caller's other arguments unchanged. If anything on
 * that path throws, the error is logged and the method body runs again with the original contract.
 * A finally block logs a second debug entry either way, and any throwable that still escapes is
 * rethrown as it is.
 */
package com.quatato.android.aspects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import com.quatato.ServiceLocator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Wraps the ActivityResultContract passed to Fragment.registerForActivityResult for identity transfer.
 * If wrapping fails, the original contract is used instead.
 */
@Aspect
public class AndroidXFragmentRegisterForActivityResultAspect {
    /**
     * Logged when wrapping or the first proceed fails; errorMessage also returns this text.
     */
    private static final String ADVISED_ERROR = "ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult Brightwave Advice encountered an error. Proceeding with original App ActivityResultContract.";

    /**
     * An execution pointcut runs the advice inside the fragment's own method rather than at each
     * call site; args binds the contract and callback by position.
     */
    @Pointcut("execution(androidx.activity.result.ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult(androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultCallback)) && args(mResultContract, mCallback)")
    void pcRegisterForActivityResultFromFragment(ActivityResultContract mResultContract, ActivityResultCallback mCallback) {
    }

    @Around("pcRegisterForActivityResultFromFragment(mResultContract, mCallback)")
    public ActivityResultLauncher registerForActivityResult(ActivityResultContract mResultContract, final ActivityResultCallback mCallback,ProceedingJoinPoint joinPoint, JoinPoint joinPointUnwrapped) {
        // The outer try only catches what escapes the inner fallback, including a throw from the
        // second proceed.
        try {
            try{
                ServiceLocator.getLogger().debug(null, new FragmentRegisterCallD(joinPointUnwrapped));
                // The wrapped contract replaces the original only in the argument array handed to
                // proceed.
                ActivityResultContract resultContract = ServiceLocator.getIdentityTransferStrategy().wrap(mResultContract);
                ActivityResultLauncher th = (ActivityResultLauncher) joinPoint.proceed(new Object[]{resultContract, mCallback});
                return th;
            }catch(Throwable th){
                // Logging is guarded on its own so that a failing logger cannot prevent the
                // fallback; if it fails, only the original stack trace is printed.
                try{
                    ServiceLocator.getLogger().error(th,()-> ADVISED_ERROR);
                }catch(Throwable t){
                    th.printStackTrace();
                }
                // If wrapping succeeded but the first proceed threw, the body runs a second time
                // here, now with the original contract.
                return (ActivityResultLauncher) joinPoint.proceed(new Object[]{mResultContract, mCallback});
            }finally{
                // Runs after success and after the fallback alike; a failure here is printed and
                // never replaces the result or the pending throwable.
                try{
                    ServiceLocator.getLogger().debug(null, new FragmentRegisterCallB(joinPointUnwrapped));
                }catch(Throwable throwable){
                    throwable.printStackTrace();
                }
            }
        }catch(Throwable undeclaredThrowable){
            // Writing it as a throw statement means no return is needed after it; rethrow itself
            // never returns normally.
            throw rethrow(undeclaredThrowable);
        }
    }

    /**
     * Same as the two-argument pointcut, with the registry bound between contract and callback and
     * passed through unchanged.
     */
    @Pointcut("execution(androidx.activity.result.ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult(androidx.activity.result.contract.ActivityResultContract, androidx.activity.result.ActivityResultRegistry, androidx.activity.result.ActivityResultCallback)) && args(mResultContract, mRegistry, mCallback)")
    void pcRegisterForActivityResultFromFragmentWithRegistry(ActivityResultContract mResultContract, ActivityResultRegistry mRegistry, final ActivityResultCallback mCallback) {
    }

    @Around("pcRegisterForActivityResultFromFragmentWithRegistry(mResultContract, mRegistry, mCallback)")
    public ActivityResultLauncher registerForActivityResult(ActivityResultContract mResultContract, ActivityResultRegistry mRegistry, final ActivityResultCallback mCallback, ProceedingJoinPoint joinPoint, JoinPoint joinPointUnwrapped){
        try {
            try{
                ServiceLocator.getLogger().debug(null, new FragmentRegisterCallA(joinPointUnwrapped));
                ActivityResultContract resultContract = ServiceLocator.getIdentityTransferStrategy().wrap(mResultContract);
                // The argument order must match the three-parameter signature: contract, registry,
                // callback.
                ActivityResultLauncher th = (ActivityResultLauncher) joinPoint.proceed(new Object[]{resultContract, mRegistry, mCallback});
                return th;

            }catch(Throwable th){
                try{
                    ServiceLocator.getLogger().error(th, ()-> ADVISED_ERROR);
                }catch(Throwable t){
                    th.printStackTrace();
                }
                return (ActivityResultLauncher) joinPoint.proceed(new Object[]{mResultContract, mRegistry, mCallback});
            }finally{

                try{
                    ServiceLocator.getLogger().debug(null, new FragmentRegisterCallC(joinPointUnwrapped));
                }catch(Throwable throwable){
                    throwable.printStackTrace();
                }
            }
        }catch(Throwable undeclaredThrowable){
            // The throwable propagates unwrapped, so the caller sees the same exception type the
            // method body or the fallback raised.
            throw rethrow(undeclaredThrowable);
        }
    }


    private static String advisingMessage(String method){
        return "ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult\n" +
                "is being advised by Brightwave for Identity Transfer.\n" +
                "Fragment: " + method;
    }

    private static String advisedMessage(String method){
        return "ActivityResultLauncher androidx.fragment.app.Fragment+.registerForActivityResult\n" +
                "has been advised by Brightwave for Identity Transfer.\n" +
                "Fragment: "  + method;
    }

    // The debug messages that the FragmentRegisterCall suppliers give the logger.
    static String advisingMessageFor(String method) {
        return advisingMessage(method);
    }

    static String advisedMessageFor(String method) {
        return advisedMessage(method);
    }

    /**
     * The method argument is ignored; every call returns the fixed fallback error text.
     */
    static String errorMessage(String method) {
        return ADVISED_ERROR;
    }

    /**
     * Returns the same text as advisedMessageFor, for the same argument.
     */
    static String fragmentMessage(String method) {
        return advisedMessage(method);
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked throwable need not be
        // declared; the cast is erased at runtime, so the original object is what gets thrown.
        throw (T) thrown;
    }

}
