/*
 * Suspend action that asks jmClient to leave the meeting and does not use the scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LeaveMeetingAction(
    private val controller: ConferenceSdkManagerImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.jmClient.leaveMeeting()
    }
}
