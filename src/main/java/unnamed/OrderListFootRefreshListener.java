/*
 * Loads more when the order list's footer is pulled, asking ViewOrderList to load its current page
 * with argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.yygy1.view.ViewOrderList;

/**
 * 列表底部刷新接口
 * 
 *
 */
public final class OrderListFootRefreshListener implements OnFootRefreshListener{
	final ViewOrderList orderList;
    public OrderListFootRefreshListener(ViewOrderList act)
    {
        this.orderList = act;
    }

	@Override
	public void onFootRefresh() {
		ViewOrderList.loadPage(orderList, ViewOrderList.getCurrentPage(orderList),1);
	}

}
