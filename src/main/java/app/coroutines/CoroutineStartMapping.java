/*
 * Maps each CoroutineStart ordinal to a fixed case number from one to four for switch dispatch.
 */
package app.coroutines;

public abstract class CoroutineStartMapping
{
    public static final int[] $SwitchMap$app$coroutines$CoroutineStart;

    static
    {
        // Unset slots stay zero, and each catch lets a missing constant keep zero. LAZY has
        // ordinal 1, so array[1] becomes 4, and the full table is [1, 4, 2, 3].
        int[] array = new int[CoroutineStart.values().length];
        try
        {
            array[CoroutineStart.DEFAULT.ordinal()] = 1;
        }
        catch (NoSuchFieldError err)
        {
        }
        try
        {
            array[CoroutineStart.ATOMIC.ordinal()] = 2;
        }
        catch (NoSuchFieldError err)
        {
        }
        try
        {
            array[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
        }
        catch (NoSuchFieldError err)
        {
        }
        try
        {
            array[CoroutineStart.LAZY.ordinal()] = 4;
        }
        catch (NoSuchFieldError err)
        {
        }
        $SwitchMap$app$coroutines$CoroutineStart = array;
    }
}
