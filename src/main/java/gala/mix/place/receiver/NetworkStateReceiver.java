/*
 * Turns connectivity broadcasts into EventNetwork messages on the PedometerView RxBus, reading the
 * active network from ConnectivityManager. It sends true when a network is connected or connecting
 * and false when none is active. The event is dropped when the bus has no observers, and any
 * exception is swallowed.
 */
package gala.mix.place.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import gala.mix.place.constant.AppBuildType;
import gala.mix.place.model.communication.EventNetwork;
import gala.mix.place.receiver.common.ConnectionReceiver;
import gala.mix.place.widget.PedometerView;

public class NetworkStateReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        try
        {
            // Broadcasts without extras are ignored entirely.
            if (intent.getExtras() != null)
            {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                new ConnectionReceiver(context);
                if (ni != null)
                {
                    // A network that is still connecting already counts as connected.
                    boolean isConnected = ni.isConnectedOrConnecting();

                    if (PedometerView.getRxBus().hasObservers())
                    {
                        PedometerView.getRxBus().send(new EventNetwork(isConnected));
                    }
                }
                else
                {
                    // With no active network the state is reported as disconnected.
                    if (PedometerView.getRxBus().hasObservers())
                    {
                        PedometerView.getRxBus().send(new EventNetwork(false));
                    }
                }
            }
        } catch (Exception e)
        {
            if(!AppBuildType.isOfficial())
            {
                e.printStackTrace();
            }
        }
    }
}
