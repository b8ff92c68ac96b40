package garrador.tech.quarevio.ui.activities;

import X4.l_2;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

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
    public final l_2 getBindingInflater() {
        return VideoTutorialBindingInflater.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((VideoTutorialBinding) getBinding()).root);
    }

    @Override
    public final void setupClicks(I0.a_2 binding) {
        VideoTutorialBinding binding2 = (VideoTutorialBinding) binding;
        V3.a_2.j("<this>", binding2);
    }

    @Override
    public final void setupViews(I0.a_2 binding) {
        VideoTutorialBinding binding2 = (VideoTutorialBinding) binding;
        V3.a_2.j("<this>", binding2);

        // The resource id is written as a number inside the URI, so it does not follow renumbering
        // of generated resources.
        Uri parse = Uri.parse("android.resource://" + getPackageName() + "/2131820546");
        VideoView videoView = binding2.videoView;
        videoView.setVideoURI(parse);
        // Listeners are attached after the URI is set; the completion listener holds this
        // activity.
        videoView.setOnPreparedListener(new PreparedListener(videoView, 1));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
    }
}
