// Stand-in for SmartRefreshLayout 1.x (not served): the layout's state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false), Refreshing(true, false), Loading(false, true);

    public final boolean isHeader, isFooter, isOpening;

    RefreshState(boolean header, boolean footer) {
        isHeader = header;
        isFooter = footer;
        isOpening = header || footer;
    }
}
