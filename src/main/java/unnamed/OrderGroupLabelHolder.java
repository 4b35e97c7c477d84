/*
 * Caches the label view of one order group row, keeping the adapter that made it.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.yygy1.view.adapter.ViewOrderGroupListAdapter;

public final class OrderGroupLabelHolder{ 
	 
	 final ViewOrderGroupListAdapter adapter;
	 
	public TextView labelView;
	 
   public OrderGroupLabelHolder(ViewOrderGroupListAdapter adapter)
   {
       this.adapter = adapter;
   }
}
