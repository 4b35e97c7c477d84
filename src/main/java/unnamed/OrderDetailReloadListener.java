/*
 * Retry hook set on the order detail's failed-load view; reloadData asks the ViewOrderDetail
 * reached through the handler to reload, passing 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.yygy1.view.ViewOrderDetail;

final class OrderDetailReloadListener implements IReloadDataProgress
{
   
	final OrderDetailHandler handler;

    OrderDetailReloadListener(OrderDetailHandler handler)
    { 
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        ViewOrderDetail.reloadData(handler.orderDetail,1);
    }
}
