package com.talvatia.pay.labelprint;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a printer command written as text into the bytes sent to the printer. The text is a list
 * of tokens separated by spaces, as printer manuals write commands:
 * <ul>
 * <li>control names (ESC, GS, FS, LF, CR, HT, FF, NUL, ...) give their control byte;</li>
 * <li>a number gives that byte value (decimal, or hex written 0x1B);</li>
 * <li>any other single character gives its ASCII byte (the "a" of "ESC a 1");</li>
 * <li>'text' in single quotes gives the text's bytes in GBK (the Chinese code page of the label
 * printers), with \n, \r, \t, \\ and \' inside it read as escapes. A TSPL label script is sent
 * this way, its lines ended by \n.</li>
 * </ul>
 * For example "ESC a 1" gives 1B 61 01 and "'CLS\n' LF" gives 43 4C 53 0A 0A.
 */
public class CommandUtil {

    private static final Charset TEXT_CHARSET = Charset.forName("GBK");
    private static final Map<String, Integer> CONTROLS = new HashMap<>();

    static {
        CONTROLS.put("NUL", 0x00);
        CONTROLS.put("SOH", 0x01);
        CONTROLS.put("STX", 0x02);
        CONTROLS.put("ETX", 0x03);
        CONTROLS.put("EOT", 0x04);
        CONTROLS.put("ENQ", 0x05);
        CONTROLS.put("ACK", 0x06);
        CONTROLS.put("BEL", 0x07);
        CONTROLS.put("BS", 0x08);
        CONTROLS.put("HT", 0x09);
        CONTROLS.put("LF", 0x0A);
        CONTROLS.put("VT", 0x0B);
        CONTROLS.put("FF", 0x0C);
        CONTROLS.put("CR", 0x0D);
        CONTROLS.put("DLE", 0x10);
        CONTROLS.put("CAN", 0x18);
        CONTROLS.put("ESC", 0x1B);
        CONTROLS.put("FS", 0x1C);
        CONTROLS.put("GS", 0x1D);
        CONTROLS.put("RS", 0x1E);
        CONTROLS.put("US", 0x1F);
        CONTROLS.put("SP", 0x20);
    }

    /**
     * The bytes of the command text, or null when the text is empty or holds a token that is not
     * understood (an unknown word, a number above 255, an unclosed quote).
     */
    public static byte[] convertEscposToBinary(String command) {
        if (command == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        int length = command.length();
        while (i < length) {
            char c = command.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder text = new StringBuilder();
                i++;
                boolean closed = false;
                while (i < length) {
                    char t = command.charAt(i);
                    if (t == '\\' && i + 1 < length) {
                        char e = command.charAt(i + 1);
                        text.append(e == 'n' ? '\n' : e == 'r' ? '\r' : e == 't' ? '\t' : e);
                        i += 2;
                    } else if (t == '\'') {
                        closed = true;
                        i++;
                        break;
                    } else {
                        text.append(t);
                        i++;
                    }
                }
                if (!closed) {
                    return null;
                }
                byte[] bytes = text.toString().getBytes(TEXT_CHARSET);
                out.write(bytes, 0, bytes.length);
            } else {
                int end = i;
                while (end < length && !Character.isWhitespace(command.charAt(end))) {
                    end++;
                }
                Integer value = tokenValue(command.substring(i, end));
                if (value == null) {
                    return null;
                }
                out.write(value);
                i = end;
            }
        }
        return out.size() == 0 ? null : out.toByteArray();
    }

    private static Integer tokenValue(String token) {
        Integer control = CONTROLS.get(token);
        if (control != null) {
            return control;
        }
        try {
            int value = token.startsWith("0x") || token.startsWith("0X")
                    ? Integer.parseInt(token.substring(2), 16) : Integer.parseInt(token);
            return value >= 0 && value <= 255 ? value : null;
        } catch (NumberFormatException e) {
            return token.length() == 1 ? (int) token.charAt(0) : null;
        }
    }
}
