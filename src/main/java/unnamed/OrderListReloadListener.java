/*
 * Retry hook for the order list: shows the loading view, then reloads the current page through
 * ViewOrderList.loadPage with argument 1, using the activity held by MyHandler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.ViewOrderList;
import cn.cyrenia.yygy1.view.ViewOrderList.MyHandler;

public final class OrderListReloadListener implements IReloadDataProgress
{   
	
	final MyHandler handler;

    public OrderListReloadListener(MyHandler handler)   
    {
        this.handler = handler;
    }   

    @Override
    public final void reloadData()
    {
        handler.activity.load.show(R.string.loaddata, true, true, "255");
        ViewOrderList.loadPage(handler.activity, ViewOrderList.getCurrentPage(handler.activity), 1);
    }
}
