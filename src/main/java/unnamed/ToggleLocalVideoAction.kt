package unnamed

import kotlinx.coroutines.CoroutineScope

class ToggleLocalVideoAction(
    private val controller: ConferenceSdkManagerImpl,
    private val shouldEnable: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Inverts the flag: shouldEnable = true calls muteLocalVideo(false), false calls
        // muteLocalVideo(true).
        controller.jmClient.muteLocalVideo(!shouldEnable)
    }
}
