package azul.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

import com.google.android.gms.internal.ads.zzara;

public final class ConnectivityLiveData extends LiveData<Boolean> {

    public final zzara networkCallback;
    public final ConnectivityManager connectivityManager;

    public ConnectivityLiveData(Context context) {
        networkCallback = new zzara(2, this);
        Object object = context.getSystemService("connectivity");
        connectivityManager = (ConnectivityManager) object;
    }

    @Override
    public final void onActive() {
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
