/*
 * Shows a centered red-envelope popup for an amount given to the constructor. onCreate writes the
 * amount with a currency suffix into a text view. Tapping the envelope image while that text is
 * hidden plays a frame animation on the image and reveals the amount when the animation ends. The
 * close icon dismisses. A MyClickListener can be stored through setUpdateListener.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallalin.driver.R;
import com.jallalin.driver.utils.MyFrameAnimation;

/**
 * 红包弹框
 */
public class HongbaoPopup extends CenterPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_hongbao)
    ImageView ivHongbao;
    @BindView(R.id.tv_hongbao_money)
    TextView tvHongbaoMoney;
    MyClickListener myClickListener;
    String money;

    public interface MyClickListener {
        void click();
    }

    public void setUpdateListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public HongbaoPopup(Context context, String money) {
        super(context);
        this.money = money;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // E.g. money "8" shows as "8元"; the string is used as given, unformatted.
        tvHongbaoMoney.setText(money + "元");

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_hongbao_popup;
    }

    @OnClick({R.id.iv_hongbao, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_hongbao:
                // The animation runs only while the amount is GONE, so the layout's initial
                // visibility decides whether the first tap animates, and once the amount is shown
                // later taps do nothing.
                if (tvHongbaoMoney.getVisibility() == View.GONE) {
                    MyFrameAnimation myFrameAnimation = new MyFrameAnimation();
                    myFrameAnimation.setOnFrameAnimationListener(new MyFrameAnimation.OnFrameAnimationListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onEnd() {
                            // On the end callback the animation is stopped and the amount made
                            // visible, leaving the last frame on the image.
                            myFrameAnimation.stop();
                            tvHongbaoMoney.setVisibility(View.VISIBLE);

                        }
                    });
                    ContextCompat.getDrawable(getContext(), R.mipmap.hongbao_open);
                    // The animation gets a single frame with duration 300, the opened-envelope
                    // image.
                    myFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), R.mipmap.hongbao_opened), 300);
                    // The animation must be the image's drawable before start so that its frames
                    // are drawn in ivHongbao.
                    ivHongbao.setImageDrawable(myFrameAnimation);
                    myFrameAnimation.start();
                }
                break;


        }
    }
}
