/*
 * Inflates activity_splash with no parent and looks up its video surface through
 * PreferencesUtils.findChildViewById. The private constructor leaves inflate as the only way in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import garrador.tech.quarevio.R;
import garrador.tech.scalablevideo.ScalableVideoSurface;

import utils.PreferencesUtils;

/** The binding of layout/activity_splash. */
public final class SplashBinding implements ViewBinding {
    public final View root;
    public final ScalableVideoSurface video;

    private SplashBinding(View root) {
        this.root = root;
        this.video = PreferencesUtils.findChildViewById(root, R.id.video);
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves placing the root to the caller.
        return new SplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
