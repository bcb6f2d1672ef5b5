package app.anim;

import androidx.compose.runtime.State;

/**
 * Adds no members to Compose State.
 */
public interface RunState extends State {
}
