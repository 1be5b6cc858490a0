// Stand-in for the XPopup library (not served): a popup whose content sits at the bottom of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }

    @Override int contentGravity() { return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; }
}
