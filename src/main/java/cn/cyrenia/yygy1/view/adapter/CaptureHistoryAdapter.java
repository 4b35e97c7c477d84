/*
 * Shows QcodeHistoryItem entries as history rows, each with its display text and scan time. The
 * time is formatted to the minute. Rows are recycled through a CaptureHistoryHolder kept in the
 * view tag.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;
import cn.cyrenia.yygy1.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CaptureHistoryHolder;

/**
 * 扫描历史列表适配
 */
public class CaptureHistoryAdapter extends ArrayAdapter<QcodeHistoryItem> {

	/**
	 * Each adapter instance has its own formatter, used only in getView. It prints year-month-day
	 * hour:minute with no seconds.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * items为null时从空列表开始，之后用clear/addAll填充
	 */
	public CaptureHistoryAdapter(Context context, List<QcodeHistoryItem> items) {
		// The fallback list keeps a null list from being passed to ArrayAdapter, so the adapter
		// starts empty.
		super(context, 0, items == null ? new ArrayList<QcodeHistoryItem>() : items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CaptureHistoryHolder holder;
		// A new row is inflated and its views are looked up once. Recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_capture_history, parent, false);
			holder = new CaptureHistoryHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.row_capture_history_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.row_capture_history_date);
			convertView.setTag(holder);
		} else {
			holder = (CaptureHistoryHolder) convertView.getTag();
		}
		QcodeHistoryItem item = getItem(position);
		holder.titleView.setText(item.getDisplayAndDetails());
		// getTimestamp is passed to Date, which reads it as milliseconds since the epoch.
		holder.dateView.setText(dateFormat.format(new Date(item.getResult().getTimestamp())));
		return convertView;
	}
}
