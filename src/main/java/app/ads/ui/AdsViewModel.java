/*
 * Keeps the native ad in a LiveData held by an Android view model. When the view model is cleared,
 * it destroys the ad it holds at that moment.
 */
package app.ads.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

/** The settings screen's model: the native ads loaded for it. */
public final class AdsViewModel extends AndroidViewModel {
    public final Application application;
    public final MutableLiveData<NativeAd> nativeAds = new MutableLiveData<>();

    public AdsViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    @Override
    protected void onCleared() {
        // If no ad was ever set, the value is null and nothing is destroyed.
        NativeAd last = nativeAds.getValue();
        if (last != null) {
            last.destroy();
        }
    }
}
