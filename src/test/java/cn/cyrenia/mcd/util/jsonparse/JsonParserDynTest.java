/*
 * Checks the JSON parsers against one order-detail reply, and against replies that are not valid
 * JSON objects.
 */
package cn.cyrenia.mcd.util.jsonparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.model.AppListResult;
import cn.cyrenia.mcd.vo.model.OrderVo;

import java.util.ArrayList;

import org.junit.Test;

import unnamed.OrderListTypeToken;

public class JsonParserDynTest {

    // order detail reply as OrderDetailHandler parses it: own fields + item (lines) + contact
    private static final String DETAIL = "{\"id\":\"7\",\"status\":\"1\",\"item\":[{\"name\":\"tea\",\"count\":2},"
            + "{\"name\":\"cup\"}],\"contact\":{\"name\":\"Li\",\"phone\":\"139\",\"address\":\"Road 1\"}}";

    @Test
    public void parsesOrderDetailReply() {
        // The list parser reads only the objects under "item", so the two order lines come out and
        // the outer fields are ignored.
        ArrayList<OrderVo> lines = JsonParserDyn.parseJson2List(DETAIL, new OrderListTypeToken(null).getType());
        assertEquals(2, lines.size());
        assertEquals("tea", lines.get(0).getName());
        assertEquals(2, lines.get(0).getCount());
        // The same text parsed as one OrderVo takes its top-level fields, and parseJson2VoByNode
        // reads only the "contact" object.
        assertEquals("1", JsonParserDyn.parseJson2Vo(DETAIL, OrderVo.class).getStatus());
        assertEquals("139", JsonParserBuy.parseJson2VoByNode(DETAIL, BuyAddressVo.class, "contact").getPhone());
    }

    @Test
    public void parsesAppListUnderItem() {
        AppListResult r = JSONUtil.parserJson("{\"item\":[{\"id\":\"3\",\"name\":\"Shop\"}]}", AppListResult.class);
        assertEquals("Shop", r.getItem().get(0).getName());
    }

    @Test
    public void badReplyGivesNull() {
        // A bare number, a plain message and truncated JSON must each give null from every parser
        // rather than throwing.
        for (String bad : new String[]{"-1", "服务器错误", "{\"item\":"}) {
            assertNull(JSONUtil.parserJson(bad, AppListResult.class));
            assertNull(JsonParserDyn.parseJson2List(bad, new OrderListTypeToken(null).getType()));
            assertNull(JsonParserDyn.parseJson2Vo(bad, OrderVo.class));
            assertNull(JsonParserBuy.parseJson2VoByNode(bad, BuyAddressVo.class, "contact"));
        }
    }
}
