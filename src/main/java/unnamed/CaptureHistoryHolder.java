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
	
    private CaptureHistoryHolder(CaptureHistoryAdapter adapter)
    {
        owner = adapter;
    }

     
    /**
     * The marker argument is unused; it only gives public access to the private constructor.
     */
    public CaptureHistoryHolder(CaptureHistoryAdapter adapter, CaptureHistoryAdapterAccess marker)
    {
        this(adapter);
    }
}
