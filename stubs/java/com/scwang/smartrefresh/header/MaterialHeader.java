// Stand-in for SmartRefreshLayout 1.x (not served): the refresh header, a spinning progress circle.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) { super(context); }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }
}
