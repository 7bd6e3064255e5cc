package com.store.liverpoolfc.start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Boots the app as a phone does: the manifest's content providers (androidx.startup's InitializationProvider, which
 * runs the initializers, and Airship's) are created before Application.onCreate. Robolectric's test environment
 * installs them only when told to (setInstallContentProviders); otherwise it makes a provider on the first
 * ContentResolver call to its authority, so the initializers never run. The switch is put back after each test, since
 * the sandbox (and its environment) is shared with the tests that build their parts on a plain Application.
 */
class PhoneStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    private var environment: Any? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        installContentProviders(false)
    }

    private fun installContentProviders(install: Boolean) {
        environment!!.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, install)
    }
}
