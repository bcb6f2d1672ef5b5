/*
 * Reads and writes eight untyped slots, and each method gives them its own types. The Context
 * constructor fills them from the material calendar style's attributes. The other methods treat
 * the same slots as executors, listener lists, variable maps, a Runnable, or required properties
 * for building report objects. No method checks which role the slots hold, so a caller must fill
 * them with the types that the called method casts to, or a ClassCastException follows. Methods h
 * and i are synchronized on the instance, and method a locks it only while adding its listener.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.constraintlayout.core.state.a_2;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.c_2;
import com.galsavik.meet.lite.R;

import collections.MapMerger;

import app.coroutines.JsonParser;

import listeners.ExecutorListener;
import listeners.Listener;

import logging.Logger2;

import reports.ProcessInfo;
import reports.SessionApplication;
import reports.SessionBuild;
import reports.SessionEvent;

import resources.ColorResolver;
import resources.ThemeResolver;

import styles.StyleAttrs;

import app.tasks.CleverTapInstance;
import app.tasks.CleverTapUtils;
import tasks.LogLevel;

import unnamed.ComposeHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class p_2 {
    /**
     * Each slot's type depends on the method reading it; the casts in each method give the
     * expected type.
     */
    public Object a;
    public Object g;
    public Object b_2;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object h;

    public p_2(Context context) {
        // The data field of the resolved attribute is used as the style resource id whose values
        // are read into the attribute array below.
        int attrType = ThemeResolver.resolve(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data;
        TypedArray styledAttributes = context.obtainStyledAttributes(attrType, StyleAttrs.materialCalendar);
        // getResourceId returns 0 for an unset entry, and that 0 is passed to c_2.a as it is.
        this.a = c_2.a(styledAttributes.getResourceId(3, 0), context);
        this.g = c_2.a(styledAttributes.getResourceId(1, 0), context);
        this.b_2 = c_2.a(styledAttributes.getResourceId(2, 0), context);
        this.c = c_2.a(styledAttributes.getResourceId(4, 0), context);
        // Index 6 is read as a color list instead of a resource id, and only its default color is
        // used, for the paint stored in h.
        ColorStateList dayTextColor = ColorResolver.getColorStateList(context, styledAttributes, 6);
        this.d = c_2.a(styledAttributes.getResourceId(8, 0), context);
        this.e = c_2.a(styledAttributes.getResourceId(7, 0), context);
        this.f = c_2.a(styledAttributes.getResourceId(9, 0), context);
        Paint rectPaint = new Paint();
        this.h = rectPaint;
        rectPaint.setColor(dayTextColor.getDefaultColor());
        // recycle comes after the last read, because a TypedArray must not be read once it is
        // recycled.
        styledAttributes.recycle();
    }

    public final void a(a_2 stateListener) {
        // Wraps the listener with the executor from c in mode 0; the list in e must already exist,
        // and the add happens under the instance lock.
        Executor executor = (Executor) this.c;
        synchronized (this) {
            ((List) this.e).add(new ExecutorListener(executor, stateListener, 0));
        }
    }

    public final void b(Listener listener) {
        // Same wrapping in mode 1 into the list in g, but without the lock that a takes for its
        // list.
        Executor executor = (Executor) this.c;
        ((List) this.g).add(new ExecutorListener(executor, listener, 1));
    }

    public final void c(HashMap hashMap) {
        Objects.toString(hashMap);
        Logger2.log();
        // A null map leaves e, f and the callbacks as they were.
        if (hashMap != null) {
            this.e = hashMap;
            // e keeps the raw new map, while f becomes the merge of the map in a with it.
            this.f = MapMerger.merge((Map<String, Object>) this.a, (Map<String, Object>) hashMap);
            Objects.toString(this.f);
            Logger2.log();
            // Iterate over a copy so callbacks may change the registrations.
            HashMap<String, Object> hashMap2 = new HashMap<>((Map<String, Object>) this.b_2);
            // The loop walks the copied keys but looks each one up in the live map, so a key
            // removed by an earlier callback gives get a null.
            for (String key : hashMap2.keySet()) {
                ComposeHelpers.dispatch(((Map) this.b_2).get(key));
            }
        }
    }

    // Fails with the names of all unset required properties.
    public final SessionBuild d() {
        // Example: with a and d unset, the message reads "Missing required properties: sdkVersion
        // installationUuid", with each name added behind a leading space.
        String missingProps = "";
        if (this.a == null) {
            missingProps = " sdkVersion";
        }
        if (this.b_2 == null) {
            missingProps = missingProps.concat(" gmpAppId");
        }
        if (this.c == null) {
            missingProps = ComposeHelpers.concat(missingProps, " platform");
        }
        if (this.d == null) {
            missingProps = ComposeHelpers.concat(missingProps, " installationUuid");
        }
        if (this.e == null) {
            missingProps = ComposeHelpers.concat(missingProps, " buildVersion");
        }
        if (this.f == null) {
            missingProps = ComposeHelpers.concat(missingProps, " displayVersion");
        }
        if (!missingProps.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProps));
        }
        // g and h are not checked and may be null; the other six slots are cast to the types
        // shown, so a wrong type fails here.
        SessionBuild autoValue_CrashlyticsReport = new SessionBuild((String) this.a, (String) this.b_2, (Integer) this.c, (String) this.d, (String) this.e, (String) this.f, (SessionApplication) this.g, (SessionEvent) this.h);
        return autoValue_CrashlyticsReport;
    }

    // Fails with the names of all unset required properties.
    public final ProcessInfo e() {
        String missingProps = "";
        // The slot roles differ from d(): pid comes from b_2 and processName from a.
        if (this.b_2 == null) {
            missingProps = " pid";
        }
        if (this.a == null) {
            missingProps = missingProps.concat(" processName");
        }
        if (this.c == null) {
            missingProps = ComposeHelpers.concat(missingProps, " reasonCode");
        }
        if (this.d == null) {
            missingProps = ComposeHelpers.concat(missingProps, " importance");
        }
        if (this.e == null) {
            missingProps = ComposeHelpers.concat(missingProps, " pss");
        }
        if (this.f == null) {
            missingProps = ComposeHelpers.concat(missingProps, " rss");
        }
        if (this.g == null) {
            missingProps = ComposeHelpers.concat(missingProps, " timestamp");
        }
        if (!missingProps.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProps));
        }
        // Only h is left unchecked here; the seven checked slots are cast to Integer, String or
        // Long.
        ProcessInfo autoValue_CrashlyticsReport_ProcessInfo = new ProcessInfo((Integer) this.b_2, (String) this.a, (Integer) this.c, (Integer) this.d, (Long) this.e, (Long) this.f, (Long) this.g, (String) this.h);
        return autoValue_CrashlyticsReport_ProcessInfo;
    }

    public final void f(String tag, Callable callable) {
        ((Executor) this.d).execute(new h_2(this, tag, 5, callable));
    }

    public final String g() {
        // The key combines the instance config in h with a fixed suffix; when nothing is stored,
        // the text "{}" is returned for h() to parse.
        String variablesCacheKey = CleverTapUtils.storageKey((CleverTapInstanceConfig) this.h, "variablesKey");
        String response = CleverTapUtils.getString((Context) this.g, variablesCacheKey, "{}");
        Logger2.log();
        return response;
    }

    public final synchronized void h() {
        // Exceptions from reading, parsing or applying the variables are caught and not rethrown,
        // so callers never see a failure here.
        try {
            HashMap<String, Object> variablesJson = JsonParser.parseToMap(g());
            c(variablesJson);
        } catch (Exception exception) {
            int debugLevel = CleverTapInstance.debugLevel;
            LogLevel logLevel = LogLevel.INFO;
            logLevel.getClass();
        }
    }

    public final synchronized void i() {
        // Slot d is read as a Runnable here, and nothing runs when it is null; the shared lock
        // means this never overlaps with h() on the same instance.
        Runnable runnable = (Runnable) this.d;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Leaves every slot null; callers fill the slots that the method they call reads.
     */
    public p_2() {}
}
