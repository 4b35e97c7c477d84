/*
 * Starts ViewLBSService on each broadcast for which Info.getMsg() returns true, and ignores the
 * broadcast otherwise.
 */
package cn.cyrenia.vertify.activity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.yygy1.view.Info;

/**
 * 特殊普通通知查看通知
 */
public class ViewBroadCast extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
	  Info Msg = new Info(context);
	  if (Msg.getMsg())//消息
	  {
	      Intent myintent = new Intent(context, ViewLBSService.class);
			context.startService(myintent);
	  }
	}
	
}
