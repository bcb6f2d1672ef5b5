/*
 * Passes a finished security check on to the onResume helper of one of three activity types. The
 * kind fixed at construction picks the helper. That helper receives the stored payload, the
 * activity cast to its concrete class, and the check's flag and message. The activity's runtime
 * class must match its kind, or the cast throws ClassCastException when the check completes.
 */
package org.galsavik.meet.common.util;

import androidx.appcompat.app.AppCompatActivity;

import org.galsavik.meet.security.SecurityCallBack;

import app.coroutines.c0_2;

public final class ActivityResumeCallback implements SecurityCallBack {
    // 0: BaseActivity, 1: ComposeBaseActivity, otherwise ViewBindingActivity
    public final int kind;
    public final c0_2 payload;
    public final AppCompatActivity activity;

    public ActivityResumeCallback(c0_2 payload, AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.activity = activity;
    }

    @Override // org.galsavik.meet.security.SecurityCallBack
    public final void onSecurityCheckComplete(boolean z, String str) {
        // Only 0 and 1 are matched exactly, so every other value, negative ones included, takes
        // the ViewBindingActivity branch.
        switch (this.kind) {
            case 0:
                BaseActivity$onResume$1.onSecurityCheckResult(this.payload, (BaseActivity) this.activity, z, str);
                return;
            case 1:
                ComposeBaseActivity$onResume$1.handleSecurityCheckResult(this.payload, (ComposeBaseActivity) this.activity, z, str);
                return;
            default:
                ViewBindingActivity$onResume$1.onSecurityCheck(this.payload, (ViewBindingActivity) this.activity, z, str);
                return;
        }
    }
}
