/*
 * Two text helpers: a splitter that breaks a string on a separator into a Vector of pieces, and a
 * formatter that turns a count of seconds into an hours, minutes, seconds clock string.
 */
package com.mobile.grammar.utils;

import java.util.Vector;

public class StringUtil {
    /**
     * Both arguments must be non-null. split("a,,b", ",") gives ["a", "", "b"]. A trailing
     * separator adds an empty last piece, so "a," gives ["a", ""], and a leading one adds an empty
     * first piece.
     */
    public static Vector<String> split(String original, String separator) {
        Vector<String> nodes = new Vector<>();

        // Parse nodes into vector
        int index = original.indexOf(separator);
        while (index >= 0) {
            if (index > 0) {
                nodes.addElement(original.substring(0, index));
                original = original.substring(index + separator.length());
            } else {
                // The separator is at position 0, so an empty piece is recorded. Both branches
                // then strip only the separator.
                nodes.add("");
                if (index + 1 < original.length()) {
                    original = original.substring(index + separator.length(), original.length());
                } else {
                    original = original.substring(index + separator.length());
                }
            }
            index = original.indexOf(separator);
            if (!original.contains(separator)) {
                break;
            }
        }
        // Get the last node
        if (original.length() > 0) {
            nodes.addElement(original);
        } else {
            nodes.addElement("");
        }

        return nodes;
    }

    public static String getStringforTime(int time) {
        int hh = time / 3600;
        time = time - (hh * 3600);
        int mm = time / 60;
        time = time - (mm * 60);
        int ss = time;
        String symbol = " : ";
        // For 3725 the fields are hh 1, mm 2 and ss 5. Five is odd, so spaces replace the colons
        // and the result is "01   02   05". Calling this once per second makes the colons blink.
        if (ss % 2 != 0) {
            symbol = "   ";
        }
        StringBuffer bufer = new StringBuffer();

        if (hh > 0) {
            bufer.append((hh < 10) ? ("0" + hh) : hh).append(symbol);
        } else {
            bufer.append("00").append(symbol);
        }
        if (mm > 0) {
            bufer.append((mm < 10) ? ("0" + mm) : mm).append(symbol);
        } else {
            bufer.append("00").append(symbol);
        }
        if (ss > 0) {
            bufer.append((ss < 10) ? ("0" + ss) : ss);
        } else {
            bufer.append("00");
        }
        return bufer.toString();
    }
}
