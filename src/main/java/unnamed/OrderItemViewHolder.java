/*
 * Caches the icon and the number, time, price, count and status text views of one order row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class OrderItemViewHolder
{
    public ImageView icon;
    public TextView numberView;
    public TextView timeView;
    public TextView priceView;
    public TextView countView;
    public TextView statusView;
}
