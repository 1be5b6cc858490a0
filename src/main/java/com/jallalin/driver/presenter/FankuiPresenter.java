/*
 * Submits one feedback entry. The driver id from BaseApp is sent under the key memberId together
 * with the text, two type codes and, when present, an image string. The StateView gets success
 * once the request succeeds.
 */
package com.jallalin.driver.presenter;

import android.view.View;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class FankuiPresenter extends BasePresenter<StateView> {
    public void submitFankui(View rootView,String content,String imgs,Integer type_1,Integer type_2) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getDriverId());
        map.put("content", content);
        // type_1 and type_2 are Integer, so a null argument goes into the map as a null value
        // rather than being dropped.
        map.put("type_1", type_1);
        map.put("type_2", type_2);
        // imgs is added only when StringUtil.isEmpty finds it non-empty, so an empty value is left
        // out instead of being sent as a blank field.
        if(!StringUtil.isEmpty(imgs))
        {
            map.put("imgs", imgs);
        }
        HttpUtils.user_yijian_fankui(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object data) {
              view.success();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }
}
