/*
 * Login screen: a button click, or a key event handled by LoginKeyListener on the password field,
 * leads to checkLoginFormat. That method toasts when the name or password is empty and otherwise
 * passes both to subData. subData shows a loading dialog and sends the request, whose reply goes
 * to LoginSuccessListener or LoginErrorListener, each built with this activity. The static helpers
 * give code outside this class access to keyLisTag and checkLoginFormat.
 */
package cn.cyrenia.yygy1.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.Utils;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;

import unnamed.LoginErrorListener;
import unnamed.LoginKeyListener;
import unnamed.LoginSuccessListener;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

	Button loginButton;
	// 账号名称
	EditText userNameView;
	// 密码
	public EditText passwordView;
	/**
	 * Counter read and changed only through the static helpers below.
	 */
	private int keyLisTag = 0;
	
	/**
	 * The tag argument is ignored; the counter is always set to 0 and 0 is returned.
	 */
	public static int resetKeyLisTag(LoginActivity w, int tag){
		w.keyLisTag = 0;
		return 0;
	}
	
	public static void runLoginFormatCheck(LoginActivity w){
		w.checkLoginFormat();
	}
	
	public static int incrementKeyLisTag(LoginActivity w){
		// Post-increment: returns the value before adding one, so a counter at 0 returns 0 and
		// becomes 1.
		return w.keyLisTag++;
	}
	
	public static int getKeyLisTag(LoginActivity w){
		return w.keyLisTag;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		initView();
	}

	private void initView() {
		loginButton = (Button) findViewById(R.id.login);
		userNameView = (EditText) findViewById(R.id.name);
		passwordView = (EditText) findViewById(R.id.password);

		// 按钮交互
		ButtonColorFilter.setButtonFocusChanged(loginButton);
		loginButton.setOnClickListener(onLoginClick);
		// Key events on the password field go to onPassKey, a LoginKeyListener built with this
		// activity.
		passwordView.setOnKeyListener(onPassKey);
	}

	/**
	 * 提交登录数据给服务端
	 * 
	 * @param userName
	 * @param passWord
	 */
	private void subData(String userName, String passWord) {
		//{"userName":"","passWord":""}
		JSONObject jsonBody =new JSONObject();
		// A JSONException here only prints its trace; the request is still sent with whatever
		// fields were added.
		try {
			jsonBody.put("userName", userName);
			jsonBody.put("passWord", passWord);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		NetWorkRequest request = new SoapRequestString2(new LoginSuccessListener(LoginActivity.this), new LoginErrorListener(LoginActivity.this), "json", jsonBody.toString(),
				"http://ws.service.example/", "http://www.vendor.example/info.ws", "login");
		// loadDialog and createLoadingDialog come from BaseActivity; the dialog is built on the
		// first attempt and reused afterwards.
		if (loadDialog == null) {
			loadDialog = createLoadingDialog("登录中...");
		}
		loadDialog.show();
		request.doRequest(request);
	}
	
	/**
	 * 登陆按钮事件
	 */
	private View.OnClickListener onLoginClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {			
			//判断用户输入情况
			runLoginFormatCheck(LoginActivity.this);
		}

	};
	
	/**
	 * 判断用户是否输入
	 */
	private void checkLoginFormat(){
		
		// The name is checked first, so with both fields empty only the name toast is shown.
		String name = userNameView.getText().toString();
		String psw = passwordView.getText().toString();
		
		
		// 如果输入帐号不为空
		if(!TextUtils.isEmpty(name)){
			//如果密码不为空
			if(!TextUtils.isEmpty(psw)){
				//检测都不为空，则提交到服务端
				subData(name, psw);
			}else{
				Utils.makeEventToast(getApplicationContext(), R.string.login_error_psw);
			}
		}else{
			Utils.makeEventToast(getApplicationContext(), R.string.login_eror_name);
		}
		
	}

	/**
	 * 键盘进入按键事件
	 */
	private View.OnKeyListener onPassKey = new LoginKeyListener(LoginActivity.this);

}
