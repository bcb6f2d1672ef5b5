/*
 * Suspend action that passes the stored muted flag unchanged to jmClient.muteLocalAudio and does
 * not use the scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SetLocalAudioEnabledAction(
    private val controller: ConferenceSdkManagerImpl,
    private val muted: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.jmClient.muteLocalAudio(muted)
    }
}
