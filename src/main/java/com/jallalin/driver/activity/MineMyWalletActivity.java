/*
 * Shows the driver's wallet as a swipe-refresh list of balance entries, built from
 * MyWalletPresenter and MyWalletXiaofeiAdapter, above a balance text. The base activity drives the
 * list through the provide* hooks. initAllMembersView adds a driver-detail lookup whose result
 * fills the balance view on the UI thread. Tapping the tixian view opens
 * MineApplyWithdrawalActivity.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.robinhood.ticker.TickerView;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.MyWalletXiaofeiAdapter;
import com.jallalin.driver.base.MySwipeRefreshActivity;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.BalanceListBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.presenter.MyWalletPresenter;

public class MineMyWalletActivity extends MySwipeRefreshActivity<MyWalletPresenter, MyWalletXiaofeiAdapter, BalanceListBean> {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tixian)
    TextView tixian;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The balance is updated inside runOnUiThread, so this callback can be delivered on any
        // thread without touching the view off the main thread.
        getDriverInfo(new ToolBarActivity.CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMoney.setText(bean.money);
                    }
                });
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
    @Override
    protected String provideTitle() {
        return "我的钱包";
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mine_my_wallet;
    }
    @Override
    protected MyWalletXiaofeiAdapter provideAdapter() {
        return new MyWalletXiaofeiAdapter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, because ButterKnife.bind looks them up in the
        // activity's window and the layout has to be in place by then.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tixian)
    public void onViewClicked() {
        startActivity(MineApplyWithdrawalActivity.class);
    }

    @BindView(R.id.gold_tv)
    TickerView goldTv;

    /**
     * Sets goldTv to xiaofei with a scroll direction. The current text is parsed as an int, and
     * empty or unparsable text counts as 0. An equal value returns without changing the view, a
     * larger one scrolls UP and a smaller one scrolls DOWN. Example: text "5" and xiaofei 8.0
     * scroll up and set "8.0". The new text is the double's string form, so the next call fails to
     * parse "8.0" and compares against 0.
     */
    private void setTicker(TickerView goldTv, double xiaofei) {
        int oldxiaofei = 0;
        try {
            if (!TextUtils.isEmpty(goldTv.getText())) {
                oldxiaofei = Integer.parseInt(goldTv.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (xiaofei == oldxiaofei) {
            return;
        }
        if (xiaofei > oldxiaofei) {
            goldTv.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        } else {
            goldTv.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
        }
        goldTv.setText(xiaofei + "");
    }
}
