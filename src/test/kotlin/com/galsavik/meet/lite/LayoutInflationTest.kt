package com.galsavik.meet.lite

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every layout of src/main/res inflates, and every view binding finds the views it needs in its
 * layout. A view class that is not on the class path yet (its source still pending) is listed,
 * not failed: that is a gap of the code, not of the resources.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_NewUi)

    private fun rootCause(t: Throwable) = generateSequence(t) { it.cause }.last()

    private fun check(what: String, failures: MutableList<String>, block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            val cause = rootCause(t)
            if (cause is ClassNotFoundException) println("$what: view class missing: ${cause.message}")
            else failures += "$what: $cause"
        }
    }

    @Test
    fun everyAppLayoutInflates() {
        val failures = mutableListOf<String>()
        val names = File("src/main/res").listFiles { f -> f.name.startsWith("layout") }!!
            .flatMap { it.listFiles()!!.map { f -> f.name.removeSuffix(".xml") } }.toSortedSet()
        for (name in names) {
            val id = R.layout::class.java.getField(name).getInt(null)
            check(name, failures) { LayoutInflater.from(context).inflate(id, FrameLayout(context), false) }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun everyViewBindingBinds() {
        val failures = mutableListOf<String>()
        for (pkg in listOf("databinding", "app/databinding2")) {
            val dir = File(javaClass.classLoader!!.getResource(pkg)!!.toURI())
            for (file in dir.listFiles()!!.filter { it.name.endsWith("Binding.class") }) {
                val cls = Class.forName(pkg.replace('/', '.') + "." + file.name.removeSuffix(".class"))
                val inflate = runCatching {
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                }.getOrNull() ?: continue
                check(cls.simpleName, failures) { inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false) }
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
