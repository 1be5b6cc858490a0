/*
 * Toggles RecordingService on and off from one button after asking for location and audio
 * permissions. The isStart field tracks the state, flipping between 2 (idle) and 1 (recording) on
 * each tap, and the button text follows it. Denying a permission closes the screen.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.service.RecordingService;
import com.jallalin.driver.utils.ToolsUtils;

public class VoiceDemoActivity extends ToolBarActivity {


    @BindView(R.id.tv_start)
    TextView tvStart;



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
        return R.layout.ui_activity_voice;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // Asks for fine location and audio recording with retry on. A denial finishes the
        // activity; a grant needs no further step.
        PermissionCompat.create(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO).retry(true).callBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
            }

            @Override
            public void onDenied(String permission, boolean retry) {

                finish();


            }
        }).build().request();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * 2 means idle and 1 means recording. Starting at 2 makes the first tap start a recording.
     */
    int isStart=2;
    private void onRecord(boolean start) {
        try {
            // Start and stop build the same intent; the orderId extra always carries a fixed
            // value.
            Intent intent = new Intent(getContext(), RecordingService.class);
            intent.putExtra("orderId", "123456");
            if (start) {

                startService(intent);
            } else {
                ToolsUtils.print("录音","录音结束");
                stopService(intent);
            }
        } catch (Exception e) { }
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // Trace: first tap 2→1 shows "结束录音" and starts the service; second tap 1→2 shows "开始录音"
        // and stops it.
        if(isStart==2){
            isStart=1;
            tvStart.setText("结束录音");
            onRecord(true);

        }else {
            isStart=2;
            tvStart.setText("开始录音");
            onRecord(false);
        }
    }
}
