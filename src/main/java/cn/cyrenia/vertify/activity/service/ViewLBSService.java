/*
 * Polls a push endpoint on a repeating alarm and shows a notification when the reply asks for one.
 * onCreate sets an inexact alarm of about 20 minutes that restarts this same service, and each
 * start calls getLBS, which sends the user id in a SOAP request with myHandler as the callback. A
 * reply string reaches messagReturn through deliverMessage. A parsed reply with retFlag "1"
 * becomes a notification through showNotifi and setNotiType. onDestroy cancels the alarm.
 */
package cn.cyrenia.vertify.activity.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.free.LBSReturnVo;
import cn.cyrenia.vertify.network.NetWorkRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequest;
import cn.cyrenia.vertify.network.webservice.SoapRequestString2;
import cn.cyrenia.yygy1.R;
import cn.cyrenia.yygy1.view.Info;
import cn.cyrenia.yygy1.view.SplashActivity;

import unnamed.ResponseHandler;

/**
 * alarm的后台服务,发送请求,获取接口
 */
public class ViewLBSService extends Service
{
	
	private NotificationManager myNotiManager;
	private final int	USE_WHAT = 2;
	private LBSReturnVo lbsreturnVo;
	/**
	 * Never changed, so every notification and its PendingIntent use id 0, and each new
	 * notification replaces the previous one.
	 */
	private int notiID=0;
	/**
	 * Static entry that feeds a reply string into the private messagReturn of the given instance.
	 */
	public static void deliverMessage(ViewLBSService lbs,String message)
	{
		lbs.messagReturn(message);
	}
	private ResponseHandler myHandler = new ResponseHandler(this);
	
	
	@Override
	public IBinder onBind(Intent arg0)
	{
		// Returns null, so the service can only be started, not bound.
		return null;
	}
	
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		myNotiManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// 1200000 ms is 20 minutes. The alarm targets this class, so each firing runs onStart
		// again, while onCreate runs once per instance.
		startAlarm(1200000l,ViewLBSService.class);
	}

	@Override
	public void onStart(Intent intent, int startid) 
	{
		super.onStart(intent, startid);
		getLBS();
		
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		stopAlarm(ViewLBSService.class);
	}
	
	private void messagReturn(String message)
	{
		if(SoapRequest.WEB_ERROR.equals(message)||SoapRequest.NO_DATA.equals(message))
		{
					
		}else{
			//json解析
			lbsreturnVo = (LBSReturnVo) JsonParserDyn.parseJson2Vo(message, LBSReturnVo.class);
			// A null result means parsing failed, and only a retFlag of "1" shows a notification.
			if (lbsreturnVo!=null&&"1".equals(lbsreturnVo.getRetFlag()))
			{
				showNotifi();
			}
				
		}
	}
	private void getLBS()
	{

		Info Msg = new Info(this);
		// The id is inserted unquoted, so an id of 42 gives {"userId":42}.
		String json = "{\"userId\":" + Msg.getUserId() + "}";
		NetWorkRequest mySoap = new SoapRequestString2(USE_WHAT, myHandler,"json",json,"http://ws.service.example/","http://push.example//push.ws","pushForAndroid");
		mySoap.doRequest(mySoap);
		
	}

	private void showNotifi()
	{
		
		// notification icon resource
		setNotiType(R.drawable.icon,notiID, lbsreturnVo.getNote(), lbsreturnVo.getTitle(), lbsreturnVo.getUrl(),"1");
		
	}
	private void setNotiType(int iconId, int notiId, String contentTitle, String contentText, String url,String id)
	{
		Intent intent;
		PendingIntent pendingIntent;
		
		Bundle myBundle = new Bundle();
		myBundle.putString("id", id);
		myBundle.putString("content", contentTitle);
		myBundle.putString("title", contentText);
		myBundle.putString("urlStr", url);
		
		intent = new Intent(this, SplashActivity.class);
		intent.putExtras(myBundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With FLAG_UPDATE_CURRENT, the PendingIntent for a notiId is reused but its extras are
		// refreshed, so a tap opens SplashActivity with the latest bundle.
		pendingIntent = PendingIntent.getActivity(this, notiId, intent,PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(this).setContentTitle(contentText).setContentText(contentTitle).setContentIntent(pendingIntent).build();
		
		notification.icon = iconId;
		notification.tickerText = contentText;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_SOUND;

		myNotiManager.notify(notiId, notification);

	}
	public void startAlarm(long mShortMinute, Class<?> cls)
	{
		AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		
		Intent it = new Intent(getApplicationContext(), cls);
		// FLAG_CANCEL_CURRENT invalidates any earlier PendingIntent for this intent before the new
		// one is scheduled.
		PendingIntent pIntent = PendingIntent.getService(ViewLBSService.this,0, it,PendingIntent.FLAG_CANCEL_CURRENT);

		// ELAPSED_REALTIME does not wake the device, and the first run comes one interval after
		// the call.
		mAlarmManager.setInexactRepeating( AlarmManager.ELAPSED_REALTIME,SystemClock.elapsedRealtime() + mShortMinute, mShortMinute, pIntent);
		
	}
	public void stopAlarm(Class<?> cls)
	{
		AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent it = new Intent(getApplicationContext(), cls);
		// Uses the same request code 0 and the same component, so this matches the PendingIntent
		// that startAlarm scheduled and can cancel it.
		PendingIntent pIntent = PendingIntent.getService(ViewLBSService.this,0, it,PendingIntent.FLAG_UPDATE_CURRENT);
		
		mAlarmManager.cancel(pIntent);

	}
	
}
