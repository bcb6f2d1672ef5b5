/*
 * Supplier of a boolean value, taking no arguments.
 */
package app.functional;

public interface BooleanCondition
{
    public boolean getAsBoolean();
}
