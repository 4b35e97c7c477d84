/*
 * Retry hook for the order group list: it shows the loading view again, then calls
 * ViewOrderGropList.reloadData with argument 1 on the activity held by MyHandler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.ViewOrderGropList;
import cn.cyrenia.yygy1.view.ViewOrderGropList.MyHandler;

public final class OrderGroupReloadListener implements IReloadDataProgress
{
    final MyHandler handler;

    public OrderGroupReloadListener(MyHandler handler)  
    {
        this.handler = handler;
    }    

    @Override
    public final void reloadData()
    {
        handler.listActivity.load.show(R.string.loaddata, true, true, "255");
        ViewOrderGropList.reloadData(handler.listActivity, 1);
    }
}
