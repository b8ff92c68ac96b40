/*
 * Adapts one-argument callbacks, with kind choosing the behaviour: 0 posts a loaded NativeAd into
 * AdsViewModel.nativeAds, and any other value sends an Integer to a RulerScrollView's listener.
 * target and input are cast according to kind, so a mismatched pair throws ClassCastException.
 */
package app.ads.ui;

import com.google.android.gms.ads.nativead.NativeAd;

import intrinsics.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.ScrollListener;

import ruler.RulerScrollView;

public final class CallbackAdapter implements Function1 {
    
    public final int kind;
    public final Object target;
    
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public Object invoke(Object input) {
        // Both branches return Unit; the result only satisfies Function1.
        Unit singleton = Unit.INSTANCE;
        switch (kind) {
            case 0:
                AdsViewModel owner = (AdsViewModel) target;
                NativeAd nativeAd = (NativeAd) input;
                Intrinsics.checkNotNullParameter("this$0", owner);
                Intrinsics.checkNotNullParameter("nativeAd", nativeAd);
                // postValue hands the value to the main thread, so it can be called from the ad
                // SDK's callback thread. If two ads are posted before dispatch, only the last one
                // reaches observers.
                owner.nativeAds.postValue(nativeAd);
                return singleton;
            
            default:
                RulerScrollView rulerView = (RulerScrollView) target;
                Integer integer = (Integer) input;
                Intrinsics.checkNotNullParameter("this$0", rulerView);
                ScrollListener listener = rulerView.listener;
                // With no listener set, the scroll value is dropped and Unit is still returned.
                if (listener != null) {
                    Intrinsics.checkNotNull(integer);
                    listener.callback.invoke(integer);
                }
                return singleton;
        }
    }
}
