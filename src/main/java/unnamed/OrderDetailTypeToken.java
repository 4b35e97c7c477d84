/*
 * Captures the generic type ArrayList<OrderVo> for Gson so the detail reply parses into a typed
 * list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.model.OrderVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class OrderDetailTypeToken extends TypeToken<ArrayList<OrderVo>>
{ 
	final OrderDetailHandler handler;

    OrderDetailTypeToken(OrderDetailHandler handler)
    {
        this.handler = handler;
    }
}
