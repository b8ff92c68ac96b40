/*
 * Passes the remote IBinder, interface descriptor and code unchanged to BaseRemoteProxy, exposing
 * it as AdsRemoteInterface.
 */
package app.ads.binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseRemoteProxy;

public final class AdsRemoteProxy extends BaseRemoteProxy implements AdsRemoteInterface {
    
    public AdsRemoteProxy(IBinder remote, String interfaceDescriptor, int code) {
        super(remote, interfaceDescriptor, code);
    }
}
