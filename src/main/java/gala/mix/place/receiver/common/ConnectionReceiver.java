/*
 * Relays a connected or disconnected flag inside the app through a private broadcast to a
 * ConnectionListener. The constructor builds the inner receiver, registerFinishedReceiver
 * subscribes it to the "ConnectionReceiver" action, and sendBroadCast publishes a flag under that
 * same string, used as both action and extra key. A listener must be set and the receiver
 * registered before a broadcast for it to be delivered; unlike AchievementReceiver, these methods
 * do not catch exceptions.
 */
package gala.mix.place.receiver.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class ConnectionReceiver
{
    private final String NETWORK_CHANGED = "ConnectionReceiver";
    private BroadcastReceiver finishedReceiver;
    private Context mContext;
    private ConnectionListener mConnectionListener;

    public ConnectionReceiver(Context context)
    {
        mContext = context;
        finishedReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // A broadcast without the extra reads as false, so it is reported as disconnected.
                boolean is_connected = intent.getBooleanExtra(NETWORK_CHANGED, false);

                if (is_connected)
                {
                    // With no listener set the event is dropped silently.
                    if (mConnectionListener != null)
                    {
                        mConnectionListener.onConnectionChanged(true);
                    }
                }
                else
                {
                    if (mConnectionListener != null)
                    {
                        mConnectionListener.onConnectionChanged(false);
                    }
                }
            }
        };
    }

    public void setConnectionListener(ConnectionListener connectionListener)
    {
        this.mConnectionListener = connectionListener;
    }

    public void registerFinishedReceiver()
    {
        IntentFilter intentFilter = new IntentFilter(NETWORK_CHANGED);
        if (mContext != null && finishedReceiver != null)
            ContextCompat.registerReceiver(mContext, finishedReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterFinishedReceiver()
    {
        // Throws if the receiver was never registered, because Android rejects unregistering
        // unknown receivers.
        if (mContext != null && finishedReceiver != null)
            mContext.unregisterReceiver(finishedReceiver);
    }

    public void sendBroadCast(boolean is_connected)
    {
        Intent intent = new Intent(NETWORK_CHANGED);
        intent.putExtra(NETWORK_CHANGED, is_connected);

        if (mContext != null)
        {
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }

    public interface ConnectionListener
    {
        void onConnectionChanged(boolean isConnected);
    }
}
