package com.jallalin.driver.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a line through it, for an original price next to the discounted one.
 */
public class DrawLineTextView extends AppCompatTextView {
    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
