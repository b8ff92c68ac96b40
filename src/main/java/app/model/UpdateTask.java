/*
 * A coroutine body that writes the given string under the theme key of the user preferences store.
 * invoke binds a fresh copy to the caller's continuation and runs it. invokeSuspend uses label to
 * tell its first run from its resumption after a suspended edit.
 */
package app.model;

import android.content.Context;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that stores value under the theme key of the "metrics" preferences store.
 */
public final class UpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String value;
    public int label;

    public UpdateTask(Context context, String value, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.value = value;
    }

    public final Continuation create(Object scope, Continuation continuation) {
        return new UpdateTask(this.context, this.value, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateTask) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows a failure that the edit resumed this block with.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // label is set before edit is called, so a resumption after suspension skips the edit
            // and only returns Unit.
            this.label = 1;
            Object edited = PreferencesKt.edit(UserPreferencesKt.getUserPreferencesDataStore(this.context), new ThemePreferenceSetter(this.value, null), this);
            // When edit suspends, the marker is passed up so the caller suspends too; the edit's
            // completion later re-enters invokeSuspend.
            if (edited == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return edited;
            }
        }
        return Unit.INSTANCE;
    }
}
