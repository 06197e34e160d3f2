package com.dravovia.app.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, doing what Android does and Robolectric leaves out by default:
 * the manifest's content providers (Firebase's and Facebook's initialisers) start before Application.onCreate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val testEnvironment = (sandbox as AndroidSandbox).testEnvironment
        testEnvironment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(testEnvironment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
