// Stand-in for XUI (not served): a verification-code box holding one numeric EditText.
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Holds one centred numeric EditText; getInputValue returns its text trimmed.
 */
public class VerifyCodeEditText extends FrameLayout {
    private final EditText editText;

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        editText.setHint("请输入验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() { return editText; }

    public String getInputValue() { return editText.getText().toString().trim(); }
}
