// Stand-in for Google Analytics' StandardExceptionParser: a short description of a crash from its root cause and the thread name.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class StandardExceptionParser {
    private final Set<String> includedPackages = new HashSet<>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) {
            includedPackages.add(context.getApplicationContext() != null
                    ? context.getApplicationContext().getPackageName() : context.getPackageName());
        }
        if (additionalPackages != null) {
            includedPackages.addAll(additionalPackages);
        }
    }

    public String getDescription(String threadName, Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        StackTraceElement element = findElement(cause.getStackTrace());
        if (element != null) {
            String className = element.getClassName();
            description.append(" (@").append(className.substring(className.lastIndexOf('.') + 1))
                    .append(':').append(element.getMethodName()).append(':').append(element.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }

    private StackTraceElement findElement(StackTraceElement[] elements) {
        if (elements == null || elements.length == 0) {
            return null;
        }
        for (StackTraceElement element : elements) {
            for (String packageName : includedPackages) {
                if (element.getClassName().startsWith(packageName)) {
                    return element;
                }
            }
        }
        return elements[0];
    }
}
