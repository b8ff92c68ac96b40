/*
 * Builds an error about placing a fragment in a container, and keeps the container when the
 * three-argument constructor is used.
 */
package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import intrinsics.Intrinsics;

public final class FragmentContainerException extends FragmentException {

    public ViewGroup container;

    public FragmentContainerException(final Fragment fragment, final ViewGroup container, final int mode) {
        // Mode 1 gives the not-a-FragmentContainerView message, and any other mode gives the
        // <fragment> tag message; the container is used in the text and then stored.
        super(fragment,(mode != 1)?
                "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container:
                FragmentContainerException.containerMessage(fragment, container));
        this.container = container;
    }

    /**
     * This constructor leaves container null.
     */
    public FragmentContainerException(final Fragment fragment, final String message) {
        super(fragment, message);
    }

    private static String containerMessage(final Fragment fragment, final ViewGroup container) {
        // Only the mode 1 path checks container against null; other modes print it as it is.
        Intrinsics.checkNotNull("container", container);
        return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
    }
}
