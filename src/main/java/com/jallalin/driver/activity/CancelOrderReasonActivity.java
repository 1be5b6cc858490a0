/*
 * Cancellation reason screen: on confirm it takes the typed text or else the checked radio
 * button's label. It shows a toast and stays open when both are empty, otherwise it finishes with
 * result code 200.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;

/**
 * 取消订单原因: the driver picks or types a reason; confirming returns result 200 with extra "reason".
 */
public class CancelOrderReasonActivity extends ToolBarActivity {

    @Override
    protected String provideTitle() {
        return "取消原因";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_cancel_order_reason;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        RadioGroup rgReason = findViewById(R.id.rg_reason);
        EditText etReason = findViewById(R.id.et_reason);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Typed text wins over the picked reason.
            String reason = etReason.getText().toString().trim();
            // -1 means no radio button is checked; the checked child is assumed to be a
            // RadioButton.
            if (StringUtil.isEmpty(reason) && rgReason.getCheckedRadioButtonId() != -1) {
                reason = ((RadioButton) findViewById(rgReason.getCheckedRadioButtonId())).getText().toString();
            }
            if (StringUtil.isEmpty(reason)) {
                ToolsUtils.showToastFailure(getContext(), "请选择取消原因");
                return;
            }
            // Callers must test for 200, not RESULT_OK, and read the reason extra.
            setResult(200, new Intent().putExtra("reason", reason));
            finish();
        });
    }
}
