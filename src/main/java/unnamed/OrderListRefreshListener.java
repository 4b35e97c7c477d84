/*
 * Forwards the order list's pull-down refresh to ViewOrderList.startRefresh on the activity given
 * at construction.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.yygy1.view.ViewOrderList;

public final class OrderListRefreshListener implements OnRefreshListener{

	final ViewOrderList orderList;
    public OrderListRefreshListener(ViewOrderList act)
    {
        this.orderList = act;
    }

	@Override
	public void onRefresh() {
		ViewOrderList.startRefresh(orderList);
	}

}
