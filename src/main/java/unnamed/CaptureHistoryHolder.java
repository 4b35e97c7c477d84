/*
 * Caches one capture-history row's icon, title and date views for reuse, keeping the adapter that
 * created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.yygy1.view.adapter.CaptureHistoryAdapter;

public final class CaptureHistoryHolder
{ 
	 
	 final CaptureHistoryAdapter owner;
 
	public ImageView icon;

	public TextView titleView;

	 public TextView dateView;
	
    public CaptureHistoryHolder(CaptureHistoryAdapter adapter)
    {
        owner = adapter;
    }
}
