/*
 * Owns a preferences DataStore named metrics and two string keys, unit and theme, and offers three
 * entry points: getting the store for a context, watching its data as live data bound to a
 * lifecycle, and launching a write on the IO dispatcher. Each store lookup wraps the delegate's
 * store in a new FlowDelegate, and observe unwraps it to reach the data flow. The static
 * initializer must fill delegatedProperties before any lookup, because getUserPreferencesDataStore
 * passes its first entry as the property.
 */
package app.model;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.lifecycle.CollectFlowIntoScopeKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveDataBlockRunner;
import androidx.lifecycle.FlowLiveData;

import app.dataflow.FlowDelegate;
import dataflow.LiveDataAction;
import store.FlowCollectorAdapter;

import intrinsics.Intrinsics;

import androidx.arch.core.executor.ArchTaskExecutor;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class UserPreferencesKt {
   public static final KProperty[] delegatedProperties;
   public static final ReadOnlyProperty<Context, DataStore<Preferences>> metricsPreferences;
   public static final Preferences.Key<String> unitKey;
   public static final Preferences.Key<String> themeKey;

   public static final DataStore<Preferences> getUserPreferencesDataStore(Context context) {
      Intrinsics.checkNotNullParameter("<this>", context);
      KProperty property = delegatedProperties[0];
      return metricsPreferences.getValue(context, property);
   }

   public static final void observe(Context context, LifecycleOwner owner, Observer observer) {
      Intrinsics.checkNotNullParameter("onObserver", observer);
      // The cast holds because metricsPreferences always returns a FlowDelegate.
      Flow data = ((FlowDelegate)getUserPreferencesDataStore(context)).delegate.getData();
      FlowCollectorAdapter adapter = new FlowCollectorAdapter(data, 1);
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      var block = CollectFlowIntoScopeKt.collectIntoScope(adapter);
      FlowLiveData liveData = new FlowLiveData();
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(emptyContext).plus(job));
      // The block runs in a scope on the immediate main dispatcher under a supervisor job, so one
      // failed child does not cancel the others.
      liveData.runner = new LiveDataBlockRunner(liveData, block, 5000L, scope, new LiveDataAction(1, liveData));
      // A state flow hands its current value to the live data right away.
      if((Object)adapter instanceof StateFlow) {
         boolean mainThread = ArchTaskExecutor.getInstance().isMainThread();
         StateFlow stateFlow = (StateFlow)(Object)adapter;
         // LiveData allows setValue only on the main thread; elsewhere postValue hands the value
         // over to it.
         if(mainThread) {
            liveData.setValue(stateFlow.getValue());
         } else {
            liveData.postValue(stateFlow.getValue());
         }
      }

      liveData.observe(owner, observer);
   }

   public static final void update(Context context, String value) {
      // Each call makes a new scope with its own Job, and UpdateTask does the write; the returned
      // job is dropped, so callers cannot wait for the write to finish or see it fail.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTask(context, value, null));
   }

   static {
      // Reflective handle for the delegated property, stored as the property that lookups pass to
      // the delegate.
      PropertyReference1Impl reference = new PropertyReference1Impl(CallableReference.NO_RECEIVER, UserPreferencesKt.class, "userPreferencesDataStore",
              "getUserPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
      delegatedProperties = new KProperty[]{Reflection.property1(reference)};
      // No migrations, and the store's scope runs on IO under a supervisor job, so a failed child
      // does not cancel it.
      ReadOnlyProperty<Context, DataStore<Preferences>> store = PreferenceDataStoreDelegateKt.preferencesDataStore("metrics", null, ctx -> CollectionsKt.emptyList(),
              CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
      metricsPreferences = (ctx, prop) -> new FlowDelegate(store.getValue(ctx, prop));
      unitKey = PreferencesKeys.stringKey("unit");
      themeKey = PreferencesKeys.stringKey("theme");
   }
}
