/*
 * Stand-in for DKVideoPlayer's VideoView (xyz.doikki.videoplayer, an Android library served only
 * from a repository these machines can't reach): the platform VideoView in a FrameLayout, with the
 * url, play/pause/release, mute and playback-completed calls the app makes.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final android.widget.VideoView view;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private MediaPlayer player;
    private boolean mute;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new android.widget.VideoView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setOnPreparedListener(mp -> {
            player = mp;
            setMute(mute);
        });
        // Listeners hear only playback completion, through onPlayStateChanged, and
        // onPlayerStateChanged is never called, while DKVideoPlayer's VideoView reports each play
        // state change to them.
        view.setOnCompletionListener(mp -> {
            for (OnStateChangeListener listener : listeners) {
                listener.onPlayStateChanged(STATE_PLAYBACK_COMPLETED);
            }
        });
    }

    public void setUrl(String url) {
        view.setVideoURI(Uri.parse(url));
    }

    public void start() {
        view.start();
    }

    public void pause() {
        view.pause();
    }

    public void resume() {
        view.start();
    }

    public void release() {
        view.stopPlayback();
    }

    public long getDuration() {
        return view.getDuration();
    }

    public long getCurrentPosition() {
        return view.getCurrentPosition();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        }
    }

    public boolean isMute() {
        return mute;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
}
