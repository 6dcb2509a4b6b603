package com.quatevex.yishopseller.Util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class InputFilterUtil {

    public static InputFilter createInvalidCharFilter() {
        return new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();

                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    // A char is one UTF-16 unit, so each half of a surrogate pair counts as
                    // invalid on its own. The char after any invalid char is dropped as well.
                    if (!isInvalidXmlChar(codePoint)) {
                        buffer.append(codePoint);
                    } else {
                        // 跳过下一个字符（代理对的另一半）
                        i++;
                    }
                }

                if (source instanceof Spanned) {
                    SpannableString modifiedInput = new SpannableString(buffer);
                    // Spans are copied from the original range to offset 0 of the filtered text
                    // only when no char was removed, so their offsets still fit.
                    if (buffer.length() == end - start) {
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, modifiedInput, 0);
                    }
                    return modifiedInput;
                } else {
                    return buffer;
                }
            }
        };
    }

    private static boolean isEmojiChar(char codePoint) {
        // Surrogate halves, which carry most emoji, and other symbols are rejected. Letters,
        // marks, digits, spaces and punctuation pass.
        int type = Character.getType(codePoint);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL;
    }

    public static InputFilter createEmojiFilter() {
        return new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer buffer = new StringBuffer();

                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!isEmojiChar(codePoint)) {
                        buffer.append(codePoint);
                    } else if (Character.isHighSurrogate(codePoint) && i + 1 < end
                            && Character.isLowSurrogate(source.charAt(i + 1))) {
                        i++;
                    }
                }

                if (source instanceof Spanned) {
                    SpannableString modifiedInput = new SpannableString(buffer);
                    // The span copy is skipped when AppUtils.isEmptyObject reports the filtered
                    // text as empty or when any char was removed.
                    if (!AppUtils.isEmptyObject(modifiedInput) && modifiedInput.length() == end - start) {
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, modifiedInput, 0);
                    }
                    return modifiedInput;
                } else {
                    return buffer;
                }
            }
        };
    }

    /**
     * 是否为 XML 中不允许出现的字符
     */
    public static boolean isInvalidXmlChar(char codePoint) {
        // Tab, LF and CR are allowed, and 0 is never reported. Other control chars below 32,
        // surrogates D800 to DFFF, and FFFE and FFFF count as invalid, so any character outside
        // the BMP is filtered.
        return codePoint != 0 && codePoint != 9 && codePoint != 10 && codePoint != 13 && (codePoint < 32 || codePoint > '\ud7ff') && (codePoint < '\ue000' || codePoint > '\ufffd') && (codePoint < 65536 || codePoint > 1114111);
    }
}
