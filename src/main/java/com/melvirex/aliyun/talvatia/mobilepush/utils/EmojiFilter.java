package com.melvirex.aliyun.talvatia.mobilepush.utils;

/**
 * Emoji detection by UTF-16 unit: emoji lie outside the Basic Multilingual Plane, so their
 * surrogate halves (and other non-text units) count as emoji.
 */
public class EmojiFilter {

    public static boolean isNotEmojiCharacter(char c) {
        return (c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD));
    }

    /**
     * The text without its emoji units.
     */
    public static String filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder buf = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (isNotEmojiCharacter(c)) {
                buf.append(c);
            }
        }
        return buf.toString();
    }
}
