/*
 * Turns a JSON string into an object of the given class with one shared Gson instance, returning
 * null instead of throwing when the text does not parse.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * json字符串转为对象，解析失败返回null
 */
public class JSONUtil {

    private static final Gson gson = new Gson();

    public static <T> T parserJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
