package ruler;

import operators.DebounceStream;
import operators.QueuedObserver;
import operators.SubscribeOnStream;

import scheduling.ImmediateScheduler;

import lazy.LazyValue;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.android.gms.internal.ads.lh;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ui.ScrollCallback;

import reactive.BufferConfig;
import reactive.TaskScheduler;
import reactive.TaskWorker;

import observers.ConsumerObserver;

import subjects.Helper;

import providers.CallbackAdapter;
import providers.SwitchSupplier;

import checks.Checks;

import helpers.Utils;

import listeners.ScrollListener;

import disposables.Disposal;

import validation.NullCheck;

import schedulers.SchedulerRegistry;

import streams.Stream;

import mainthread.MainSchedulers;

public final class RulerScrollView extends HorizontalScrollView {
    public static final int DEFAULT_FLAGS;
    /**
     * Zero until subscribe runs. While it is zero, scroll changes go straight to the listener, if
     * one is set.
     */
    public long emitDelay;
    public ScrollListener listener;
    public ConsumerObserver subscription;
    public final LazyValue sourceLazy;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RulerScrollView(Context context) {
        super(context, null);
        this.sourceLazy = new LazyValue(new SwitchSupplier(5));
    }

    private Helper getSource() {
        return (Helper) this.sourceLazy.getValue();
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // The fade shows on one side only: the left in LTR, the right in RTL.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? 0.0f : 2.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL ? 2.0f : 0.0f;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each change either calls the listener at once or is pushed into the debounced source,
        // depending on emitDelay.
        if (emitDelay == 0) {
            ScrollListener currentListener = listener;
            if (currentListener != null) {
                currentListener.callback.invoke(Integer.valueOf(l));
            }
        } else {
            getSource().emit(Integer.valueOf(l));
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Checks.checkNotNull(event);
        int action = event.getAction();
        // Actions 0 and 1 are ACTION_DOWN and ACTION_UP.
        if (action == 0 || action == 1) {
            RulerView.sUserTouched = true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The fading edge spans half the measured width, e.g. 540px for 1080. It is recomputed on
        // each focus change.
        setFadingEdgeLength((int) (getMeasuredWidth() * 0.5f));
    }

    /**
     * Builds one pipeline: the source is debounced on the timer scheduler, subscribed on the
     * background scheduler, and delivered on the main scheduler. An immediate main scheduler gets
     * the observer directly; any other gets a queued observer sized by bufferSize. bufferSize must
     * be positive and the main scheduler non-null.
     */
    public final void subscribe(ScrollListener listener) {
        try {
            emitDelay = 10L;
            this.listener = listener;
            // Disposing first keeps a single live subscription. listener and emitDelay are already
            // set by now, so a later failure leaves the old subscription disposed and nothing
            // stored.
            ConsumerObserver subscription = this.subscription;
            if (subscription != null) {
                Disposal.dispose(subscription);
            }

            Helper source = getSource();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            source.getClass();

            TaskScheduler scheduler = SchedulerRegistry.timer;
            NullCheck.requireNonNull("unit is null", unit);
            NullCheck.requireNonNull("scheduler is null", scheduler);
            DebounceStream stream = new DebounceStream(source, unit, scheduler);
            TaskScheduler mainScheduler = SchedulerRegistry.background;
            NullCheck.requireNonNull("scheduler is null", mainScheduler);
            Stream debouncedStream = new SubscribeOnStream(stream, mainScheduler);
            TaskScheduler consumerScheduler = MainSchedulers.main;

            if (consumerScheduler != null) {
                int bufferSize = BufferConfig.bufferSize;

                if (bufferSize > 0) {
                    ScrollCallback callback = new ScrollCallback(1, this);
                    CallbackAdapter callbackNullable = new CallbackAdapter(3, callback);
                    ConsumerObserver newSubscription = new ConsumerObserver(callbackNullable);

                    try {
                        if (consumerScheduler instanceof ImmediateScheduler) {
                            debouncedStream.subscribe(newSubscription);
                        } else {
                            TaskWorker worker = consumerScheduler.createWorker();
                            debouncedStream.subscribe(new QueuedObserver(newSubscription, worker, false, bufferSize));
                        }

                        // Stored only after subscribe returns without throwing.
                        this.subscription = newSubscription;

                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable error) {
                        Utils.throwIfFatal(error);
                        Checks.onError(error);
                        NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe.initCause(error);
                        throw npe;
                    }
                } else {
                    throw new IllegalArgumentException(lh.l("bufferSize > 0 required but it was ", bufferSize));
                }
            } else {
                throw new NullPointerException("scheduler == null");
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable propagates unwrapped. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
