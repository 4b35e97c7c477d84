/*
 * Caches the icon and name views of one order group row, keeping the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.yygy1.view.adapter.ViewOrderGroupListAdapter;

public final class OrderGroupViewHolder{ 
	 
	 final ViewOrderGroupListAdapter adapter;
 
	public ImageView icon;

	public TextView nameView;
	 
    public OrderGroupViewHolder(ViewOrderGroupListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
