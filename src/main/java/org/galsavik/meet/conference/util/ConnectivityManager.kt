/*
 * Exposes network availability to the rest of the app by observing a ConnectionLiveData for a
 * given lifecycle owner. Each reported value is copied into both a LiveData and a StateFlow. Both
 * start false and change only while some registered owner is active.
 */
package org.galsavik.meet.conference.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.galsavik.meet.common.utilities.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * singleton DI class to inject observer networkAvailabilityLiveData in applications module
 */

@Singleton
class ConnectivityManager @Inject constructor(
    context: Context
) {
    companion object {
        private const val TAG = "ConnectivityManager"
    }

    private val connectionLiveData = ConnectionLiveData(context)

    val isNetworkAvailable = MutableLiveData<Boolean>(false)

    private val _isNetworkAvailable = MutableStateFlow(value = false)
    val isNetworkAvailableValue: StateFlow<Boolean> = _isNetworkAvailable.asStateFlow()

    fun registerConnectionObserver(lifecycleOwner: LifecycleOwner) {
        Log.d(TAG, "registerConnectionObserver")
        // Observer callbacks arrive on the main thread, which setting .value on MutableLiveData
        // requires. The first active observer makes ConnectionLiveData register its network
        // callback.
        connectionLiveData.observe(lifecycleOwner) { isAvailable ->
            if (isAvailable != null) {
                isNetworkAvailable.value = isAvailable
                _isNetworkAvailable.value = isAvailable
            }
        }
    }

    fun unregisterConnectionObserver(lifecycleOwner: LifecycleOwner) {
        Log.d(TAG, "unregisterConnectionObserver")
        // Once no active observer remains, ConnectionLiveData becomes inactive and unregisters its
        // callback, while both exposed values keep their last reading.
        connectionLiveData.removeObservers(lifecycleOwner)
    }

}
