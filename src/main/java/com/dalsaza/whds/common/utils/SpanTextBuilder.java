/*
 * Fluent builder that appends text pieces, each with its own absolute size and optional color,
 * into one SpannableStringBuilder, then sets the result on a TextView. Each piece's spans cover
 * only the characters that piece added.
 */
package com.dalsaza.whds.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 拼接不同字号/颜色的文字, 例: create().append("￥", 10).append(price, 14).into(tv)
 */
public class SpanTextBuilder {

    private SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpanTextBuilder create() {
        return new SpanTextBuilder();
    }

    /**
     * size is in sp
     */
    public SpanTextBuilder append(String text, int size) {
        int start = builder.length();
        builder.append(text);
        // The true flag makes size count as sp, so it scales with the user's font setting.
        // EXCLUSIVE_EXCLUSIVE keeps later appends outside this span.
        builder.setSpan(new AbsoluteSizeSpan(size, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder append(String text, int size, int color) {
        // start is read before delegating, so the color span covers exactly the text the size-only
        // append adds.
        int start = builder.length();
        append(text, size);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }
}
