/*
 * Shows the current driver's referral web page in a JavaScript-bridge web view and turns messages
 * from that page into social shares or a clipboard copy. initAllMembersView loads the page,
 * installs the message handler, and fills the shared SocialApi, ShareWebMedia and ShareListener
 * fields. The handler reads those fields each time the page sends data, so they hold the share
 * settings for every message. The toolbar's text button opens the team screen.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.WebViewBean;
import com.jallalin.driver.utils.CommonUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;

public class TuijianyoujiangActivity extends ToolBarActivity {


    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.webview)
    BridgeWebView webview;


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
        return R.layout.ui_activity_tuijianyoujiang;
    }

    @Override
    protected String provideTitle() {
        return "推荐有奖";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Reuses the toolbar's right-hand text view as a "my team" link, handled by onViewClicked.
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("我的团队");
        tvEdit.setTextSize(12);

        // JavaScript must be on, or the page cannot send messages through the bridge to
        // myHadlerCallBack.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        //扩大比例的缩放
        webview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        webview.getSettings().setLoadWithOverviewMode(true);


        // The driver id from the app model and type=2 are sent as query parameters, so the server
        // builds this driver's own referral page.
        webview.loadUrl(Const.BASE_URL + "index.php/api/Index/share?id=" + BaseApp.getModel().getDriverId() + "&type=2");
        // Messages the page sends without naming a handler go to myHadlerCallBack.
        webview.setDefaultHandler(new myHadlerCallBack());
        // Installs a BridgeWebViewClient subclass, so the bridge library's own client stays in
        // place.
        webview.setWebViewClient(new MyWebViewClient(webview));

        mSocialApi = SocialApi.get(getApplicationContext());
        // One ShareWebMedia keeps a fixed title, description and thumbnail for every share; only
        // its page URL changes, set per message in the handler.
        shareMedia = new ShareWebMedia();
        shareMedia.setTitle("行出行邀您体验领红包");
        shareMedia.setDescription("愉快出行，安全到达");
        shareMedia.setThumb(ToolsUtils.readBitMap(getContext(), R.mipmap.new_logo));
        initListener();
    }

    /**
     * Filled in initAllMembersView and read by myHadlerCallBack on every share request.
     */
    SocialApi mSocialApi;
    ShareWebMedia shareMedia;
    ShareListener shareListener;

    public void initListener() {
        // The same listener serves every platform; each outcome shows a toast, and an error also
        // logs its message.
        shareListener = new ShareListener() {
            public void onComplete(PlatformType platform_type) {
                ToolsUtils.showToastSuccess(getContext(), "分享成功");
            }

            public void onError(PlatformType platform_type, String err_msg) {
                ToolsUtils.showToastSuccess(getContext(), "分享失败");
                ToolsUtils.print("分享失败原因", err_msg);
            }

            public void onCancel(PlatformType platform_type) {
                ToolsUtils.showToastSuccess(getContext(), "取消分享");
            }

        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Adds nothing to BridgeWebViewClient; it only passes the web view to the parent.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }


    }


    class myHadlerCallBack extends DefaultHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // Runs the default handler first, then parses the raw data as JSON into a WebViewBean.
            super.handler(data, function);
            ToolsUtils.print("H5数据",data);
            Gson gson = new Gson();
            WebViewBean bean = gson.fromJson(data, WebViewBean.class);
            // The URL is set before the target is chosen, so any share carries the link from the
            // latest message.
            shareMedia.setWebPageUrl(bean.url);
            // flg picks the action: 1 WeChat friend, 2 WeChat moments, 3 QQ, 4 QQ zone, 5 copy.
            // Any other value only updates the URL. For example, {"flg":3,"url":"..."} shares that
            // link to QQ.
            if (bean.flg == 1) {
                //分享微信好友
                mSocialApi.doShare(TuijianyoujiangActivity.this, PlatformType.WEIXIN, shareMedia, shareListener);
            } else if (bean.flg == 2) {
                //分享微信朋友圈
                mSocialApi.doShare(TuijianyoujiangActivity.this, PlatformType.WEIXIN_CIRCLE, shareMedia, shareListener);
            } else if (bean.flg == 3) {
                //分享到QQ
                mSocialApi.doShare(TuijianyoujiangActivity.this, PlatformType.QQ, shareMedia, shareListener);
            } else if (bean.flg == 4) {
                //分享到qq空间
                mSocialApi.doShare(TuijianyoujiangActivity.this, PlatformType.QZONE, shareMedia, shareListener);
            } else if (bean.flg == 5) {
                // Copies only when the page sent a non-empty URL.
                if (!StringUtil.isEmpty(bean.url)) {
                    CommonUtil.copy(bean.url, getContext());
                }
                //复制
            }
        }
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        // Opens MyTeamActivity on top of this screen.
        startActivity(MyTeamActivity.class);
    }



}
