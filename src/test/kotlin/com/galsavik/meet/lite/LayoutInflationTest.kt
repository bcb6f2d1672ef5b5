package com.galsavik.meet.lite

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.galsavik.meet.AppUnderTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /**
     * The inflater, as a screen's is, but for a fragment host that names its fragment: here it is
     * inflated empty (its fragment is added where a screen inflates it).
     */
    private fun inflater(context: Context): LayoutInflater = LayoutInflater.from(context).cloneInContext(context).apply {
        factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name != FragmentContainerView::class.java.name) null
                else FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID) }

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        }
    }

    private fun rootCause(t: Throwable) = generateSequence(t) { it.cause }.last()

    private fun check(what: String, failures: MutableList<String>, block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            failures += "$what: ${rootCause(t)}"
        }
    }

    /** The view ids the layouts declare: what [blank] and the placement look at (a library widget's inner views are its own). */
    private val declared = File("src/main/res").walk().filter { it.parentFile.name.startsWith("layout") && it.isFile }
        .flatMap { Regex("@\\+id/(\\w+)").findAll(it.readText()).map { match -> match.groupValues[1] } }.toSet()

    private fun name(view: View) = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** What of a layout would show blank or at 0x0 under [view]: an image view without a drawable, a button without text, an entry without text or hint. */
    private fun blank(view: View, out: MutableList<String>) {
        val name = name(view)
        if (name in declared) when {
            view is ImageView && view.drawable == null -> out += "image view $name has no drawable"
            view is EditText && view.text.isBlank() && view.hint.isNullOrBlank() -> out += "entry $name has no text or hint"
            view is Button && view !is CompoundButton && view.text.isBlank() &&
                (view as? com.google.android.material.button.MaterialButton)?.icon == null -> out += "button $name has no text"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) blank(view.getChildAt(i), out)
    }

    /**
     * Inflates every layout of src/main/res (a qualified folder's on a device it is for,
     * layout-sw600dp on a 600dp-wide screen) for a parent in a screen's window, and hands both to
     * [block]: what it finds wrong, and what fails, is listed.
     */
    private fun eachLayout(block: (view: View, parent: FrameLayout) -> List<String>): List<String> {
        val failures = mutableListOf<String>()
        for (dir in File("src/main/res").listFiles { f -> f.name.startsWith("layout") }!!.sortedBy { it.name }) {
            if (dir.name != "layout") RuntimeEnvironment.setQualifiers("+" + dir.name.removePrefix("layout-"))
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App_NewUi)
            val window = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            for (name in dir.listFiles()!!.map { it.name.removeSuffix(".xml") }.sorted()) {
                val id = R.layout::class.java.getField(name).getInt(null)
                val what = if (dir.name == "layout") name else "${dir.name}/$name"
                check(what, failures) {
                    val parent = FrameLayout(context).also { window.setContentView(it) }
                    block(inflater(context).inflate(id, parent, false), parent).forEach { failures += "$what: $it" }
                }
            }
        }
        return failures
    }

    @Test
    fun everyAppLayoutInflatesWithItsControlsShown() {
        val failures = eachLayout { view, _ -> mutableListOf<String>().also { blank(view, it) } }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    /** A list, pager, player, web view, scroll view or fragment host: it takes the room that the screen gives it. */
    private fun takesRoom(view: View) = view is RecyclerView || view is ViewPager || view is ViewPager2 || view is AbsListView ||
        view is WebView || view is ScrollView || view is HorizontalScrollView || view is NestedScrollView ||
        view is FragmentContainerView || view.javaClass.simpleName.endsWith("PlayerView")

    /** A control a finger presses: what takes clicks, an entry, a check box or switch, an image (which the code makes a button). */
    private fun control(view: View) = view.isClickable || view is EditText || view is CompoundButton || view is ImageView

    /**
     * Each layout laid out at a phone's size (1080x1920), its blank texts given words as the code's
     * data gives them: no two shown texts, and no two shown controls, overlap (but a control over a
     * larger one that holds it whole, as icons over a picture or a player), and each shown list,
     * pager, player, web view, scroll view or fragment host has a size (but where it scrolls within
     * another, whose content sizes it). The views looked at are the layouts' own (see [declared]).
     */
    @Test
    fun everyLayoutPlacesItsViewsApart() {
        val failures = eachLayout { root, parent ->
            fun words(v: View) {
                if (v is TextView && v !is EditText && v.text.isNullOrBlank() && v.id != View.NO_ID) v.text = v.resources.getResourceEntryName(v.id)
                if (v is ViewGroup) for (i in 0 until v.childCount) words(v.getChildAt(i))
            }
            words(root)
            parent.addView(root)
            AppUnderTest.layOut(parent)
            val shown = mutableListOf<Pair<View, Rect>>()
            val faults = mutableListOf<String>()
            fun walk(v: View, x: Int, y: Int, scrolled: Boolean) {
                if (v.visibility != View.VISIBLE) return
                val rect = Rect(x + v.left, y + v.top, x + v.right, y + v.bottom)
                val own = name(v) in declared
                // measured: the host's web view keeps no frame of its own
                if (own && takesRoom(v) && !scrolled && (v.measuredWidth == 0 || v.measuredHeight == 0)) faults += "${name(v)} has no size (${v.measuredWidth}x${v.measuredHeight})"
                if (own && rect.width() > 0 && rect.height() > 0) shown += v to rect
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), rect.left - v.scrollX, rect.top - v.scrollY, scrolled || takesRoom(v))
            }
            walk(root, 0, 0, false)
            fun holds(a: Rect, b: Rect) = a.contains(b) && a.width() * a.height() > b.width() * b.height()
            fun within(a: View, b: View): Boolean = generateSequence(a.parent) { it.parent }.any { it === b }
            for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
                val texts = a.first is TextView && b.first is TextView
                val controls = control(a.first) && control(b.first) && !holds(a.second, b.second) && !holds(b.second, a.second)
                if ((texts || controls) && !within(a.first, b.first) && !within(b.first, a.first) && Rect.intersects(a.second, b.second))
                    faults += "${if (texts) "texts" else "controls"} ${name(a.first)} and ${name(b.first)} overlap at ${a.second} and ${b.second}"
            }
            faults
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
                check(cls.simpleName, failures) { inflate.invoke(null, inflater(context), FrameLayout(context), false) }
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
