package app.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class ElementBase extends AbstractCoroutineContextElement
{
    /**
     * Static key shared by every subclass; the superclass receives it.
     */
    public static final JobKey key = new JobKey();
    
    protected ElementBase()
    {
        super(key);
    }
}
