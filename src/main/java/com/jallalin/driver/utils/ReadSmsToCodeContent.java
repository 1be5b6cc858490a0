package com.jallalin.driver.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReadSmsToCodeContent extends ContentObserver {

private VerifyCodeEditText mEditText;
private Activity mActivity;


public ReadSmsToCodeContent(Handler handler, Activity activity, VerifyCodeEditText editText) {
    super(handler);
    mActivity = activity;
    mEditText = editText;
}

@Override
public void onChange(boolean selfChange, final Uri uri) {
    super.onChange(selfChange);
    Log.e("tag", "onChange");
    new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                // Waits two seconds before reading the inbox; an interrupt is only logged, and the
                // query still goes ahead.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e("tag", e.getMessage());
            }

            Cursor cursor;
            // A change on the raw SMS URI ends the worker without any query.
            if (uri.toString().equals("content://sms/raw")) {
                return;
            } else {
                // Sorting by _id descending puts the most recently stored message in the first
                // row.
                cursor = mActivity.managedQuery(Uri.parse("content://sms/inbox"), new String[]{"_id", "address", "body", "read"}, null, null, "_id desc");
            }
            if (cursor != null) {
                if (cursor.getCount() > 0) {// 收件箱有短信
                    ContentValues values = new ContentValues();
                    values.put("read", "1");

                    // Moves from before the first row to the first row, which is the newest
                    // message.
                    cursor.moveToNext();

                    int index_Body = cursor.getColumnIndex("body"); // 索引短信内容
                    String smsBody = cursor.getString(index_Body);

                    final String smsCode = getDynamicPassword(smsBody);
                    Log.e("399", "smsCode found: " + !TextUtils.isEmpty(smsCode));

                    // No matching code in the message means the input is left unchanged.
                    if (TextUtils.isEmpty(smsCode)) {
                        return;
                    }

                    // Thrown on the worker thread, not on the caller of onChange.
                    if (mEditText == null) {
                        throw new RuntimeException("你传的EditText为空");
                    }

                    // The view can only be changed on the UI thread, so the text and focus updates
                    // are posted there.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mEditText.getEditText().setText(smsCode);
                            mEditText.setFocusable(true);
                            mEditText.setFocusableInTouchMode(true);
                            mEditText.requestFocus();
                        }
                    });
                }
            }

            if (Build.VERSION.SDK_INT < 14) {
                cursor.close();
            }
        }
    }).start();

}

/**
 * Scans the text for runs of digits and dots and keeps the last run that is exactly six characters
 * long, or returns "" when there is none. For example, in "code 123456, valid 5 min" the runs are
 * "123456" and "5", so it returns "123456". A seven-digit run such as "1234567" is rejected, while
 * "12.345" is accepted.
 */
public String getDynamicPassword(String str) {
    Pattern continuousNumberPattern = Pattern.compile("[0-9\\.]+");
    Matcher m = continuousNumberPattern.matcher(str);
    String dynamicPassword = "";

    while (m.find()) {
        if (m.group().length() == 6) {//如果符合6位数字的要求
            dynamicPassword = m.group();
        }
    }

    return dynamicPassword;
}
}
