package providers;

import X4.l_2;

import com.google.android.gms.internal.ads.Vc;

/**
 * Every method passes its argument unchanged to callback.h. The value of x never changes the
 * outcome, because both branches of k do the same thing.
 */
public final class CallbackAdapter implements a2.b_2, C2.f_2, C4.a_2 {
    public final int x;
    public final l_2 callback;

    public CallbackAdapter(int x, l_2 callback) {
        this.x = x;
        this.callback = callback;
    }

    @Override
    public final void a(Object result) {
        callback.h(result);
    }

    @Override
    public final void b(Vc ad) {
        callback.h(ad);
    }

    @Override
    public final void k(Object result) {
        switch (x) {
            case 1:
                callback.h(result);
                break;
            default:
                callback.h(result);
                break;
        }
    }
}
