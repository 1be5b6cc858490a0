/*
 * Shows one of several server pages in a web view, chosen by the integer "flag" extra.
 * provideTitle and initAllMembersView each read the flag from the intent, so the title and page
 * match whichever one runs first. Flags 1 to 6 load a page, but only flags 1 to 4 have a title.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;

public class WebViewActivity extends ToolBarActivity {



    @BindView(R.id.webview)
    BridgeWebView webview;

    /**
     * Defaults to 0 when the extra is missing, which loads no page and gives no title.
     */
    int flag = 0;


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
        return R.layout.ui_activity_webview;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = getIntent().getIntExtra("flag", 0);
        webview.getSettings().setJavaScriptEnabled(true);
        // Flags 1, 2, 3, 5 and 6 load system_detail with different fixed ids. Flag 4 loads the
        // driver's QR code page with the driver id and car type from the app model. Any other
        // value leaves the web view blank.
        if (flag == 1) {
            webview.loadUrl(Const.BASE_URL + "index.php/api/user/system_detail?id=54");
        } else if (flag == 2) {
            webview.loadUrl(Const.BASE_URL + "index.php/api/user/system_detail?id=46");
        } else if (flag == 3) {
            webview.loadUrl(Const.BASE_URL + "index.php/api/user/system_detail?id=44");
        } else if (flag == 4) {
            webview.loadUrl(Const.BASE_URL + "index.php//api/index/qrcode_driver?driverId=" + BaseApp.getModel().getDriverId()+"&car_type="+BaseApp.getModel().getCar_type());
        } else if (flag == 5) {
            webview.loadUrl(Const.BASE_URL + "index.php/api/user/system_detail?id=42");
        } else if (flag == 6) {
            webview.loadUrl(Const.BASE_URL + "index.php/api/user/system_detail?id=32");
        }

    }

    @Override
    protected String provideTitle() {
        // Reads the extra itself instead of using the field, so it does not depend on
        // initAllMembersView having run.
        flag = getIntent().getIntExtra("flag", 0);

        if (flag == 1) {
            return "用户指南";
        } else if (flag == 2) {
            return "法律条款";
        } else if (flag == 3) {
            return "关于我们";
        } else if (flag == 4) {
            return "我的二维码";
        } else {
            return null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


}
