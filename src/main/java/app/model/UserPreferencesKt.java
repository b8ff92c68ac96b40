package app.model;

import continuation.EmptyContext;

import store.FlowCollectorAdapter;
import store.DataFlow;

import reflect.CallableReference;
import reflect.PropertyReference;
import reflect.Reflection;

import android.content.Context;

import androidx.fragment.app.h0_2;
import androidx.lifecycle.T_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.o_2;

import app.dataflow.EntryKey;
import app.dataflow.FlowDelegate;
import dataflow.LiveDataAction;

import async.CoroutineUtils;

import resources.Closeables;

import runtime.Intrinsics;

import jobs.Dispatchers;
import jobs.Job;
import jobs.SupervisorJob;

import flows.Flow;
import flows.StateFlow;

import scopes.MainDispatcherLoader;
import scopes.Scope;

import handler.HandlerDispatcher;

import scheduling.DefaultScheduler;

import executor.TaskExecutor;

import properties.Property;

import delegates.DataStoreDelegate;

import factory.DataStoreFactory;

/**
 * Holds the "metrics" DataStore delegate and the "unit" and "theme" entry keys.
 */
public abstract class UserPreferencesKt {
   public static final Property[] migrations;
   public static final DataStoreDelegate metricsPreferences;
   public static final EntryKey unitKey;
   public static final EntryKey themeKey;

   public static final DataFlow getUserPreferencesDataStore(Context context) {
      Intrinsics.checkNotNullParameter("<this>", context);
      // The delegate needs the property reference, and the reference is stored in slot 0.
      Property property = migrations[0];
      return metricsPreferences.getValue(context, property);
   }

   /**
    * Exposes the store's data to the observer for as long as the owner's lifecycle allows; the
    * observer must not be null.
    */
   public static final void observe(Context context, h0_2 owner, T_2 observer) {
      Intrinsics.checkNotNullParameter("onObserver", observer);
      Flow data = ((FlowDelegate)getUserPreferencesDataStore(context)).delegate.getData();
      FlowCollectorAdapter adapter = new FlowCollectorAdapter(data, 1);
      EmptyContext emptyContext = EmptyContext.INSTANCE;
      o_2 block = new o_2(adapter, null);
      j_2 liveData = new j_2();
      emptyContext.get(Job.KEY);
      SupervisorJob job = new SupervisorJob(null);
      DefaultScheduler dispatcher = Dispatchers.DEFAULT;
      HandlerDispatcher mainDispatcher = ((HandlerDispatcher)MainDispatcherLoader.dispatcher).immediate;
      mainDispatcher.getClass();
      // Runs on the immediate main dispatcher under a supervisor job, so one failed child does not
      // cancel the others.
      Scope scope = Intrinsics.scopeOf(CoroutineUtils.combine(mainDispatcher, emptyContext).plus(job));
      liveData.m = new d_2(liveData, block, 5000L, scope, new LiveDataAction(1, liveData));
      // A state flow hands its current value to the live data right away.
      if((Object)adapter instanceof StateFlow) {
         boolean mainThread = TaskExecutor.getInstance().isMainThread();
         StateFlow stateFlow = (StateFlow)(Object)adapter;
         if(mainThread) {
            liveData.j(stateFlow.getValue());
         } else {
            liveData.h(stateFlow.getValue());
         }
      }

      liveData.d(owner, observer);
   }

   public static final void update(Context context, String value) {
      // Launches the write on the IO dispatcher and returns without waiting for it to finish.
      CoroutineUtils.launch(Intrinsics.scopeOf(CoroutineUtils.combine(Closeables.create(), Dispatchers.IO)), null, 0, new UpdateTask(context, value, null), 3);
   }

   static {
      // Names the getter so the delegate can be resolved by property.
      PropertyReference reference = new PropertyReference(CallableReference.NO_RECEIVER, UserPreferencesKt.class, "userPreferencesDataStore",
              "getUserPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
      Reflection.factory.getClass();
      migrations = new Property[]{reference};
      // The store's name is "metrics".
      metricsPreferences = DataStoreFactory.create("metrics", null, 14);
      unitKey = new EntryKey("unit");
      themeKey = new EntryKey("theme");
   }
}
