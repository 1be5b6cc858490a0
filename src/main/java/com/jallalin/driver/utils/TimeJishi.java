/*
 * A TimerTask that, each time its Timer fires, formats the current clock time as HH:mm:ss, logs it
 * and hands it to the registered CallBack, plus static helpers that format a count of seconds as a
 * zero-padded duration. setCallBack must be called before the task is scheduled, because run uses
 * callBack without a null check.
 */
package com.jallalin.driver.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public class TimeJishi extends TimerTask {
    int count=0;
    CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        ToolsUtils.print("计时0", format.format(new Date() ));
        callBack.time(format.format(new Date() ));
        if(count!=5){
            count++;
        }
    }

    public static String getTime(int allSecond) {
        int hour = allSecond / 3600;
        int minute = allSecond / 60 % 60;
        int secc = allSecond % 60;
        // Example: 3725 seconds gives hour 1, minute 2, second 5, so "01:02:05"; hours of 100 or
        // more print in full.
        return (hour >= 0 && hour < 10 ? "0" + hour : hour + "")+":"+(minute>=0&&minute<10?"0"+minute:minute+"")+":"+(secc>=0&&secc<10?"0"+secc:secc+"");
    }
    public static String getTimeTwo(int allSecond) {
        int day = allSecond / 3600/24;
        int hour = allSecond / 3600%24;
        int minute = allSecond / 60 % 60;
        int secc = allSecond % 60;
        // Seconds are dropped and the day part appears only when positive: 90061 gives day 1, hour
        // 25%24=1, minute 1, so "1天01小时01分钟".
        return (day>0?(day+"天"):"")+ (hour >= 0 && hour < 10 ? "0" + hour : hour + "")+"小时"+(minute>=0&&minute<10?"0"+minute:minute+"")+"分钟";
    }


    public interface CallBack {
        void time(String time);
    }
}
