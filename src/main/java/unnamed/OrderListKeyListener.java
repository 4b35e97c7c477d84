/*
 * Runs an order search from the search box's Enter key: it refreshes the list header, closes the
 * keyboard and starts the search.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.yygy1.view.ViewOrderList;

/**
 * 点击Enter后，执行
 * 
 *
 */
public final class OrderListKeyListener implements  View.OnKeyListener{
	final ViewOrderList orderList;
    public OrderListKeyListener(ViewOrderList act)
    {
        this.orderList = act;
    }

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_ENTER){
			// onKey gets both the down and up event of a key and the action is not checked, so the
			// tag counts calls; the search fires only when it reaches 2, then resets to 0, and
			// every Enter call is consumed.
			ViewOrderList.nextKeyLisTag(orderList);
			if(ViewOrderList.getKeyLisTag(orderList) == 2){
				ViewOrderList.resetKeyLisTag(orderList, 0);
				ViewOrderList.getListView(orderList).autoHeadRefresh();
				PublicUtil.closeKeyBoard(orderList);
				ViewOrderList.startSearch(orderList);
			}
			
			return true;
		}
		return false;
	}

}
