/*
 * Base for fragment errors that keeps the fragment alongside the message.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import intrinsics.Intrinsics;

public abstract class FragmentException extends RuntimeException {

    public final Fragment fragment;

    public FragmentException(final Fragment fragment, final String message) {
        // A static helper is the only way to check fragment before super, because nothing may come
        // before that call in a constructor.
        super(FragmentException.checkFragment(fragment, message));
        this.fragment = fragment;
    }

    private static String checkFragment(final Fragment fragment, final String message) {
        Intrinsics.checkNotNull("fragment", fragment);
        return message;
    }
}
