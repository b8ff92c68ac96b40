/*
 * Handles clicks on the settings screen: one class serves every control, and the action number
 * given at construction picks which branch of onClick runs. Branches write preferences, toggle the
 * fragment's option sections, open other screens, or pass a unit choice to AdState.showAdThen
 * together with a UnitSelectionCallback that does the saving.
 */
package app.ads.ui;

import state.AdState;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import garrador.tech.quarevio.ui.activities.TutorialActivity;

import app.model.UserPreferencesKt;
import utils.PreferencesUtils;
import util.CommonUtils;

public final class SettingsClickListener implements View.OnClickListener {
	/**
	 * Values 0 to 12 select a specific branch of onClick; any other value falls to the default
	 * branch, which only toggles the ad options.
	 */
	public final int action;
	public final AdsSettingsFragment fragment;

	public SettingsClickListener(AdsSettingsFragment adsSettingsFragment, int action) {
		this.action = action;
		this.fragment = adsSettingsFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (this.action) {
			case 0: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				// Going through the OnBackPressedDispatcher lets any registered back callbacks run
				// before the activity's own back handling.
				this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
				return;
			}
			case 1: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				// Actions 1 and 2 differ only in the value stored for SHOW_CUSTOM_APP_AD. apply
				// updates the in-memory preferences at once and writes to disk in the background,
				// so the refresh that follows can already read the new value.
				SharedPreferences.Editor editor = PreferencesUtils.getPreferences(this.fragment.requireContext()).edit();
				editor.putBoolean("SHOW_CUSTOM_APP_AD", true);
				editor.apply();
				this.fragment.toggleAdOptions();
				this.fragment.refreshAdOption();
				return;
			}
			case 2: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				SharedPreferences.Editor editor = PreferencesUtils.getPreferences(this.fragment.requireContext()).edit();
				editor.putBoolean("SHOW_CUSTOM_APP_AD", false);
				editor.apply();
				this.fragment.toggleAdOptions();
				this.fragment.refreshAdOption();
				return;
			}
			case 3: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				// Opens the developer page in the store app, or in the browser if no store app is present
				try {
					this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")));
				} catch (ActivityNotFoundException e) {
					this.fragment.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
				}
				return;
			}
			case 4: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				CommonUtils.launchAppAction(this.fragment.requireActivity());
				return;
			}
			case 5: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleUnitOptions();
				return;
			}
			case 6: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				// The unit is saved only inside the callback. Action 6 passes 1, which reaches the
				// callback's default branch and saves "mm"; action 7 passes 0, which saves "inch".
				AdState.showAdThen(this.fragment.requireActivity(), new UnitSelectionCallback(this.fragment, 1));
				return;
			}
			case 7: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				AdState.showAdThen(this.fragment.requireActivity(), new UnitSelectionCallback(this.fragment, 0));
				return;
			}
			case 8: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleThemeOptions();
				return;
			}
			case 9: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleThemeOptions();
				// Actions 9 to 11 store a theme name string ("Light", "Dark" or "System") and
				// toggle the theme options. Action 10 stores the name before toggling; the other
				// two toggle first.
				UserPreferencesKt.update(this.fragment.requireContext(), "Light");
				return;
			}
			case 10: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				UserPreferencesKt.update(this.fragment.requireContext(), "Dark");
				this.fragment.toggleThemeOptions();
				return;
			}
			case 11: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleThemeOptions();
				UserPreferencesKt.update(this.fragment.requireContext(), "System");
				return;
			}
			case 12: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				Intent intent = new Intent(this.fragment.requireActivity(), TutorialActivity.class);
				// TutorialActivity receives IS_FROM_MAIN as false when launched from here.
				intent.putExtra("IS_FROM_MAIN", false);
				this.fragment.startActivity(intent);
				return;
			}
			default: {
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				this.fragment.toggleAdOptions();
				return;
			}
		}
	}
}
