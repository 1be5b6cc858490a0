/*
 * Shows a seat-price detail screen. ToolBarActivity is given the ui_activity_chengji_xuanzuo
 * layout, and ButterKnife fills the annotated view fields. initAllMembersView then writes the
 * start and end cities from the launching Intent and asks ChengJiZuoWeiDetailPresenter to load
 * seats for the Intent's id. The list of ChengJiSelSeatCarBean arrives in the EntityView callback
 * model. model picks one of two seat layouts by list size (four entries for llWuzuoche, six for
 * llQizuoche), colours each slot by is_ding and prints its two prices. Position in the list is the
 * only thing that links an entry to a seat slot.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChengJiSelSeatCarBean;
import com.jallalin.driver.presenter.ChengJiZuoWeiDetailPresenter;
import com.jallalin.driver.view.EntityView;
import com.jallalin.driver.widget.DrawLineTextView;

import java.util.ArrayList;

/**
 * The generic argument types the inherited presenter field as ChengJiZuoWeiDetailPresenter, which
 * is why selSeatCar can be called on it, and the EntityView argument fixes the callback payload as
 * an ArrayList of ChengJiSelSeatCarBean.
 */
public class ChengJiZuoWeiDetailActivity extends ToolBarActivity<ChengJiZuoWeiDetailPresenter>implements EntityView<ArrayList<ChengJiSelSeatCarBean>>{
    /**
     * llWuzuoche and llQizuoche are alternatives: model makes exactly one of them visible, and
     * only for list sizes 4 or 6.
     */
    @BindView(R.id.ll_wuzuoche)
    LinearLayout llWuzuoche;
    @BindView(R.id.ll_qizuoche)
    LinearLayout llQizuoche;
    /**
     * Each slot in the six-entry layout uses three views: a DrawLineTextView for the 原价 text, a
     * TextView for the 优惠价 text, and a LinearLayout whose background is swapped by is_ding.
     */
    @BindView(R.id.tv_qizuoche_qianwei_yuanjia)
    DrawLineTextView tvQizuocheQianweiYuanjia;
    @BindView(R.id.tv_qizuoche_qianwei_youhuijia)
    TextView tvQizuocheQianweiYouhuijia;
    @BindView(R.id.ll_qizuoche_qianwei)
    LinearLayout llQizuocheQianwei;
    @BindView(R.id.tv_qizuoche_zhongzuo_yuanjia)
    DrawLineTextView tvQizuocheZhongzuoYuanjia;
    @BindView(R.id.tv_qizuoche_zhongzuo_youhuijia)
    TextView tvQizuocheZhongzuoYouhuijia;
    @BindView(R.id.ll_qizuoche_zhong_zuo)
    LinearLayout llQizuocheZhongZuo;
    @BindView(R.id.tv_qizuoche_zhongyou_yuanjia)
    DrawLineTextView tvQizuocheZhongyouYuanjia;
    @BindView(R.id.tv_qizuoche_zhongyou_youhuijia)
    TextView tvQizuocheZhongyouYouhuijia;
    @BindView(R.id.ll_qizuoche_zhongyou)
    LinearLayout llQizuocheZhongyou;
    @BindView(R.id.tv_qizuoche_huzuo_yuanjia)
    DrawLineTextView tvQizuocheHuzuoYuanjia;
    @BindView(R.id.tv_qizuoche_houzuo_youhuijia)
    TextView tvQizuocheHouzuoYouhuijia;
    @BindView(R.id.ll_qizuoche_hou_zuo)
    LinearLayout llQizuocheHouZuo;
    @BindView(R.id.tv_qizuoche_houzhong_yuanjia)
    DrawLineTextView tvQizuocheHouzhongYuanjia;
    @BindView(R.id.tv_qizuoche_houzhong_youhuiji)
    TextView tvQizuocheHouzhongYouhuiji;
    @BindView(R.id.ll_qizuoche_houzhong)
    LinearLayout llQizuocheHouzhong;
    @BindView(R.id.tv_qizuoche_houyou_yuanjia)
    DrawLineTextView tvQizuocheHouyouYuanjia;
    @BindView(R.id.tv_qizuoche_houyou_youhuijia)
    TextView tvQizuocheHouyouYouhuijia;
    @BindView(R.id.ll_qizuoche_houyou)
    LinearLayout llQizuocheHouyou;
    /**
     * The four-entry layout repeats the same three-view pattern for its four slots.
     */
    @BindView(R.id.tv_wuzuoche_qianwei_yuanjia)
    DrawLineTextView tvWuzuocheQianweiYuanjia;
    @BindView(R.id.tv_wuzuoche_qianwei_youhuijia)
    TextView tvWuzuocheQianweiYouhuijia;
    @BindView(R.id.ll_wuzuoche_qianwei)
    LinearLayout llWuzuocheQianwei;
    @BindView(R.id.tv_wuzuoche_houzuo_yuanjia)
    DrawLineTextView tvWuzuocheHouzuoYuanjia;
    @BindView(R.id.tv_wuzuoche_houzuo_youhuijia)
    TextView tvWuzuocheHouzuoYouhuijia;
    @BindView(R.id.ll_wuzuoche_houzuo)
    LinearLayout llWuzuocheHouzuo;
    @BindView(R.id.tv_wuzuoche_houzhong_yuanjia)
    DrawLineTextView tvWuzuocheHouzhongYuanjia;
    @BindView(R.id.tv_wuzuoche_houzhong_youhuijia)
    TextView tvWuzuocheHouzhongYouhuijia;
    @BindView(R.id.ll_wuzuoche_houzhong)
    LinearLayout llWuzuocheHouzhong;
    @BindView(R.id.tv_wuzuoche_houyou_yuanjia)
    DrawLineTextView tvWuzuocheHouyouYuanjia;
    @BindView(R.id.tv_wuzuoche_houyou_youhuijia)
    TextView tvWuzuocheHouyouYouhuijia;
    @BindView(R.id.ll_wuzuoche_houyou)
    LinearLayout llWuzuocheHouyou;
    /**
     * tvQidian and tvZhongdian receive the start_city and end_city extras.
     */
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    /**
     * Seat-list key read from the "id" extra and handed to the presenter; it is null if the Intent
     * has no such extra.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through ChengJiZuoWeiDetailActivity_ViewBinding. Each
        // binding is required, so the layout must already be in the window or this call throws
        // IllegalStateException.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id bound above, with matching view types.
        return R.layout.ui_activity_chengji_xuanzuo;
    }

    @Override
    protected String provideTitle() {
        // Title string handed to ToolBarActivity.
        return "座位详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra returns null for a missing extra, and TextView.setText shows null as
        // empty text, so a missing city leaves its label blank.
        String start_city = getIntent().getStringExtra("start_city");
        String end_city = getIntent().getStringExtra("end_city");
        tvQidian.setText(start_city);
        tvZhongdian.setText(end_city);
        id = getIntent().getStringExtra("id");
        // Starts the seat load; rootView is inherited from the base class and passed along with
        // the id.
        presenter.selSeatCar(rootView,id);
    }

    @Override
    public ChengJiZuoWeiDetailPresenter createPresenter() {
        return new ChengJiZuoWeiDetailPresenter();
    }

    /**
     * The layout is chosen by exact list size. Any size other than 4 or 6 changes nothing, leaving
     * the visibility the layout already has, and a null list throws NullPointerException at
     * size().
     */
    @Override
    public void model(ArrayList<ChengJiSelSeatCarBean> model) {
        // Four entries fill the slots in index order: 0 to llWuzuocheQianwei, 1 to
        // llWuzuocheHouzuo, 2 to llWuzuocheHouzhong, 3 to llWuzuocheHouyou. Both visibilities are
        // set on every call, so a later call with the other size never leaves both layouts shown.
        if (model.size() == 4) {
            llWuzuoche.setVisibility(View.VISIBLE);
            llQizuoche.setVisibility(View.GONE);
            // Only the exact string "1" selects pink_radius5_bg. Anything else, including "0" or a
            // null is_ding, falls to green_radius5_bg, because "1".equals(null) is false and does
            // not throw.
            if ("1".equals(model.get(0).is_ding)) {
                llWuzuocheQianwei.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llWuzuocheQianwei.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }

            // Prices are concatenated as they are, with no formatting. For example, yuan_price
            // "30" and you_price "25" give 原价：30元 and 优惠价：25元.
            tvWuzuocheQianweiYuanjia.setText("原价：" + model.get(0).yuan_price + "元");
            tvWuzuocheQianweiYouhuijia.setText("优惠价：" + model.get(0).you_price + "元");

            if ("1".equals(model.get(1).is_ding)) {
                llWuzuocheHouzuo.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llWuzuocheHouzuo.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvWuzuocheHouzuoYuanjia.setText("原价：" + model.get(1).yuan_price + "元");
            tvWuzuocheHouzuoYouhuijia.setText("优惠价：" + model.get(1).you_price + "元");

            if ("1".equals(model.get(2).is_ding)) {
                llWuzuocheHouzhong.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llWuzuocheHouzhong.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvWuzuocheHouzhongYuanjia.setText("原价：" + model.get(2).yuan_price + "元");
            tvWuzuocheHouzhongYouhuijia.setText("优惠价：" + model.get(2).you_price + "元");

            if ("1".equals(model.get(3).is_ding)) {
                llWuzuocheHouyou.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llWuzuocheHouyou.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvWuzuocheHouyouYuanjia.setText("原价：" + model.get(3).yuan_price + "元");
            tvWuzuocheHouyouYouhuijia.setText("优惠价：" + model.get(3).you_price + "元");
        }
        // Six entries map 0 to llQizuocheQianwei, 1 to llQizuocheZhongZuo, 2 to
        // llQizuocheZhongyou, 3 to llQizuocheHouZuo, 4 to llQizuocheHouzhong and 5 to
        // llQizuocheHouyou. This if is separate from the size-4 one, but the two sizes exclude
        // each other, so at most one branch runs.
        if (model.size() == 6) {
            llWuzuoche.setVisibility(View.GONE);

            llQizuoche.setVisibility(View.VISIBLE);
            if ("1".equals(model.get(0).is_ding)) {
                llQizuocheQianwei.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llQizuocheQianwei.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvQizuocheQianweiYuanjia.setText("原价：" + model.get(0).yuan_price + "元");
            tvQizuocheQianweiYouhuijia.setText("优惠价：" + model.get(0).you_price + "元");

            if ("1".equals(model.get(1).is_ding)) {
                llQizuocheZhongZuo.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llQizuocheZhongZuo.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvQizuocheZhongzuoYuanjia.setText("原价：" + model.get(1).yuan_price + "元");
            tvQizuocheZhongzuoYouhuijia.setText("优惠价：" + model.get(1).you_price + "元");

            if ("1".equals(model.get(2).is_ding)) {
                llQizuocheZhongyou.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llQizuocheZhongyou.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvQizuocheZhongyouYuanjia.setText("原价：" + model.get(2).yuan_price + "元");
            tvQizuocheZhongyouYouhuijia.setText("优惠价：" + model.get(2).you_price + "元");

            if ("1".equals(model.get(3).is_ding)) {
                llQizuocheHouZuo.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llQizuocheHouZuo.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            // Index 3's 原价 goes to tvQizuocheHuzuoYuanjia, which is paired with
            // tvQizuocheHouzuoYouhuijia and llQizuocheHouZuo for the same slot.
            tvQizuocheHuzuoYuanjia.setText("原价：" + model.get(3).yuan_price + "元");
            tvQizuocheHouzuoYouhuijia.setText("优惠价：" + model.get(3).you_price + "元");

            if ("1".equals(model.get(4).is_ding)) {
                llQizuocheHouzhong.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llQizuocheHouzhong.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvQizuocheHouzhongYuanjia.setText("原价：" + model.get(4).yuan_price + "元");
            // Index 4's 优惠价 is written to tvQizuocheHouzhongYouhuiji, whose name and id differ in
            // spelling from the other discount fields.
            tvQizuocheHouzhongYouhuiji.setText("优惠价：" + model.get(4).you_price + "元");

            if ("1".equals(model.get(5).is_ding)) {
                llQizuocheHouyou.setBackground(getResources().getDrawable(R.drawable.pink_radius5_bg));
            } else {
                llQizuocheHouyou.setBackground(getResources().getDrawable(R.drawable.green_radius5_bg));
            }
            tvQizuocheHouyouYuanjia.setText("原价：" + model.get(5).yuan_price + "元");
            tvQizuocheHouyouYouhuijia.setText("优惠价：" + model.get(5).you_price + "元");
        }
    }
}
