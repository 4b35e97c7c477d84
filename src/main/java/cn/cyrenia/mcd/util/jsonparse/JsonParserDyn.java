/*
 * Decodes server JSON with a shared Gson: either the value under the top-level item key into a
 * caller-supplied generic list type, or the whole text into one class.
 */
package cn.cyrenia.mcd.util.jsonparse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * 服务端返回的json解析：列表在item节点下，解析失败返回null
 */
public class JsonParserDyn {

    private static final Gson gson = new Gson();

    /**
     * 取item节点解析为列表，type为列表类型（TypeToken）
     */
    public static <T> T parseJson2List(String json, Type type) {
        try {
            // Malformed text throws JsonParseException and a root that is not an object throws
            // IllegalStateException, both giving null; a missing item key also gives null, because
            // Gson returns null for a null element.
            JsonElement item = JsonParser.parseString(json).getAsJsonObject().get("item");
            return gson.fromJson(item, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 整个json解析为对象
     */
    public static <T> T parseJson2Vo(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
