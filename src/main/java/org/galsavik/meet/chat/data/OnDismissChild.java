/*
 * Single-method callback reporting that a child was dismissed.
 */
package org.galsavik.meet.chat.data;

public interface OnDismissChild {
    public void onDismissChild();
}
