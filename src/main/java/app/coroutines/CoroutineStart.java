/*
 * Four start modes whose ordinals follow declaration order, DEFAULT first and UNDISPATCHED last.
 */
package app.coroutines;

public enum CoroutineStart
{
    DEFAULT, 
    LAZY, 
    ATOMIC, 
    UNDISPATCHED;

    private CoroutineStart()
    {
    }
}
