/*
 * Base activity shared by these screens: it keeps a Context pointing at itself, builds a full-size
 * loading dialog from a layout, shows toasts, and reads server JSON replies, treating the
 * NetWorkRequest.ERROR value and any reply whose retFlag is not "1" as failure. Subclasses keep
 * their loading dialog in loadDialog, which is dismissed on destroy.
 */
package cn.cyrenia.yygy1.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.yygy1.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity{
	public Context context;
	public Dialog loadDialog;
	public LoadDataProgress load;
	
	public BaseActivity() {
		context = this;
	}
	
	protected Dialog createLoadingDialog(String msg){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.base_loading_dialog, null);
		LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.dialog_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// The inner dialog_view layout, not the inflated root, becomes the dialog content,
		// stretched to MATCH_PARENT both ways; the dialog's look comes from the loading_dialog
		// style.
		loadingDialog.setContentView(linearLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}
	
	/**
	 * 初始化Toast
	 * @param str
	 * @param showTime
	 */
	public void initToast(String str,int showTime){
		Toast.makeText(this, str,showTime).show();
	}
	
	/**
	 * 初始化Toast
	 * @param resourceId
	 * @param showTime
	 */
	public void initToast(int resourceId,int showTime){
		Toast.makeText(this, resourceId,showTime).show();
	}
	/**
	 * 检查json结果并提示
	 * @param result
	 * @return true - 成功 false - 失败
	 */
	protected boolean checkResult(String result,String errMsg,String sucMsg) {
		// Show times 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so the server message
		// stays up longer than the local ones. getString throws when retFlag or regMsg is missing,
		// so a reply without regMsg lands in the catch and shows errMsg even when retFlag is "1".
		if (NetWorkRequest.ERROR.equals(result)) {
			initToast(errMsg,0);
			return false;
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String retFlag = jsonObject.getString("retFlag");
				String msg = jsonObject.getString("regMsg");
				if ("1".equals(retFlag)) {
					initToast(sucMsg,0);
					return true;
				} else {
					initToast(msg,1);
					return false;
				}
			} catch (JSONException e) {
				initToast(errMsg,0);
				e.printStackTrace();
				return false;
			}

		}
	}
	
	/**
	 * 判断结果是否是成功的
	 * @param result
	 * @return
	 */
	public boolean checkResult(String result){
		if (NetWorkRequest.ERROR.equals(result)) {
			return false;
		} else {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String retFlag = jsonObject.getString("retFlag");
				if ("1".equals(retFlag)) {
					return true;
				} else {
					return false;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
				
			}
			
		}
	}
	
	@Override
	protected void onDestroy() {
		if(loadDialog!=null)loadDialog.dismiss();
		super.onDestroy();
	}
	
	
}
