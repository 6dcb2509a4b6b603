/*
 * Input filter that caps text length, counting each character below code 128 as 1 and any other as
 * 2. An insertion is trimmed so the total stays within maxLength.
 */
package com.quatevex.yishopseller.Util;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthInputFilter implements InputFilter {
    private int maxLength = 10;

    public LengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    // 非 ASCII 字符按 2 个长度计算
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int destCount = 0;
        int i;
        // Counts the text that will remain, skipping the dstart to dend range being replaced, and
        // stops once over the limit.
        for (i = 0; destCount <= this.maxLength && i < dest.length(); i++) {
            if (i >= dstart && i < dend) continue;
            destCount += ((int) dest.charAt(i) < 128) ? 1 : 2;
        }
        // If the kept text alone is already over the limit, the whole insertion is rejected.
        if (destCount > this.maxLength)
            return "";

        int sourceCount = 0;
        int j;
        for (j = start; destCount + sourceCount <= this.maxLength && j < end; j++) {
            sourceCount += ((int) source.charAt(j) < 128) ? 1 : 2;

        }
        // The loop stops just after the first overflowing character, so j - 1 drops only that one.
        // With maxLength 10, 8 narrow characters kept and two wide ones inserted, only the first
        // wide one is accepted.
        return source.subSequence(start, destCount + sourceCount > maxLength ? j - 1 : j);
    }
}
