/*
 * Mutable holder of a restore process id, its percentage as text, and a total count.
 */
package com.vallelia.jio.jiosdk.amiko;

public class RestoreProcessBean {
    public int processId;
    public String percentage;
    public int totalCount;
}
