/*
 * An AppCompatEditText with the three usual view constructors, so it can be built in code or
 * inflated from XML, with or without a default style attribute.
 */
package com.h3c.genshu.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field; getTextContent gives its text as a plain string.
 */
public class InputEditText extends AppCompatEditText {

    public InputEditText(Context context) {
        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text as typed, spaces kept; "" when empty.
     */
    @NonNull
    public String getTextContent() {
        Editable text = getText();
        // Editable.toString drops any spans, so callers get plain characters only.
        return text == null ? "" : text.toString();
    }
}
