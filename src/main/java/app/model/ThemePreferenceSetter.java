package app.model;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

/**
 * Suspend block that stores its value string under themeKey through the preferences editor.
 */
public final class ThemePreferenceSetter extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object editor;
   public final String value;

   public ThemePreferenceSetter(String value, Continuation continuation) {
      super(2, continuation);
      this.value = value;
   }

   /**
    * Each run gets a fresh instance carrying the same value, bound to the given editor.
    */
   public final Continuation create(Object editor, Continuation continuation) {
      ThemePreferenceSetter setter = new ThemePreferenceSetter(this.value, continuation);
      setter.editor = editor;
      return setter;
   }

   public final Object invoke(Object editor, Object continuation) {
      return ((ThemePreferenceSetter)this.create((MutablePreferences)editor, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before anything is written.
      ResultKt.throwOnFailure(result);
      ((MutablePreferences)this.editor).set(UserPreferencesKt.themeKey, this.value);
      return Unit.INSTANCE;
   }
}
