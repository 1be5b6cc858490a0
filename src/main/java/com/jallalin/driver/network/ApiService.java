/*
 * Declares the driver app's HTTP API as a Retrofit interface, with each method mapped to one POST
 * path under index.php/api and returning an RxJava 1 Observable of a BaseEntityRes envelope whose
 * type argument sets how the reply's data is read. Most methods send a caller-built map as
 * URL-encoded form fields, the upload methods send a map of multipart RequestBody parts, and the
 * two area lookups send a single field. Several paths are declared more than once with different
 * payload types, so the method a caller picks decides which reply type is read. A Retrofit
 * instance with an RxJava 1 call adapter must create the implementation, and each returned
 * Observable only starts its request when subscribed, repeating it on every new subscription.
 */
package com.jallalin.driver.network;

import com.jallalin.driver.beans.AliPayBean;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.AuthenticationTijiaoBean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.BalanceListBean;
import com.jallalin.driver.beans.BanbenBean;
import com.jallalin.driver.beans.ChengJiSelSeatCarBean;
import com.jallalin.driver.beans.ChengJiShouYeBean;
import com.jallalin.driver.beans.ChengJiStartPickUpBean;
import com.jallalin.driver.beans.ChengXiangRunningBean;
import com.jallalin.driver.beans.ChengXiangShouYeBean;
import com.jallalin.driver.beans.ChengxiangOrderListBean;
import com.jallalin.driver.beans.ChuzucheIndexBean;
import com.jallalin.driver.beans.CityBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.HuoyunCarBean;
import com.jallalin.driver.beans.JiaShiZhengBean;
import com.jallalin.driver.beans.KuaicheIndexBean;
import com.jallalin.driver.beans.MyCarBean;
import com.jallalin.driver.beans.MyTeamCountBean;
import com.jallalin.driver.beans.OrderDetailsBean;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.beans.PaihangUserBean;
import com.jallalin.driver.beans.PriceGusuanBean;
import com.jallalin.driver.beans.ProvinceBean;
import com.jallalin.driver.beans.RedPacketBean;
import com.jallalin.driver.beans.ShenFenZhengBean;
import com.jallalin.driver.beans.SystemNewsBean;
import com.jallalin.driver.beans.TeamBean;
import com.jallalin.driver.beans.TokenBean;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.beans.VoiceBean;
import com.jallalin.driver.beans.WxPayBean;
import com.jallalin.driver.beans.XingShiZhengFuYeBean;
import com.jallalin.driver.beans.XingShiZhengZhuYeBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {

    //划单抢单
    @FormUrlEncoded
    @POST("/index.php/api/Driver/area_one")
    Observable<BaseEntityRes<ArrayList<ProvinceBean>>>getCityOne(@Field("parameter") String token);

    /**
     * The leading slash makes Retrofit resolve this path from the host of the base URL, dropping
     * any path segment the base URL has; the argument goes out as the form field named
     * "parameter", and a null argument leaves that field out rather than failing.
     */
    @FormUrlEncoded
    @POST("/index.php/api/Driver/area_two")
    Observable<BaseEntityRes<ArrayList<CityBean>>>getCityTwo(@Field("parameter") String token);
    //划单抢单完了


    //保存划单司机信息
    @FormUrlEncoded
    @POST("/index.php/api/Driver/save_driver_cache")
    Observable<BaseEntityRes>save_driver_cache(@FieldMap Map<String, Object> map);

    //司机是否为划单
    @FormUrlEncoded
    @POST("/index.php/api/User/save_is_update_address")
    Observable<BaseEntityRes>huifu_address_status(@FieldMap Map<String, Object> map);

    //司机提现
    @FormUrlEncoded
    @POST("/index.php/api/driver/ti_xian")
    Observable<BaseEntityRes> driver_tixian(@FieldMap Map<String, Object> map);

    //司机排行
    @FormUrlEncoded
    @POST("index.php/api/Xin/driver_pai")
    Observable<BaseEntityRes<PaihangUserBean>> driver_pai(@FieldMap Map<String, Object> map);

    //版本更新
    @FormUrlEncoded
    @POST("index.php/api/coupon/renew")
    Observable<BaseEntityRes<BanbenBean>> app_update(@FieldMap Map<String, Object> map);

    //发现新增录单...................................
    @FormUrlEncoded
    @POST("index.php/api/Driving/dai_driver_index")
    Observable<BaseEntityRes<KuaicheIndexBean>> dai_driver_index(@FieldMap Map<String, Object> map);
    /**
     * Reads the same KuaicheIndexBean payload as dai_driver_index above and kuaiche_index further
     * down, so a change to that type affects all three replies.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driving/huo_driver_index")
    Observable<BaseEntityRes<KuaicheIndexBean>> huo_driver_index(@FieldMap Map<String, Object> map);
    //发现新增录单...................................

    //获取司机余额变动
    @FormUrlEncoded
    @POST("/index.php/api/Driver/blance_list")
    Observable<BaseEntityRes<ArrayList<BalanceListBean>>>balance_list(@FieldMap Map<String, Object> map);
    /**
     * No leading slash here, so the path is appended to the base URL's own path: with a base URL
     * ending in /app/, the request goes to /app/index.php/api/packet/registpacket, while the
     * slash-prefixed paths above would go to /index.php/api/... on the same host.
     */
    @FormUrlEncoded
    @POST("index.php/api/packet/registpacket")
    Observable<BaseEntityRes<RedPacketBean>> register_red_packet(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/save_driver")
    Observable<BaseEntityRes>saveDriver(@FieldMap Map<String, Object> map);
    /**
     * Unlike the list endpoints around it, data here is a single DriverDetailBean object.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/driver_xiang")
    Observable<BaseEntityRes<DriverDetailBean>>driverXiang(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/car_type_state")
    Observable<BaseEntityRes<ArrayList<AuthenticationStateBean>>> carTypeState(@FieldMap Map<String, Object> map);
    /**
     * Compare chegnxiang_confirm_geton near the end, which posts to the Town controller instead.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/Confirm_car")
    Observable<BaseEntityRes> confrim_geton(@FieldMap Map<String, Object> map);
    //支付取消订单费用
    @FormUrlEncoded
    @POST("index.php/api/Driver/cancel_orders_pay")
    Observable<BaseEntityRes<AliPayBean>> cancel_order_fee_zhifubao(@FieldMap Map<String, Object> map);
    /**
     * Posts to the same cancel_orders_pay path as the method above, and only the declared payload
     * type differs, so the caller must pick the variant whose type matches the reply its form
     * fields ask for.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/cancel_orders_pay")
    Observable<BaseEntityRes<WxPayBean>> cancel_order_fee_weixin(@FieldMap Map<String, Object> map);
    /**
     * Third declaration of cancel_orders_pay, with no payload type, for calls where only the
     * status fields of the reply are used.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/cancel_orders_pay")
    Observable<BaseEntityRes> cancel_order_fee_balance(@FieldMap Map<String, Object> map);
    //支付取消订单费用结束
    //密码登录
    @FormUrlEncoded
    @POST("index.php/api/Driver/pwd_login")
    Observable<BaseEntityRes<UserBean>> pwdLogin(@FieldMap Map<String, Object> map);
    //开始派单
    @FormUrlEncoded
    @POST("index.php/api/Driver/listen_car")
    Observable<BaseEntityRes> liseten_car(@FieldMap Map<String, Object> map);

    //司机代驾实时录单
    @FormUrlEncoded
    @POST("index.php/api/Driving/many_voice")
    Observable<BaseEntityRes<ArrayList<VoiceBean>>> many_voice(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driving/many_car")
    Observable<BaseEntityRes<ArrayList<MyCarBean>>> many_car(@FieldMap Map<String, Object> map);
    /**
     * Each map entry becomes one multipart part named by its key and carrying that RequestBody's
     * own content type; a null map, key or value throws IllegalArgumentException when the request
     * is built.
     */
    @Multipart
    @POST("index.php/api/Driver/save_voice")
    Observable<BaseEntityRes> upload_voice(@PartMap Map<String, RequestBody> params);
    /**
     * Lower-case "driving" in the path: Retrofit sends paths exactly as written, so this one
     * differs from the "Driving" paths whenever the server treats case as significant.
     */
    @FormUrlEncoded
    @POST("index.php/api/driving/come_end_place")
    Observable<BaseEntityRes> come_end_place(@FieldMap Map<String, Object> map);
    /**
     * Same PriceGusuanBean payload as get_send_price, which posts to user/gu_price instead.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driving/dai_car_price")
    Observable<BaseEntityRes<PriceGusuanBean>> dai_car_price(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/User/sel_seat_car")
    Observable<BaseEntityRes<ArrayList<ChengJiSelSeatCarBean>>> selSeatCar(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/User/sel_huo_type")
    Observable<BaseEntityRes<ArrayList<HuoyunCarBean>>> sel_huo_type(@FieldMap Map<String, Object> map);
    /**
     * Read as OrderdetailBean, the same type kuaicheOrderDetail uses, so both replies are parsed
     * into one shape.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/city_fen_xiang")
    Observable<BaseEntityRes<OrderdetailBean>> chengji_detail(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/send_price")
    Observable<BaseEntityRes> send_price(@FieldMap Map<String, Object> map);
    /**
     * Same cancel_orders path and signature as cancel_order_free below, so only the form fields
     * the caller puts in the map tell the two calls apart.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/cancel_orders")
    Observable<BaseEntityRes>kuaicheCancelOrder(@FieldMap Map<String, Object> map);
    /**
     * Shares the order_details path with orderDetails but reads the reply as OrderdetailBean
     * instead of OrderDetailsBean, so the method chosen decides which reply fields are picked up.
     */
    @FormUrlEncoded
    @POST("index.php/api/User/order_details")
    Observable<BaseEntityRes<OrderdetailBean>>kuaicheOrderDetail(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("index.php/api/Driver/cancel_orders")
    Observable<BaseEntityRes>cancel_order_free(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/Driver/code_login")
    Observable<BaseEntityRes<UserBean>> codeLogin(@FieldMap Map<String, Object> map);
    /**
     * Like pwdLogin and codeLogin, the reply carries a UserBean in data.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/loginOther")
    Observable<BaseEntityRes<UserBean>> otherLogin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/Driver/bind_tel")
    Observable<BaseEntityRes> bindTel(@FieldMap Map<String, Object> map);
    /**
     * Same bind_tel path and signature as bindTel above; the two are interchangeable at the HTTP
     * level.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/bind_tel")
    Observable<BaseEntityRes> otherLoginBindPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/user/set_user")
    Observable<BaseEntityRes>setPasswrod(@FieldMap Map<String, Object> map);

    /**
     * The TokenBean arrives in data, which is a separate slot from the envelope's own Token field.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/gettoken")
    Observable<BaseEntityRes<TokenBean>>getToken(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/Driver/driver_city_list")
    Observable<BaseEntityRes<ChengJiShouYeBean>> driverCityList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/driver/tel_reg")
    Observable<BaseEntityRes<UserBean>> telReg(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/user/save_password")
    Observable<BaseEntityRes>savePassword(@FieldMap Map<String, Object> map);

    //--------------------------跑腿------------------------------
    //获取检验码
    @FormUrlEncoded
    @POST("index.php/api/user/send_msg")
    Observable<BaseEntityRes>get_code(@FieldMap Map<String, Object> map);
    //查看物流认证
    @FormUrlEncoded
    @POST("index.php/api/Driver/get_supplies")
    Observable<BaseEntityRes<AuthenticationWuLiaoBean>>getSupplies(@FieldMap Map<String, Object> map);

    //校验验证码
    @FormUrlEncoded
    @POST("index.php/api/user/checking_msg")
    Observable<BaseEntityRes> yanzheng_code(@FieldMap Map<String, Object> map);

    //发送送货价格
    @FormUrlEncoded
    @POST("index.php/api/user/gu_price")
    Observable<BaseEntityRes<PriceGusuanBean>> get_send_price(@FieldMap Map<String, Object> map);
    //--------------------------跑腿------------------------------

    @FormUrlEncoded
    @POST("index.php/api/Driver/city_on_car")
    Observable<BaseEntityRes> cityOnCar(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/city_down_car")
    Observable<BaseEntityRes> cityDownCar(@FieldMap Map<String, Object> map);
    /**
     * city_down_car2 is its own path, distinct from city_down_car above, and neither returns a
     * typed payload.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/city_down_car2")
    Observable<BaseEntityRes> cityDownCar2(@FieldMap Map<String, Object> map);

    //---------------------------------出租车------------------------------
    @FormUrlEncoded
    @POST("index.php/api/Driver/taxi_index")
    Observable<BaseEntityRes<ChuzucheIndexBean>> taxiIndex(@FieldMap Map<String, Object> map);
    /**
     * Although the path is taxi_index2, data is read as KuaicheIndexBean, not the
     * ChuzucheIndexBean that taxiIndex above returns.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/taxi_index2")
    Observable<BaseEntityRes<KuaicheIndexBean>> kuaiche_index(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/save_car_fr")
    Observable<BaseEntityRes> chuShouCar(@FieldMap Map<String, Object> map);
    /**
     * chengjiOrderList below posts to city_order_list and reads the same OrderListBean element
     * type, so both lists share one item shape.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/order_list")
    Observable<BaseEntityRes<ArrayList<OrderListBean>>> kuaiche_chuzuche_chengji_order_list(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/User/order_details")
    Observable<BaseEntityRes<OrderDetailsBean>> orderDetails(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/driver_grabbing")
    Observable<BaseEntityRes>chuzucheQiangdan(@FieldMap Map<String, Object> map);
    /**
     * Each call is an independent POST: Retrofit neither merges nor throttles repeated calls, so
     * however often callers invoke this, that many requests go out.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/save_lat")
    Observable<BaseEntityRes>updateLatlng(@FieldMap Map<String, Object> map);
    //---------------------------------出租车------------------------------

    //---------------------------------城际------------------------------
    @FormUrlEncoded
    @POST("index.php/api/Driver/city_fen_list")
    Observable<BaseEntityRes<ArrayList<ChengJiStartPickUpBean>>> cityFenList(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Driver/city_order_list")
    Observable<BaseEntityRes<ArrayList<OrderListBean>>> chengjiOrderList(@FieldMap Map<String, Object> map);
    //---------------------------------城际------------------------------



    /****************************  身份认证  *******************************/
    //身份认证提交
    @FormUrlEncoded
    @POST("index.php/api/Driver/reg_state")
    Observable<BaseEntityRes<AuthenticationTijiaoBean>>regState(@FieldMap Map<String, Object> map);

    //身份认证提交2
    @FormUrlEncoded
    @POST("index.php/api/Driver/reg_state2")
    Observable<BaseEntityRes<AuthenticationTijiaoBean>>regState2(@FieldMap Map<String, Object> map);
    /**
     * Returns the same AuthenticationTijiaoBean payload as regState and regState2 above.
     */
    @FormUrlEncoded
    @POST("index.php/api/Driver/reg_state2_pay")
    Observable<BaseEntityRes<AuthenticationTijiaoBean>>regState2Pay(@FieldMap Map<String, Object> map);
    //上传图片
    @Multipart
    @POST("index.php/api/Driver/uploads_file")
    Observable<BaseEntityRes<String>> uploadsFile(@PartMap Map<String, RequestBody> params);
    //上传身份证正反面
    @Multipart
    @POST("index.php/api/Driver/uploads_file_word")
    Observable<BaseEntityRes<ShenFenZhengBean>> uploadsFileWord(@PartMap Map<String, RequestBody> params);
    //上传驾驶证正面
    @Multipart
    @POST("index.php/api/Driver/uploads_file_word")
    Observable<BaseEntityRes<JiaShiZhengBean>> uploadsFileWord02(@PartMap Map<String, RequestBody> params);
    //上传行驶证主页
    @Multipart
    @POST("index.php/api/Driver/uploads_file_word")
    Observable<BaseEntityRes<XingShiZhengZhuYeBean>> uploadsFileWord03(@PartMap Map<String, RequestBody> params);
    //上传行驶证副页
    @Multipart
    @POST("index.php/api/Driver/uploads_file_word")
    Observable<BaseEntityRes<XingShiZhengFuYeBean>> uploadsFileWord04(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("index.php/api/User/system_list")
    Observable<BaseEntityRes<ArrayList<SystemNewsBean>>> user_system_news(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/User/ide")
    Observable<BaseEntityRes>user_yijian_fankui(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/Driver/xianxia")
    Observable<BaseEntityRes>xianxia(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("index.php/api/Index/team2")
    Observable<BaseEntityRes<ArrayList<TeamBean>>>my_team(@FieldMap Map<String, Object> map);
    /**
     * Summary counterpart of my_team: team2_xin returns one MyTeamCountBean, while team2 returns
     * the list of TeamBean entries.
     */
    @FormUrlEncoded
    @POST("index.php/api/Index/team2_xin")
    Observable<BaseEntityRes<MyTeamCountBean>>my_team_count(@FieldMap Map<String, Object> map);


    //..............................................城乡相关
    @FormUrlEncoded
    @POST("index.php/api/Town/notstart")
    Observable<BaseEntityRes<ChengXiangShouYeBean>>notstart(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Town/stopcar")
    Observable<BaseEntityRes>stopcar(@FieldMap Map<String, Object> map);
    /**
     * stopcar and startcar are separate endpoints, and this interface imposes no order between
     * them, since each call is a standalone POST.
     */
    @FormUrlEncoded
    @POST("index.php/api/Town/startcar")
    Observable<BaseEntityRes>startcar(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Town/runing")
    Observable<BaseEntityRes<ArrayList<ChengXiangRunningBean>>> runing(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("index.php/api/Town/orders")
    Observable<BaseEntityRes<ArrayList<ChengxiangOrderListBean>>> chengxiang_order_list(@FieldMap Map<String, Object> map);

    /**
     * Town-controller counterpart of confrim_geton, which posts to Driver/Confirm_car instead.
     */
    @FormUrlEncoded
    @POST("index.php/api/Town/geton")
    Observable<BaseEntityRes> chegnxiang_confirm_geton(@FieldMap Map<String, Object> map);
    /**
     * Posts to user/come_end_place, not the driving/come_end_place path that come_end_place uses.
     */
    @FormUrlEncoded
    @POST("index.php/api/user/come_end_place")
    Observable<BaseEntityRes>fenliu_confirm_car(@FieldMap Map<String, Object> map);
}
