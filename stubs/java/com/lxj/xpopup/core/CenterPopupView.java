// Stand-in for the XPopup library (not served): a popup whose content sits in the middle of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) { super(context); }

    @Override int contentGravity() { return Gravity.CENTER; }
}
