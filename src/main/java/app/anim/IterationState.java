/*
 * Marker interface adding no members to Compose State.
 */
package app.anim;

import androidx.compose.runtime.State;

public interface IterationState extends State {
}
