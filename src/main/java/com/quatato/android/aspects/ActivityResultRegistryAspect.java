/*
 * Intercepts the two register forms of ActivityResultRegistry, with and without a LifecycleOwner,
 * through a singleton aspect. Each advice logs a debug entry, has the identity transfer strategy
 * from ServiceLocator wrap the caller's contract, and proceeds with the wrapped contract. If
 * wrapping or proceeding throws, the error is logged and the registration proceeds with the
 * original contract. A closing debug entry is written on every path. Static accessors expose the
 * private message field and helpers, and aspectOf hands out the instance created during class
 * initialisation.
 */
package com.quatato.android.aspects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

import com.quatato.ServiceLocator;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityResultRegistryAspect {

    /**
     * Singleton created during class initialisation; hasAspect and aspectOf read it.
     */
    public static ActivityResultRegistryAspect instance;
    /**
     * Holds any failure from class initialisation so that aspectOf can report it as the cause.
     */
    private static Throwable bindError;
    /**
     * Text logged when the advised registration fails; the public setter accessor can replace it.
     */
    private static String advisedError = "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register Quatato Advice encountered an error. Proceeding with original App ActivityResultContract.";

    static {
        // A failure here is stored rather than rethrown, so the class still loads and aspectOf
        // throws with the stored cause instead.
        try {
            ajc$postClinit();
        } catch (Throwable error) {
            bindError = error;
        }
    }

    private static String advisedMessage(String registryString) {
        return "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register\nhas been advised by Quatato for Identity Transfer.\nRegistry: " + registryString;
    }

    private static String advisingMessage(String registryString) {
        return "ActivityResultLauncher androidx.activity.result.ActivityResultRegistry+.register\nis being advised by Quatato for Identity Transfer.\nRegistry: " + registryString;
    }

    // The debug messages of the register advice: before proceeding, and after either attempt.
    static String registerAdvice(String registryString) {
        return advisingMessage(registryString);
    }

    static String registerAdviceFallback(String registryString) {
        return advisedMessage(registryString);
    }

    static String registerWithLifecycleAdvice(String registryString) {
        return advisingMessage(registryString);
    }

    static String registerWithLifecycleFallback(String registryString) {
        return advisedMessage(registryString);
    }

    /**
     * Empty bodies; each carries the parameter list of one intercepted register form, matching the
     * arguments its advice method receives.
     */
    void ajc$pointcut$$pcRegister$1ac(String registryKey, ActivityResultContract contract, ActivityResultCallback callback) { }

    void ajc$pointcut$$pcRegisterWithLifecycleOwner$311(String registryKey, LifecycleOwner lifecycleOwner, ActivityResultContract contract, ActivityResultCallback callback) { }

    /**
     * Advice for register(key, contract, callback). The launcher comes from the closure, fed the
     * wrapped contract, or the original contract if any step in the first block throws.
     */
    public ActivityResultLauncher ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$1$46ffd97d(String registryKey, ActivityResultContract contract, ActivityResultCallback callback, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint joinPoint) {
        ActivityResultLauncher result = null;
        // The fallback proceeds under this same key.
        String id = registryKey;

        try {
            try {
                ServiceLocator.logger().debug(null, new ActivityResultRegistryCallA(joinPoint));

                ActivityResultContract<?, ?> advisedContract = ServiceLocator.getIdentityTransferStrategy().wrap(contract);

                // An exception from this call also lands in the catch below, so the registration
                // is attempted a second time with the original contract.
                result = ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$1$46ffd97dproceed(registryKey, advisedContract, callback, aroundClosure);

            } catch (Throwable error) {
                try {
                    // Logging failures are caught separately so the fallback registration below
                    // still runs.
                    ServiceLocator.logger().error(error, () -> advisedError);
                } catch (Throwable e) {
                    error.printStackTrace();
                }

                // If this attempt throws too, the finally block still logs, and the outer catch
                // rethrows the error to the caller unchanged.
                result = ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$1$46ffd97dproceed(id, contract, callback, aroundClosure);
            } finally {
                try {
                    // Runs after the wrapped attempt or the fallback, whether or not either one
                    // threw.
                    ServiceLocator.logger().debug(null, new ActivityResultRegistryCallE(joinPoint));
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        } catch (Throwable error) {
            // proceeding may throw checked exceptions that this advice does not declare
            throw sneakyThrow(error);
        }

        return result;
    }

    /**
     * Same flow for the register form that takes a LifecycleOwner, which is passed through
     * unchanged in both attempts.
     */
    public ActivityResultLauncher ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$2$18096e31(String registryKey, LifecycleOwner lifecycleOwner, ActivityResultContract contract, ActivityResultCallback callback, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint joinPoint) {
        ActivityResultLauncher result = null;
        String id = registryKey;

        try {
            try {
                ServiceLocator.logger().debug(null, new ActivityResultRegistryCallC(joinPoint));

                ActivityResultContract<?, ?> advisedContract = ServiceLocator.getIdentityTransferStrategy().wrap(contract);

                result = ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$2$18096e31proceed(registryKey, lifecycleOwner, advisedContract, callback, aroundClosure);

            } catch (Throwable error) {
                try {
                    ServiceLocator.logger().error(error, () -> advisedError);
                } catch (Throwable e) {
                    error.printStackTrace();
                }

                result = ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$2$18096e31proceed(id, lifecycleOwner, contract, callback, aroundClosure);
            } finally {
                try {
                    ServiceLocator.logger().debug(null, new ActivityResultRegistryCallD(joinPoint));
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        } catch (Throwable error) {
            // proceeding may throw checked exceptions that this advice does not declare
            throw sneakyThrow(error);
        }

        return result;
    }

    /**
     * True once class initialisation has created the singleton.
     */
    public static boolean hasAspect() {
        return instance != null;
    }

    /**
     * Runs the intercepted call with the given arguments in its parameter order and casts the
     * returned value to a launcher.
     */
    static ActivityResultLauncher ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$1$46ffd97dproceed(String registryKey, ActivityResultContract contract, ActivityResultCallback callback, AroundClosure aroundClosure) throws Throwable {
        return (ActivityResultLauncher) aroundClosure.run(new Object[]{registryKey, contract, callback});
    }

    static ActivityResultLauncher ajc$around$com_quatato_android_aspects_ActivityResultRegistryAspect$2$18096e31proceed(String registryKey, LifecycleOwner lifecycleOwner, ActivityResultContract contract, ActivityResultCallback callback, AroundClosure aroundClosure) throws Throwable {
        return (ActivityResultLauncher) aroundClosure.run(new Object[]{registryKey, lifecycleOwner, contract, callback});
    }

    /**
     * Public accessors that let code outside this class read or replace the private error text and
     * call the private message helpers.
     */
    public static String ajc$inlineAccessFieldGet$com_quatato_android_aspects_ActivityResultRegistryAspect$com_quatato_android_aspects_ActivityResultRegistryAspect$ADVISED_ERROR() {
        return advisedError;
    }

    public static void ajc$inlineAccessFieldSet$com_quatato_android_aspects_ActivityResultRegistryAspect$com_quatato_android_aspects_ActivityResultRegistryAspect$ADVISED_ERROR(String value) {
        advisedError = value;
    }

    public static String ajc$inlineAccessMethod$com_quatato_android_aspects_ActivityResultRegistryAspect$com_quatato_android_aspects_ActivityResultRegistryAspect$advisedMessage(String registryString) {
        return advisedMessage(registryString);
    }

    public static String ajc$inlineAccessMethod$com_quatato_android_aspects_ActivityResultRegistryAspect$com_quatato_android_aspects_ActivityResultRegistryAspect$advisingMessage(String registryString) {
        return advisingMessage(registryString);
    }

    private static void ajc$postClinit() {
        instance = new ActivityResultRegistryAspect();
    }

    /**
     * Returns the singleton, or throws with the stored initialisation failure as the cause when
     * none was created.
     */
    public static ActivityResultRegistryAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com_quatato_android_aspects_ActivityResultRegistryAspect", bindError);
        } else {
            return instance;
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked ones included,
     * is rethrown as is; the RuntimeException return type only lets callers write throw in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
