/*
 * Suspend action that passes the stored muted flag unchanged to jmClient.muteLocalVideo and does
 * not use the scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MuteLocalVideoAction(
    private val controller: ConferenceSdkManagerImpl,
    private val muted: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.jmClient.muteLocalVideo(muted)
    }
}
