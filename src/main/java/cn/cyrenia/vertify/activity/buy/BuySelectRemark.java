/*
 * Lets the user either pick a reason from a fixed string-array list or type one. The reason goes
 * back to the caller as the "remark" extra with RESULT_OK, and the activity closes. A list tap and
 * the submit button both go through returnRemark, so the result has the same shape either way.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.BaseActivity;

/**
 * 选择或输入原因，以参数remark返回（RESULT_OK）
 */
public class BuySelectRemark extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ListView listView;
	private EditText et_remark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_selectremark);

		listView = (ListView) findViewById(R.id.selectremark_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.selectremark_reasons)));
		listView.setOnItemClickListener(this);

		et_remark = (EditText) findViewById(R.id.selectremark_edit);
		Button btn_submit = (Button) findViewById(R.id.selectremark_submit);
		btn_submit.setOnClickListener(this);
	}

	/**
	 * 返回原因并关闭
	 */
	private void returnRemark(String remark) {
		Intent data = new Intent();
		data.putExtra("remark", remark);
		setResult(RESULT_OK, data);
		finish();
	}

	// 选择列表中的原因
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter holds the resource strings, so the item at the tapped position is a String
		// and the cast holds.
		returnRemark((String) parent.getItemAtPosition(position));
	}

	// 提交输入的原因
	@Override
	public void onClick(View v) {
		// The typed text is returned as it is, so an empty field returns an empty string with
		// RESULT_OK rather than cancelling.
		returnRemark(et_remark.getText().toString());
	}
}
