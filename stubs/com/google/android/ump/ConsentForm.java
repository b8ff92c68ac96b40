/* Stand-in for Google's User Messaging Platform (consent), which no registry serves: only the members the app calls. The consent-info update succeeds, no form is required, and ads may then be requested. */
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
