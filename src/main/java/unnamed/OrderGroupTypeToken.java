/*
 * Captures ArrayList<OrderGroupChildVo> as a Gson type so group child data parses into a typed
 * list.
 */
package unnamed;

import cn.cyrenia.mcd.vo.model.OrderGroupChildVo;
import cn.cyrenia.yygy1.view.ViewOrderGropList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class OrderGroupTypeToken extends TypeToken<ArrayList<OrderGroupChildVo>> {
	final ViewOrderGropList groupView;

	public OrderGroupTypeToken(ViewOrderGropList list) {
		this.groupView = list;
	}
}
