package dataflow;

import androidx.lifecycle.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a live data's block completes. Kind 1 drops the live data's block runner, so a block
 * that has finished is not started again.
 */
public final class LiveDataAction implements Function0<Unit> {
    public final int kind;
    public final j_2 liveData;

    public LiveDataAction(int kind, j_2 liveData) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override
    public final Unit invoke() {
        if (this.kind == 1) {
            this.liveData.setM(null);
        }
        return Unit.INSTANCE;
    }
}
