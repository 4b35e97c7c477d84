/*
 * Starts ViewLBSService when a broadcast arrives, but only if the application flag isLBSopen and
 * the user's lbs_on_off preference are both true.
 */
package cn.cyrenia.vertify.activity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import cn.cyrenia.yygy1.HQCHApplication;

/**
 * alarm的boardcast
 */
public class AlarmBroadCast extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// The preference falls back to isLBSopen, which must already be true here, so an unset
		// preference counts as on.
		if (HQCHApplication.isLBSopen &&PreferenceManager.getDefaultSharedPreferences(context).getBoolean( "lbs_on_off", HQCHApplication.isLBSopen))
		{
			Intent myintent = new Intent(context, ViewLBSService.class);
			context.startService(myintent);
		}
	}

}
