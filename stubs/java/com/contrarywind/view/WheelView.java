// Stand-in for the contrarywind WheelView (not served): a TextView showing the adapter's current item between two
// divider lines; a tap turns the wheel to the next item and reports it to the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows only the current item as text and moves one item per tap, unlike the library's wheel,
 * which the user drags to scroll; setCurrentItem clamps any index into the adapter's range, so
 * setAdapter and taps both land on a valid item.
 */
public class WheelView extends TextView {
    private final Paint divider = new Paint();
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int current;
    private boolean cyclic = true;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        divider.setColor(0xFFDDDDDD);
        setOnClickListener(v -> {
            int n = count();
            if (n == 0) return;
            // With 3 items at index 2, a cyclic wheel wraps to 0, while a non-cyclic one stays at
            // 2 and no listener is told.
            int next = current + 1 < n ? current + 1 : (cyclic ? 0 : current);
            if (next == current) return;
            setCurrentItem(next);
            if (listener != null) listener.onItemSelected(current);
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) { this.adapter = adapter; setCurrentItem(0); }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public void setDividerColor(int color) { divider.setColor(color); invalidate(); }
    public void setTextColorCenter(int color) { setTextColor(color); }
    public void setItemsVisibleCount(int count) { setLines(count); }
    public void setTextXOffset(int offset) { setPadding(offset, getPaddingTop(), getPaddingRight(), getPaddingBottom()); }
    public void setTotalScrollY(float y) { scrollTo(getScrollX(), (int) y); }
    public void setLineSpacingMultiplier(float m) { setLineSpacing(0, m); }

    public void setCurrentItem(int index) {
        int n = count();
        current = n == 0 ? 0 : Math.max(0, Math.min(index, n - 1));
        setText(n == 0 ? "" : String.valueOf(adapter.getItem(current)));
    }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f, half = getLineHeight() * 0.75f;
        canvas.drawLine(0, mid - half, getWidth(), mid - half, divider);
        canvas.drawLine(0, mid + half, getWidth(), mid + half, divider);
    }
}
