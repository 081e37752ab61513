package com.talvatia.pay.busiorder.voice;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list of voice pieces for VoiceSpeaker: prefix, the number read out in Chinese order,
 * suffix. Each piece names a sound file ("sound/&lt;prefix&gt;_&lt;piece&gt;.mp3").
 * <p>
 * Number pieces are the digits "0".."9", the units "ten", "hundred", "thousand", "ten_thousand",
 * "hundred_million" and "dot". For example "1005.50" reads 1 thousand 0 5 dot 5 (一千零五点五).
 */
public class VoiceTemplate {

    private static final String DOT = "dot";
    private static final String[] UNITS = {"", "ten", "hundred", "thousand"};
    private static final String TEN_THOUSAND = "ten_thousand";
    private static final String HUNDRED_MILLION = "hundred_million";

    private String prefix;
    private String numString;
    private boolean money = true;
    private String suffix;

    public VoiceTemplate prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public VoiceTemplate numString(String numString) {
        this.numString = numString;
        return this;
    }

    /**
     * money false reads the text one character at a time (a code, not an amount).
     */
    public VoiceTemplate numString(String numString, boolean money) {
        this.numString = numString;
        this.money = money;
        return this;
    }

    public VoiceTemplate suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    /**
     * The prefix and suffix are kept as given when set, even when empty.
     */
    public List<String> gen() {
        List<String> result = new ArrayList<>();
        if (prefix != null) {
            result.add(prefix);
        }
        result.addAll(money || TextUtils.isEmpty(numString) ? genReadableMoney(numString) : readChars(numString));
        if (suffix != null) {
            result.add(suffix);
        }
        return result;
    }

    /**
     * A number such as "12.50" as spoken pieces: the integer part with its units, then "dot" and
     * each decimal digit, trailing decimal zeros dropped (12.50 reads 十二点五, 3.00 reads 三).
     * Text that is not a plain number is read one character at a time.
     */
    public List<String> genReadableMoney(String numString) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(numString)) {
            return result;
        }
        if (!numString.matches("\\d+(\\.\\d*)?")) {
            return readChars(numString);
        }
        String integerPart = numString;
        String decimalPart = "";
        int dot = numString.indexOf('.');
        if (dot >= 0) {
            integerPart = numString.substring(0, dot);
            decimalPart = numString.substring(dot + 1);
        }
        while (decimalPart.endsWith("0")) {
            decimalPart = decimalPart.substring(0, decimalPart.length() - 1);
        }
        result.addAll(readInteger(integerPart));
        if (decimalPart.length() > 0) {
            result.add(DOT);
            for (int i = 0; i < decimalPart.length(); i++) {
                result.add(String.valueOf(decimalPart.charAt(i)));
            }
        }
        return result;
    }

    private List<String> readChars(String text) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            result.add(String.valueOf(text.charAt(i)));
        }
        return result;
    }

    /**
     * Chinese reading of whole numbers: groups of four digits end in 万/亿, a run of zeros between
     * digits reads one 零, trailing zeros are silent, and a leading 一十 is read 十.
     */
    private List<String> readInteger(String digits) {
        List<String> result = new ArrayList<>();
        int start = 0;
        while (start < digits.length() - 1 && digits.charAt(start) == '0') {
            start++;
        }
        digits = digits.substring(start);
        if (digits.equals("0")) {
            result.add("0");
            return result;
        }
        boolean zeroPending = false;
        boolean groupHasDigit = false;
        int length = digits.length();
        for (int i = 0; i < length; i++) {
            int pos = length - 1 - i;
            int unit = pos % 4;
            int d = digits.charAt(i) - '0';
            if (d == 0) {
                zeroPending = true;
            } else {
                if (zeroPending) {
                    result.add("0");
                    zeroPending = false;
                }
                if (!(d == 1 && unit == 1 && i == 0)) {
                    result.add(String.valueOf(d));
                }
                if (unit > 0) {
                    result.add(UNITS[unit]);
                }
                groupHasDigit = true;
            }
            if (unit == 0 && pos > 0 && groupHasDigit) {
                result.add((pos / 4) % 2 == 1 ? TEN_THOUSAND : HUNDRED_MILLION);
                groupHasDigit = false;
                zeroPending = false;
            }
        }
        return result;
    }
}
