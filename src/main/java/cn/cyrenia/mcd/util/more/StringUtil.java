/*
 * Null-or-empty checks for strings; a string of only spaces counts as not empty.
 */
package cn.cyrenia.mcd.util.more;

/**
 * 字符串判空
 */
public class StringUtil {

    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }
}
