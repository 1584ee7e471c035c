/*
 * Stand-in for android-gif-drawable's GifImageView: the served library decodes GIFs in native
 * Android code, which cannot load on this JVM host. This view shows its drawables as a plain
 * ImageView does (a GIF shows its first frame).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
