/*
 * Empty marker interface with no members; implementations give it meaning.
 */
package com.lorlania.core.main;

public interface JMMeetingJoinError {
}
