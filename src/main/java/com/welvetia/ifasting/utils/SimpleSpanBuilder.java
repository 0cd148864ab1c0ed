package com.welvetia.ifasting.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds styled text piece by piece: each appended piece carries its own spans.
 */
public class SimpleSpanBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimpleSpanBuilder append(String text, Object... spans) {
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence build() {
        return builder;
    }
}
