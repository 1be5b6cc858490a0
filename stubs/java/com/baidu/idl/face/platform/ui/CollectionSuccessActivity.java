// Stand-in for the Baidu face SDK (its licence check always refuses here): the "collection done" screen; extra
// "destroyType" names the face screen that led here, and its button calls onReturnHome.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CollectionSuccessActivity extends Activity {
    protected String mDestroyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyType = getIntent().getStringExtra("destroyType");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tip = new TextView(this);
        tip.setText("采集成功");
        Button back = new Button(this);
        back.setText("回到首页");
        back.setOnClickListener(this::onReturnHome);
        root.addView(tip);
        root.addView(back);
        setContentView(root);
    }

    public void onReturnHome(View view) {
        finish();
    }
}
