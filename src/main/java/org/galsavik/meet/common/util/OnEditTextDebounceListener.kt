/*
 * Installs a debounced text watcher on an edit text. Each edit cancels any pending job and, when
 * the text differs from the last one seen, starts a main-thread coroutine that waits delayMillis
 * and then passes the text to input. The captured locals lastInput and debounceJob are shared by
 * every callback of this one watcher.
 */
package org.galsavik.meet.common.util

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppCompatEditText.afterTextChangedDebounce(
    delayMillis: Long = 300L,
    input: (String) -> Unit
) {
    var lastInput = ""
    var debounceJob: Job? = null
    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                val newtInput = s.toString()
                debounceJob?.cancel()
                // When the new text equals lastInput, the pending job was already cancelled above
                // and none is restarted, so that edit produces no callback.
                if (lastInput != newtInput) {
                    lastInput = newtInput
                    debounceJob = uiScope.launch {
                        delay(delayMillis)
                        // For example, typing "ab" and then "abc" within 300 ms cancels the "ab"
                        // job, so only "abc" is delivered.
                        if (lastInput == newtInput) {
                            input.invoke(newtInput)
                        }
                    }
                }
            }
        }
    })
}
