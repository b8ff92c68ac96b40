package app.ads.binder;

import android.os.IInterface;

/**
 * The remote ads interface that AdsRemoteProxy speaks for.
 */
public interface AdsRemoteInterface extends IInterface {
}
