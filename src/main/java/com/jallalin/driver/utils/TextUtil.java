package com.jallalin.driver.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallalin.driver.network.Const;

import java.io.File;

public class TextUtil {

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /** Chinese mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Loads an image into the view: a URL, a local file, or a server path taken relative to
     * Const.BASE_URL. Style 1 is a round avatar; any other style crops with corners of that many dp.
     */
    public static void getImagePath(Context context, String path, ImageView imageView, int style) {
        if (StringUtil.isEmpty(path)) {
            return;
        }
        Object source;
        if (path.startsWith("http") || path.startsWith("content:")) {
            source = path;
        } else if (new File(path).exists()) {
            source = new File(path);
        } else {
            source = Const.BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
        }
        RequestOptions options = style == 1 ? RequestOptions.circleCropTransform()
                : new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(Math.round(style * context.getResources().getDisplayMetrics().density)));
        Glide.with(context).load(source).apply(options).into(imageView);
    }
}
