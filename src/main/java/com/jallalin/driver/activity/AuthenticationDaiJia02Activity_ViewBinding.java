/*
 * Binds an AuthenticationDaiJia02Activity to its layout. Thirteen view fields are looked up by id
 * and assigned. Seven views get a debouncing click listener that calls the activity's single
 * onClickButton with the clicked view. Four of the clicked views are also fields, while next,
 * lin_suozaichengshi and lin_fukuanfangshi are only listened to. unbind nulls every field,
 * detaches all seven listeners and clears target, so a second unbind throws.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class AuthenticationDaiJia02Activity_ViewBinding implements Unbinder {

    private AuthenticationDaiJia02Activity target;
    /**
     * Views with click handlers are also kept here so unbind can remove their listeners. For next,
     * lin_suozaichengshi and lin_fukuanfangshi, these references are the only ones held.
     */
    private View imgShenfenzhengzhengmianView;
    private View imgShenfenzhengfanmianView;
    private View imgJiashizhengzhuyeView;
    private View imgJiashizhengfuyeView;
    private View nextView;
    private View linSuozaichengshiView;
    private View linFukuanfangshiView;

    @UiThread
    public AuthenticationDaiJia02Activity_ViewBinding(AuthenticationDaiJia02Activity target) {
        // Delegates with the decor view as root, so lookups search the whole window and the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationDaiJia02Activity_ViewBinding(final AuthenticationDaiJia02Activity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType fails with the quoted description if the id is absent or the
        // view is not of the given class. The layout must therefore hold all these views with
        // these types.
        target.textWuliaojiage = Utils.findRequiredViewAsType(source, R.id.text_wuliaojiage, "field 'textWuliaojiage'", TextView.class);
        target.imgWuliao01 = Utils.findRequiredViewAsType(source, R.id.img_wuliao01, "field 'imgWuliao01'", ImageView.class);
        target.imgWuliao02 = Utils.findRequiredViewAsType(source, R.id.img_wuliao02, "field 'imgWuliao02'", ImageView.class);
        target.imgWuliao03 = Utils.findRequiredViewAsType(source, R.id.img_wuliao03, "field 'imgWuliao03'", ImageView.class);
        View view;
        // For a view that is both a field and a click target, the view is found once, cast into
        // the field, kept for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.img_shenfenzhengzhengmian, "field 'imgShenfenzhengzhengmian' and method 'onClickButton'");
        target.imgShenfenzhengzhengmian = Utils.castView(view, R.id.img_shenfenzhengzhengmian, "field 'imgShenfenzhengzhengmian'", ImageView.class);
        imgShenfenzhengzhengmianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler passes p0, the clicked view, so onClickButton has to tell the
                // seven sources apart from the view it receives.
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shenfenzhengfanmian, "field 'imgShenfenzhengfanmian' and method 'onClickButton'");
        target.imgShenfenzhengfanmian = Utils.castView(view, R.id.img_shenfenzhengfanmian, "field 'imgShenfenzhengfanmian'", ImageView.class);
        imgShenfenzhengfanmianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_jiashizhengzhuye, "field 'imgJiashizhengzhuye' and method 'onClickButton'");
        target.imgJiashizhengzhuye = Utils.castView(view, R.id.img_jiashizhengzhuye, "field 'imgJiashizhengzhuye'", ImageView.class);
        imgJiashizhengzhuyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_jiashizhengfuye, "field 'imgJiashizhengfuye' and method 'onClickButton'");
        target.imgJiashizhengfuye = Utils.castView(view, R.id.img_jiashizhengfuye, "field 'imgJiashizhengfuye'", ImageView.class);
        imgJiashizhengfuyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        target.textChengshi = Utils.findRequiredViewAsType(source, R.id.text_chengshi, "field 'textChengshi'", TextView.class);
        // textXingming, textShenfenzhenghao and textShenlingriqi are bound as EditText, while the
        // other text fields are TextView. Changing these types in the layout would fail the cast
        // at bind time.
        target.textXingming = Utils.findRequiredViewAsType(source, R.id.text_xingming, "field 'textXingming'", EditText.class);
        target.textShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.text_shenfenzhenghao, "field 'textShenfenzhenghao'", EditText.class);
        target.textShenlingriqi = Utils.findRequiredViewAsType(source, R.id.text_shenlingriqi, "field 'textShenlingriqi'", EditText.class);
        target.textFukuanfangshi = Utils.findRequiredViewAsType(source, R.id.text_fukuanfangshi, "field 'textFukuanfangshi'", TextView.class);
        // next and the two lin_ rows are only click targets. The description names just the
        // method, and no field on the activity is set.
        view = Utils.findRequiredView(source, R.id.next, "method 'onClickButton'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_suozaichengshi, "method 'onClickButton'");
        linSuozaichengshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_fukuanfangshi, "method 'onClickButton'");
        linFukuanfangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // The target is copied into a local and the field is cleared first, so a repeat unbind
        // reaches the exception instead of running the clean-up again.
        AuthenticationDaiJia02Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Fields are nulled so the activity no longer holds these views after unbind.
        target.textWuliaojiage = null;
        target.imgWuliao01 = null;
        target.imgWuliao02 = null;
        target.imgWuliao03 = null;
        target.imgShenfenzhengzhengmian = null;
        target.imgShenfenzhengfanmian = null;
        target.imgJiashizhengzhuye = null;
        target.imgJiashizhengfuye = null;
        target.textChengshi = null;
        target.textXingming = null;
        target.textShenfenzhenghao = null;
        target.textShenlingriqi = null;
        target.textFukuanfangshi = null;
        // Each kept view loses its listener, because the listener still references target and
        // could otherwise call onClickButton after unbinding.
        imgShenfenzhengzhengmianView.setOnClickListener(null);
        imgShenfenzhengzhengmianView = null;
        imgShenfenzhengfanmianView.setOnClickListener(null);
        imgShenfenzhengfanmianView = null;
        imgJiashizhengzhuyeView.setOnClickListener(null);
        imgJiashizhengzhuyeView = null;
        imgJiashizhengfuyeView.setOnClickListener(null);
        imgJiashizhengfuyeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        linSuozaichengshiView.setOnClickListener(null);
        linSuozaichengshiView = null;
        linFukuanfangshiView.setOnClickListener(null);
        linFukuanfangshiView = null;


    }
}
