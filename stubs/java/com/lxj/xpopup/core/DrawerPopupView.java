// Stand-in for the XPopup library (not served): a popup whose content sits on the chosen side of the overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) { super(context); }

    @Override int contentGravity() { return (position == PopupPosition.Right ? Gravity.END : Gravity.START); }
}
