/*
 * Relays the app configuration fetch as a Result and ignores Loading. On an error it logs the
 * message, raises OnUserFailedToJoinMeeting with InvalidConfigurationError and emits a failure. On
 * success it logs the configuration and forwards it unchanged.
 */
package com.lorlania.core.main

import com.lorlania.core.log.Logger
import com.lorlania.core.main.event.OnUserFailedToJoinMeeting
import com.lorlania.core.network.Resource
import com.lorlania.core.network.api.authentication.model.AppConfiguration
import kotlinx.coroutines.flow.FlowCollector

private class GetConfigurationsCollector(
    private val network: JMClientNetwork,
    private val collector: FlowCollector<Result<Any>>
) : FlowCollector<Resource<AppConfiguration>> {

    override suspend fun emit(value: Resource<AppConfiguration>) {
        when (value) {
            Resource.Loading -> {}
            is Resource.Error -> {
                Logger.error(
                    "JMClientNetwork",
                    "Failed to get configuration-> ${value.error.message}"
                )
                // Any fetch failure, including a network error, is reported as an invalid
                // configuration.
                network.jmClientEvent.invokeEvent(
                    OnUserFailedToJoinMeeting(
                        InvalidConfigurationError
                    )
                )
                collector.emit(Result.failure(value.error))
            }
            is Resource.Success -> {
                Logger.debug("JMClientNetwork", "getConfigurations ${value.data}")
                collector.emit(Result.success(value.data))
            }
        }
    }
}
