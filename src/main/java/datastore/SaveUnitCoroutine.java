/*
 * Runs as a coroutine body. invoke builds a fresh copy through create, and invokeSuspend then asks
 * the preferences DataStore to apply a UnitPreferenceSetter carrying value. label records
 * progress, so resuming after the edit returns Unit instead of starting the edit again.
 */
package datastore;

import android.content.Context;

import androidx.datastore.preferences.core.PreferencesKt;

import app.model.UnitPreferenceSetter;
import app.model.UserPreferencesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that stores value under the unit key of the "metrics" preferences store.
 */
public final class SaveUnitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String value;
    /**
     * 0 before the edit starts and 1 once it has been issued.
     */
    public int label;

    public SaveUnitCoroutine(Context context, String value, Continuation continuation) {
        // 2 is the arity: scope and continuation.
        super(2, continuation);
        this.context = context;
        this.value = value;
    }

    public final Continuation create(Object scope, Continuation continuation) {
        return new SaveUnitCoroutine(this.context, this.value, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((SaveUnitCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // When the edit failed, the coroutine resumes here with a failure result, and its
        // exception is rethrown.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object edited = PreferencesKt.edit(UserPreferencesKt.getUserPreferencesDataStore(this.context), new UnitPreferenceSetter(this.value, null), this);
            // The edit has suspended, so the marker is returned; invokeSuspend runs again when the
            // write finishes, and with label at 1 it returns Unit.
            if (edited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return edited;
            }
        }
        return Unit.INSTANCE;
    }
}
