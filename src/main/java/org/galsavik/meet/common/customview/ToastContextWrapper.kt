/*
 * Wraps a context so that code which asks it for its application context, and then for the window
 * service, receives a WindowManagerWrapper around the real window manager. Every other system
 * service name passes through unchanged.
 */
package org.galsavik.meet.common.customview

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class ToastContextWrapper(base: Context) : ContextWrapper(base) {

    // Hands out an application context whose window manager ignores invalid window tokens.
    override fun getApplicationContext(): Context {
        // A new wrapper is created on every call around the base context's application context.
        return ApplicationContextWrapper(baseContext.applicationContext)
    }

    inner class ApplicationContextWrapper(base: Context) : ContextWrapper(base) {
        override fun getSystemService(name: String): Any {
            // A new WindowManagerWrapper is made on each window-service request; for other names
            // the !! throws if the base returns null.
            return if (Context.WINDOW_SERVICE == name) return WindowManagerWrapper(baseContext.getSystemService(name) as WindowManager) else super.getSystemService(name)!!
        }
    }
}
