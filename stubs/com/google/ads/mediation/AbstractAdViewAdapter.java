/* Stand-in for the Google Mobile Ads SDK, which no registry serves: only the members the app calls. No network; every load serves a plain placeholder ad. */
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/** The base of the SDK's own mediation adapter. */
public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
