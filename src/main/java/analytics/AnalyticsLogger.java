/*
 * Logging contract with error, warning and verbose output plus a log level.
 */
package analytics;

public interface AnalyticsLogger {
    void error(String str);

    int getLogLevel();

    void verbose(String str);

    void warn(String str);
}
