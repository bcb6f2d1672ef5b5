/*
 * Resolves string resources through an injected Context, either in the context's own locale or in
 * the locale LocaleManager reports as current. getStringByLocale builds a separate localized
 * context on each call, while getStringValue and getStringValueWithFormat read from the stored
 * context directly. Every public string method checks its result is non-null before returning it.
 */
package org.galsavik.meet.common;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.language.LocaleManager;

@StabilityInferred(parameters = 0)
public final class ResourceHelper {
    public static final int $stable = 8;

    @NotNull
    private final Context context;

    @Inject
    public ResourceHelper(@NotNull Context context) {
        // Fails fast with an exception if a null context is passed.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @NotNull
    public final String getStringByLocale(@StringRes int resId) {
        // Copying the configuration before changing its locale leaves the stored context's
        // configuration untouched. Setting the locale on the original would affect every later
        // lookup.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LocaleManager.INSTANCE.getCurrentLocale());
        // A new configuration context is created on each call, so a change of locale in
        // LocaleManager shows up on the next lookup.
        Context localizedContext = context.createConfigurationContext(configuration);
        String value = localizedContext.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    @NotNull
    public final String getStringValue(@StringRes int resId) {
        String value = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    @NotNull
    public final String getStringValueWithFormat(@StringRes int resId, @NotNull Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // formatArgs is passed as the varargs array, so each element fills one placeholder in
        // order. The context's own locale, not LocaleManager's, governs the lookup.
        String value = context.getString(resId, formatArgs);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }
}
