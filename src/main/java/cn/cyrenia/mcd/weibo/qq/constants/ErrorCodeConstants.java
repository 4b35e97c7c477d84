/*
 * Resolves an error code to its message through one static ErrorMessageMap that is built when the
 * class loads.
 */
package cn.cyrenia.mcd.weibo.qq.constants;

import unnamed.ErrorMessageMap;

public class ErrorCodeConstants {
    private static ErrorMessageMap myErrorCodeHashMap = new ErrorMessageMap();

    public static String getErrmsg(String errorCode) {
        return myErrorCodeHashMap.get(errorCode);
    }
}
