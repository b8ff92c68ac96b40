/*
 * Flow collector that turns each emitted theme name into an AppCompat night mode and passes it to
 * setDefaultNightMode. INSTANCE is a stateless shared collector.
 */
package app.ads.ui;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NightModeSelector implements FlowCollector {
    public static final NightModeSelector INSTANCE = new NightModeSelector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String mode = (String) value;
        int nightMode;
        // Matching is exact and case-sensitive, so any other string falls back to following the
        // system. A null value throws NullPointerException at the switch.
        switch (mode) {
            case "Light":
                nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case "Dark":
                nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            case "System":
            default:
                nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }

        // Store the new default night mode and reapply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(nightMode);
        return Unit.INSTANCE;
    }
}
