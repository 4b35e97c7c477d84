/*
 * Keeps the signed-in user's name, id and picture, a start counter and the message switch in the
 * private preferences file "info_ini", opening it again on every call. Each update writes with
 * commit, which finishes synchronously, so a get that follows sees the new value. LoginOff clears
 * the three user entries and switches messages back on.
 */
package cn.cyrenia.yygy1.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * APP的信息ini类，存储本地信息
 */
public class Info {

	private Context mContext;
	private String iniName = "info_ini";

	public Info(Context context){
		mContext = context;
	}

	//会员名称
	public String getRealName(){
    	// Mode 0 is Context.MODE_PRIVATE.
    	SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
    	// Returns null until a name has been saved.
    	return sp.getString("realName",null);
    
    }
	
	public void updateRealName(String realName){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		Editor et = sp.edit();
    	et.putString("realName", realName);
    	et.commit();
    }
	//会员ID
	public String getUserId(){
    	SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
    	return sp.getString("_UserId",null);
    
    }

	public void updateUserId(String userId){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		Editor et = sp.edit();
		et.putString("_UserId", userId);
		et.commit();
	}
	//会员头像
	public String getUserPic(){
    	SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
    	return sp.getString("_UserPic",null);
    
    }

	public void updateUserPic(String userId){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		Editor et = sp.edit();
		et.putString("_UserPic", userId);
		et.commit();
	}

	//应用启动次数
	public int getStartNum(){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		// 0 until a count has been stored.
		return sp.getInt("StartNum",0);

	}

	public void updateStartNum(int num){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		Editor et = sp.edit();
		et.putInt("StartNum", num);
		et.commit();
	}

	//消息开关
	public boolean getMsg(){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		// The switch counts as on when it was never set.
		return sp.getBoolean("msg",true);

	}

	public void updateMsg(boolean msg){
		SharedPreferences sp = mContext.getSharedPreferences(iniName, 0);
		Editor et = sp.edit();
		et.putBoolean("msg", msg);
		et.commit();
	}

	/**
	 * 退出登录，清空用户信息
	 */
	public void LoginOff(){
    	// Writing null removes each key, so the getters fall back to their null defaults; the
    	// message switch is set back to on explicitly.
    	updateUserId(null);
		updateRealName(null);
		updateUserPic(null);
		updateMsg(true);
	}

	public static final String DEFAULT_DATE = "2000-00-00 00:00:00.000";
	
}
