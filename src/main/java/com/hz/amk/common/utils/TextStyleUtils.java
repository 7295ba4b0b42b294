/*
 * Builds styled text by appending to one SpannableStringBuilder. Plain parts go in as they are,
 * and highlighted parts get a colour span and a size span covering exactly the characters just
 * appended. Calls chain, and getText hands out the live builder, not a copy.
 */
package com.hz.amk.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds texts that mix plain parts with coloured / resized parts.
 */
public class TextStyleUtils {

    /**
     * Builder: span() appends plain text, spanColorAndSize() appends text in the colour and size
     * (sp) given to the constructor.
     */
    public static class TextStyle {

        private final int color;
        private final int textSize;
        /**
         * Not final because clear() swaps in a fresh builder; a CharSequence taken from getText
         * earlier keeps the old content.
         */
        private SpannableStringBuilder builder = new SpannableStringBuilder();

        public TextStyle(int color, int textSize) {
            this.color = color;
            this.textSize = textSize;
        }

        public TextStyle clear() {
            builder = new SpannableStringBuilder();
            return this;
        }

        public TextStyle span(String text) {
            builder.append(text == null ? "" : text);
            return this;
        }

        public TextStyle spanColorAndSize(String text) {
            // The end is recorded before appending so the spans cover only the new text, e.g.
            // after span("Pay ") start is 4 and "10" gets spans over 4..6.
            int start = builder.length();
            builder.append(text == null ? "" : text);
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this colour.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // true means textSize is read as scaled pixels (sp), not raw pixels.
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public CharSequence getText() {
            return builder;
        }
    }
}
