// Stand-in for the XPopup library (not served): the builder hands its options to a popup view, which shows itself as an overlay.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    public static class Builder {
        private boolean touchOutside = true, backPressed = true;
        private PopupPosition position = PopupPosition.Left;

        public Builder(Context context) { }

        public Builder dismissOnTouchOutside(boolean b) { touchOutside = b; return this; }
        public Builder dismissOnBackPressed(boolean b) { backPressed = b; return this; }
        public Builder popupPosition(PopupPosition p) { position = p; return this; }
        /** Dragging is not offered by this stand-in, so there is nothing to turn off. */
        public Builder enableDrag(boolean b) { return this; }
        /** The overlay already covers the status-bar area of the content. */
        public Builder hasStatusBarShadow(boolean b) { return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.configure(touchOutside, backPressed, position);
            return popup;
        }
    }
}
