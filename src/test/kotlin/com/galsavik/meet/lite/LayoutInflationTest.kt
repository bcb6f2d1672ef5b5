package com.galsavik.meet.lite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every layout of src/main/res inflates and its controls show (an image view has a drawable, a
 * button its text, an entry its text or hint), and every view binding finds the views it needs in
 * its layout.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_NewUi)

    private fun rootCause(t: Throwable) = generateSequence(t) { it.cause }.last()

    private fun check(what: String, failures: MutableList<String>, block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            failures += "$what: ${rootCause(t)}"
        }
    }

    /** The view ids the layouts declare: what [blank] looks at (a library widget's inner views are its own). */
    private val declared = File("src/main/res").walk().filter { it.parentFile.name.startsWith("layout") && it.isFile }
        .flatMap { Regex("@\\+id/(\\w+)").findAll(it.readText()).map { match -> match.groupValues[1] } }.toSet()

    /** What of a layout would show blank or at 0x0 under [view]: an image view without a drawable, a button without text, an entry without text or hint. */
    private fun blank(view: View, out: MutableList<String>) {
        val name = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        if (name in declared) when {
            view is ImageView && view.drawable == null -> out += "image view $name has no drawable"
            view is EditText && view.text.isBlank() && view.hint.isNullOrBlank() -> out += "entry $name has no text or hint"
            view is Button && view !is CompoundButton && view.text.isBlank() &&
                (view as? com.google.android.material.button.MaterialButton)?.icon == null -> out += "button $name has no text"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) blank(view.getChildAt(i), out)
    }

    @Test
    fun everyAppLayoutInflatesWithItsControlsShown() {
        val failures = mutableListOf<String>()
        for (dir in File("src/main/res").listFiles { f -> f.name.startsWith("layout") }!!.sortedBy { it.name }) {
            // A qualified folder's layouts are inflated on a device it is for (layout-sw600dp: a 600dp-wide screen).
            if (dir.name != "layout") RuntimeEnvironment.setQualifiers("+" + dir.name.removePrefix("layout-"))
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_NewUi)
            for (name in dir.listFiles()!!.map { it.name.removeSuffix(".xml") }.sorted()) {
                val id = R.layout::class.java.getField(name).getInt(null)
                val what = if (dir.name == "layout") name else "${dir.name}/$name"
                check(what, failures) {
                    val blanks = mutableListOf<String>()
                    blank(LayoutInflater.from(context).inflate(id, FrameLayout(context), false), blanks)
                    blanks.forEach { failures += "$what: $it" }
                }
            }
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
