package unnamed;

import android.widget.TextView;

/**
 * Holds the four text views of one operation history row.
 */
public final class InfoViewHolder {
	public TextView nameView;
	public TextView operatorView;
	public TextView timeView;
	public TextView remarkView;
}
