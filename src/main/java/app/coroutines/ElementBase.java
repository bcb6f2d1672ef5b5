package app.coroutines;

import coroutinecore.AbstractContextElement;

public abstract class ElementBase extends AbstractContextElement
{
    /**
     * Static key shared by every subclass; the superclass receives null.
     */
    public static final JobKey key = new JobKey();
    
    protected ElementBase()
    {
        super(null);
    }
}
