/*
 * Clipboard helper that copies plain text under the label text and then confirms with a toast.
 */
package com.jallalin.driver.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CommonUtil {

    /** Copies the text to the clipboard. */
    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToolsUtils.showToastSuccess(context, "复制成功");
    }
}
