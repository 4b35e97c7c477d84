/*
 * Opens ViewOrderDetail for the tapped order, passing its id, appid and memberid plus the list's
 * groupid, and expects a result under request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.yygy1.view.ViewOrderDetail;
import cn.cyrenia.yygy1.view.ViewOrderList;

/**
 * 点击进入详情
 * 
 *
 */
public final class OrderListItemClickListener implements  AdapterView.OnItemClickListener{
	final ViewOrderList orderList;
    public OrderListItemClickListener(ViewOrderList act)
    {
        this.orderList = act;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent=new Intent(orderList.context,ViewOrderDetail.class);
		// Row positions are shifted down by one before indexing the item list, so row 1 maps to
		// item 0; row 0 would give index -1.
		intent.putExtra("id", ViewOrderList.getItemVoList(orderList).get(position-1).getId());
		intent.putExtra("appid", ViewOrderList.getItemVoList(orderList).get(position-1).getAppId());
		intent.putExtra("memberid", ViewOrderList.getItemVoList(orderList).get(position-1).getMemberId()); 
		intent.putExtra("groupid",ViewOrderList.getGroupId(orderList));
		orderList.startActivityForResult(intent,1);
	}

}
