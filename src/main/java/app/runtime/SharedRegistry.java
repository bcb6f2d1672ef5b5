/*
 * One static HashMap shared across the process for any caller to read and fill.
 */
package app.runtime;

import java.util.HashMap;

public abstract class SharedRegistry
{
    public static final HashMap registry = new HashMap();
}
