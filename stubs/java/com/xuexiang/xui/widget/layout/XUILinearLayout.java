// Stand-in for XUI (not served): XUILinearLayout, here a plain LinearLayout (the code sets only View properties on it).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XUILinearLayout extends LinearLayout {
    public XUILinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
