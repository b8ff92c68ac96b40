package providers;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Every method passes its argument unchanged to callback.invoke. The value of kind never changes the
 * outcome, because both branches of onSuccess do the same thing.
 */
public final class CallbackAdapter implements NativeAd.OnNativeAdLoadedListener, OnSuccessListener, Consumer {
    public final int kind;
    public final Function1 callback;

    public CallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        callback.invoke(result);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        callback.invoke(ad);
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 1:
                callback.invoke(result);
                break;
            default:
                callback.invoke(result);
                break;
        }
    }
}
