/*
 * Stand-in for xvideoplayer (hb.xvideoplayer, not served by Maven Central): the player widget
 * the layouts hold. startPlay plays the address in this widget; the stand-in has only the system
 * media controls and no fullscreen, so control visibility, thumbnail and orientation change
 * nothing.
 */
package hb.xvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

public class MxVideoPlayerWidget extends MxVideoPlayer {

    public MxVideoPlayerWidget(Context context) {
        super(context);
    }

    public MxVideoPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay(String url, int screen, String title) {
        play(url);
    }

    public void setAllControlsVisible(int control1, int control2, int control3, int control4,
                                      int control5, int control6, String thumbUrl) {
    }

    public void setOrientation(int orientation) {
    }
}
