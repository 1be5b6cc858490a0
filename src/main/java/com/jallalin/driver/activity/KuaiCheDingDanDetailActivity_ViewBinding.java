/*
 * Looks up the views of a KuaiCheDingDanDetailActivity layout by id, assigns each one to a field
 * on the activity, and wires seven of them so that a click calls the activity's single
 * onViewClicked method. A binding object is built once the activity's content is in place. It must
 * later be released by calling unbind exactly once, which nulls every view field and detaches the
 * click listeners. The binding and the activity share the activity's view fields: the binding
 * fills them in its constructor and empties them in unbind. The seven clickable views are also
 * held privately here so their listeners can be removed.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.appbar.AppBarLayout;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can call unbind when the
 * activity's views should no longer be referenced.
 */
public class KuaiCheDingDanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled; unbind sets it to null, and that null is what
     * makes a second unbind call fail.
     */
    private KuaiCheDingDanDetailActivity target;

    /**
     * The seven view fields below keep only the clickable views, because unbind has to reach them
     * again to clear their listeners after the activity's own fields have been nulled.
     */
    private View view7f090568;
    private View view7f090545;
    private View view7f09054d;
    private View view7f090360;
    private View view7f090546;
    private View view7f090244;
    private View view7f09053e;

    /**
     * Binds against the window's decor view, so the activity must already have a window with its
     * content set, or the required lookups below will not find their views.
     */
    public KuaiCheDingDanDetailActivity_ViewBinding(KuaiCheDingDanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view in source; the target's fields must be reachable from this package
     * because they are assigned directly.
     */
    public KuaiCheDingDanDetailActivity_ViewBinding(final KuaiCheDingDanDetailActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each clickable view, so the same reference can go to both
        // the activity field and the private field.
        View view;
        // Utils.findRequiredView fails with an exception naming this description if the id is
        // missing, so a layout without any one of these ids stops the whole binding.
        view = Utils.findRequiredView(source, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu' and method 'onViewClicked'");
        // castView checks the found view against XUIAlphaTextView and throws if the layout uses a
        // different widget type for this id.
        target.tvJieshuFuwu = Utils.castView(view, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu'", XUIAlphaTextView.class);
        // Kept so unbind can clear this listener; the anonymous listener captures target, so a
        // view that is left attached would keep the activity reachable.
        view7f090568 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before it has re-enabled
        // clicks on the main thread, which limits double taps to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to this one method with the clicked view as its
                // argument, so onViewClicked has to tell the seven views apart itself.
                target.onViewClicked(p0);
            }
        });
        // Plain lookups like this combine the find and the type check in one call and attach no
        // listener.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
        // Second clickable view; its field type is TextView rather than the XUI type used for the
        // other clickable text views.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rlChengkeInfo = Utils.findRequiredViewAsType(source, R.id.rl_chengke_info, "field 'rlChengkeInfo'", RelativeLayout.class);
        target.tvQidian = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
        target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
        // Third clickable view, again cast to XUIAlphaTextView and routed to the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_daohang, "field 'tvDaohang' and method 'onViewClicked'");
        target.tvDaohang = Utils.castView(view, R.id.tv_daohang, "field 'tvDaohang'", XUIAlphaTextView.class);
        view7f090545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map view is bound like any other view; this binding does not manage its lifecycle.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvJuliDesc = Utils.findRequiredViewAsType(source, R.id.tv_juli_desc, "field 'tvJuliDesc'", TextView.class);
        target.llBeizhuLicheng = Utils.findRequiredViewAsType(source, R.id.ll_beizhu_licheng, "field 'llBeizhuLicheng'", LinearLayout.class);
        target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
        target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
        target.tvQibuMoney = Utils.findRequiredViewAsType(source, R.id.tv_qibu_money, "field 'tvQibuMoney'", TextView.class);
        target.tvLichengMoney = Utils.findRequiredViewAsType(source, R.id.tv_licheng_money, "field 'tvLichengMoney'", TextView.class);
        target.tvShichangMoney = Utils.findRequiredViewAsType(source, R.id.tv_shichang_money, "field 'tvShichangMoney'", TextView.class);
        target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
        target.llFuwuzhongKuaiche = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong_kuaiche, "field 'llFuwuzhongKuaiche'", LinearLayout.class);
        target.tvShichangFenliu = Utils.findRequiredViewAsType(source, R.id.tv_shichang_fenliu, "field 'tvShichangFenliu'", TextView.class);
        target.tvLichengFenliu = Utils.findRequiredViewAsType(source, R.id.tv_licheng_fenliu, "field 'tvLichengFenliu'", TextView.class);
        target.tvYikouMoney = Utils.findRequiredViewAsType(source, R.id.tv_yikou_money, "field 'tvYikouMoney'", TextView.class);
        target.llFuwuzhongFenliuche = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong_fenliuche, "field 'llFuwuzhongFenliuche'", LinearLayout.class);
        target.llFuwuzhong = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong, "field 'llFuwuzhong'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // Clickable view stored in view7f09053e; the private field names do not follow the order
        // of the bindings, so match them by the assignment here rather than by position.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", XUIAlphaTextView.class);
        view7f09053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llQuerenShangche = Utils.findRequiredViewAsType(source, R.id.ll_queren_shangche, "field 'llQuerenShangche'", LinearLayout.class);
        // A LinearLayout can be clickable too; it is cast to LinearLayout and gets the same
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.ll_wozhidaole, "field 'llWozhidaole' and method 'onViewClicked'");
        target.llWozhidaole = Utils.castView(view, R.id.ll_wozhidaole, "field 'llWozhidaole'", LinearLayout.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llYindao = Utils.findRequiredViewAsType(source, R.id.ll_yindao, "field 'llYindao'", LinearLayout.class);
        // The only clickable ImageView; its click also arrives at onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
        target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
        target.tvLuqiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_luqiao_money, "field 'tvLuqiaoMoney'", TextView.class);
        target.rlLuqiaoMoney = Utils.findRequiredViewAsType(source, R.id.rl_luqiao_money, "field 'rlLuqiaoMoney'", RelativeLayout.class);
        target.tvTingcheMoney = Utils.findRequiredViewAsType(source, R.id.tv_tingche_money, "field 'tvTingcheMoney'", TextView.class);
        target.rlTingcheMoney = Utils.findRequiredViewAsType(source, R.id.rl_tingche_money, "field 'rlTingcheMoney'", RelativeLayout.class);
        target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'tvOtherMoney'", TextView.class);
        target.rlOtherMoney = Utils.findRequiredViewAsType(source, R.id.rl_other_money, "field 'rlOtherMoney'", RelativeLayout.class);
        // Last clickable view. Once this listener is set, all seven private view fields are
        // non-null, which unbind relies on.
        view = Utils.findRequiredView(source, R.id.tv_daohang_end, "field 'tvDaohangEnd' and method 'onViewClicked'");
        target.tvDaohangEnd = Utils.castView(view, R.id.tv_daohang_end, "field 'tvDaohangEnd'", XUIAlphaTextView.class);
        view7f090546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It must be called no more than once per binding.
     */
    @Override
    public void unbind() {
        // Copies target into a local so the fields can still be cleared after this.target is set
        // to null.
        KuaiCheDingDanDetailActivity target = this.target;
        // A null target means unbind already ran, and a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so even if a later step throws, another call is rejected rather than run
        // again.
        this.target = null;

        // Nulls every activity field assigned in the constructor so the activity no longer holds
        // these views once they are released.
        target.tvJieshuFuwu = null;
        target.ivBack = null;
        target.tvHead = null;
        target.etSearch = null;
        target.llSearch = null;
        target.ivCol = null;
        target.tvEdit = null;
        target.rlToolbar = null;
        target.toolbar = null;
        target.appBarLayout = null;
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
        target.tvShichang = null;
        target.tvLicheng = null;
        target.tvQibuMoney = null;
        target.tvLichengMoney = null;
        target.tvShichangMoney = null;
        target.tvHejiMoney = null;
        target.llFuwuzhongKuaiche = null;
        target.tvShichangFenliu = null;
        target.tvLichengFenliu = null;
        target.tvYikouMoney = null;
        target.llFuwuzhongFenliuche = null;
        target.llFuwuzhong = null;
        target.tvTip = null;
        target.tvConfirm = null;
        target.llQuerenShangche = null;
        target.llWozhidaole = null;
        target.llYindao = null;
        target.ivTel = null;
        target.llLuyin = null;
        target.tvLuqiaoMoney = null;
        target.rlLuqiaoMoney = null;
        target.tvTingcheMoney = null;
        target.rlTingcheMoney = null;
        target.tvOtherMoney = null;
        target.rlOtherMoney = null;
        target.tvDaohangEnd = null;

        // Removing each listener breaks the link from view to listener to activity. Each private
        // reference is then dropped, so the binding itself holds no views.
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f09053e.setOnClickListener(null);
        view7f09053e = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        // After this step the binding holds no views, listeners or target, and any further unbind
        // call fails at the null check above.
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
    }
}
