/*
 * Marker state object whose toString reports "Active"; INSTANCE is a shared ready-made instance.
 */
package app.coroutines;

public final class ActiveState implements Marker
{
    public static final ActiveState INSTANCE = new ActiveState();
    
    public ActiveState()
    {
    }

    @Override
    public final String toString()
    {
        return "Active";
    }
}
