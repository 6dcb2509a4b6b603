/*
 * Decides whether one char is treated as Chinese text by checking which Unicode block it falls in.
 */
package app.core.text.chars;

public class CharUtils {
    /**
     * True for a CJK character (ideographs, CJK symbols and punctuation, full-width forms).
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // General Punctuation counts too, so a curly quote such as U+201C returns true; a lone
        // surrogate half never matches.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }
}
