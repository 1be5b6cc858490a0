/*
 * Takes free text from a single field and submits it through FankuiPresenter.submitFankui. The
 * presenter reports back through StateView.success, which shows a toast and closes the screen. An
 * empty message is rejected before any request is made.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.presenter.FankuiPresenter;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.StateView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

/**
 * 联系客服
 *
 */
public class LianxikefuActivity extends ToolBarActivity<FankuiPresenter> implements StateView {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    XUIAlphaTextView tvSend;

    @Override
    public FankuiPresenter createPresenter() {
        return new FankuiPresenter();
    }

    @Override
    protected String provideTitle() {
        return "联系客服";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_lianxikefu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Called by the presenter after the submission succeeds; the screen closes so the same message
     * cannot be sent twice from it.
     */
    @Override
    public void success() {
        ToolsUtils.showToastSuccess(getContext(), "操作成功");
        finishActivity();
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        String str = etContent.getText().toString();
        // Empty input only shows a failure toast and no request is sent.
        if (StringUtil.isEmpty(str)) {
            ToolsUtils.showToastFailure(getContext(), "请输入留言内容");
        } else {
            // The message goes with rootView, null as the third argument, and the fixed values 2
            // and 2 as the last two.
            presenter.submitFankui(rootView, str, null, 2, 2);
        }
    }
}
