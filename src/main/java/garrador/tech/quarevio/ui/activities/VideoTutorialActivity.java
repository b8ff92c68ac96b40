/*
 * Plays a video bundled as an app resource in the binding's VideoView. A PreparedListener on the
 * view and a VideoCompletionListener tied to this activity handle its preparation and end.
 */
package garrador.tech.quarevio.ui.activities;

import intrinsics.Intrinsics;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import base.PreparedListener;
import base.VideoCompletionListener;
import base.VideoTutorialBindingInflater;
import base.ViewBindingActivity;

import databinding.VideoTutorialBinding;

public final class VideoTutorialActivity extends ViewBindingActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final Function1 getBindingInflater() {
        return VideoTutorialBindingInflater.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((VideoTutorialBinding) getBinding()).root);
    }

    @Override
    public final void setupClicks(ViewBinding binding) {
        VideoTutorialBinding videoBinding = (VideoTutorialBinding) binding;
        // No click handlers are wired here; the method only checks its argument for null.
        Intrinsics.checkNotNullParameter("<this>", videoBinding);
    }

    @Override
    public final void setupViews(ViewBinding binding) {
        VideoTutorialBinding videoBinding = (VideoTutorialBinding) binding;
        Intrinsics.checkNotNullParameter("<this>", videoBinding);

        // The URI uses the android.resource scheme and names the resource by a numeric id under
        // this app's package.
        Uri parse = Uri.parse("android.resource://" + getPackageName() + "/2131820546");
        VideoView videoView = videoBinding.videoView;
        videoView.setVideoURI(parse);
        videoView.setOnPreparedListener(new PreparedListener(videoView, 1));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }
}
