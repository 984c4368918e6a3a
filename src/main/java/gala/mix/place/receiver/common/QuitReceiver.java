/*
 * Lets any part of the app shut down its activities and services by broadcast. Each Activity or
 * Service creates one with itself as context and registers it, so it listens on the activity or
 * service close action. When that action arrives it runs the optional OnFinishListener, then
 * finishes the activity or stops the service. sendBroadCast_kill_app sends both actions,
 * restricted to this app's package.
 */
package gala.mix.place.receiver.common;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import gala.mix.place.utils.Mylog;

public class QuitReceiver
{
    private BroadcastReceiver finishedReceiver;
    private Context mContext;

    private final String CLOSE_ALL_ACTIVITIES = "CLOSE_ALL_ACTIVITIES";
    private final String CLOSE_ALL_SERVICES = "CLOSE_ALL_SERVICES";

    OnFinishListener onFinishListener;

    public void setOnFinishListener(OnFinishListener onFinishListener)
    {
        this.onFinishListener = onFinishListener;
    }

    public QuitReceiver(Context context)
    {
        mContext = context;
        finishedReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // The log tag is the class name of the context that received the broadcast.
                Mylog.i(context.getClass().getCanonicalName(), " ===== finishedReceiver - onDestroy ===== : " + System.currentTimeMillis());

                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }

                // Contexts that are neither an Activity nor a Service only get the listener
                // callback.
                if (mContext instanceof Activity)
                {
                    ((Activity) mContext).finish();
                } else if (mContext instanceof Service)
                {
                    ((Service) mContext).stopSelf();
                }
            }
        };
    }

    public void registerReceiver()
    {
        // Anything that is not an Activity, including a Service or the application context,
        // listens for the service close action.
        IntentFilter intentFilter = new IntentFilter(mContext instanceof Activity ? CLOSE_ALL_ACTIVITIES : CLOSE_ALL_SERVICES);
        if (mContext != null && finishedReceiver != null)
            ContextCompat.registerReceiver(mContext, finishedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver()
    {
        if (mContext != null && finishedReceiver != null)
            mContext.unregisterReceiver(finishedReceiver);
    }

    public void sendBroadCast_kill_app()
    {
        // Activities are signalled before services; each broadcast is sent on its own.
        sendBroadCast_close_AllActivities();
        sendBroadCast_close_AllServices();
    }

    public void sendBroadCast_close_AllActivities()
    {
        Intent intent = new Intent(CLOSE_ALL_ACTIVITIES);
        intent.setPackage(mContext.getPackageName());

        if (mContext != null)
        {
            mContext.sendBroadcast(intent);
        }
    }

    public void sendBroadCast_close_AllServices()
    {
        Intent intent = new Intent(CLOSE_ALL_SERVICES);
        intent.setPackage(mContext.getPackageName());

        if (mContext != null)
        {
            mContext.sendBroadcast(intent);
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
