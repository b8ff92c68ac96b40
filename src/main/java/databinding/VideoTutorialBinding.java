/*
 * Inflates activity_video_tutorial with no parent and keeps its root and VideoView. The private
 * constructor leaves inflate as the only way to build one, and VideoTutorialBindingInflater passes
 * it on as a function.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import garrador.tech.quarevio.R;

import utils.PreferencesUtils;

/** The binding of layout/activity_video_tutorial. */
public final class VideoTutorialBinding implements ViewBinding {
    public final View root;
    /**
     * Looked up once in the constructor and never changed after that.
     */
    public final VideoView videoView;

    private VideoTutorialBinding(View root) {
        this.root = root;
        this.videoView = PreferencesUtils.findChildViewById(root, R.id.videoView);
    }

    public static VideoTutorialBinding inflate(LayoutInflater inflater) {
        return new VideoTutorialBinding(inflater.inflate(R.layout.activity_video_tutorial, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
