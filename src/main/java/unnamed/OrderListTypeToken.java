/*
 * Captures ArrayList<OrderVo> as a Gson type so order list replies parse into a typed list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.model.OrderVo;
import cn.cyrenia.yygy1.view.ViewOrderList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OrderListTypeToken extends TypeToken<ArrayList<OrderVo>>    
{
	final ViewOrderList orderList;

    public OrderListTypeToken(ViewOrderList list)
    {
        this.orderList = list;
    }
}
