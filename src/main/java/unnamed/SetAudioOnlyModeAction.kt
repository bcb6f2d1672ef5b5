/*
 * Suspend action that passes the stored audioOnly flag to jmClient.setAudioOnlyMode and does not
 * use the scope argument, so each call makes the same request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SetAudioOnlyModeAction(
    private val controller: ConferenceSdkManagerImpl,
    private val audioOnly: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.jmClient.setAudioOnlyMode(audioOnly)
    }
}
