/*
 * Wraps a caller-supplied BroadcastReceiver so it can be registered for and triggered by a private
 * "AchievementReceiver" action. The owner calls registerReceiver and later unregisterReceiver on
 * the same instance. The static sendBroadCast limits the intent to this app's package and the
 * registration is not exported, so only this app's broadcasts reach it. Every method swallows
 * exceptions, printing them only outside official builds.
 */
package gala.mix.place.receiver.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import gala.mix.place.constant.AppBuildType;

public class AchievementReceiver
{
    private static final String RECEIVER_KEY = "AchievementReceiver";

    private BroadcastReceiver finishedReceiver;
    private Context mContext;

    public AchievementReceiver(Context context, BroadcastReceiver broadcastReceiver)
    {
        mContext = context;
        finishedReceiver = broadcastReceiver;
    }

    public void registerReceiver()
    {
        try
        {
            IntentFilter intentFilter = new IntentFilter(RECEIVER_KEY);
            // With a null context or receiver nothing is registered and no error is raised.
            if (mContext != null && finishedReceiver != null)
                ContextCompat.registerReceiver(mContext, finishedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        catch (Exception e)
        {
            if(!AppBuildType.isOfficial())
            {
                e.printStackTrace();
            }
        }
    }

    public void unregisterReceiver()
    {
        try
        {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered; the catch below absorbs it.
            if (mContext != null && finishedReceiver != null)
                mContext.unregisterReceiver(finishedReceiver);
        }
        catch (Exception e)
        {
            if(!AppBuildType.isOfficial())
            {
                e.printStackTrace();
            }
        }
    }

    public static void sendBroadCast(Context context)
    {
        try
        {
            Intent intent = new Intent(RECEIVER_KEY);

            if (context != null)
            {
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
        catch (Exception e)
        {
            if(!AppBuildType.isOfficial())
            {
                e.printStackTrace();
            }
        }
    }
}
