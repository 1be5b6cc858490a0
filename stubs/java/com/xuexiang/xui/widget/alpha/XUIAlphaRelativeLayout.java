// Stand-in for XUI (not served): a RelativeLayout that dims while pressed or disabled.
package com.xuexiang.xui.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XUIAlphaRelativeLayout extends RelativeLayout {
    public XUIAlphaRelativeLayout(Context context) { super(context); }
    public XUIAlphaRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void setPressed(boolean pressed) { super.setPressed(pressed); setAlpha(pressed || !isEnabled() ? 0.5f : 1f); }
    @Override public void setEnabled(boolean enabled) { super.setEnabled(enabled); setAlpha(enabled ? 1f : 0.5f); }
}
