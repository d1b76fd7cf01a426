package com.zalronix.kuaiji.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * The items joined with separator; "" for a null list.
     */
    public static String join(List<?> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * The non-empty pieces of text, in a list the caller may change; empty for null text.
     */
    public static List<String> split(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (String piece : text.split(java.util.regex.Pattern.quote(separator))) {
                if (!TextUtils.isEmpty(piece)) {
                    list.add(piece);
                }
            }
        }
        return list;
    }
}
