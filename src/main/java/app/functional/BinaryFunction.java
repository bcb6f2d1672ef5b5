/*
 * Function taking two objects and returning an object.
 */
package app.functional;

public interface BinaryFunction
{
    public Object apply(Object arg1, Object arg2);
}
