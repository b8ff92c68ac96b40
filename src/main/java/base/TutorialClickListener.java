/*
 * Handles clicks on the tutorial screen, with each listener instance fixed to one action by its
 * kind. The step-through action keeps its position in a field, so every click must reach the same
 * instance.
 */
package base;

import android.content.Intent;
import android.view.View;

import databinding.TutorialBinding;

import garrador.tech.quarevio.R;
import garrador.tech.quarevio.ui.activities.MainActivity;
import garrador.tech.quarevio.ui.activities.TutorialActivity;
import garrador.tech.quarevio.ui.activities.VideoTutorialActivity;

import utils.PreferencesUtils;

/**
 * The tutorial's buttons: 0 "Let's measure" ends the first launch and opens the main screen, 1
 * plays the video tutorial, 2 shows the next written step, 3 goes back.
 */
public final class TutorialClickListener implements View.OnClickListener {
    private final TutorialActivity activity;
    private final int kind;
    /**
     * Index of the step on display. It starts at 0, so the first click shows the second entry.
     */
    private int step;

    public TutorialClickListener(TutorialActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PreferencesUtils.getPreferences(activity).edit().putBoolean("FIRST_LAUNCH", false).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes the tutorial from the back stack, so going back from the main
                // screen does not return to it.
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, VideoTutorialActivity.class));
                break;
            case 2: {
                TutorialBinding binding = (TutorialBinding) activity.getBinding();
                String[] steps = activity.getResources().getStringArray(R.array.tutorial_steps);
                // Wraps around: with 4 steps, step goes 1, 2, 3, 0, so the first entry comes back
                // after the last.
                step = (step + 1) % steps.length;
                binding.tutorialText.setText(steps[step]);
                break;
            }
            default:
                // Any kind other than 0 to 2 goes through the back dispatcher, so registered back
                // callbacks run before the default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
