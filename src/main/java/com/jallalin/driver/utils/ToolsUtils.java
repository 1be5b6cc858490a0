/*
 * Shared helpers for debug logging, toasts, a single loading popup, money formatting, multipart
 * request bodies, and package, Uri and resource lookups. The loading popup is kept in one static
 * field, so showLoading and hideLoading act on whichever popup was shown last.
 */
package com.jallalin.driver.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.jallalin.driver.network.AppConfig;
import com.jallalin.driver.widget.MyLoadingPopup;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtils {
    private static MyLoadingPopup loadingPopup;

    public static void print(String tag, String msg) {
        if (AppConfig.DEBUG_ENABLE) {
            // Logs only when AppConfig.DEBUG_ENABLE is set; String.valueOf turns a null message
            // into the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastSuccess(Context context, String msg) {
        toast(context, msg);
    }

    public static void showToastFailure(Context context, String msg) {
        toast(context, msg);
    }

    /** Shows the loading popup; hideLoading closes it and may be called again safely. */
    public static void showLoading(Context context, String tip) {
        // Closing any earlier popup first keeps the static field from losing a popup that would
        // then stay on screen.
        hideLoading();
        loadingPopup = new MyLoadingPopup(context, tip);
        new XPopup.Builder(context).asCustom(loadingPopup).show();
    }

    public static void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    /** Money with two decimals, e.g. 12.5 gives "12.50". */
    public static String getDoubleVlaue(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the device language is.
        return String.format(Locale.US, "%.2f", value);
    }

    /** An amount typed into a money field; 0 while it is not a number yet, such as ".". */
    public static double parseAmount(String text) {
        try {
            // An empty string also throws NumberFormatException and so returns 0.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A multipart text part. */
    public static RequestBody getBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** A multipart file part. */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // Any package the manager can describe counts as installed; NameNotFoundException
            // means it is not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's version code. */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The file path behind a file: or content: Uri. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // file: Uris carry the path directly; any other Uri is queried for the media DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // The result stays null when the query returns no cursor, lacks the column or has no rows,
        // and any cursor that was returned is closed.
        if (cursor != null) {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    public static Bitmap readBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff, int gravity) {
        // Passes the gravity on to PopupWindow.showAsDropDown, which aligns the window to the
        // anchor by that gravity.
        window.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
