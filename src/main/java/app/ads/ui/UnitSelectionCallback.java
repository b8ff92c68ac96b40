package app.ads.ui;

import android.content.Context;

import core.Unit;
import coroutines.Coroutines;
import datastore.SaveUnitCoroutine;
import dispatch.Dispatchers;
import functions.Supplier;
import jobs.Jobs;
import util.CommonUtils;

/**
 * Callback handed to showAdThen. Action 0 stores "inch" and any other value stores "mm". It
 * returns Unit.INSTANCE as an empty result.
 */
public final class UnitSelectionCallback implements Supplier {
	public final int action;
	public final AdsSettingsFragment fragment;

	public UnitSelectionCallback(AdsSettingsFragment adsSettingsFragment, int action) {
		this.action = action;
		this.fragment = adsSettingsFragment;
	}

	@Override
	public final Object get() {
		Unit unit = Unit.INSTANCE;
		switch (this.action) {
			case 0: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleUnitOptions();
				// requireContext throws if the fragment is detached by the time this runs, so the
				// context is taken before the launch.
				Context context = this.fragment.requireContext();
				// Stores the chosen unit in the background
				Coroutines.launch(CommonUtils.createScope(Coroutines.plus(Jobs.newJob(), Dispatchers.IO)), null, 0, new SaveUnitCoroutine(context, "inch", null), 3);
				return unit;
			}
			default: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleUnitOptions();
				Context context = this.fragment.requireContext();
				// Each save gets a new scope on a fresh job, so it is not cancelled with the
				// fragment.
				Coroutines.launch(CommonUtils.createScope(Coroutines.plus(Jobs.newJob(), Dispatchers.IO)), null, 0, new SaveUnitCoroutine(context, "mm", null), 3);
				return unit;
			}
		}
	}
}
