/*
 * Drives the SocialApi library from initAllMembersView. It requests OAuth for PlatformType.WEIXIN
 * and PlatformType.QQ and shares a web page to WEIXIN, passing MyAuthListener and MyShareListener
 * instances for the results. onActivityResult forwards every result to SocialApi so it can
 * complete those calls.
 */
package com.jallalin.driver.activity;

import android.content.Intent;

import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.utils.ToolsUtils;

import java.util.Map;

public class DemoActivity extends ToolBarActivity {
    SocialApi mSocialApi;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Must be set before any result arrives, since onActivityResult calls straight into it.
        mSocialApi = SocialApi.get(getApplicationContext());
        // Both auth requests and the share are issued back to back; none waits for a listener
        // callback before the next one starts.
        mSocialApi.doOauthVerify(DemoActivity.this, PlatformType.WEIXIN, new MyAuthListener());
        mSocialApi.doOauthVerify(DemoActivity.this, PlatformType.QQ, new MyAuthListener());

        // The share item carries a title, a description, a page URL and a thumbnail decoded from
        // the launcher icon.
        ShareWebMedia media = new ShareWebMedia();
        media.setTitle("分享网页测试");
        media.setDescription("分享网页测试");
        media.setWebPageUrl("http://www.baidu.com");
        media.setThumb(ToolsUtils.readBitMap(getContext(), R.mipmap.ic_launcher));
        mSocialApi.doShare(DemoActivity.this, PlatformType.WEIXIN, media, new MyShareListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls super first, then hands the same request code, result code and intent to
        // SocialApi. SocialApi needs these to deliver results for screens opened by its auth and
        // share calls.
        mSocialApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Each callback receives the platform type, so one class serves both the WEIXIN and QQ auth
     * requests.
     */
    public class MyAuthListener implements AuthListener {

        @Override
        public void onComplete(PlatformType platform_type, Map<String, String> map) {

        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {

        }

        @Override
        public void onCancel(PlatformType platform_type) {

        }
    }

    public class MyShareListener implements ShareListener {

        @Override
        public void onComplete(PlatformType platform_type) {

        }

        @Override
        public void onError(PlatformType platform_type, String err_msg) {

        }

        @Override
        public void onCancel(PlatformType platform_type) {

        }
    }
}
