package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the icon and five text views of one order row.
 */
public final class OrderItemViewHolder
{
    public ImageView icon;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
}
