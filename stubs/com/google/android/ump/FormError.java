/* Stand-in for Google's User Messaging Platform (consent), which no registry serves: only the members the app calls. The consent-info update succeeds, no form is required, and ads may then be requested. */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
