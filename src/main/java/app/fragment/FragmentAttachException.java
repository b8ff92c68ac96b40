/*
 * Adds no behavior to FragmentException; it passes the fragment and message straight through and
 * marks the error only by its type.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentAttachException extends FragmentException {

    public FragmentAttachException(final Fragment fragment, final String message) {
        super(fragment, message);
    }
}
