/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): the library decodes GIFs in native
 * code built for Android devices, which the JVM host cannot load. An ImageView that shows the
 * drawable it is given (a GIF shows its first frame).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
