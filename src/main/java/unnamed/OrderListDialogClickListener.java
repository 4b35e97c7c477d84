/*
 * Applies the type chosen in the order list's selection dialog and restarts the search with it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.yygy1.view.ViewOrderList;

public final class OrderListDialogClickListener implements DialogInterface.OnClickListener{
    final ViewOrderList orderList;

	public OrderListDialogClickListener(ViewOrderList list)
    {
        this.orderList = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The index which reads both the values and types arrays, so they must stay aligned;
        // button text, type name and status are all set before startSearch runs.
        orderList.typeButton.setText(ViewOrderList.getValues(orderList)[which]);
        ViewOrderList.setCurrentTypeName(orderList,ViewOrderList.getValues(orderList)[which]);
        ViewOrderList.setCurrentStatus(orderList,ViewOrderList.getTypes(orderList)[which]);
        
        ViewOrderList.startSearch(orderList);
    }
}
