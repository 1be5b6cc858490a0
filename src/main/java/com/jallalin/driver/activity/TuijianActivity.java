/*
 * Friend-recommendation screen. initAllMembersView turns the edit button into a team entry and
 * builds one web-page share payload and one share listener, both of which every share reuses. The
 * share button opens a popup, and the popup's platform number, 1 to 4, picks the target passed to
 * SocialApi.doShare. The copy button copies the link text when it is not empty. The edit button
 * opens MyTeamActivity.
 */
package com.jallalin.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.utils.CommonUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.widget.SharePopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class TuijianActivity extends ToolBarActivity {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_share_now)
    XUIAlphaTextView llShareNow;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_person_tuijianhaoyou;
    }

    @Override
    protected String provideTitle() {
        return "推荐好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Obtained from the application context in initAllMembersView and used for every share from
     * the popup.
     */
    SocialApi mSocialApi;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setText("我的团队");
        mSocialApi = SocialApi.get(getApplicationContext());
        // Built once, with a title, description, page address and a thumbnail decoded from a
        // drawable resource, then reused for every share.
        shareMedia=new ShareWebMedia();
       shareMedia.setTitle("示例司机");
       shareMedia.setDescription("示例司机");
       shareMedia.setWebPageUrl("http://www.baidu.com");
       shareMedia.setThumb(ToolsUtils.readBitMap(getContext(),R.mipmap.new_logo));
        // This must run here so shareListener exists before any share can be started from the
        // popup.
        initListener();

    }
    public void initListener(){
        // Each callback only reports the outcome with a toast, and errors also print the error
        // message.
        shareListener = new ShareListener() {

            @Override
            public void onCancel(PlatformType platformType) {
                ToolsUtils.showToastSuccess(getContext(),"取消分享");
            }

            @Override
            public void onError(PlatformType platformType, String errMsg) {
                ToolsUtils.showToastSuccess(getContext(),"分享失败");
                ToolsUtils.print("分享失败原因",errMsg);
            }

            @Override
            public void onComplete(PlatformType platformType) {
                ToolsUtils.showToastSuccess(getContext(),"分享成功");
            }
        };

    }
    ShareWebMedia shareMedia;
    ShareListener shareListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * No presenter is created, and this screen makes no presenter calls.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_copy,R.id.ll_share_now,R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_share_now:
                // A new popup is created on each tap. Its listener is attached after show() and
                // only matters once the user chooses a platform.
                SharePopup sharePopup = new SharePopup(getContext());
           new XPopup.Builder(getContext()).asCustom(sharePopup).show();
                sharePopup.setMyOnClickListener(new SharePopup.MyOnClickListener() {
                    @Override
                    public void platform(int platform) {
                        // 1 maps to WEIXIN, 2 to WEIXIN_CIRCLE, 3 to QQ and 4 to QZONE. Any other
                        // number starts no share.
                        if (platform==1){
                            //微信
                            mSocialApi.doShare(TuijianActivity.this, PlatformType.WEIXIN, shareMedia, shareListener);
                        }else if (platform==2){
                            //朋友圈
                            mSocialApi.doShare(TuijianActivity.this, PlatformType.WEIXIN_CIRCLE, shareMedia, shareListener);

                        }else {
                            // Exceptions from the 3 and 4 branches are caught here, so they end
                            // the share attempt without leaving this handler.
                            try {
                                if (platform==3){
                                    mSocialApi.doShare(TuijianActivity.this, PlatformType.QQ, shareMedia, shareListener);
                                }else if (platform==4){
                                    mSocialApi.doShare(TuijianActivity.this, PlatformType.QZONE, shareMedia, shareListener);

                                }
                            }catch (Exception e){

                            }
                        }

                    }
                });
                break;
                case R.id.tv_copy:
                    // The link is read from the label as shown, and an empty label copies nothing.
                    String shareLink = tvLink.getText().toString();
                    if (!StringUtil.isEmpty(shareLink)){
//                        点击复制
                        CommonUtil.copy(shareLink,getContext());
                    }
                    break;
                case R.id.tv_edit:
                    startActivity(MyTeamActivity.class);
                    break;
        }
    }

    public void onViewClicked() {
    }
}
