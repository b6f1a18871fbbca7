/* Stand-in for Tencent VAP's AnimView (com.tencent.qgame.animplayer, io.github.tencent:vap, not served by any registry). Only the
 * members the app calls. It cannot decode the alpha-video clip (no MediaCodec here): play() marks the clip as running and tells
 * the listener it started; the app stops it through controller.renderer/decoder.stopRequested, as with the real player. */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import videoanim.AnimController;
import videocallback.VideoAnimCallback;

public class AnimView extends FrameLayout {
    public final AnimController controller = new AnimController();
    /** The same player as controller; the app's code reaches it under both names. */
    public final AnimController player = controller;
    public VideoAnimCallback animListener;
    public int loop = 1;
    public int fps;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(VideoAnimCallback listener) {
        this.animListener = listener;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void play(AssetManager assetManager) {
        controller.start();
        if (animListener != null) {
            animListener.onVideoStart();
        }
    }
}
