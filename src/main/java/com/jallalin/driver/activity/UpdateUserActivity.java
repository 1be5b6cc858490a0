/*
 * Lets the user edit a nickname passed in the "nickname" extra and returns the outcome to the
 * caller as the activity result. Saving returns the entered text under "result" with code 200. The
 * back arrow and the back key also return code 200, but with an empty "result", so the caller can
 * tell save from cancel only by the value. The clear icon empties the field.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;

public class UpdateUserActivity extends ToolBarActivity {


    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.name)
    EditText name;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_modifyname;
    }

    @Override
    protected String provideTitle() {
        return "修改昵称";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The toolbar text view becomes the save button.
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("保存");
        tv_edit.setTextSize(12);
        // With no "nickname" extra this is null, and the field starts empty.
        String nickname = getIntent().getStringExtra("nickname");
        name.setText(nickname);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_edit, R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                String n = name.getText().toString();
                // Empty input shows a toast and keeps the screen open, so a blank nickname is
                // never returned.
                if (StringUtil.isEmpty(n)) {
                    ToolsUtils.showToastFailure(getContext(), "请输入昵称");
                } else {
                    Intent i = new Intent();
                    i.putExtra("result", n);
                    // Code 200 is used for both save and cancel; only the "result" value tells
                    // them apart.
                    setResult(200, i);
                    finish();
                }
                break;
            case R.id.iv_back:
                // The back arrow returns an empty result, the same as the back key.
                Intent i = new Intent();
                i.putExtra("result", "");
                setResult(200, i);
                finish();
                break;
            case R.id.iv_clear:
                name.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the same empty result as the back arrow.
        Intent i = new Intent();
        i.putExtra("result", "");
        setResult(200, i);
        finish();
    }
}
