/*
 * Runs the second step of a driver's vehicle certification. It collects vehicle licence pages,
 * document photos and vehicle details for one of four certification types, shows the form panel
 * for that type, and submits it all through the presenter together with the first step's data.
 * Every presenter reply comes back through model(), which checks each field of the
 * AuthenticationWuLiaoBean on its own: review state codes, the supplies price, licence page data,
 * an uploaded image URL, or a submission reply that starts Alipay, WeChat or balance payment.
 * imgType picks the image slot before a picker or camera opens, and uploadImgType routes the
 * upload reply. Each value read or uploaded is copied into the cache bean and sent with
 * save_driver_cache, while getDriverInfo refills the form from saved details on entry.
 */
package com.jallalin.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenCatchBean;
import com.jallalin.driver.beans.AuthenticationPage01Bean;
import com.jallalin.driver.beans.AuthenticationTijiaoBean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.CarCorlorBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.HuoyunCarBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.AuthenticationShiNeiKuaiChe02Presenter;
import com.jallalin.driver.utils.AuthResult;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.PayResult;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;
import com.jallalin.driver.widget.CarCorlorPopup;
import com.jallalin.driver.widget.PayPopup;
import com.jallalin.driver.widget.PicPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationShiNeiKuaiChe02Activity extends ToolBarActivity<AuthenticationShiNeiKuaiChe02Presenter> implements EntityView<AuthenticationWuLiaoBean> {
    public static AuthenticationShiNeiKuaiChe02Activity authenticationShiNeiKuaiChe02Activity;
    @BindView(R.id.img_xingshizhengzhuye)
    ImageView imgXingshizhengzhuye;
    @BindView(R.id.img_xingshizhengfuye)
    ImageView imgXingshizhengfuye;
    @BindView(R.id.text_chepaihao)
    EditText textChepaihao;
    @BindView(R.id.text_cheliangsuoyouren)
    EditText textCheliangsuoyouren;
    @BindView(R.id.text_xingshizhengzhuceriqi)
    EditText textXingshizhengzhuceriqi;
    @BindView(R.id.text_fadongjihao)
    EditText textFadongjihao;
    @BindView(R.id.text_chejiahao)
    EditText textChejiahao;
    @BindView(R.id.text_cheliangyanse)
    TextView textCheliangyanse;
    @BindView(R.id.img_wuliao01)
    ImageView imgWuliao01;
    @BindView(R.id.img_wuliao02)
    ImageView imgWuliao02;
    @BindView(R.id.img_wuliao03)
    ImageView imgWuliao03;
    @BindView(R.id.text_wuliaojiage)
    TextView textWuliaojiage;
    @BindView(R.id.img_baoxiandan)
    ImageView imgBaoxiandan;
    @BindView(R.id.img_jiashiyuanzigezheng)
    ImageView imgJiashiyuanzigezheng;
    @BindView(R.id.img_yunyingxukezheng)
    ImageView imgYunyingxukezheng;
    @BindView(R.id.text_shushixing)
    TextView textShushixing;
    @BindView(R.id.text_kuaidaxing)
    TextView textKuaidaxing;
    @BindView(R.id.img_kuaidaxing)
    ImageView imgKuaidaxing;
    @BindView(R.id.img_shushixing)
    ImageView imgShushixing;
    @BindView(R.id.text_fukuanfangshi)
    TextView textFukuanfangshi;
    @BindView(R.id.ll_wuliao_fee)
    LinearLayout llWuliaoFee;
    @BindView(R.id.img_cheliangyunshuzheng)
    ImageView imgCheliangyunshuzheng;
    /**
     * Car id from the saved driver details fetched in getDriverInfo. It is null until that reply
     * arrives, and it is passed to regState2 and regState2Pay but not to regState.
     */
    String carId;
    @BindView(R.id.img_cheshenzhao)
    ImageView imgCheshenzhao;
    /**
     * Server URLs of uploaded document images, empty until an upload reply or the saved driver
     * details set them. checkData2 requires cheshenzhaoPath; the other four are sent with every
     * submission as they stand.
     */
    private String baoxiandanPath = "";
    private String jiashiyuanzigezhengPath = "";
    private String yunyingxukezhengPath = "";
    private String cheshenzhaoPath = "";
    private String cheliangyunshuzhengPath = "";
    /**
     * Slot chosen by the last image tap, 1 to 7. Slots 1 and 2 are the vehicle licence main and
     * secondary pages, 3 to 7 are the other documents. The value is also handed to the picker, and
     * onActivityResult accepts a picker result only when its request code still equals this field.
     */
    private int imgType;
    /**
     * The slot, 3 to 7, of the image upload started last; model stores the response there.
     */
    private int uploadImgType;
    /**
     * Certification type from the intent. "1" and "4" show the kuaiche01 panel, "2" shows
     * fenliu03, and "3" shows huoyun02 plus the supplies fee row.
     */
    private String type;
    /**
     * First step's data, read from the intent extra "bean". Its identity, licence and district
     * fields are forwarded unchanged on every submission.
     */
    private AuthenticationPage01Bean authenticationPage01Bean;
    /**
     * Payment choice set by showPopPay: "1" Alipay, "2" WeChat, "3" account balance, and empty
     * until one is picked. model() branches on it when a submission reply arrives, and checkData
     * refuses an empty value.
     */
    private String payType = "";
    /**
     * URLs of the vehicle licence pages. model() sets them after an upload, or getDriverInfo sets
     * them from saved details. Both checks require them to be non-empty before anything is
     * submitted.
     */
    private String xingShiZhengZhuYePath = "";
    private String xingShiZhengFuYePath = "";
    /**
     * Message code the Alipay pay thread uses to post its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Review state codes copied from indices 0 to 6 of the state list in model(). They stay 0
     * until that reply arrives. Zero matches no branch in the submit handlers, so a tap before
     * then does nothing. code00 serves type "4", code01 type "1", code04 the freight panel and
     * code06 the fenliu panel.
     */
    private int code00;
    private int code01;
    private int code02;
    private int code03;
    private int code04;
    private int code05;
    private int code06;
    /**
     * Supplies price set in model(). Both checks refuse to submit while it is empty, so a failed
     * supplies request blocks every submission.
     */
    private String wu_price;
    // Set by checkData and checkData2: true only when every check passed.
    private boolean dataChecked;

    @BindView(R.id.kuaiche01)
    LinearLayout kuaiche01;
    @BindView(R.id.text_huoyunchexing02)
    TextView textHuoyunchexing02;
    @BindView(R.id.img_huoyunsiji)
    ImageView imgHuoyunsiji;
    @BindView(R.id.huoyun02)
    LinearLayout huoyun02;
    @BindView(R.id.fenliu03)
    LinearLayout fenliu03;

    /**
     * Defaults to "1". The two type rows switch it and their icons, and every submission path
     * sends it.
     */
    private String kuaiCheType = "1";
    // 是否接收分流订单
    private String isAcceptFenLiu = "0";
    // 是否接送货运订单
    private String isAcceptHuoYun = "0";
    @BindView(R.id.img_fenliusiji)
    ImageView imgFenliusiji;
    // 是否接收快车订单
    private String isAcceptKuaiChe03 = "0";
    // 是否接送货运订单
    private String isAcceptHuoYun03 = "0";

    @BindView(R.id.img_huoyunsiji03)
    ImageView imgHuoyunsiji03;

    @BindView(R.id.img_kuaichesiji03)
    ImageView imgKuaichesiji03;

    /**
     * Values gathered on this screen for the server-side cache. car_type is copied from the first
     * step's data in initAllMembersView. Each change adds a field here and calls
     * save_driver_cache, which sends every non-empty field gathered so far.
     */
    AuthenCatchBean bean;
    /**
     * Puts the type and first-step bean into the extras "type" and "bean", which
     * initAllMembersView reads back. The bean is read with getSerializableExtra, so it travels as
     * a Serializable.
     */
    public static void startAuthenticationShiNeiKuaiChe02Activity(Context context, String type, AuthenticationPage01Bean authenticationPage01Bean) {
        Intent intent = new Intent(context, AuthenticationShiNeiKuaiChe02Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", authenticationPage01Bean);
        context.startActivity(intent);
    }

    /**
     * Returns no title; initAllMembersView sets the header text according to type instead.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_authentication_shineikuaiche02;
    }

    @Override
    public AuthenticationShiNeiKuaiChe02Presenter createPresenter() {
        return new AuthenticationShiNeiKuaiChe02Presenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views. Those
        // fields are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference when an older instance is
        // destroyed later.
        if (authenticationShiNeiKuaiChe02Activity == this) {
            authenticationShiNeiKuaiChe02Activity = null;
        }
    }

    /**
     * Sets up the screen from the intent and starts the first requests: saved driver details for
     * the car type, supplies, review states and the freight type list. A type outside "1" to "4"
     * leaves all three panels at their layout visibility and sets no header text.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The instance is kept in a static field so other screens can reach it. Each new instance
        // overwrites it, and onDestroy clears it.
        authenticationShiNeiKuaiChe02Activity = this;

        type = getIntent().getStringExtra("type");
        // Only type "3" shows the supplies fee row.
        if ("3".equals(type)) {
            llWuliaoFee.setVisibility(View.VISIBLE);
        }

        bean=new AuthenCatchBean();
        // 获取上一页传输过了的bean
        authenticationPage01Bean = (AuthenticationPage01Bean) getIntent().getSerializableExtra("bean");
        // car_type is copied before any save, because save_driver_cache always sends it.
        bean.car_type=authenticationPage01Bean.car_type;
        // Integer.valueOf throws NumberFormatException if car_type is not an integer string, and
        // that happens before the header and the remaining requests are set up.
        getDriverInfo(Integer.valueOf(bean.car_type));
        if ("1".equals(type)) {
            TextUtil.setText(tv_head, "市内快车认证");
            kuaiche01.setVisibility(View.VISIBLE);
            huoyun02.setVisibility(View.GONE);
            fenliu03.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            TextUtil.setText(tv_head, "分流车认证");
            kuaiche01.setVisibility(View.GONE);
            huoyun02.setVisibility(View.GONE);
            fenliu03.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            TextUtil.setText(tv_head, "货运车认证");
            kuaiche01.setVisibility(View.GONE);
            huoyun02.setVisibility(View.VISIBLE);
            fenliu03.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            TextUtil.setText(tv_head, "顺风车认证");
            kuaiche01.setVisibility(View.VISIBLE);
            huoyun02.setVisibility(View.GONE);
            fenliu03.setVisibility(View.GONE);
        }
        // The supplies and state replies both arrive through model(), which fills wu_price and
        // code00 to code06 from them.
        presenter.getSupplies(rootView);

        // 获取 车的 认证状态
        presenter.carTypeState(rootView, BaseApp.getModel().getDriverId());
        // 初始化车辆颜色
        initCarCorlor();
        // 初始化 货车的类型
        initCatType();

    }

    /**
     * 初始化货运车型
     */
    private void initCatType() {
        // carTypePopup is built only when the freight type request succeeds. Each returned name
        // becomes a CarCorlorBean so the color popup class can list it. Until then carTypePopup
        // stays null, and the freight row retries this request instead of opening.
        Map<String, Object> mapSelHuoType = new HashMap<>();

        HttpUtils.sel_huo_type(new SubscriberRes<ArrayList<HuoyunCarBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<HuoyunCarBean> dataDTOS) {
                carTypePopup = new CarCorlorPopup(getContext(), 2);
                List<CarCorlorBean> data2 = new ArrayList<>();
                for (HuoyunCarBean bean : dataDTOS) {
                    CarCorlorBean bean1 = new CarCorlorBean();
                    bean1.carCorlor = bean.name;
                    data2.add(bean1);
                }
                carTypePopup.setCarCorlorData(data2);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(mapSelHuoType));
    }

    /**
     * carCorlorPopup is filled at once in initCarCorlor, but carTypePopup exists only after a
     * successful freight type reply.
     */
    CarCorlorPopup carCorlorPopup;
    CarCorlorPopup carTypePopup;

    /**
     * Fills the color popup with six fixed colors. The chosen string is shown and cached as
     * car_color, so these strings are exactly what the server receives and what submission reads
     * back from the label.
     */
    private void initCarCorlor() {
        carCorlorPopup = new CarCorlorPopup(getContext(), 1);
        List<CarCorlorBean> data = new ArrayList<>();
        CarCorlorBean bean0 = new CarCorlorBean();
        bean0.carCorlor = "黑色";
        data.add(bean0);
        CarCorlorBean bean1 = new CarCorlorBean();
        bean1.carCorlor = "白色";
        data.add(bean1);
        CarCorlorBean bean2 = new CarCorlorBean();
        bean2.carCorlor = "灰色";
        data.add(bean2);
        CarCorlorBean bean3 = new CarCorlorBean();
        bean3.carCorlor = "红色";
        data.add(bean3);
        CarCorlorBean bean4 = new CarCorlorBean();
        bean4.carCorlor = "蓝色";
        data.add(bean4);
        CarCorlorBean bean5 = new CarCorlorBean();
        bean5.carCorlor = "黄色";
        data.add(bean5);
        carCorlorPopup.setCarCorlorData(data);
    }

    /**
     * Single handler for every tappable view. Image slots set imgType and open a chooser: its
     * first option starts the picker and its second the camera. Slots 1 and 2 use the ID card
     * camera with request codes 5 and 6; the others use the presenter's camera with imgType. Other
     * rows open selection popups, flip option switches or submit the panel that is shown.
     */
    @OnClick({R.id.tijiaoshenhe, R.id.huoyun_tijiaoshenhe02, R.id.fenliu_tijiaoshenhe03, R.id.lin_huoyunchexing02, R.id.img_baoxiandan, R.id.lin_cheliangyanse, R.id.lin_shushixing, R.id.lin_kuaidaxing, R.id.img_xingshizhengzhuye, R.id.img_xingshizhengfuye, R.id.img_jiashiyuanzigezheng, R.id.img_yunyingxukezheng, R.id.img_cheshenzhao, R.id.img_cheliangyunshuzheng, R.id.lin_huoyunsiji, R.id.lin_huoyunsiji03, R.id.lin_kuaichesiji03, R.id.lin_fenliusiji, R.id.lin_fukuanfangshi})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.img_xingshizhengzhuye:
                imgType = 1;
                PicPopup picPopup = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup).show();
                // The listener reads the imgType field when an option is pressed, so it acts on
                // whatever slot was tapped last.
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            // Request code 5 is matched in the second block of onActivityResult,
                            // which uploads the photo as the licence main page.
                            IDCardCamera.create(AuthenticationShiNeiKuaiChe02Activity.this).openCamera(5);
                        }
                    }
                });
                break;
            case R.id.img_xingshizhengfuye:
                imgType = 2;
                PicPopup picPopup2 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup2).show();
                picPopup2.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            // Request code 6 routes the camera result to the secondary page
                            // upload.
                            IDCardCamera.create(AuthenticationShiNeiKuaiChe02Activity.this).openCamera(6);
                        }
                    }
                });
                break;
            case R.id.img_baoxiandan:
                imgType = 3;
                PicPopup picPopup3 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup3).show();
                picPopup3.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            // Both presenter options receive imgType, which onActivityResult
                            // expects back as the request code before it uploads the image as a
                            // plain file.
                            presenter.configOpenCamera(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        }
                    }
                });
                break;
            case R.id.img_jiashiyuanzigezheng:
                imgType = 4;
                PicPopup picPopup4 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup4).show();
                picPopup4.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            presenter.configOpenCamera(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        }
                    }
                });
                break;
            case R.id.img_yunyingxukezheng:
                imgType = 5;
                PicPopup picPopup5 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup5).show();
                picPopup5.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            presenter.configOpenCamera(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        }
                    }
                });
                break;
            case R.id.img_cheshenzhao:
                imgType = 6;
                PicPopup picPopup6 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup6).show();
                picPopup6.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            presenter.configOpenCamera(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        }
                    }
                });
                break;
            case R.id.img_cheliangyunshuzheng:
                imgType = 7;
                PicPopup picPopup7 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup7).show();
                picPopup7.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (position == 1) {
                            presenter.config(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        } else if (position == 2) {
                            presenter.configOpenCamera(AuthenticationShiNeiKuaiChe02Activity.this, imgType);
                        }
                    }
                });
                break;
            case R.id.lin_cheliangyanse:
                // 车辆颜色
                new XPopup.Builder(getContext()).asCustom(carCorlorPopup).show();
                // The listener is replaced on every tap. A choice updates the label and the cache
                // bean's carColor, then saves the cache.
                carCorlorPopup.setMyOnClickListener(new CarCorlorPopup.MyOnClickListener() {
                    @Override
                    public void selected(CarCorlorBean carCorlorBean) {
                        String json = new Gson().toJson(carCorlorBean);
                        ToolsUtils.print("carCorlor", json);
                        textCheliangyanse.setText(carCorlorBean.carCorlor);
                        bean.carColor =carCorlorBean.carCorlor ;
                        save_driver_cache(bean);
                    }
                });
                break;
            case R.id.lin_huoyunchexing02:
                // 货运车型
                if (carTypePopup == null) {
                    initCatType();
                    break;
                }
                new XPopup.Builder(getContext()).asCustom(carTypePopup).show();
                // Only the label changes here, with no cache save. The freight submit handler
                // reads this label text and sends it in the huo_belong_id position.
                carTypePopup.setMyOnClickListener(new CarCorlorPopup.MyOnClickListener() {
                    @Override
                    public void selected(CarCorlorBean carCorlorBean) {
                        String json = new Gson().toJson(carCorlorBean);
                        ToolsUtils.print("carType", json);
                        textHuoyunchexing02.setText(carCorlorBean.carCorlor);
                    }
                });
                break;
            case R.id.lin_shushixing:
                // 快车type  1 是大型 2 是 属实型
                kuaiCheType = "2";
                // The chosen row gets ren_dui and text13, the other row gets ren_cuo and text14,
                // so exactly one row is marked.
                imgKuaidaxing.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_cuo));
                textKuaidaxing.setTextColor(getContext().getResources().getColor(R.color.text14));
                imgShushixing.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_dui));
                textShushixing.setTextColor(getContext().getResources().getColor(R.color.text13));
                break;
            case R.id.lin_kuaidaxing:
                // 快车type  1 是大型 2 是 属实型
                kuaiCheType = "1";
                imgKuaidaxing.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_dui));
                textKuaidaxing.setTextColor(getContext().getResources().getColor(R.color.text13));
                imgShushixing.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_cuo));
                textShushixing.setTextColor(getContext().getResources().getColor(R.color.text14));

                break;
            // Handles only types "1" and "4", reading code01 and code00 respectively. 4003 and 200
            // only show a toast. 4001, 4002 and 4004 go through tijiaoKuaiCheOrChuZuChe2 with
            // kuai_type "0". Any other code, including 0 before the state reply, does nothing, and
            // for types "2" and "3" this button does nothing at all.
            case R.id.tijiaoshenhe:
                // 点击提交审核
                if ("1".equals(type)) {
                    // 快车
                    if (code01 == 4003) {
                        ToolsUtils.showToastSuccess(getContext(), "已提交审核，请耐心等待审核结果");
                    } else if (code01 == 4002) {
                        // Example: type "1", code01 4002 and both switches off sends kuai_type
                        // "0", huoyun "0", fenliu "0" and an empty huo_belong_id, then checkData2
                        // decides whether regState2 runs.
                        tijiaoKuaiCheOrChuZuChe2("0", isAcceptHuoYun, isAcceptFenLiu, "");
                    } else if (code01 == 4001) {
                        tijiaoKuaiCheOrChuZuChe2("0", isAcceptHuoYun, isAcceptFenLiu, "");
                    } else if (code01 == 4004) {
                        tijiaoKuaiCheOrChuZuChe2("0", isAcceptHuoYun, isAcceptFenLiu, "");
                    } else if (code01 == 200) {
                        // 审核成功
                        ToolsUtils.showToastSuccess(getContext(), "您已通过审核，请勿再提交审核");
                    }
                } else if ("4".equals(type)) {
                    // 顺风车
                    if (code00 == 4003) {
                        ToolsUtils.showToastSuccess(getContext(), "已提交审核，请耐心等待审核结果");
                    } else if (code00 == 4002) {
                        tijiaoKuaiCheOrChuZuChe2("0", isAcceptHuoYun, isAcceptFenLiu, "");
                    } else if (code00 == 4001) {
                        tijiaoKuaiCheOrChuZuChe2("0", isAcceptHuoYun, isAcceptFenLiu, "");
                    } else if (code00 == 4004) {
                        tijiaoKuaiCheOrChuZuChe2("0", isAcceptHuoYun, isAcceptFenLiu, "");
                    } else if (code00 == 200) {
                        // 审核成功
                        ToolsUtils.showToastSuccess(getContext(), "您已通过审核，请勿再提交审核");
                    }
                }
                break;
            // Freight panel submit, keyed on code04. For 4001 and 4002 it first requires a payment
            // method and a freight type. 4001 then submits through regState without carId, and
            // 4002 through regState2Pay with carId. 4004 skips those two checks and goes through
            // checkData2 and regState2, which sends no payType. The freight type name is passed in
            // the huo_belong_id position, with empty strings for the other three values.
            case R.id.huoyun_tijiaoshenhe02:
                // 点击提交审核
                // 货运车型
                String cost_type02 = textHuoyunchexing02.getText().toString().trim();
                // Example: code04 4001 with payType "2" and the freight label filled passes these
                // two checks. checkData then still requires both licence pages, the five text
                // fields and wu_price.
                if (code04 == 4003) {
                    ToolsUtils.showToastSuccess(getContext(), "已提交审核，请耐心等待审核结果");
                } else if (code04 == 4002) {
                    if (StringUtil.isEmpty(payType)) {
                        ToolsUtils.toast(getContext(), "选择支付方式");
                        return;
                    }
                    if (StringUtil.isEmpty(cost_type02)) {
                        ToolsUtils.toast(getContext(), "选择货运车型");
                        return;
                    }
                    tijiaoKuaiCheOrChuZuCheXiuGaiPay("", "", "", cost_type02);
                } else if (code04 == 4001) {
                    if (StringUtil.isEmpty(payType)) {
                        ToolsUtils.toast(getContext(), "选择支付方式");
                        return;
                    }
                    if (StringUtil.isEmpty(cost_type02)) {
                        ToolsUtils.toast(getContext(), "选择货运车型");
                        return;
                    }
                    tijiaoKuaiCheOrChuZuChe("", "", "", cost_type02);
                } else if (code04 == 4004) {
                    tijiaoKuaiCheOrChuZuChe2("", "", "", cost_type02);
                } else if (code04 == 200) {
                    // 审核成功
                    ToolsUtils.showToastSuccess(getContext(), "您已通过审核，请勿再提交审核");
                }
                break;

            // Fenliu panel submit, keyed on code06. It sends isAcceptKuaiChe03 as kuai_type,
            // isAcceptHuoYun03 as the huoyun flag and "0" as the fenliu flag, always through
            // checkData2 and regState2.
            case R.id.fenliu_tijiaoshenhe03:
                // 点击提交审核
                if (code06 == 4003) {
                    ToolsUtils.showToastSuccess(getContext(), "已提交审核，请耐心等待审核结果");
                } else if (code06 == 4002) {
                    tijiaoKuaiCheOrChuZuChe2(isAcceptKuaiChe03, isAcceptHuoYun03, "0", "");
                } else if (code06 == 4001) {
                    tijiaoKuaiCheOrChuZuChe2(isAcceptKuaiChe03, isAcceptHuoYun03, "0", "");

                } else if (code06 == 4004) {
                    tijiaoKuaiCheOrChuZuChe2(isAcceptKuaiChe03, isAcceptHuoYun03, "0", "");
                } else if (code06 == 200) {
                    // 审核成功
                    ToolsUtils.showToastSuccess(getContext(), "您已通过审核，请勿再提交审核");
                }
                break;

            // Each switch flips its flag between "0" and "1", showing ren_kai for "1" and ren_bi
            // for "0". Any value other than "1" counts as off and is turned on. The flags are read
            // only when a submit builds its arguments.
            case R.id.lin_huoyunsiji:
                // 货运快车
                if ("1".equals(isAcceptHuoYun)) {
                    isAcceptHuoYun = "0";
                    imgHuoyunsiji.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_bi));
                } else {
                    isAcceptHuoYun = "1";
                    imgHuoyunsiji.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_kai));
                }
                break;
            case R.id.lin_huoyunsiji03:
                // 货运快车
                if ("1".equals(isAcceptHuoYun03)) {
                    isAcceptHuoYun03 = "0";
                    imgHuoyunsiji03.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_bi));
                } else {
                    isAcceptHuoYun03 = "1";
                    imgHuoyunsiji03.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_kai));
                }
                break;
            case R.id.lin_kuaichesiji03:
                // 快车
                if ("1".equals(isAcceptKuaiChe03)) {
                    isAcceptKuaiChe03 = "0";
                    imgKuaichesiji03.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_bi));
                } else {
                    isAcceptKuaiChe03 = "1";
                    imgKuaichesiji03.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_kai));
                }
                break;
            case R.id.lin_fenliusiji:
                // 分流车
                if ("1".equals(isAcceptFenLiu)) {
                    isAcceptFenLiu = "0";
                    imgFenliusiji.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_bi));
                } else {
                    isAcceptFenLiu = "1";
                    imgFenliusiji.setBackground(getContext().getResources().getDrawable(R.mipmap.ren_kai));
                }
                break;

            // The payment popup needs the driver's money value, so each tap fetches driver details
            // first and opens the popup from the callback.
            case R.id.lin_fukuanfangshi:
                // 付款方式
                getDriverInfo(new CallBack() {
                    @Override
                    public void callBack(DriverDetailBean bean) {
                        showPopPay(bean.money);
                    }
                });

                break;
        }
    }

    PayPopup payPopup;

    /**
     * Shows the three payment options with the given money. Positions 1, 2 and 3 map to payType
     * "3" balance, "2" WeChat and "1" Alipay, the codes model() uses to pick a payment path. Any
     * other position leaves payType and the label unchanged.
     */
    private void showPopPay(String money) {
        payPopup = new PayPopup(getContext(), money);
        new XPopup.Builder(getContext()).asCustom(payPopup).show();
        payPopup.setMyOnClickListener(new PayPopup.MyOnClickListener() {
            @Override
            public void select(int position) {
                if (position == 1) {
                    // 余额支付
                    textFukuanfangshi.setText("余额支付");
                    payType = "3";
                } else if (position == 2) {
                    // 微信
                    textFukuanfangshi.setText("微信支付");
                    payType = "2";
                } else if (position == 3) {
                    // 支付宝
                    textFukuanfangshi.setText("支付宝支付");
                    payType = "1";
                }
            }
        });
    }

    /**
     * Submission with payment. It reads the six form fields, runs checkData, and on success sends
     * the first step's data, these fields, the document URLs, wu_price, payType and kuaiCheType
     * through presenter.regState without carId. The isAcceptHuoYun and isAcceptFenLiu parameters
     * hide the fields of the same name, so the values sent are the caller's arguments.
     */
    public void tijiaoKuaiCheOrChuZuChe(String kuai_type, String isAcceptHuoYun, String isAcceptFenLiu, String huo_belong_id) {

        String chepaihao = textChepaihao.getText().toString().trim();
        String cheliangsuoyouren = textCheliangsuoyouren.getText().toString().trim();
        String xingshizhengzhuceriqi = textXingshizhengzhuceriqi.getText().toString().trim();
        String fadongjihao = textFadongjihao.getText().toString().trim();
        String chejiahao = textChejiahao.getText().toString().trim();
        // The color is not validated; it is sent as the label's current text.
        String cheliangyanse = textCheliangyanse.getText().toString().trim();
        checkData(chepaihao, cheliangsuoyouren, xingshizhengzhuceriqi, fadongjihao, chejiahao);
        // checkData reports only through dataChecked, so it must run right before this test.
        if (!dataChecked) {
            return;
        }
        presenter.regState(rootView, BaseApp.getModel().getDriverId(),
                authenticationPage01Bean.car_type, authenticationPage01Bean.strXingbie, authenticationPage01Bean.shenfenzhengzhengmianPath, authenticationPage01Bean.shenfenzhengfanmianPath,
                authenticationPage01Bean.jiashizhengzhuyePath, authenticationPage01Bean.jiashizhengfuyePath, xingShiZhengZhuYePath,
                xingShiZhengFuYePath, authenticationPage01Bean.strXingming, authenticationPage01Bean.strShenfenzhenghao, authenticationPage01Bean.strShenlingriqi, isAcceptHuoYun, isAcceptFenLiu,
                cheliangsuoyouren, chejiahao, fadongjihao, xingshizhengzhuceriqi,
                baoxiandanPath, jiashiyuanzigezhengPath,
                yunyingxukezhengPath, cheshenzhaoPath, cheliangyunshuzhengPath,
                cheliangyanse, wu_price, authenticationPage01Bean.province_district, authenticationPage01Bean.province_district_id,
                authenticationPage01Bean.city_district_id, authenticationPage01Bean.city_district, authenticationPage01Bean.area_district, authenticationPage01Bean.area_district_id, payType, kuaiCheType, kuai_type, huo_belong_id
        );
    }

    /**
     * Checks in a fixed order and toasts only the first failure: both licence page URLs, the five
     * licence text fields, wu_price, then payType. Example: with both pages uploaded but an empty
     * plate field, the toast asks for the main page again and dataChecked stays false.
     */
    public void checkData(String chepaihaoStr, String cheliangsuoyourenStr, String xingshizhengzhuceriqiStr,
                          String fadongjihaoStr, String chejiahaoStr) {
        // Reset first so a failed check never leaves a true value from an earlier call.
        dataChecked = false;

        if (StringUtil.isEmpty(xingShiZhengZhuYePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(xingShiZhengFuYePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传行驶证副页");
            return;
        }
        if (StringUtil.isEmpty(chepaihaoStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(cheliangsuoyourenStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(xingshizhengzhuceriqiStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(fadongjihaoStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(chejiahaoStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(wu_price)) {
            ToolsUtils.showToastSuccess(getContext(), "获取不到物料价格");
            return;
        }
        if (StringUtil.isEmpty(payType)) {
            ToolsUtils.showToastSuccess(getContext(), "请选择付款方式");
            return;
        }
        dataChecked = true;
    }


    /**
     * Same as tijiaoKuaiCheOrChuZuChe but sends through regState2Pay with carId in front. Only the
     * freight handler's 4002 branch calls it.
     */
    public void tijiaoKuaiCheOrChuZuCheXiuGaiPay(String kuai_type, String isAcceptHuoYun, String isAcceptFenLiu, String huo_belong_id) {

        String chepaihao = textChepaihao.getText().toString().trim();
        String cheliangsuoyouren = textCheliangsuoyouren.getText().toString().trim();
        String xingshizhengzhuceriqi = textXingshizhengzhuceriqi.getText().toString().trim();
        String fadongjihao = textFadongjihao.getText().toString().trim();
        String chejiahao = textChejiahao.getText().toString().trim();
        String cheliangyanse = textCheliangyanse.getText().toString().trim();
        checkData(chepaihao, cheliangsuoyouren, xingshizhengzhuceriqi, fadongjihao, chejiahao);
        if (!dataChecked) {
            return;
        }

        presenter.regState2Pay(rootView, carId, BaseApp.getModel().getDriverId(),
                authenticationPage01Bean.car_type, authenticationPage01Bean.strXingbie, authenticationPage01Bean.shenfenzhengzhengmianPath, authenticationPage01Bean.shenfenzhengfanmianPath,
                authenticationPage01Bean.jiashizhengzhuyePath, authenticationPage01Bean.jiashizhengfuyePath, xingShiZhengZhuYePath,
                xingShiZhengFuYePath, authenticationPage01Bean.strXingming, authenticationPage01Bean.strShenfenzhenghao, authenticationPage01Bean.strShenlingriqi, isAcceptHuoYun, isAcceptFenLiu,
                cheliangsuoyouren, chejiahao, fadongjihao, xingshizhengzhuceriqi,
                baoxiandanPath, jiashiyuanzigezhengPath,
                yunyingxukezhengPath, cheshenzhaoPath, cheliangyunshuzhengPath,
                cheliangyanse, wu_price, authenticationPage01Bean.province_district, authenticationPage01Bean.province_district_id,
                authenticationPage01Bean.city_district_id, authenticationPage01Bean.city_district, authenticationPage01Bean.area_district, authenticationPage01Bean.area_district_id, payType, kuaiCheType, kuai_type, huo_belong_id
        );
    }

    /**
     * Submission validated by checkData2, which needs the car body photo but not payType. It is
     * sent through regState2 with carId, and the tijiaoshenhe button view takes the place of
     * payType in the argument list. The isAcceptHuoYun and isAcceptFenLiu parameters hide the
     * fields, as in the other two submit methods.
     */
    public void tijiaoKuaiCheOrChuZuChe2(String kuai_type, String isAcceptHuoYun, String isAcceptFenLiu, String huo_belong_id) {

        String chepaihao = textChepaihao.getText().toString().trim();
        String cheliangsuoyouren = textCheliangsuoyouren.getText().toString().trim();
        String xingshizhengzhuceriqi = textXingshizhengzhuceriqi.getText().toString().trim();
        String fadongjihao = textFadongjihao.getText().toString().trim();
        String chejiahao = textChejiahao.getText().toString().trim();
        String cheliangyanse = textCheliangyanse.getText().toString().trim();
        checkData2(chepaihao, cheliangsuoyouren, xingshizhengzhuceriqi, fadongjihao, chejiahao);
        if (!dataChecked) {
            return;
        }

        presenter.regState2(rootView, carId, BaseApp.getModel().getDriverId(),
                authenticationPage01Bean.car_type, authenticationPage01Bean.strXingbie, authenticationPage01Bean.shenfenzhengzhengmianPath, authenticationPage01Bean.shenfenzhengfanmianPath,
                authenticationPage01Bean.jiashizhengzhuyePath, authenticationPage01Bean.jiashizhengfuyePath, xingShiZhengZhuYePath,
                xingShiZhengFuYePath, authenticationPage01Bean.strXingming, authenticationPage01Bean.strShenfenzhenghao, authenticationPage01Bean.strShenlingriqi, isAcceptHuoYun, isAcceptFenLiu,
                cheliangsuoyouren, chejiahao, fadongjihao, xingshizhengzhuceriqi,
                baoxiandanPath, jiashiyuanzigezhengPath,
                yunyingxukezhengPath, cheshenzhaoPath, cheliangyunshuzhengPath,
                cheliangyanse, wu_price, authenticationPage01Bean.province_district, authenticationPage01Bean.province_district_id,
                authenticationPage01Bean.city_district_id, authenticationPage01Bean.city_district, authenticationPage01Bean.area_district, authenticationPage01Bean.area_district_id, kuaiCheType, kuai_type, huo_belong_id, findViewById(R.id.tijiaoshenhe)
        );
    }


    /**
     * Same order and messages as checkData up to the five text fields, then requires
     * cheshenzhaoPath and wu_price. payType is not checked here. Example: a form with both pages
     * and all text filled but no 45-degree body photo stops at the body photo toast.
     */
    public void checkData2(String chepaihaoStr, String cheliangsuoyourenStr, String xingshizhengzhuceriqiStr,
                           String fadongjihaoStr, String chejiahaoStr) {
        dataChecked = false;

        if (StringUtil.isEmpty(xingShiZhengZhuYePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(xingShiZhengFuYePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传行驶证副页");
            return;
        }
        if (StringUtil.isEmpty(chepaihaoStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(cheliangsuoyourenStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(xingshizhengzhuceriqiStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(fadongjihaoStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(chejiahaoStr)) {
            ToolsUtils.showToastSuccess(getContext(), "信息未识别，请上传行驶证主页");
            return;
        }
        if (StringUtil.isEmpty(cheshenzhaoPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传45度车身照");
            return;
        }
        if (StringUtil.isEmpty(wu_price)) {
            ToolsUtils.showToastSuccess(getContext(), "获取不到物料价格");
            return;
        }
        dataChecked = true;
    }


    /**
     * Two independent blocks. The first takes a picker result when the request code equals the
     * current imgType and the result is RESULT_OK, turns its first item into a file path and
     * uploads it. Slots 1 and 2 go through the licence page uploads tagged "3" and "4"; the others
     * go through uploadImaToServer. The second block takes ID card camera results by their result
     * code and uses request codes 5 and 6 to pick the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == imgType) {
            if (resultCode == RESULT_OK) {
                // 图片、视频、音频选择结果回调
                if (null != data) {
                    // Only the first selected item is used; the list must hold at least one entry
                    // or get(0) throws.
                    List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
                    Log.e("qiniuyun01", pictureList.get(0).getPath());
                    String filePath = "";
                    // Content URIs are resolved to a real file path because the uploads take a
                    // path; any other value is used as the path directly.
                    if (pictureList.get(0).getPath().startsWith("content")) {
                        Uri uri = Uri.parse(pictureList.get(0).getPath());
                        filePath = ToolsUtils.getRealPathFromUri(getContext(), uri);
                    } else {
                        filePath = pictureList.get(0).getPath();
                    }
                    if (imgType == 1) {
                        // 行驶证主页
                        presenter.uploadsFileWord03(rootView, filePath, "3");
                    } else if (imgType == 2) {
                        // 行驶证副页
                        presenter.uploadsFileWord04(rootView, filePath, "4");
                    } else {
                        // Set only for slots 3 to 7, just before the upload call, so model() can
                        // match the returned URL to its slot.
                        uploadImgType = imgType;
                        presenter.uploadImaToServer(rootView, filePath);
                    }
                }
            }

        }
        // 证件相机拍照返回
        if (resultCode == IDCardCamera.RESULT_CODE) {
            if (null != data) {
                //获取图片路径
                String filePath = IDCardCamera.getImagePath(data);
                // An empty camera path is ignored, and request codes other than 5 and 6 are
                // ignored too.
                if (!StringUtil.isEmpty(filePath)) {
                    if (requestCode == 5) {
                        // 行驶证主页
                        presenter.uploadsFileWord03(rootView, filePath, "3");
                    } else if (requestCode == 6) {
                        // 行驶证副页
                        presenter.uploadsFileWord04(rootView, filePath, "4");
                    }
                }
            }
        }
    }

    /**
     * Receives every presenter reply and tests each field on its own, so one reply can trigger
     * several branches. Submission replies start payment according to payType. The state list
     * needs at least seven entries, or the codes keep their old values. The supplies branch
     * expects img to hold at least three entries.
     */
    @Override
    public void model(AuthenticationWuLiaoBean authenticationWuLiaoBean) {
        // If payType is still empty, as the checkData2 paths allow, none of the three branches
        // runs for this reply.
        if (authenticationWuLiaoBean.authenticationTijiaoBean != null) {
            if ("1".equals(payType)) {
                zhiFuBaoPayMent(authenticationWuLiaoBean.authenticationTijiaoBean);
            }
            if ("2".equals(payType)) {
                weiXinPayMent(authenticationWuLiaoBean.authenticationTijiaoBean);
            }
            if ("3".equals(payType)) {
                ToolsUtils.showToastSuccess(getContext(), "提交成功，请等待审核");
                // Balance payment needs no SDK step, so the earlier screen's static instance and
                // this screen are closed at once. That static instance must still be set, or this
                // line throws NullPointerException.
                AuthenticationShiNeiKuaiCheActivity.authenticationShiNeiKuaiCheActivity.finishActivity();
                finish();
            }
        }
        // A reply for a resubmission is handled the same way as a first submission.
        if (authenticationWuLiaoBean.authenticationTijiaoXiuGaiBean != null) {
            if ("1".equals(payType)) {
                zhiFuBaoPayMent(authenticationWuLiaoBean.authenticationTijiaoXiuGaiBean);
            }
            if ("2".equals(payType)) {
                weiXinPayMent(authenticationWuLiaoBean.authenticationTijiaoXiuGaiBean);
            }
            if ("3".equals(payType)) {
                ToolsUtils.showToastSuccess(getContext(), "提交成功，请等待审核");
                AuthenticationShiNeiKuaiCheActivity.authenticationShiNeiKuaiCheActivity.finishActivity();
                finish();
            }
        }
        // The index order fixes the meaning: 0 for type "4", 1 for type "1", 4 for the freight
        // panel and 6 for the fenliu panel, matching how the submit handlers read them.
        if (authenticationWuLiaoBean.authenticationStateBeans != null && authenticationWuLiaoBean.authenticationStateBeans.size() >= 7) {
            code00 = authenticationWuLiaoBean.authenticationStateBeans.get(0).code;
            code01 = authenticationWuLiaoBean.authenticationStateBeans.get(1).code;
            code02 = authenticationWuLiaoBean.authenticationStateBeans.get(2).code;
            code03 = authenticationWuLiaoBean.authenticationStateBeans.get(3).code;
            code04 = authenticationWuLiaoBean.authenticationStateBeans.get(4).code;
            code05 = authenticationWuLiaoBean.authenticationStateBeans.get(5).code;
            code06 = authenticationWuLiaoBean.authenticationStateBeans.get(6).code;
        }
        // Stores the price both checks require and shows it after a yuan sign; for example "12"
        // shows as "￥12". The three sample images load with last argument 3, while the document
        // images use 2.
        if (authenticationWuLiaoBean.wu_price != null) {

            // 物料费
            wu_price = authenticationWuLiaoBean.wu_price;
            TextUtil.setText(textWuliaojiage, "￥" + authenticationWuLiaoBean.wu_price);

            TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.img.get(0), imgWuliao01, 3);
            TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.img.get(1), imgWuliao02, 3);
            TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.img.get(2), imgWuliao03, 3);

        }
        // The text values from the reply's word fields fill the EditTexts, and the submit methods
        // read those EditTexts back. A manual edit after this point is what gets submitted.
        if (authenticationWuLiaoBean.xingShiZhengZhuYeBean != null) {
            // 行驶证主页


            xingShiZhengZhuYePath = authenticationWuLiaoBean.xingShiZhengZhuYeBean.url;
            TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.xingShiZhengZhuYeBean.url, imgXingshizhengzhuye, 2);

            // 车牌号码
            TextUtil.setText(textChepaihao, authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.号牌号码.words);
            // 车辆所有人
            TextUtil.setText(textCheliangsuoyouren, authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.所有人.words);
            // 行驶证注册日期
            TextUtil.setText(textXingshizhengzhuceriqi, authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.注册日期.words);
            // 引擎号
            TextUtil.setText(textFadongjihao, authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.发动机号码.words);
            // 车架号
            TextUtil.setText(textChejiahao, authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.车辆识别代号.words);

            // The cache bean takes the values from the reply, not from the EditTexts, so later
            // edits in those fields are not cached.
            bean.xingshizheng_1=xingShiZhengZhuYePath;
            bean.carnumber=authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.号牌号码.words;
            bean.belong_car_name=authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.所有人.words;
            bean.xingshizheng_date=authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.注册日期.words;
            bean.engine_no=authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.发动机号码.words;
            bean.VIN=authenticationWuLiaoBean.xingShiZhengZhuYeBean.word.车辆识别代号.words;
            save_driver_cache(bean);
        }
        // The secondary page carries only a URL; it is stored for submission, shown, and cached as
        // xingshizheng_2.
        if (authenticationWuLiaoBean.xingShiZhengFuYeBean != null) {
            // 行驶证副页
            xingShiZhengFuYePath = authenticationWuLiaoBean.xingShiZhengFuYeBean.url;
            TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.xingShiZhengFuYeBean.url, imgXingshizhengfuye, 2);
            bean.xingshizheng_2=xingShiZhengFuYePath;
            save_driver_cache(bean);
        }
        // The uploaded image goes to the slot recorded in uploadImgType when the upload started.
        // Types 1 and 2 are uploaded through uploadsFileWord03/04 and have no branch here.
        if (authenticationWuLiaoBean.imgLoad != null) {
            // Each branch does the same four steps for its slot: keep the URL for submission, show
            // it, set the matching cache bean field, then save the cache.
            if (uploadImgType == 3) {
                // 保险单
                baoxiandanPath = authenticationWuLiaoBean.imgLoad;
                TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.imgLoad, imgBaoxiandan, 2);
                bean.car_xian_img=baoxiandanPath;
                save_driver_cache(bean);
            } else if (uploadImgType == 4) {
                // 驾驶员资格证
                jiashiyuanzigezhengPath = authenticationWuLiaoBean.imgLoad;
                TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.imgLoad, imgJiashiyuanzigezheng, 2);
                bean.car_zige_img=jiashiyuanzigezhengPath;
                save_driver_cache(bean);
            } else if (uploadImgType == 5) {
                // 运营许可证
                yunyingxukezhengPath = authenticationWuLiaoBean.imgLoad;
                TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.imgLoad, imgYunyingxukezheng, 2);
                bean.car_yingyun_img=yunyingxukezhengPath;
                save_driver_cache(bean);
            }else if (uploadImgType == 6) {
                // 车身照
                cheshenzhaoPath = authenticationWuLiaoBean.imgLoad;
                TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.imgLoad, imgCheshenzhao, 2);
                bean.cheshenzhao=cheshenzhaoPath;
                save_driver_cache(bean);
            }
            else if (uploadImgType == 7) {
                // 车运输证
                cheliangyunshuzhengPath = authenticationWuLiaoBean.imgLoad;
                TextUtil.getImagePath(getContext(), authenticationWuLiaoBean.imgLoad, imgCheliangyunshuzheng, 2);
                bean.car_yunshu_img=authenticationWuLiaoBean.imgLoad;
                save_driver_cache(bean);
            }
            
        }
    }

    /**
     * Builds a WeChat PayReq from the server's order fields (partner id, prepay id, package,
     * nonce, timestamp and signature) and sends it through the WeChat SDK, then records payType
     * "2" app-wide. Sending only hands the payment over to WeChat; this method neither waits for a
     * result nor closes the screen.
     */
    public void weiXinPayMent(AuthenticationTijiaoBean tijiaoXiuGaiBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        String appId = "WX_APP_ID_PLACEHOLDER";
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = tijiaoXiuGaiBean.partnerid;
        request.prepayId = tijiaoXiuGaiBean.prepayid;
        request.packageValue = tijiaoXiuGaiBean.packages;
        request.nonceStr = tijiaoXiuGaiBean.noncestr;
        request.timeStamp = tijiaoXiuGaiBean.timestamp;
        request.sign = tijiaoXiuGaiBean.sign;
        api.sendReq(request);
        BaseApp.getInstance().setPayType("2");
    }

    /**
     * Runs Alipay's payV2 with the signed order string from the reply on a new thread, because
     * payV2 blocks until the payment flow ends. The result map is posted to mHandler as
     * SDK_PAY_FLAG. An empty returns string starts nothing and shows no message.
     */
    private void zhiFuBaoPayMent(AuthenticationTijiaoBean authenticationTijiaoXiuGaiBean) {
        if (!StringUtil.isEmpty(authenticationTijiaoXiuGaiBean.returns)) {
            String orderInfo = authenticationTijiaoXiuGaiBean.returns;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AuthenticationShiNeiKuaiChe02Activity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs there and may update views and close screens.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Only resultStatus "9000" counts as success. Success shows the submitted
                    // toast and calls finishActivity on the earlier screen's static instance and
                    // on this one. Any other status shows a failure toast and keeps the form open
                    // for another attempt.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToolsUtils.showToastSuccess(getContext(), "提交成功，请等待审核");
                        AuthenticationShiNeiKuaiCheActivity.authenticationShiNeiKuaiCheActivity.finishActivity();
                        finishActivity();


                    } else {
                        Toast.makeText(AuthenticationShiNeiKuaiChe02Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为 9000 且 resultCode 为 200 则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(AuthenticationShiNeiKuaiChe02Activity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AuthenticationShiNeiKuaiChe02Activity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Sends the driver id, car_type and every non-empty cache field to the cache endpoint. Empty
     * fields are left out of the request rather than sent blank. Because bean accumulates, each
     * call resends everything gathered so far in this session. The reply is not used.
     */
    public void save_driver_cache(AuthenCatchBean bean) {
        Map<String, Object> paramsSaveDriverCache = new HashMap<>();
        paramsSaveDriverCache.put("driverId", BaseApp.getModel().getDriverId());
        paramsSaveDriverCache.put("car_type",bean.car_type);
        if (!StringUtil.isEmpty(bean.xingshizheng_1)) {
            paramsSaveDriverCache.put("xingshizheng_1",bean.xingshizheng_1);
        }
        if (!StringUtil.isEmpty(bean.xingshizheng_2)) {
            paramsSaveDriverCache.put("xingshizheng_2",bean.xingshizheng_2);
        }
        if (!StringUtil.isEmpty(bean.belong_car_name)) {
            paramsSaveDriverCache.put("belong_car_name",bean.belong_car_name);
        }
        if (!StringUtil.isEmpty(bean.VIN)) {
            paramsSaveDriverCache.put("VIN",bean.VIN);
        }
        if (!StringUtil.isEmpty(bean.engine_no)) {
            paramsSaveDriverCache.put("engine_no",bean.engine_no);
        }
        if (!StringUtil.isEmpty(bean.xingshizheng_date)) {
            paramsSaveDriverCache.put("xingshizheng_date",bean.xingshizheng_date);
        }
        if (!StringUtil.isEmpty(bean.carnumber)) {
            paramsSaveDriverCache.put("carnumber",bean.carnumber);
        }
        if (!StringUtil.isEmpty(bean.car_xian_img)) {
            paramsSaveDriverCache.put("car_xian_img",bean.car_xian_img);
        }
        if (!StringUtil.isEmpty(bean.car_zige_img)) {
            paramsSaveDriverCache.put("car_zige_img",bean.car_zige_img);
        }
        if (!StringUtil.isEmpty(bean.car_yingyun_img)) {
            paramsSaveDriverCache.put("car_yingyun_img",bean.car_yingyun_img);
        }
        if (!StringUtil.isEmpty(bean.car_yunshu_img)) {
            paramsSaveDriverCache.put("car_yunshu_img",bean.car_yunshu_img);
        }
        if (!StringUtil.isEmpty(bean.cheshenzhao)) {
            // The body photo is sent under key car_img_45, the same name getDriverInfo reads back
            // from the saved details.
            paramsSaveDriverCache.put("car_img_45",bean.cheshenzhao);
        }

        if (!StringUtil.isEmpty(bean.carColor)) {
            paramsSaveDriverCache.put("car_color",bean.carColor);
        }
        // onSuccess does nothing, so a successful save has no visible effect on the screen.
        HttpUtils.save_driver_cache(new SubscriberRes(rootView) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(Object data) {

            }
        }, HttpUtils.getMap(paramsSaveDriverCache));
    }

    /**
     * Loads the driver's saved details for the car type and refills the form. carId is stored on
     * the callback's thread, and the view work goes through runOnUiThread so it runs on the main
     * thread whatever thread calls back. Restored values go only into the path fields and views,
     * not into bean, so a later save_driver_cache sends only what this session set.
     */
    public void getDriverInfo(Integer cart_type) {
        getDriverInfo2(new CallBack() {
            @Override
            public void callBack(DriverDetailBean bean1) {
                carId = bean1.carId;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Everything except the secondary page is restored only when a main page
                        // URL was saved. The other paths are then assigned even when empty,
                        // replacing any value an earlier upload on this screen had set.
                        if (!StringUtil.isEmpty(bean1.xingshizheng_1)) {
                            xingShiZhengZhuYePath = bean1.xingshizheng_1;
                            cheshenzhaoPath = bean1.car_img_45;
                            if (!StringUtil.isEmpty(bean1.xingshizheng_1)) {
                                TextUtil.getImagePath(getContext(), bean1.xingshizheng_1, imgXingshizhengzhuye, 2);

                            }
                            if (!StringUtil.isEmpty(bean1.car_img_45)) {
                                TextUtil.getImagePath(getContext(), bean1.car_img_45, imgCheshenzhao, 2);
                            }
                            // 保险单
                            baoxiandanPath = bean1.car_xian_img;
                            if (!StringUtil.isEmpty(bean1.car_xian_img)) {
                                TextUtil.getImagePath(getContext(), bean1.car_xian_img, imgBaoxiandan, 2);
                            }
                            // 驾驶员资格证

                            jiashiyuanzigezhengPath = bean1.car_zige_img;
                            if (!StringUtil.isEmpty(bean1.car_zige_img)) {
                                TextUtil.getImagePath(getContext(), bean1.car_zige_img, imgJiashiyuanzigezheng, 2);
                            }
                            // 运营许可证

                            yunyingxukezhengPath = bean1.car_yingyun_img;
                            if (!StringUtil.isEmpty(bean1.car_yingyun_img)) {
                                TextUtil.getImagePath(getContext(), bean1.car_yingyun_img, imgYunyingxukezheng, 2);
                            }
                            // 运输证
                            cheliangyunshuzhengPath =  bean1.car_yunshu_img;
                            if (!StringUtil.isEmpty(bean1.car_yunshu_img)) {
                                TextUtil.getImagePath(getContext(), bean1.car_yunshu_img, imgCheliangyunshuzheng, 2);
                            }


                            // 车牌号码
                            TextUtil.setText(textChepaihao, bean1.carnumber);
                            // 车辆所有人
                            TextUtil.setText(textCheliangsuoyouren, bean1.belong_car_name);
                            // 行驶证注册日期


                            TextUtil.setText(textXingshizhengzhuceriqi, DateUtil.StringToString(bean1.xingshizheng_date, "yyyyMMdd"));
                            // 引擎号

                            TextUtil.setText(textFadongjihao, bean1.engine_no);
                            // 车架号
                            TextUtil.setText(textChejiahao, bean1.VIN);
                            TextUtil.setText(textChejiahao, bean1.VIN);
                            TextUtil.setText(textCheliangyanse, bean1.car_color);


                        }
                        // The secondary page is restored independently of the main page, so it can
                        // come back alone.
                        if (!StringUtil.isEmpty(bean1.xingshizheng_2)) {
                            // 行驶证副页
                            xingShiZhengFuYePath = bean1.xingshizheng_2;
                            TextUtil.getImagePath(getContext(), bean1.xingshizheng_2, imgXingshizhengfuye, 2);
                        }
                    }
                });
            }
        }, cart_type);
    }
}
