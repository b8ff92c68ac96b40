package app.ads.ui;

import android.util.Log;

import appcompat.AppCompatDelegate;
import appcompat.AppCompatDelegateImpl;
import collection.ArraySet;
import collection.ElementIterator;
import collection.IndexBasedArrayIterator;
import common.Singleton;
import coroutines.Continuation;
import flow.Collector;

import java.lang.ref.WeakReference;

/**
 * Maps the theme preference string to an AppCompat night mode and reapplies it to every live
 * activity delegate.
 */
public final class NightModeSelector implements Collector {
    public static final NightModeSelector INSTANCE = new NightModeSelector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String mode = (String) value;
        int nightMode;
        // A String switch on a null value throws NullPointerException. Any unrecognised string
        // takes the default branch and is handled the same as "System".
        switch (mode) {
            case "Light":
                nightMode = 1;
                break;
            case "Dark":
                nightMode = 2;
                break;
            case "System":
            default:
                nightMode = -1;
        }

        // Store the new default night mode and reapply it to every live delegate
        if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2 && nightMode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (AppCompatDelegate.sDefaultNightMode != nightMode) {
            AppCompatDelegate.sDefaultNightMode = nightMode;
            // The lock is held for the whole walk, so the delegate set cannot change while it is
            // being iterated.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                ArraySet delegates = AppCompatDelegate.sActivityDelegates;
                IndexBasedArrayIterator iterator = new ElementIterator(delegates);
                while (iterator.hasNext()) {
                    // Delegates are held weakly. An entry whose delegate has been collected yields
                    // null and is skipped.
                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyApplicationSpecificConfiguration(true, true);
                    }
                }
            }
        }
        return Singleton.INSTANCE;
    }
}
