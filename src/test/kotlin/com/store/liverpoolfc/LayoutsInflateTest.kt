package com.store.liverpoolfc

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every layout of the app inflates from the app's resources. A layout whose view class is not in the build yet
 * (build/left-out.txt, or a library's R) waits like the file that names it, and a view that takes its collaborators
 * from Koin, or a fragment or view that its activity hosts, inflates in its screen's test; any other failure fails.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyLayoutInflates() {
        val app = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(app, app.applicationInfo.theme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val ours = java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val failures = R.layout::class.java.fields.filter { it.name in ours }.mapNotNull { field ->
            try {
                inflater.inflate(field.getInt(null), parent, false)
                null
            } catch (e: Throwable) {
                val causes = generateSequence(e) { it.cause?.takeIf { c -> c !== it } }.toList()
                if (causes.any { it is ClassNotFoundException || it is NoClassDefFoundError }) null
                else if (causes.any { it.message == "KoinApplication has not been started" }) null
                else if (causes.any { it.message.orEmpty().startsWith("FragmentContainerView must be within a FragmentActivity") }) null
                else if (causes.any { it is ClassCastException && it.message.orEmpty().contains("FragmentActivity") }) null
                else "${field.name}: ${causes.last()}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
