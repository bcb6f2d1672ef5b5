/*
 * Runnable whose mode in a picks which target in c receives the int b: a camera controller, a font
 * callback, a focus state machine, a side sheet or a chat fragment; only modes 2 and 3 hold logic
 * beyond a single forwarding call.
 */
package androidx.camera.view;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import diagnostics.DebugLog;

import focus.StateHolder;
import focus.StateMachine;

import org.galsavik.meet.chat.fragments.ChatMainFragment;

import state.ViewState;

public final class a_2 implements Runnable {
    /**
     * a is the mode; any value outside 0 to 3 falls to the chat fragment case.
     */
    public final int a;
    public final Object c;
    public final int b;

    public a_2(Object c, int b, int a) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int value = this.b;
        Object target = this.c;
        switch (this.a) {
            case 0:
                CameraController.a((CameraController) target, value);
                return;
            case 1:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target, value);
                return;
            case 2:
                StateMachine stateMachine = ((StateHolder) target).stateMachine;
                stateMachine.getClass();
                // -2 skips the view state check and goes straight to command 0 and state 2; -3
                // does the same only when a view state of type 1 exists, and otherwise sets state
                // 3 and dispatches nothing.
                if (value == -3 || value == -2) {
                    if (value != -2) {
                        ViewState viewState = stateMachine.viewState;
                        if (!(viewState != null && viewState.type == 1)) {
                            stateMachine.setState(3);
                            return;
                        }
                    }
                    stateMachine.dispatchCommand(0);
                    stateMachine.setState(2);
                    return;
                }
                // -1 sends command -1 and abandons focus; 1 sets state 1 before command 1; every
                // other value, including 0, is only logged.
                if (value == -1) {
                    stateMachine.dispatchCommand(-1);
                    stateMachine.abandonFocus();
                    return;
                } else if (value != 1) {
                    DebugLog.log();
                    return;
                } else {
                    stateMachine.setState(1);
                    stateMachine.dispatchCommand(1);
                    return;
                }
            case 3:
                SideSheetBehavior sideSheet = (SideSheetBehavior) target;
                // When n.get() returns null, the side sheet call is skipped.
                View sheet = (View) sideSheet.n.get();
                if (sheet != null) {
                    sideSheet.c(sheet, value, false);
                    return;
                }
                return;
            default:
                ChatMainFragment.onSendButtonInactive((ChatMainFragment) target, value);
                return;
        }
    }
}
