/*
 * Connects a ChuZuCheDingDanDetailActivity to its layout. The constructor looks up each view by id
 * under the source view, checks its type and writes it into the matching field of the activity.
 * Eight of those views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked. They are kept in fields here so that unbind can detach those listeners later.
 * unbind clears every assigned activity field and listener and drops the target, so it can run
 * only once per binding.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class ChuZuCheDingDanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here to detect a second call.
     */
    private ChuZuCheDingDanDetailActivity target;

    /**
     * Each of these holds a clickable view found in the constructor, only so that unbind can
     * remove its listener. They carry no other state.
     */
    private View daohangView;
    private View confirmView;
    private View jieshuFuwuView;
    private View wozhidaoleView;
    private View yindaoView;
    private View editView;
    private View telView;
    private View daohangEndView;

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's window
     * can be found.
     */
    public ChuZuCheDingDanDetailActivity_ViewBinding(ChuZuCheDingDanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChuZuCheDingDanDetailActivity_ViewBinding(final ChuZuCheDingDanDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the quoted text names the field in that error. The lookups are
        // independent, so their order matters only in that the first missing view ends the
        // binding.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rlChengkeInfo = Utils.findRequiredViewAsType(source, R.id.rl_chengke_info, "field 'rlChengkeInfo'", RelativeLayout.class);
        target.tvQidian = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
        target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
        // Clickable views take two steps. findRequiredView gets the plain view, castView checks
        // and casts it for the field, and the plain reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_daohang, "field 'tvDaohang' and method 'onViewClicked'");
        target.tvDaohang = Utils.castView(view, R.id.tv_daohang, "field 'tvDaohang'", XUIAlphaTextView.class);
        daohangView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
        // repeat tap is dropped. All eight listeners call the same method, which gets the clicked
        // view as its only way to tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as TextureMapView, so the layout's map_view must be that class or a subclass.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvJuliDesc = Utils.findRequiredViewAsType(source, R.id.tv_juli_desc, "field 'tvJuliDesc'", TextView.class);
        target.llBeizhuLicheng = Utils.findRequiredViewAsType(source, R.id.ll_beizhu_licheng, "field 'llBeizhuLicheng'", LinearLayout.class);
        target.tvShichangFenliu = Utils.findRequiredViewAsType(source, R.id.tv_shichang_fenliu, "field 'tvShichangFenliu'", TextView.class);
        target.tvLichengFenliu = Utils.findRequiredViewAsType(source, R.id.tv_licheng_fenliu, "field 'tvLichengFenliu'", TextView.class);
        target.tvDabiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_dabiao_money, "field 'tvDabiaoMoney'", TextView.class);
        target.llFuwuzhong = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong, "field 'llFuwuzhong'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view2, R.id.tv_confirm, "field 'tvConfirm'", XUIAlphaTextView.class);
        confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llQuerenShangche = Utils.findRequiredViewAsType(source, R.id.ll_queren_shangche, "field 'llQuerenShangche'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu' and method 'onViewClicked'");
        target.tvJieshuFuwu = Utils.castView(view3, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu'", XUIAlphaTextView.class);
        jieshuFuwuView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llXingchengzhong = Utils.findRequiredViewAsType(source, R.id.ll_xingchengzhong, "field 'llXingchengzhong'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_wozhidaole, "field 'llWozhidaole' and method 'onViewClicked'");
        target.llWozhidaole = Utils.castView(view4, R.id.ll_wozhidaole, "field 'llWozhidaole'", LinearLayout.class);
        wozhidaoleView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views are matched only by id, so a container such as this LinearLayout is made clickable
        // in the same way as the text buttons.
        View view5 = Utils.findRequiredView(source, R.id.ll_yindao, "field 'llYindao' and method 'onViewClicked'");
        target.llYindao = Utils.castView(view5, R.id.ll_yindao, "field 'llYindao'", LinearLayout.class);
        yindaoView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view6, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        editView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
        target.ivTel = Utils.castView(view7, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        telView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
        target.tvDabiaoMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_dabiao_money_desc, "field 'tvDabiaoMoneyDesc'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        // The end-point navigation button is wired last but behaves like the others. Its stored
        // view is also released last in unbind.
        View view8 = Utils.findRequiredView(source, R.id.tv_daohang_end, "field 'tvDaohangEnd' and method 'onViewClicked'");
        target.tvDaohangEnd = Utils.castView(view8, R.id.tv_daohang_end, "field 'tvDaohangEnd'", XUIAlphaTextView.class);
        this.daohangEndView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local before being cleared, so the rest of the method can still
        // null out the activity's views.
        ChuZuCheDingDanDetailActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly here instead of reaching null listener fields further
            // down.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first means this binding no longer keeps the activity reachable.
        this.target = null;

        // Nulling each bound field lets the views be collected with the old layout. A field added
        // to the constructor needs a matching line here.
        target.ivHead = null;
        target.tvNickname = null;
        target.tvSex = null;
        target.rlChengkeInfo = null;
        target.tvQidian = null;
        target.tvZhongdian = null;
        target.tvDaohang = null;
        target.mapView = null;
        target.tvBeizhu = null;
        target.tvJuliDesc = null;
        target.llBeizhuLicheng = null;
        target.tvShichangFenliu = null;
        target.tvLichengFenliu = null;
        target.tvDabiaoMoney = null;
        target.llFuwuzhong = null;
        target.tvTip = null;
        target.tvConfirm = null;
        target.llQuerenShangche = null;
        target.tvJieshuFuwu = null;
        target.llXingchengzhong = null;
        target.llWozhidaole = null;
        target.llYindao=null;
        target.tvEdit=null;
        target.ivTel=null;
        target.llLuyin = null;
        target.tvDabiaoMoneyDesc = null;
        target.tvHead = null;
        target.tvDaohangEnd = null;

        // Listeners are removed before the references are dropped. Each listener holds the target
        // activity, so the view would otherwise keep it alive.
        daohangView.setOnClickListener(null);
        daohangView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        jieshuFuwuView.setOnClickListener(null);
        jieshuFuwuView = null;
        wozhidaoleView.setOnClickListener(null);
        wozhidaoleView = null;
        yindaoView.setOnClickListener(null);
        yindaoView=null;
        editView.setOnClickListener(null);
        editView = null;
        telView.setOnClickListener(null);
        telView = null;
        daohangEndView.setOnClickListener(null);
        daohangEndView = null;
    }
}
