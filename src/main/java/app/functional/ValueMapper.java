/*
 * Function mapping one object to another object.
 */
package app.functional;

public interface ValueMapper
{
    public Object apply(Object arg);
}
