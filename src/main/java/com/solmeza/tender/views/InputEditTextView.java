/*
 * Text field whose getTextNoSpace gives callers the content with every ASCII space removed.
 */
package com.solmeza.tender.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框：getTextNoSpace返回去掉空格的内容，为空时返回null
 */
public class InputEditTextView extends AppCompatEditText {

    public InputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextNoSpace() {
        String text = getText().toString().replace(" ", "");
        // For example " 1 3 " yields "13" and "   " yields null, so callers test for null, not for
        // an empty string.
        return text.length() == 0 ? null : text;
    }
}
