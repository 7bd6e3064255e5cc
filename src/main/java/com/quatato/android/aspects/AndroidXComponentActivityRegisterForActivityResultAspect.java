/*
 * Intercepts the two registerForActivityResult forms of ComponentActivity and its subclasses, the
 * plain one and the one taking an explicit ActivityResultRegistry. Both advices follow one
 * sequence: log an opening debug entry, ask the identity transfer strategy from ServiceLocator to
 * wrap the caller's contract, and register with the wrapped contract. If wrapping or registering
 * throws, the error is logged and registration is retried with the untouched contract. A closing
 * debug entry is written whichever path ran. A single instance, created when the class
 * initialises, is served by aspectOf.
 */
package com.quatato.android.aspects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import com.quatato.ServiceLocator;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.runtime.internal.AroundClosure;

public class AndroidXComponentActivityRegisterForActivityResultAspect {

    /**
     * Singleton set by the static initialiser; hasAspect and aspectOf depend on it.
     */
    public static AndroidXComponentActivityRegisterForActivityResultAspect instance;
    /**
     * Failure caught while creating the singleton, kept as the cause for aspectOf.
     */
    private static Throwable bindError;
    /**
     * Error text logged when the advised registration fails; replaceable through the public setter
     * accessor.
     */
    private static String advisedError = "ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult Quatato Advice encountered an error. Proceeding with original App ActivityResultContract.";

    static {
        // Catching here keeps class loading from failing; aspectOf reports the stored error later.
        try {
            ajc$postClinit();
        } catch (Throwable error) {
            bindError = error;
        }
    }

    private static String advisedMessage(String activityString) {
        return "ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult\nhas been advised by Quatato for Identity Transfer.\nActivity: " + activityString;
    }

    private static String advisingMessage(String activityString) {
        return "ActivityResultLauncher androidx.activity.ComponentActivity+.registerForActivityResult\nis being advised by Quatato for Identity Transfer.\nActivity: " + activityString;
    }

    // The debug messages of the advice: before proceeding, and after either attempt.
    static String registerForActivityResultAdvice(String activityString) {
        return advisingMessage(activityString);
    }

    static String registerForActivityResultFallback(String activityString) {
        return advisedMessage(activityString);
    }

    static String registerForActivityResultCustomAdvice(String activityString) {
        return advisingMessage(activityString);
    }

    static String registerForActivityResultCustomFallback(String activityString) {
        return advisedMessage(activityString);
    }

    /**
     * Empty bodies; each records the parameter list of one intercepted registerForActivityResult
     * form, matching its advice method's arguments.
     */
    void ajc$pointcut$$pcRegisterForActivityResult$201(ActivityResultContract contract, ActivityResultCallback callback) { }

    void ajc$pointcut$$pcRegisterForActivityResultCustomRegistry$357(ActivityResultContract contract, ActivityResultRegistry registry, ActivityResultCallback callback) { }

    /**
     * Advice for registerForActivityResult(contract, callback). Any Throwable from wrapping or
     * from the first proceed sends control to the catch, which registers with originContract
     * instead.
     */
    public ActivityResultLauncher ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$1$fb7838b5(ActivityResultContract contract, ActivityResultCallback callback, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint joinPoint) {
        ActivityResultLauncher result = null;
        // Saved before wrapping so the fallback always gets the caller's contract and never a
        // partly built wrapper.
        ActivityResultContract<?, ?> originContract = contract;

        try {
            try {
                ServiceLocator.logger().debug(null, new ComponentActivityRegisterCallA(joinPoint));

                ActivityResultContract<?, ?> advisedContract = ServiceLocator.getIdentityTransferStrategy().wrap(contract);

                // If this proceed throws, the catch below registers again with originContract, so
                // registration can run twice.
                result = ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$1$fb7838b5proceed(advisedContract, callback, aroundClosure);

            } catch (Throwable error) {
                try {
                    // The error log is guarded on its own; when logging itself fails, the stack
                    // trace is printed and the fallback still runs.
                    ServiceLocator.logger().error(error, () -> advisedError);
                } catch (Throwable e) {
                    error.printStackTrace();
                }

                // An exception here passes through the finally block to the outer catch, which
                // rethrows it unchanged.
                result = ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$1$fb7838b5proceed(originContract, callback, aroundClosure);
            } finally {
                try {
                    // The closing debug entry runs after success, after the fallback, and before
                    // any error escapes.
                    ServiceLocator.logger().debug(null, new ComponentActivityRegisterCallE(joinPoint));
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
     * Same sequence for the form that takes an explicit ActivityResultRegistry, which both
     * attempts pass through unchanged.
     */
    public ActivityResultLauncher ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$2$1531e852(ActivityResultContract contract, ActivityResultRegistry registry, ActivityResultCallback callback, AroundClosure aroundClosure, org.aspectj.lang.JoinPoint joinPoint) {
        ActivityResultLauncher result = null;
        ActivityResultContract<?, ?> originContract = contract;

        try {
            try {
                ServiceLocator.logger().debug(null, new ComponentActivityRegisterCallC(joinPoint));

                ActivityResultContract<?, ?> advisedContract = ServiceLocator.getIdentityTransferStrategy().wrap(contract);

                result = ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$2$1531e852proceed(advisedContract, registry, callback, aroundClosure);

            } catch (Throwable error) {
                try {
                    ServiceLocator.logger().error(error, () -> advisedError);
                } catch (Throwable e) {
                    error.printStackTrace();
                }

                result = ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$2$1531e852proceed(originContract, registry, callback, aroundClosure);
            } finally {
                try {
                    ServiceLocator.logger().debug(null, new ComponentActivityRegisterCallD(joinPoint));
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        } catch (Throwable error) {
            // proceeding may throw checked exceptions that this advice does not declare
            throw sneakyThrow(error);
        }

        // Holds whichever launcher the last successful proceed produced.
        return result;
    }

    /**
     * Reports whether the static initialiser managed to create the singleton.
     */
    public static boolean hasAspect() {
        return instance != null;
    }

    /**
     * Hands the arguments to the closure in the intercepted method's parameter order and casts its
     * value to a launcher.
     */
    static ActivityResultLauncher ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$1$fb7838b5proceed(ActivityResultContract contract, ActivityResultCallback callback, AroundClosure aroundClosure) throws Throwable {
        return (ActivityResultLauncher) aroundClosure.run(new Object[]{contract, callback});
    }

    static ActivityResultLauncher ajc$around$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$2$1531e852proceed(ActivityResultContract contract, ActivityResultRegistry registry, ActivityResultCallback callback, AroundClosure aroundClosure) throws Throwable {
        return (ActivityResultLauncher) aroundClosure.run(new Object[]{contract, registry, callback});
    }

    /**
     * Public accessors giving code outside this class access to the private error text and to the
     * private message builders.
     */
    public static String ajc$inlineAccessFieldGet$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$ADVISED_ERROR() {
        return advisedError;
    }

    public static void ajc$inlineAccessFieldSet$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$ADVISED_ERROR(String value) {
        advisedError = value;
    }

    public static String ajc$inlineAccessMethod$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$advisedMessage(String activityString) {
        return advisedMessage(activityString);
    }

    public static String ajc$inlineAccessMethod$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect$advisingMessage(String activityString) {
        return advisingMessage(activityString);
    }

    private static void ajc$postClinit() {
        instance = new AndroidXComponentActivityRegisterForActivityResultAspect();
    }

    /**
     * Serves the singleton; without one it throws, carrying the stored initialisation failure as
     * the cause.
     */
    public static AndroidXComponentActivityRegisterForActivityResultAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com_quatato_android_aspects_AndroidXComponentActivityRegisterForActivityResultAspect", bindError);
        } else {
        return instance;
        }
    }

    /**
     * Because T is erased, the cast never fails and the original Throwable, checked or not, is
     * rethrown unchanged; the declared return type exists only so call sites can use throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
