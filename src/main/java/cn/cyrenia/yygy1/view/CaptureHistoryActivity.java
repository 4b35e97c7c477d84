/*
 * Lists earlier scans kept by CaptureHistoryManager and lets the user reopen, delete or clear
 * them. initData rebuilds the adapter from the manager; a tap sends the item's text to
 * CaptureAnalyticalActivity under "contentStr", the extra that screen reads, while a long press
 * and the right title button raise the managed delete and clear dialogs, whose listener classes
 * are given this activity. getManager and refreshData let those outside classes reach the manager
 * and reload the list.
 */
package cn.cyrenia.yygy1.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.mcd.db.CaptureHistoryManager;
import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.adapter.CaptureHistoryAdapter;

import java.util.List;

import unnamed.ClearHistoryListener;
import unnamed.DeleteHistoryItemListener;
import unnamed.DismissFirstHistoryDialogListener;
import unnamed.DismissSecondHistoryDialogListener;

public class CaptureHistoryActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Ids for the managed dialogs built in onCreateDialog.
	 */
	public static final int DIALOG_CLEAR = 1;

	public static final int DIALOG_DELETE = 2;

	private Button mBackButton;

	private Button mClearButton;

	private ListView mListView;

	CaptureHistoryAdapter mAdapter;

	CaptureHistoryManager manager;
	public static  CaptureHistoryManager getManager(CaptureHistoryActivity capturehistory){
		return capturehistory.manager;
		}
	public static void  refreshData(CaptureHistoryActivity capturehistory){
		capturehistory.initData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qrcode_activity_capture_history);
		manager = new CaptureHistoryManager(this);

		initTop();
		initView();
		initData();
	}

	private void initTop() {
		TextView titleTextView = (TextView) findViewById(R.id.tv_main_title);
		titleTextView.setText("扫描历史");
		mBackButton = (Button) findViewById(R.id.btn_left);
		mClearButton = (Button) findViewById(R.id.btn_right);
		mClearButton.setBackgroundResource(R.drawable.top_btn_save_sel);
		mBackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clears the manager reference before finishing, so getManager returns null
				// afterwards.
				CaptureHistoryActivity.this.manager = null;
				finish();
			}
		});
		mClearButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing is offered only when the list has rows.
				if (mAdapter.getCount() > 0) {
					showDialog(DIALOG_CLEAR);
				}
			}
		});
      
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.qrcode_capture_history_lv);
		TextView historyTextView = (TextView) findViewById(R.id.qrcode_capture_history_textview);
		historyTextView.setVisibility(View.GONE);
		mListView.setDividerHeight(0);

		// The adapter starts without items and initData fills it; the empty view replaces the list
		// whenever the adapter has no rows, which is why the hint text is hidden up front.
		mAdapter = new CaptureHistoryAdapter(this, null);
		mListView.setAdapter(mAdapter);
		mListView.setEmptyView(historyTextView);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);

	}

	private void initData() {
		List<QcodeHistoryItem> items = manager.buildHistoryItems();
		// Clearing first makes repeated calls, as from refreshData, replace the rows rather than
		// append; with no items the clear button becomes INVISIBLE, keeping its space in the title
		// bar.
		mAdapter.clear();
		if (items.isEmpty()) {
			mClearButton.setVisibility(View.INVISIBLE);
		} else {
			mAdapter.addAll(items);
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		// A dialog that is still showing when it is prepared again is dismissed.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		switch (id) {
		case DIALOG_CLEAR:
			return new AlertDialog.Builder(this)
					.setMessage(R.string.ipbc_qrcode_clear_dialog_hint)
					.setPositiveButton(R.string.ipbc_qrcode_dialog_button_yes,
							new ClearHistoryListener(this))
					.setNegativeButton(R.string.ipbc_qrcode_dialog_button_no,
							new DismissFirstHistoryDialogListener(this))
					.create();
		// The delete listener keeps the args Bundle, so it carries the position of the row that
		// was long-pressed.
		case DIALOG_DELETE: {
			return new AlertDialog.Builder(this)
					.setMessage(R.string.ipbc_qrcode_delete_dialog_hint)
					.setPositiveButton(R.string.ipbc_qrcode_dialog_button_yes,
							new DeleteHistoryItemListener(this, args))
					.setNegativeButton(R.string.ipbc_qrcode_dialog_button_no,
							new DismissSecondHistoryDialogListener(this))
					.create();
		}

		}
		// Any other id falls through to the platform default.
		return super.onCreateDialog(id);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		QcodeHistoryItem item = (QcodeHistoryItem) parent
				.getItemAtPosition(position);
		if (item != null) {
			Intent intent = new Intent(this, CaptureAnalyticalActivity.class); 
			intent.putExtra("contentStr", item.getResult().getText());
			startActivity(intent);
		}
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle b = new Bundle();
		b.putInt("position", position);
		// A managed dialog keeps the Bundle it was built with, so it is built anew for each row.
		removeDialog(DIALOG_DELETE);
		showDialog(DIALOG_DELETE, b);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
