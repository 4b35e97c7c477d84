/*
 * Caches the views of one detail row (three icons, name and time text, two linear layouts and a
 * RemoteImageView picture) so they are looked up once and reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.widget.RemoteImageView;

public final class DetailViewHolder
{ 
	 public ImageView icon1;
	 public TextView nameView;
	 public TextView timeView;
	 public ImageView icon2;
	 public LinearLayout rowLayout;
	 public LinearLayout layout2;
	 public RemoteImageView picture;
	 public ImageView icon3;
}
