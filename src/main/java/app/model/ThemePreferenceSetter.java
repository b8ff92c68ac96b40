package app.model;

import util.Singleton;

import continuation.Continuation;

import suspend.SuspendLambda;

import functions.FlowCollector;

import app.dataflow.PreferencesEditor;

import async.CoroutineUtils;

/**
 * Suspend block that stores its key string under themeKey through the preferences editor.
 */
public final class ThemePreferenceSetter extends SuspendLambda implements FlowCollector {
   public Object editor;
   public final String key;

   public ThemePreferenceSetter(String key, Continuation continuation) {
      super(2, continuation);
      this.key = key;
   }

   /**
    * Each run gets a fresh instance carrying the same key, bound to the given editor.
    */
   public final Continuation create(Object editor, Continuation continuation) {
      ThemePreferenceSetter setter = new ThemePreferenceSetter(this.key, continuation);
      setter.editor = editor;
      return setter;
   }

   public final Object invoke(Object editor, Object continuation) {
      return ((ThemePreferenceSetter)this.create((PreferencesEditor)editor, (Continuation)continuation)).invokeSuspend(Singleton.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before anything is written.
      CoroutineUtils.throwOnFailure(result);
      ((PreferencesEditor)this.editor).put(UserPreferencesKt.themeKey, this.key);
      return Singleton.INSTANCE;
   }
}
