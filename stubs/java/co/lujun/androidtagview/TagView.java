/*
 * Stand-in for AndroidTagView (co.lujun.androidtagview, not served by Maven Central): one tag of a
 * TagContainerLayout, shown as a TextView; with the cross enabled a "×" follows the text, and a
 * tap on it counts as a cross click.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);

        void onSelectedTagDrag(int position, String text);
    }

    private static final String CROSS = "  \u00D7";

    private final String tagText;
    private final boolean cross;
    private float downX;

    TagView(Context context, String text, boolean cross) {
        super(context);
        this.tagText = text;
        this.cross = cross;
        setText(cross ? text + CROSS : text);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    String getTagText() {
        return tagText;
    }

    /** True when the last touch went down on the cross at the end of the tag. */
    boolean crossTouched() {
        return cross && downX >= getWidth() - getPaddingRight() - getPaint().measureText(CROSS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return super.onTouchEvent(event);
    }
}
