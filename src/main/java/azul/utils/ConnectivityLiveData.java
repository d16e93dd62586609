/*
 * Publishes whether a network is available as a LiveData Boolean: true when the system reports a
 * network available and false when one is lost. The callback is registered only while the LiveData
 * has active observers and unregistered when the last one leaves, so onActive and onInactive must
 * stay paired. postValue hands each value to the main thread, so the callbacks may run on any
 * thread.
 */
package azul.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

public final class ConnectivityLiveData extends LiveData<Boolean> {

    public final ConnectivityManager.NetworkCallback networkCallback;
    public final ConnectivityManager connectivityManager;

    public ConnectivityLiveData(Context context) {
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                postValue(true);
            }

            @Override
            public void onLost(Network network) {
                postValue(false);
            }
        };
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name; the result may be null, which
        // is why both lifecycle methods check it.
        Object object = context.getSystemService("connectivity");
        connectivityManager = (ConnectivityManager) object;
    }

    @Override
    public final void onActive() {
        // The request uses the builder's default capabilities, with no transport restriction.
        NetworkRequest request = new NetworkRequest.Builder().build();

        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    @Override
    public final void onInactive() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
