/*
 * Caches one item row's title, price, count and picture views so they are looked up once.
 */
package unnamed;

import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class ItemViewHolder
{
    public TextView titleView;
    public TextView priceView;
    public TextView countView;
    public RemoteImageView picture;
}
