/*
 * Job subtype that adds no members to Job2.
 */
package app.coroutines;

public interface ParentJob extends Job2 {}
