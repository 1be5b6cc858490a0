/*
 * Connects HomeChengXiangActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id, casts it to its field type and assigns it to the activity. For the eight
 * clickable views it installs a debouncing listener that forwards to onClickButton and keeps a
 * reference to the view. unbind later clears the activity's fields and removes those listeners,
 * and it throws if called a second time.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class HomeChengXiangActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to tell that bindings were already
     * cleared.
     */
    private HomeChengXiangActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners after the target's fields are
     * nulled; tv_qiehuan has no field on the activity.
     */
    private View llBeforeView;
    private View llAfterView;
    private View llCalendarView;
    private View tvChushoucheView;
    private View touxiangView;
    private View ivColView;
    private View ivQrCodeView;
    private View tvQiehuanView;

    public HomeChengXiangActivity_ViewBinding(HomeChengXiangActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeChengXiangActivity_ViewBinding(final HomeChengXiangActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the text names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.ll_before, "field 'llBefore' and method 'onClickButton'");
        target.llBefore = Utils.castView(view, R.id.ll_before, "field 'llBefore'", LinearLayout.class);
        llBeforeView = view;
        // Clicks are debounced by ButterKnife before reaching onClickButton, which then switches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_after, "field 'llAfter' and method 'onClickButton'");
        target.llAfter = Utils.castView(view, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
        llAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onClickButton'");
        target.llCalendar = Utils.castView(view, R.id.ll_calendar, "field 'llCalendar'", XUIAlphaLinearLayout.class);
        llCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.recycleView02 = Utils.findRequiredViewAsType(source, R.id.recycle_view02, "field 'recycleView02'", RecyclerView.class);
        target.tvChushoucheState = Utils.findRequiredViewAsType(source, R.id.tv_chushouche_state, "field 'tvChushoucheState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chushouche, "field 'tvChushouche' and method 'onClickButton'");
        target.tvChushouche = Utils.castView(view, R.id.tv_chushouche, "field 'tvChushouche'", TextView.class);
        tvChushoucheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        target.recycleView03 = Utils.findRequiredViewAsType(source, R.id.recycle_view03, "field 'recycleView03'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClickButton'");
        target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
        touxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_col, "field 'ivCol' and method 'onClickButton'");
        target.ivCol = Utils.castView(view, R.id.iv_col, "field 'ivCol'", ImageView.class);
        ivColView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClickButton'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        ivQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
        target.tvWodeXianlu = Utils.findRequiredViewAsType(source, R.id.tv_wode_xianlu, "field 'tvWodeXianlu'", TextView.class);
        // tv_qiehuan gets only a click binding, so it is stored in tvQiehuanView and nowhere on
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method 'onClickButton'");
        tvQiehuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickButton(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first, while this local is still used to null the
        // activity's fields.
        HomeChengXiangActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind throw instead of clearing twice.
        this.target = null;

        target.llBefore = null;
        target.tvDate = null;
        target.llAfter = null;
        target.llCalendar = null;
        target.recycleView = null;
        target.recycleView02 = null;
        target.tvChushoucheState = null;
        target.tvChushouche = null;
        target.recycleView03 = null;
        target.touxiang = null;
        target.swipeRefreshWidget = null;
        target.ivCol = null;
        target.ivQrCode = null;
        target.tvWodeXianlu = null;

        // Listeners are removed through the stored views, since the activity's fields are already
        // null by this point.
        llBeforeView.setOnClickListener(null);
        llBeforeView = null;
        llAfterView.setOnClickListener(null);
        llAfterView = null;
        llCalendarView.setOnClickListener(null);
        llCalendarView = null;
        tvChushoucheView.setOnClickListener(null);
        tvChushoucheView = null;
        touxiangView.setOnClickListener(null);
        touxiangView = null;
        ivColView.setOnClickListener(null);
        ivColView = null;
        ivQrCodeView.setOnClickListener(null);
        ivQrCodeView = null;
        tvQiehuanView.setOnClickListener(null);
        tvQiehuanView = null;
    }
}
