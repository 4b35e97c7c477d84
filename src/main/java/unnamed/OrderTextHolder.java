package unnamed;

import android.widget.TextView;

/**
 * Holds the two text views of one text row.
 */
public final class OrderTextHolder
{ 
    public TextView textView1;
    public TextView textView2; 
}
