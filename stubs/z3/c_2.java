// Stand-in for Google Analytics' StandardExceptionParser under its renamed name (play-services-analytics is not served).
package z3;

import android.content.Context;

import java.util.Collection;

public class c_2 {
    public c_2(Context context, Collection<String> additionalPackages) {
    }

    /** "Exception (@Class:method:line) {thread}", the description of a crash. */
    public String H(String threadName, Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        StackTraceElement[] trace = cause.getStackTrace();
        if (trace != null && trace.length > 0) {
            StackTraceElement top = trace[0];
            description.append(" (@").append(top.getClassName()).append(':').append(top.getMethodName())
                    .append(':').append(top.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }
}
