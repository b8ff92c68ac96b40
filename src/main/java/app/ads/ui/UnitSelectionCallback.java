/*
 * Runs as the follow-up AdState.showAdThen is given for a unit choice. It toggles the fragment's
 * unit options, then launches a SaveUnitCoroutine on the IO dispatcher that stores "inch" for
 * action 0 or "mm" for any other action. It returns Unit because it implements Kotlin's Function0.
 */
package app.ads.ui;

import android.content.Context;

import datastore.SaveUnitCoroutine;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class UnitSelectionCallback implements Function0 {
	public final int action;
	public final AdsSettingsFragment fragment;

	public UnitSelectionCallback(AdsSettingsFragment adsSettingsFragment, int action) {
		this.action = action;
		this.fragment = adsSettingsFragment;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		switch (this.action) {
			case 0: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleUnitOptions();
				// The context is fetched on the calling thread before launching; requireContext
				// throws IllegalStateException if the fragment is no longer attached.
				Context context = this.fragment.requireContext();
				// Stores the chosen unit in the background
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveUnitCoroutine(context, "inch", null));
				return unit;
			}
			default: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleUnitOptions();
				Context context = this.fragment.requireContext();
				// Each call builds a fresh scope with its own Job, so the save is not cancelled
				// along with the fragment's lifecycle.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveUnitCoroutine(context, "mm", null));
				return unit;
			}
		}
	}
}
