/*
 * Reports this view's horizontal scroll offset to a ScrollListener. Before subscribe runs, each
 * scroll change calls the listener at once. After it runs, offsets go into a PublishSubject
 * instead: the subject is debounced on the computation scheduler and delivered on the Android main
 * thread. The subject is created lazily and kept for the view's lifetime, so a new subscribe
 * replaces only the pipeline, not the source. Touch down and up also set a static flag on
 * RulerView.
 */
package ruler;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;

import providers.CallbackAdapter;
import providers.SwitchSupplier;

import intrinsics.Intrinsics;

import listeners.ScrollListener;

public final class RulerScrollView extends HorizontalScrollView {
    public static final int DEFAULT_FLAGS;
    /**
     * Zero until subscribe runs. Zero sends each offset straight to the listener; any other value
     * routes offsets through the subject and is also the debounce window in milliseconds.
     */
    public long emitDelay;
    public ScrollListener listener;
    public Disposable subscription;
    public final Lazy sourceLazy;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RulerScrollView(Context context) {
        super(context, null);
        this.sourceLazy = LazyKt.lazy(new SwitchSupplier(5));
    }

    private PublishSubject<Integer> getSource() {
        return (PublishSubject<Integer>) this.sourceLazy.getValue();
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // The left edge gets strength 2.0 unless the default locale lays out right to left, in
        // which case it gets none; getRightFadingEdgeStrength mirrors this.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? 0.0f : 2.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? 2.0f : 0.0f;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (emitDelay == 0) {
            ScrollListener currentListener = listener;
            if (currentListener != null) {
                currentListener.callback.invoke(Integer.valueOf(l));
            }
        } else {
            // Values pushed here reach the listener only through a live pipeline; after detach
            // disposes it, they go nowhere until subscribe runs again.
            getSource().onNext(Integer.valueOf(l));
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNull(event);
        int action = event.getAction();
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, so moves do not set the flag.
        // Nothing in this class clears it.
        if (action == 0 || action == 1) {
            RulerView.sUserTouched = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A value still in the debounce would otherwise reach a screen whose view is gone.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        setFadingEdgeLength((int) (getMeasuredWidth() * 0.5f));
    }

    /**
     * Builds one pipeline: the source is debounced on the timer scheduler, subscribed on the
     * background scheduler, and delivered on the main scheduler. An immediate main scheduler gets
     * the observer directly; any other gets a queued observer sized by bufferSize. bufferSize must
     * be positive and the main scheduler non-null.
     * The debounce waits emitDelay ms.
     */
    public final void subscribe(ScrollListener listener) {
        try {
            emitDelay = 10L;
            this.listener = listener;
            Disposable subscription = this.subscription;
            if (subscription != null) {
                subscription.dispose();
            }

            PublishSubject<Integer> source = getSource();
            TimeUnit unit = TimeUnit.MILLISECONDS;

            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // An offset is emitted only once 10 ms pass with no newer one. For example, offsets
            // 100, 140 and 180 arriving a few ms apart yield only 180.
            Observable<Integer> debounced = source.debounce(emitDelay, unit, scheduler);
            Scheduler ioScheduler = Schedulers.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            Observable<Integer> subscribed = debounced.subscribeOn(ioScheduler);
            Scheduler consumerScheduler = AndroidSchedulers.mainThread();

            if (consumerScheduler != null) {
                int bufferSize = Flowable.bufferSize();

                if (bufferSize > 0) {
                    app.ads.ui.CallbackAdapter callback = new app.ads.ui.CallbackAdapter(1, this);
                    CallbackAdapter consumer = new CallbackAdapter(3, callback);

                    try {
                        this.subscription = subscribed.observeOn(consumerScheduler, false, bufferSize).subscribe(consumer);

                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable error) {
                        // Fatal errors are thrown at once. Others go to the global RxJava error
                        // handler and then leave as the cause of a NullPointerException.
                        Exceptions.throwIfFatal(error);
                        RxJavaPlugins.onError(error);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(error);
                        throw npe;
                    }
                } else {
                    throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
                }
            } else {
                throw new NullPointerException("scheduler == null");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter erases to Throwable, so any checked throwable escapes
        // undeclared. The method never returns; its return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
