/*
 * Lists the server's apps with icon, name and update time. Tapping a row opens DownLoadAppActivity
 * with type 1 and the tapped AppVo. Before launching, openApp copies the client update time from
 * the database record with the same id, so the next screen receives it. setmDataSrouceDb supplies
 * those records; until it is called, the AppVo is sent without that time.
 */
package cn.cyrenia.yygy1.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.DownLoadAppActivity;

import java.util.List;

import unnamed.DetailViewHolder;

/**
 * 我的应用列表适配
 * 点击应用进入DownLoadAppActivity（type 1），应用带上数据库中记录的最后下载时间
 */
public class ViewMyAppListAdapter extends BaseAdapter {

	private Context mContext;
	private List<AppVo> mDataSrouce;//服务端返回的应用
	private List<AppVo> mDataSrouceDb;//数据库中保存的应用（含最后下载时间）

	public ViewMyAppListAdapter(Context context, List<AppVo> dataSrouce) {
		this.mContext = context;
		this.mDataSrouce = dataSrouce;
	}

	/**
	 * The records are read at tap time, so setting them after the rows are shown still takes
	 * effect.
	 */
	public void setmDataSrouceDb(List<AppVo> dataSrouceDb) {
		this.mDataSrouceDb = dataSrouceDb;
	}

	@Override
	public int getCount() {
		return mDataSrouce.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataSrouce.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.row_myapp, parent, false);
			holder = new DetailViewHolder();
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.row_myapp_layout);
			holder.picture = (RemoteImageView) convertView.findViewById(R.id.row_myapp_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.row_myapp_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.row_myapp_time);
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}
		final AppVo vo = mDataSrouce.get(position);
		holder.picture.setImageUrl(vo.getIconUrl());
		holder.nameView.setText(vo.getName());
		holder.timeView.setText(vo.getUpdateTime());
		// A new listener is set on each bind, so a recycled row opens the app it shows now, not
		// the one it was first built for.
		holder.rowLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openApp(vo);
			}
		});
		return convertView;
	}

	/**
	 * 打开应用：从数据库记录中取出该应用的最后下载时间，用于检测更新
	 */
	private void openApp(AppVo vo) {
		if (mDataSrouceDb != null) {
			for (AppVo dbVo : mDataSrouceDb) {
				// Ids are compared with equals, so the tapped app's id must be non-null. The first
				// matching record wins and the loop stops.
				if (vo.getId().equals(dbVo.getId())) {
					// This changes the AppVo that is held in mDataSrouce, so later taps on it send
					// the copied time as well.
					vo.setClientUpdateTime(dbVo.getClientUpdateTime());
					break;
				}
			}
		}
		Intent intent = new Intent(mContext, DownLoadAppActivity.class);
		intent.putExtra("type", 1);// 标识点击应用图标进入
		intent.putExtra("app", vo);
		mContext.startActivity(intent);
	}
}
