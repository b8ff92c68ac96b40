package dataflow;

import androidx.lifecycle.FlowLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a live data's block completes. Kind 1 drops the live data's block runner, so a block
 * that has finished is not started again.
 */
public final class LiveDataAction implements Function0<Unit> {
    public final int kind;
    public final FlowLiveData liveData;

    public LiveDataAction(int kind, FlowLiveData liveData) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 1) {
            this.liveData.runner = null;
        }
        return Unit.INSTANCE;
    }
}
