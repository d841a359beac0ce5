/*
 * A fragment whose whole view is a VideoView built in code; isPlaying reports that view's state.
 */
package app.browser.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

/**
 * A video player. HomeActivity keeps back from leaving while it plays.
 */
public class VideoFragment extends BaseFragment {

    private VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(inflater.getContext());
        return videoView;
    }

    public boolean isPlaying() {
        // Before onCreateView has run, videoView is null and the answer is false.
        return videoView != null && videoView.isPlaying();
    }
}
