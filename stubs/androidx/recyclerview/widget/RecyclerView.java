// Stand-in for androidx.recyclerview.widget.RecyclerView: a simple non-recycling list. Every item
// is created and bound when the adapter is set or changes, its LayoutManager lays the items out in
// a line or grid with the decorations' offsets, and it scrolls (scrollBy/scrollTo or dragging),
// reporting to its OnScrollListeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastX, mLastY;
    private final int mTouchSlop;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecyclerView = null;
        mAdapter = adapter;
        if (adapter != null) adapter.mRecyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The library accepts null to remove the LayoutManager, but this stub throws
     * NullPointerException on null and leaves the old manager still pointing at this list.
     */
    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every item is laid out anyway, so the size hint changes nothing here.
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) return holder.mPosition;
        }
        return NO_POSITION;
    }

    /** Creates and binds a holder for every item, replacing the old ones. */
    void rebuild() {
        removeAllViews();
        mHolders.clear();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            mHolders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    /** Sum of every decoration's offsets for this child. */
    Rect getItemDecorInsets(View child) {
        Rect insets = new Rect();
        Rect tmp = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            tmp.setEmpty();
            decor.getItemOffsets(tmp, child, this, mState);
            insets.left += tmp.left;
            insets.top += tmp.top;
            insets.right += tmp.right;
            insets.bottom += tmp.bottom;
        }
        return insets;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        mLayout.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout != null) mLayout.layout();
        scrollTo(getScrollX(), getScrollY());
    }

    /** Scrolls within the laid-out content and reports the change to the scroll listeners. */
    @Override
    public void scrollTo(int x, int y) {
        // The library's scrollTo only logs a warning, but this stub clamps to between 0 and
        // mContentSize minus the view's size along the manager's axis, then scrolls; onLayout
        // calls it to re-clamp. Example: with mContentSize 1000 and height 400, scrollTo(0, 900)
        // lands at 600.
        if (mLayout == null) return;
        int oldX = getScrollX();
        int oldY = getScrollY();
        int newX = mLayout.mOrientation == HORIZONTAL
                ? Math.max(0, Math.min(x, mLayout.mContentSize - getWidth())) : 0;
        int newY = mLayout.mOrientation == VERTICAL
                ? Math.max(0, Math.min(y, mLayout.mContentSize - getHeight())) : 0;
        if (newX == oldX && newY == oldY) return;
        super.scrollTo(newX, newY);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, newX - oldX, newY - oldY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return handleDrag(e) && mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        handleDrag(e);
        return true;
    }

    private boolean handleDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = mLastX - e.getX();
                float dy = mLastY - e.getY();
                if (mScrollState != SCROLL_STATE_DRAGGING
                        && Math.abs(mLayout != null && mLayout.mOrientation == HORIZONTAL ? dx : dy) > mTouchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    scrollBy((int) dx, (int) dy);
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                return true;
            // Releasing or cancelling only returns to idle, where the library would also start a
            // fling from the drag's velocity.
            default:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
    }

    /**
     * The library reports state changes through onScrollStateChanged, which this stub's
     * OnScrollListener lacks.
     */
    private void setScrollState(int state) {
        mScrollState = state;
    }

    /**
     * The library asks the LayoutManager for RecyclerView.LayoutParams and throws without one, but
     * this stub uses MarginLayoutParams, which measure and layout cast to.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) mRecyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /**
     * Decorations only offset items here, while the library also draws them through onDraw and
     * onDrawOver, which this stub lacks.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
    }

    /**
     * Places every child in rows (vertical) or columns (horizontal) of mSpanCount cells, each item
     * grown by its decoration offsets and margins. mContentSize is the extent along the scroll axis.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
        int mContentSize;

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        void measure(int widthSpec, int heightSpec) {
            RecyclerView rv = mRecyclerView;
            boolean vertical = mOrientation == VERTICAL;
            int crossSpec = vertical ? widthSpec : heightSpec;
            int crossPadding = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / mSpanCount;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.getMode(crossSpec));
            int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int main = 0, line = 0, cross = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                Rect in = rv.getItemDecorInsets(child);
                int h = in.left + in.right + lp.leftMargin + lp.rightMargin;
                int v = in.top + in.bottom + lp.topMargin + lp.bottomMargin;
                child.measure(getChildMeasureSpec(vertical ? cellSpec : mainSpec, h, lp.width),
                        getChildMeasureSpec(vertical ? mainSpec : cellSpec, v, lp.height));
                int childMain = vertical ? child.getMeasuredHeight() + v : child.getMeasuredWidth() + h;
                int childCross = vertical ? child.getMeasuredWidth() + h : child.getMeasuredHeight() + v;
                if (i % mSpanCount == 0) {
                    main += line;
                    line = 0;
                }
                line = Math.max(line, childMain);
                cross = Math.max(cross, childCross);
            }
            main += line;
            int mainPadding = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int crossSize = MeasureSpec.getMode(crossSpec) == MeasureSpec.EXACTLY ? cell : cross;
            int w = vertical ? crossSize * mSpanCount + crossPadding : main + mainPadding;
            int h = vertical ? main + mainPadding : crossSize * mSpanCount + crossPadding;
            rv.setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
        }

        void layout() {
            RecyclerView rv = mRecyclerView;
            boolean vertical = mOrientation == VERTICAL;
            int cell = vertical ? (rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()) / mSpanCount
                    : (rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()) / mSpanCount;
            int lineStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int line = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                Rect in = rv.getItemDecorInsets(child);
                if (i % mSpanCount == 0) {
                    lineStart += line;
                    line = 0;
                }
                int cellStart = (vertical ? rv.getPaddingLeft() : rv.getPaddingTop()) + (i % mSpanCount) * cell;
                int left = (vertical ? cellStart : lineStart) + in.left + lp.leftMargin;
                int top = (vertical ? lineStart : cellStart) + in.top + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                line = Math.max(line, vertical
                        ? child.getMeasuredHeight() + in.top + in.bottom + lp.topMargin + lp.bottomMargin
                        : child.getMeasuredWidth() + in.left + in.right + lp.leftMargin + lp.rightMargin);
            }
            mContentSize = lineStart + line + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        }

        /** Adapter position of the last item that shows inside the list's bounds, or NO_POSITION. */
        int findLastVisible() {
            RecyclerView rv = mRecyclerView;
            for (int i = rv.getChildCount() - 1; i >= 0; i--) {
                View child = rv.getChildAt(i);
                boolean visible = mOrientation == VERTICAL
                        ? child.getTop() < rv.getScrollY() + rv.getHeight() && child.getBottom() > rv.getScrollY()
                        : child.getLeft() < rv.getScrollX() + rv.getWidth() && child.getRight() > rv.getScrollX();
                if (visible) return rv.getChildAdapterPosition(child);
            }
            return NO_POSITION;
        }
    }
}
