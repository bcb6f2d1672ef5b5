/*
 * Empty tag interface; implementers such as ActiveState gain no behavior from it.
 */
package app.coroutines;

public interface Marker {}
