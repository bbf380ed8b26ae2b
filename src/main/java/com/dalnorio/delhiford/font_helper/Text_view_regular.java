package com.dalnorio.delhiford.font_helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for a layout's regular text; it keeps the default font.
 */
public class Text_view_regular extends AppCompatTextView {

    public Text_view_regular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
