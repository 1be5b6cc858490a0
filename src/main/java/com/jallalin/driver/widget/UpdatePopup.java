/*
 * Popup that shows updateBean's title and content. The close icon is hidden when status is 1, so
 * the user can only update. Tapping tv_update relabels it and calls update, without dismissing.
 * While the popup is attached to a window, it is registered on the default EventBus. onProgress
 * then rewrites the same label with the download percentage.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jallalin.driver.R;
import com.jallalin.driver.beans.ProgressEvent;
import com.jallalin.driver.beans.UpdateBean;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * New-version popup. status 1 is a forced update: no close button. 立即更新 calls update and the
 * popup stays to show the download progress posted as ProgressEvent.
 */
public class UpdatePopup extends CenterPopupView {
    private final UpdateBean updateBean;
    /**
     * 1 hides the close icon; any other value shows it.
     */
    private final int status;
    private UpdateListener updateListener;
    private TextView tvUpdate;

    public interface UpdateListener {
        void update();

        void close();
    }

    public UpdatePopup(Context context, UpdateBean updateBean, int status) {
        super(context);
        this.updateBean = updateBean;
        this.status = status;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_update;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(updateBean.title);
        ((TextView) findViewById(R.id.tv_content)).setText(updateBean.content);
        tvUpdate = findViewById(R.id.tv_update);
        tvUpdate.setOnClickListener(v -> {
            // The label changes before update is called, and the popup stays open so progress can
            // be written into it.
            tvUpdate.setText("正在下载...");
            if (updateListener != null) updateListener.update();
        });
        View ivClose = findViewById(R.id.iv_close);
        ivClose.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        ivClose.setOnClickListener(v -> {
            dismiss();
            if (updateListener != null) updateListener.close();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a second attach from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops progress events reaching a popup that is gone.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(ProgressEvent event) {
        // tvUpdate is null until onCreate runs, and a total of 0 would make the division fail, so
        // both cases are skipped.
        if (tvUpdate != null && event.total > 0) {
            // Multiplying before dividing keeps whole percents: progress 512 of total 2048 shows
            // 25.
            tvUpdate.setText("正在下载 " + event.progress * 100L / event.total + "%");
        }
    }
}
