/*
 * A process-wide LiveData that registers one network callback while it has active observers and
 * removes that callback when it goes inactive. The callback posts true when a network becomes
 * available and false when one is lost. appContext and networkRequest must be set before the first
 * observer becomes active, or onActive throws.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/** Whether a network that matches [networkRequest] is up, while someone observes. */
object ConnectionLiveData : LiveData<Boolean>() {
    lateinit var appContext: Context
    lateinit var networkRequest: NetworkRequest

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue rather than setValue, because these callbacks can arrive off the main thread.
        override fun onAvailable(network: Network) = postValue(true)

        override fun onLost(network: Network) = postValue(false)

        override fun onUnavailable() = postValue(false)
    }

    /**
     * The system service is fetched again on each access, so it always uses the current
     * appContext.
     */
    private val connectivityManager get() = appContext.getSystemService(ConnectivityManager::class.java)

    override fun onActive() {
        connectivityManager.registerNetworkCallback(networkRequest, callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
