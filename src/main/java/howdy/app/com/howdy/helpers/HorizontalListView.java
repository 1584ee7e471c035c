/*
 * Rows are built from the adapter during a measure pass whenever dataChanged is set, measured at
 * their own widths and laid out left to right from the left padding. The width they take beyond
 * the view's own becomes maxScrollX, which clamps every scroll. One GestureDetector is fed from
 * both onInterceptTouchEvent and onTouchEvent, and the dragging flag decides when the view takes a
 * gesture away from its rows. Flings run on an OverScroller, and computeScroll moves the view one
 * frame at a time.
 */
package howdy.app.com.howdy.helpers;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list that lays its adapter's rows side by side and scrolls them sideways by drag or fling.
 * Each row is made once per data change and kept, so it suits short lists such as membership
 * tiers. Rows keep their own click handling; a sideways drag takes the touch from them.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set by the observer and by setAdapter, and cleared only in makeRows, so rows are rebuilt on
     * the next measure rather than at once.
     */
    private boolean dataChanged;
    /**
     * True once this gesture has scrolled sideways; reset on ACTION_DOWN in onInterceptTouchEvent
     * and on UP or CANCEL in onTouchEvent.
     */
    private boolean dragging;
    /**
     * Furthest allowed scroll offset, set in onLayout; it is 0 before the first layout, so any
     * earlier scroll clamps to 0.
     */
    private int maxScrollX;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so the finger catches the content; returning true is
                // needed for the detector to report the later scroll and fling.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A mostly vertical first move is left to the parent (e.g. a ScrollView).
                if (!dragging && Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                // Once dragging, even mostly vertical moves keep scrolling sideways, because the
                // check above applies only before the drag starts.
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous x minus the current x, so moving the finger left
                // scrolls forward; scrollBy goes through the clamped scrollTo, e.g. at 290 of 300
                // a move of 50 stops at 300.
                scrollBy((int) distanceX, 0);
                awakenScrollBars();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling that ends a sideways drag is handled.
                if (!dragging) {
                    return false;
                }
                // Velocity is negated because a finger moving right must lower scrollX; the fling
                // is bounded to 0..maxScrollX.
                scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer trigger rebuilds.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        dataChanged = true;
        scroller.forceFinished(true);
        // super.scrollTo skips the clamp, since maxScrollX still describes the old rows.
        super.scrollTo(0, 0);
        requestLayout();
    }

    /**
     * Rows are not selectable, so there is no selected view.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that the row at position starts at the left edge.
     */
    @Override
    public void setSelection(int position) {
        // Positions match child indexes because makeRows adds rows in adapter order; before the
        // first measure after setAdapter there are no children, so the call does nothing.
        if (position >= 0 && position < getChildCount()) {
            // Example: left padding 16 and rows 100 wide puts row 2 at left 216, giving a scroll
            // of 200, which is then clamped.
            scrollTo(getChildAt(position).getLeft() - getPaddingLeft(), 0);
        }
    }

    private void makeRows() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so every row is inflated anew.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = generateDefaultLayoutParams();
                }
                // addViewInLayout adds the row without requesting another layout while measuring.
                addViewInLayout(child, -1, params, true);
            }
        }
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            makeRows();
        }
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is used as is; match_parent or wrap_content rows are measured
            // unbounded, so they take their natural width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
        }
        // resolveSize caps the size at the parent's spec, so the content can end up wider than the
        // view, and the surplus is what scrolls.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Example: 16 padding on each side, three rows of 100 and a view 200 wide gives 316 + 16 -
        // 200 = 132; shorter content gives 0.
        maxScrollX = Math.max(0, x + getPaddingRight() - (right - left));
        // Re-clamps the current offset in case the content shrank.
        scrollTo(getScrollX(), 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy and flings, is held within 0..maxScrollX, and y is
        // forced to 0.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX)), 0);
    }

    @Override
    public void computeScroll() {
        // True while the fling runs; each frame moves the view and asks for the next one.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // Range is the view width plus the overflow, the full content extent, which sizes the
        // scrollbar thumb.
        return getWidth() + maxScrollX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        // The detector also sees events that rows receive; once a sideways drag starts, returning
        // true takes the rest of the gesture from the rows.
        gestureDetector.onTouchEvent(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        // Always true so that later events of the gesture keep arriving here.
        return true;
    }
}
