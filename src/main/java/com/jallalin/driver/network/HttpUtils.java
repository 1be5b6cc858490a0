/*
 * Starts backend requests: each request method asks Net.getApiService() for an Observable, runs it
 * on RxJava's IO scheduler, hands the result to a SubscriberRes callback on the Android main
 * thread, and records the live subscription in one static CompositeSubscription. The request
 * methods return nothing, so results reach callers only through the callback. getMap is the one
 * helper that prepares input instead of sending it: it turns a parameter map into an AES-encrypted
 * map with a single entry. All four fields are static and shared by every caller in the process.
 */
package com.jallalin.driver.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.AuthenticationTijiaoBean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.BanbenBean;
import com.jallalin.driver.beans.ChuzucheIndexBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.JiaShiZhengBean;
import com.jallalin.driver.beans.OrderDetailsBean;
import com.jallalin.driver.beans.ShenFenZhengBean;
import com.jallalin.driver.beans.UserBean;
import com.jallalin.driver.beans.XingShiZhengFuYeBean;
import com.jallalin.driver.beans.XingShiZhengZhuYeBean;
import com.jallalin.driver.utils.AESCrypt;
import com.jallalin.driver.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Http请求工具类
 */
public class HttpUtils {
    private static Gson gson=new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One container for the whole process, shared by every request method; being static it
     * outlives any screen, and in RxJava 1 a CompositeSubscription that has been unsubscribed
     * immediately unsubscribes anything added to it later.
     */
    private static CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Requests are subscribed on this scheduler, so the blocking network call runs on RxJava's IO
     * thread pool rather than on the calling thread.
     */
    private static Scheduler ioScheduler = Schedulers.io();

    /**
     * Results are delivered on the Android main thread, which lets SubscriberRes show toasts and
     * lets subclasses update views directly in their callbacks.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread();


    /**
     * Every wrapper below registers its subscription here, so one unsubscribe on the container
     * reaches all pending requests. A request leaves the container when it ends, so finished
     * callbacks, and the screens they hold, are not kept.
     */
    public static void addSubscription(Subscription s) {

        // The add must come before the removal hook below: if the request has already ended,
        // Subscriber.add runs the new hook at once and removes the entry just added, while the
        // reverse order would remove first and leave a dead entry behind.
        mCompositeSubscription.add(s);
        // Only a Subscriber can carry an extra teardown action; any other Subscription is added
        // but never taken out, so it stays until the container itself is cleared or unsubscribed.
        if (s instanceof Subscriber) {
            ((Subscriber<?>) s).add(Subscriptions.create(() -> mCompositeSubscription.remove(s)));
        }


    }



      /**
       * Every request method has this shape: build the Observable, let subscribe start the request
       * at once and return before any response, then register the subscription. The callback's
       * result type, here BanbenBean, must match what the service method emits, or the call does
       * not compile.
       */
      public static void app_update(SubscriberRes<BanbenBean> callBack, Map<String,Object> map){

          // subscribeOn decides where the request runs, wherever it sits in the chain, while
          // observeOn moves every later onNext, onError and onCompleted of callBack onto the main
          // thread.
          Subscription s = Net.getApiService().app_update(map)
                  .subscribeOn(ioScheduler)
                  .observeOn(mainScheduler)
                  .subscribe(callBack);
          // Registration happens only after subscribe returns, so a very fast request may already
          // be over; addSubscription handles that case.
          addSubscription(s);



      }

    /**
     * Like most methods below, this one takes a raw SubscriberRes, so the compiler does not check
     * the callback's data type against the response; a mismatch shows up only at run time, when
     * the bridge to a typed onSuccess casts the data.
     */
    public static void getToken(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().getToken(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }


    /**
     * The map goes to the service unchanged and nothing here encrypts it; a caller that needs the
     * encrypted form passes the result of getMap instead of the raw map.
     */
    public static void sel_huo_type(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().sel_huo_type(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }

    /**
     * Calling this twice starts two independent requests and adds two entries to the container;
     * nothing here merges or cancels duplicates.
     */
    public static void driver_pai(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().driver_pai(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }


    /**
     * Network and other stream failures never throw out of this method; they reach
     * callBack.onError on the main thread, where SubscriberRes logs the message.
     */
    public static void user_yijian_fankui(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().user_yijian_fankui(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }

    /**
     * A null callBack makes subscribe throw IllegalArgumentException before any request is sent or
     * registered.
     */
    public static void fenliu_confirm_car(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().fenliu_confirm_car(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }

    /**
     * The method returns as soon as the request is scheduled, so code after the call cannot rely
     * on the response having arrived.
     */
    public static void my_team_count(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().my_team_count(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }


    /**
     * While the request is pending, the container holds the callback, so the view kept in its
     * rootView stays reachable until the response or error arrives.
     */
    public static void save_driver_cache(SubscriberRes callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().save_driver_cache(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }





    /**
     * Typed as SubscriberRes<UserBean>, which ties the callback's onSuccess parameter to the
     * UserBean data the service method emits; telReg and pwdLogin below use the same type, so one
     * callback class can serve all three.
     */
    public static void codeLogin(SubscriberRes<UserBean> callBack, Map<String,Object> map){

        Subscription s = Net.getApiService().codeLogin(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);



    }
    public static void  telReg(SubscriberRes<UserBean> callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().telReg(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void  pwdLogin(SubscriberRes<UserBean> callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().pwdLogin(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    /**
     * Delivers AuthenticationWuLiaoBean, but only when the response code is 200; for any other
     * code onSuccess is never called, so a screen waiting on this data must not assume it arrives.
     */
    public static void  getSupplies(SubscriberRes<AuthenticationWuLiaoBean> callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().getSupplies(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }







    /**
     * Takes ready-built okhttp RequestBody values instead of plain objects, so getMap cannot be
     * applied here; each RequestBody carries its own content and media type, which the caller
     * sets.
     */
    public static void  uploadsFile(SubscriberRes<String> callBack, Map<String, RequestBody> map){
        Subscription s = Net.getApiService().uploadsFile(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    /**
     * The four uploadsFileWord methods share this multipart input and differ only in the service
     * call and in the bean their callback receives: ShenFenZhengBean here, then JiaShiZhengBean,
     * XingShiZhengZhuYeBean and XingShiZhengFuYeBean.
     */
    public static void  uploadsFileWord(SubscriberRes<ShenFenZhengBean> callBack, Map<String, RequestBody> map){
        Subscription s = Net.getApiService().uploadsFileWord(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  uploadsFileWord02(SubscriberRes<JiaShiZhengBean> callBack, Map<String, RequestBody> map){
        Subscription s = Net.getApiService().uploadsFileWord02(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  uploadsFileWord03(SubscriberRes<XingShiZhengZhuYeBean> callBack, Map<String, RequestBody> map){
        Subscription s = Net.getApiService().uploadsFileWord03(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  uploadsFileWord04(SubscriberRes<XingShiZhengFuYeBean> callBack, Map<String, RequestBody> map){
        Subscription s = Net.getApiService().uploadsFileWord04(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    /**
     * Takes one String instead of a map and passes it to the service unchanged, so any encoding it
     * needs must be done by the caller.
     */
    public static void getCityOne(SubscriberRes callBack, String parameter) {

        Subscription s = Net.getApiService().getCityOne(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void getCityTwo(SubscriberRes callBack, String parameter) {

        Subscription s = Net.getApiService().getCityTwo(parameter)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    public static void taxiIndex(SubscriberRes<ChuzucheIndexBean> callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().taxiIndex( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    /**
     * regState, regState2 and regState2Pay all deliver AuthenticationTijiaoBean, so their
     * callbacks are interchangeable at compile time even though each calls a different service
     * method.
     */
    public static void regState(SubscriberRes<AuthenticationTijiaoBean> callBack, Map<String, Object> map) {

        Subscription s = Net.getApiService().regState( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void regState2(SubscriberRes<AuthenticationTijiaoBean> callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().regState2( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    /**
     * onSuccess receives the whole ArrayList; a 200 response whose data is an empty list still
     * reaches onSuccess, with size 0, so callers must handle that case.
     */
    public static void carTypeState(SubscriberRes<ArrayList<AuthenticationStateBean>> callBack, Map<String, Object> map) {

        Subscription s = Net.getApiService().carTypeState( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void regState2Pay(SubscriberRes<AuthenticationTijiaoBean> callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().regState2Pay( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void driverXiang(SubscriberRes<DriverDetailBean> callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().driverXiang(map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void setPasswrod(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().setPasswrod( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void otherLogin(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().otherLogin( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void bindTel(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().bindTel( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void updateLatlng(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().updateLatlng( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void xianxia(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().xianxia( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void kuaicheCancelOrder(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().kuaicheCancelOrder( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void chuShouCar(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().chuShouCar( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }
    public static void chuzucheQiangdan(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().chuzucheQiangdan( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void confrim_geton(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().confrim_geton( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void send_price(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().send_price( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void liseten_car(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().liseten_car( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void cancel_order_free(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().cancel_order_free( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    /**
     * Unlike the uploadsFile family, this multipart upload takes a raw callback, so the type of
     * the returned data is not checked at compile time.
     */
    public static void upload_voice(SubscriberRes callBack, Map<String, RequestBody> map) {
        Subscription s = Net.getApiService().upload_voice( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void kuaiche_index(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().kuaiche_index( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


     /**
      * Each request method calls Net.getApiService() at the moment it runs, so it uses whatever
      * service that method returns at that time.
      */
     public static void dai_driver_index(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().dai_driver_index( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


       public static void huo_driver_index(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().huo_driver_index( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


         public static void cancel_order_fee_zhifubao(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().cancel_order_fee_zhifubao( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

         public static void cancel_order_fee_weixin(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().cancel_order_fee_weixin( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

          public static void cancel_order_fee_balance(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().cancel_order_fee_balance( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

           public static void get_code(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().get_code( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

       /**
        * One of the few typed callbacks among the order calls; kuaicheOrderDetail below is raw, so
        * its data arrives unchecked.
        */
       public static void orderDetails(SubscriberRes<OrderDetailsBean> callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().orderDetails( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

       public static void yanzheng_code(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().yanzheng_code( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

         public static void kuaicheOrderDetail(SubscriberRes callBack, Map<String, Object> map) {
        Subscription s = Net.getApiService().kuaicheOrderDetail( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void   otherLoginBindPhone(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().otherLoginBindPhone( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


     public static void  savePassword(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().savePassword( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  get_send_price(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().get_send_price( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  dai_car_price(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().dai_car_price( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  huifu_address_status(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().huifu_address_status( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    public static void  notstart(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().notstart( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    public static void  runing(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().runing( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void  startcar(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().startcar( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public static void  stopcar(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().stopcar( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    /**
     * The callback is the Subscriber here, so callBack.unsubscribe() stops further delivery to it
     * even though this method hands no Subscription back.
     */
    public static void  kuaiche_chuzuche_chengji_order_list(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().kuaiche_chuzuche_chengji_order_list( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

     public static void  chengjiOrderList(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().chengjiOrderList( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


     public static void  driver_tixian(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().driver_tixian( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


     public static void  user_system_news(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().user_system_news( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


      public static void  driverCityList(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().driverCityList( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  cityFenList(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().cityFenList( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    public static void  cityOnCar(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().cityOnCar( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }

    public static void  cityDownCar(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().cityDownCar( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    public static void  selSeatCar(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().selSeatCar( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    public static void  chengxiang_order_list(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().chengxiang_order_list( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    public static void  cityDownCar2(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().cityDownCar2( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public  static  void saveDriver(SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().saveDriver( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public  static void  chegnxiang_confirm_geton  (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().chegnxiang_confirm_geton( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    public  static void  balance_list (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().balance_list( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    public  static void  register_red_packet (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().register_red_packet( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


    /**
     * As with the other list and query calls, an error response still ends in onCompleted of the
     * callback, never in onSuccess.
     */
    public  static void  my_team  (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().my_team( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }


     public  static void  chengji_detail  (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().chengji_detail( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    public  static void  come_end_place   (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().come_end_place( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }




    public  static void  many_voice  (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().many_voice( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }



    public  static void  many_car  (SubscriberRes callBack, Map<String,Object> map){
        Subscription s = Net.getApiService().many_car( map)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(callBack);
        addSubscription(s);

    }





    /**
     * Turns a plain parameter map into the encrypted request form: StringUtil.toJson makes one
     * JSON string of the map, AESCrypt encrypts it, StringUtil.replaceBlank processes the cipher
     * text, and the result is returned under the single key "parameter". For example, a map with
     * three entries still yields a returned map of size 1, and none of the original keys are
     * visible.
     */
    public static HashMap<String, Object> getMap(Map<String, Object> map){
        // map2 is the same object as map, not a copy; the caller's map is never modified here.
        Map<String, Object> map2 = map;
        String strJson = StringUtil.toJson(map2);

        String encrypt = null;
        // If encryption throws, the stack trace is printed and encrypt stays null; no exception
        // reaches the caller, and that null flows into replaceBlank and the log call below.
        try {
            encrypt = AESCrypt.getInstance().encrypt(strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value that is logged and sent is the output of replaceBlank, not the raw cipher
        // text.
        encrypt = StringUtil.replaceBlank(encrypt);
        // Logs only the encrypted form, at debug level under the OKHTTP tag; the plain JSON is not
        // logged here.
        Log.d("OKHTTP", encrypt);
        // A new HashMap is made on each call, so the caller can change the returned map without
        // affecting the input.
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", encrypt);
        return params;
    }

   
}
