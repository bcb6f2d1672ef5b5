/*
 * Routes a Result<ChatThreadDetails> to one of three callbacks chosen by the result's subtype, so
 * a caller can pass this single object wherever a result handler is expected.
 */
package org.galsavik.meet.contacts.ui.fragment

import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.network.data.Result

internal class ChatThreadDetailsCallback (val onSuccess: (Result<ChatThreadDetails>) -> Unit,
                                          val onLoading: () -> Unit,
                                          val onFailure: (Result<ChatThreadDetails>) -> Unit)
    : (Result<ChatThreadDetails>) -> Unit {
    /**
     * Only the matching callback runs. Loading carries no payload, so onLoading takes no argument.
     */
    override fun invoke(result: Result<ChatThreadDetails>) {
        when (result) {
            is Result.Success -> {
                onSuccess(result)
            }
            is Result.Loading -> {
                onLoading()
            }
            is Result.Failure -> {
                onFailure(result)
            }
        }
    }
}
