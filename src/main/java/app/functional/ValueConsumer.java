/*
 * Consumer taking one object and returning nothing.
 */
package app.functional;

public interface ValueConsumer
{
    public void accept(Object arg);
}
