/*
 * Reacts to observed values for the settings screen, with kind choosing what a value means. Kind 0
 * takes a String and shows it in valueText; any other kind takes a NativeAd and renders it into
 * the binding's nativeAdContainer. Rendering inflates an ad layout and checks its required child
 * views in turn. If all are present, it registers them with a NativeAdView and adds that view to
 * the container; otherwise it throws a NullPointerException naming the first missing view.
 */
package app.ads.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import com.google.android.gms.ads.MediaContent;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import databinding.FragmentSettingsBinding;
import extensions.ViewExt;
import utils.PreferencesUtils;
import views.RoundedOutlineProvider;

public final class SettingsObserver implements Observer {
	public final int kind;
	public final AdsSettingsFragment fragment;

	public SettingsObserver(AdsSettingsFragment adsSettingsFragment, int kind) {
		this.kind = kind;
		this.fragment = adsSettingsFragment;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		// Every failing branch below overwrites this before it is read, so the initial 1 never
		// reaches the error message.
		int missingId = 1;
		switch (this.kind) {
			case 0: {
				String str = (String) obj;
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				((FragmentSettingsBinding) this.fragment.getBinding()).valueText.setText(str);
				return;
			}
			default: {
				NativeAd nativeAd = (NativeAd) obj;
				int requestType = AdsSettingsFragment.REQUEST_TYPE_NONE;
				Fade fade = new Fade();
				fade.setDuration(200L);
				// Starting the transition before the container changes makes the removal and the
				// addition below animate together as one 200 ms fade.
				TransitionManager.beginDelayedTransition(((FragmentSettingsBinding) this.fragment.getBinding()).rootView, fade);
				FrameLayout frameLayout = ((FragmentSettingsBinding) this.fragment.getBinding()).nativeAdContainer;
				// Clearing first means a new ad replaces whatever the container showed instead of
				// stacking beside it.
				frameLayout.removeAllViews();
				// The parent is passed only for its layout parameters; attachToRoot false leaves
				// the view detached until addView below.
				View inflate = LayoutInflater.from(frameLayout.getContext()).inflate(2131492944, frameLayout, false);
				if (((MaterialCardView) PreferencesUtils.findViewById(inflate, 2131296326)) == null) {
					missingId = 2131296326;
				} else if (((ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296327)) == null) {
					missingId = 2131296327;
				} else {
					TextView headlineView = (TextView) PreferencesUtils.findViewById(inflate, 2131296328);
					if (headlineView == null) {
						missingId = 2131296328;
					} else {
						MediaView mediaView = (MediaView) PreferencesUtils.findViewById(inflate, 2131296330);
						if (mediaView == null) {
							missingId = 2131296330;
						} else if (((TextView) PreferencesUtils.findViewById(inflate, 2131296331)) == null) {
							missingId = 2131296331;
						} else {
							TextView callToActionView = (TextView) PreferencesUtils.findViewById(inflate, 2131296403);
							if (callToActionView == null) {
								missingId = 2131296403;
							} else if (((MaterialCardView) PreferencesUtils.findViewById(inflate, 2131296404)) == null) {
								missingId = 2131296404;
							} else {
								ConstraintLayout mediaFrame = (ConstraintLayout) PreferencesUtils.findViewById(inflate, 2131296664);
								if (mediaFrame == null) {
									missingId = 2131296664;
								} else {
									// The inflated root must be a NativeAdView, or this cast
									// throws ClassCastException.
									NativeAdView nativeAdView = (NativeAdView) inflate;
									// Registering the headline, call-to-action and media views
									// tells the ads SDK which views carry these assets.
									nativeAdView.setHeadlineView(headlineView);
									nativeAdView.setCallToActionView(callToActionView);
									nativeAdView.setMediaView(mediaView);
									String headline;
									headline = nativeAd.getHeadline();
									headlineView.setText(headline);
									mediaView.setMediaContent(nativeAd.getMediaContent());
									String callToAction = nativeAd.getCallToAction();
									callToActionView.setText(callToAction);
									MediaContent mediaContent = nativeAd.getMediaContent();
									// Stays 0 when there is no media content,
									// which sends it to the fallback below.
									float aspectRatio = 0.0f;
									// Example: a 9:16 ad gives 0.5625, which is below 0.75, so the
									// frame gets "1.7777778". A square ad gives 1.0, and its ratio
									// string is "1.0".
									if (mediaContent != null) {
										aspectRatio = mediaContent.getAspectRatio();
									}
									// Ratios below 0.75 fall back to 16:9
									ViewExt.setDimensionRatio(mediaView, mediaFrame, aspectRatio >= 0.75d ? String.valueOf(aspectRatio) : "1.7777778");
									// The 8 dp corner radius is converted to pixels with the
									// system display density; at density 2.75 that is 22 px.
									mediaView.setOutlineProvider(new RoundedOutlineProvider(8 * Resources.getSystem().getDisplayMetrics().density));
									mediaView.setClipToOutline(true);
									// setNativeAd comes after every asset view is registered and
									// filled, so the SDK ties the ad to the finished view.
									nativeAdView.setNativeAd(nativeAd);
									frameLayout.addView(nativeAdView);
									return;
								}
							}
						}
					}
				}
				// Reached only when a lookup failed; missingId then holds the id of the first
				// absent view in check order.
				String resourceName = inflate.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}
}
