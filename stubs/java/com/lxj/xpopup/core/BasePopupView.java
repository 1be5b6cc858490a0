// Stand-in for the XPopup library (not served): a popup is a full-size FrameLayout overlay on the activity's content,
// holding the subclass's layout; show() inflates it once, attaches, calls onCreate() once and onShow(); dismiss() detaches.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Inflates the subclass layout only on the first show, so onCreate runs once while onShow runs on
 * every show. Each show adds the overlay to the activity's content view and, on a
 * ComponentActivity, registers a back callback; dismiss undoes both. A tap on the dim area outside
 * the clickable content dismisses when allowed.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean touchOutside = true, backPressed = true, showing;
    PopupPosition position = PopupPosition.Left;
    private View content;
    private OnBackPressedCallback back;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> { if (touchOutside) dismiss(); });
    }

    protected abstract int getImplLayoutId();

    /** Gravity of the content inside the overlay. */
    abstract int contentGravity();

    protected void onCreate() { }

    protected void onShow() { }

    protected void onDismiss() { }

    /** A positive value caps the content's height in pixels. */
    protected int getMaxHeight() { return 0; }

    public void configure(boolean touchOutside, boolean backPressed, PopupPosition position) {
        this.touchOutside = touchOutside;
        this.backPressed = backPressed;
        this.position = position;
    }

    public BasePopupView show() {
        Activity activity = activity(getContext());
        if (showing || activity == null) return this;
        boolean first = content == null;
        if (first) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.gravity = contentGravity();
            content.setClickable(true);
            addView(content, lp);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            back = new OnBackPressedCallback(true) {
                @Override public void handleOnBackPressed() { if (backPressed) dismiss(); }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
        }
        if (first) onCreate();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (back != null) back.remove();
        back = null;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    public boolean isShow() { return showing; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int max = getMaxHeight();
        if (content != null && max > 0 && content.getMeasuredHeight() > max) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        }
    }

    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
