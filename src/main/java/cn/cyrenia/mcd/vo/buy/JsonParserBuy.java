/*
 * Reads the value under a named top-level key of a JSON object into the given class, returning
 * null for malformed text, a root that is not an object, or a missing key.
 */
package cn.cyrenia.mcd.vo.buy;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 取json中某个节点解析为对象，解析失败返回null
 */
public class JsonParserBuy {

    private static final Gson gson = new Gson();

    public static <T> T parseJson2VoByNode(String json, Class<T> cls, String node) {
        try {
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(node);
            return gson.fromJson(element, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }
}
