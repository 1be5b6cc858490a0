/*
 * Centered dialog whose description text is built in onCreate from plain and clickable segments,
 * two of which open WebViewActivity. Its two buttons close the dialog and report agree or refuse
 * to the listener set by setMyOnClickListener. The text can only be built after ButterKnife.bind,
 * because tvDesc is filled by that call.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.jallalin.driver.R;
import com.jallalin.driver.activity.WebViewActivity;

public class PrivateInfoPopup extends CenterPopupView {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    MyOnClickListener myOnClickListener;

    public PrivateInfoPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // SpanUtils applies each setForegroundColor and setClickSpan to the segment appended just
        // before it, so only the two bracketed titles become theme_blue and clickable. create()
        // puts the assembled text into tvDesc.
        SpanUtils.with(tvDesc)
                .append("欢迎使用示例约车司机！我们将通过")
                .append("《用户协议》")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens WebViewActivity with flag 6, while the second link below uses flag
                        // 5, so the activity can tell the two links apart only by this extra.
                        getContext().startActivity(new Intent(
                                getContext(), WebViewActivity.class
                        ).putExtra("flag", 6));
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        getContext().startActivity(new Intent(
                                getContext(), WebViewActivity.class
                        ).putExtra("flag", 5));
                    }
                })
                .append("帮助您了解我们收集、使用、存储和共享个人信息的情况，了解您的相关权利。为了帮您更好的使用示例约车司机，在首次安装时，我们会向您询问是否授权您的如下权限:")
                .create();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_private_info_popup;
    }


    /**
     * tv_login maps to agree and tv_logout to refuse, and both dismiss before the callback runs.
     * myOnClickListener must be set before either button is tapped.
     */
    @OnClick({R.id.tv_login, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                dismiss();
                myOnClickListener.agree();
                break;
            case R.id.tv_logout:
                dismiss();
                myOnClickListener.refuse();
                break;
        }
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener{
        void refuse();
        void agree();
    }
}
