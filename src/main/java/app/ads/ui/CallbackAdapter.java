package app.ads.ui;

import listener.ValueListener;

import ruler.RulerScrollView;

public final class CallbackAdapter implements X4.l_2 {
    
    public final int kind;
    public final Object target;
    
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public Object h(Object input) {
        O4.k_2 singleton = O4.k_2.a;
        switch (kind) {
            // Kind 0: target is the view model and each loaded native ad is pushed into its
            // nativeAds.
            case 0:
                AdsViewModel owner = (AdsViewModel) target;
                a2.c_2 nativeAd = (a2.c_2) input;
                V3.a_2.j("this$0", owner);
                V3.a_2.j("nativeAd", nativeAd);
                owner.nativeAds.h(nativeAd);
                return singleton;
            
            default:
                // Any other kind treats target as a ruler view; the value is dropped when no
                // listener is set.
                RulerScrollView rulerView = (RulerScrollView) target;
                Integer integer = (Integer) input;
                int flags = RulerScrollView.DEFAULT_FLAGS;
                V3.a_2.j("this$0", rulerView);
                ValueListener listener = rulerView.listener;
                if (listener != null) {
                    V3.a_2.g(integer);
                    listener.onValueChanged.h(integer);
                }
                // Returns the same singleton on every path.
                return singleton;
        }
    }
}
