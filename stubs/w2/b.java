// Stand-in for Google Analytics' GoogleAnalytics instance type under its renamed name (play-services-analytics is not served).
package w2;

public class b extends analytics.c_2 {
}
