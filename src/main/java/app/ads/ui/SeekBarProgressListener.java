/*
 * Forwards every seek bar change, whether user-driven or not, to the fragment's RingView as an
 * offset centred on progress 100 and scaled by 1/100. Touch start and stop are ignored.
 */
package app.ads.ui;

import android.widget.SeekBar;

import garrador.tech.quarevio.ui.fragments.MainFragment;

import intrinsics.Intrinsics;
import ring.RingView;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final MainFragment fragment;

    public SeekBarProgressListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainFragment f = this.fragment;
        // Map progress 0..200 around the midpoint 100 to an offset in -1..1
        int offset = progress > 100 ? progress - 100 : (100 - progress) * -1;
        RingView ringView = f.ringView;
        if (ringView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ringView");
            throw null;
        }
        ringView.setOffset((float) offset / 100.0F);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
