/*
 * Switches the order list's search bar into search mode on any touch of the input box.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.cyrenia.yygy1.view.ViewOrderList;

/**
 * 点击文本输入框时，隐藏类型按钮，显示搜索按钮与清除按钮
 * 
 *
 */
public final class OrderListTouchListener implements  View.OnTouchListener{
	final ViewOrderList orderList;
    public OrderListTouchListener(ViewOrderList act)
    {
        this.orderList = act;
    }

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		orderList.typeButton.setVisibility(View.GONE);
		orderList.searchButton.setVisibility(View.VISIBLE);
		orderList.clearButton.setVisibility(View.VISIBLE);
		// It acts on every touch event, and returning false lets the box still handle the touch
		// itself.
		return false;
	}

}
