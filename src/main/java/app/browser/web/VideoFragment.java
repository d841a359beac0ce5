package app.browser.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * Plays the video at the "url" argument. HomeActivity keeps back from leaving while it plays.
 */
public class VideoFragment extends BaseFragment {

    private VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(inflater.getContext());
        Bundle args = getArguments();
        if (args != null && args.getString("url") != null) {
            videoView.setVideoURI(Uri.parse(args.getString("url")));
            videoView.start();
        }
        return videoView;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }
}
