/*
 * Base callback for the requests in HttpUtils: it receives each BaseEntityRes on the main thread,
 * sorts it by its code field, and passes the data of a 200 response to the subclass's onSuccess,
 * while other codes are logged and shown as a toast.
 */
package com.jallalin.driver.network;

import android.util.Log;
import android.view.View;

import com.amap.api.services.core.AMapException;
import com.google.gson.Gson;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.utils.JsonUtils;
import com.jallalin.driver.utils.ToolsUtils;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {

    protected int recordCount;
    protected View rootView;


    public SubscriberRes(final View view) {

        this.rootView = view;
    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {

        Log.e("%","########################################################################");
        Log.e("%",String.valueOf(e.getMessage()));
        Log.e("%","########################################################################");

        // Transport errors end here; calling onCompleted gives subclasses one end signal for both
        // success and failure.
        onCompleted();
    }

    @Override
    public void onNext(BaseEntityRes<T> baseEntityRes) {
        // Example: code 200 calls onSuccess; 20001 or 4001 do nothing at all, not even
        // onCompleted; 4200 only calls onCompleted; any other code, such as 500, logs and toasts
        // the message and then calls onCompleted.
        if(baseEntityRes.code == 200 || baseEntityRes.code==20001 || baseEntityRes.code==4001  ) {
           if(baseEntityRes.code==200) {
               ToolsUtils.print("baseData",new Gson().toJson(baseEntityRes));




               try {

                   onSuccess(baseEntityRes.data);
               } catch (AMapException e) {
                   e.printStackTrace();
               }
           }
        } else if (baseEntityRes.code!= 4200) {
            JsonUtils.serialize(baseEntityRes.data);
            Log.e("%","########################################################################");
            Log.e("%",String.valueOf(baseEntityRes.message));
            Log.e("%","########################################################################");
            ToolsUtils.showToastFailure(BaseApp.getContext(),baseEntityRes.message);

            onCompleted();

        } else {

            onCompleted();
        }

    }

    public abstract void onSuccess(T t) throws AMapException;
}
