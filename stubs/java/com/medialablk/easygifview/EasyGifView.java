/*
 * Stand-in for EasyGifView (com.medialablk.easygifview, not served by Maven Central): an
 * ImageView that shows the given drawable resource (a GIF shows its first frame).
 */
package com.medialablk.easygifview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EasyGifView extends ImageView {

    public EasyGifView(Context context) {
        super(context);
    }

    public EasyGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifFromResource(int resId) {
        setImageResource(resId);
    }
}
