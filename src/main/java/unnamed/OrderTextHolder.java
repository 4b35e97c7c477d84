/*
 * Caches the parent and name text views of one row.
 */
package unnamed;

import android.widget.TextView;

public final class OrderTextHolder
{ 
    public TextView parentView;
    public TextView nameView; 
}
