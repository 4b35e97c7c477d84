package unnamed;

import android.widget.TextView;

/**
 * Holds four text views of one info row, filled by position.
 */
public final class InfoViewHolder {
	public TextView textView1;
	public TextView textView2;
	public TextView textView3;
	public TextView textView4;
}
