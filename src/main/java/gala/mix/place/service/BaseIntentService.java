/*
 * Base for intent services: a QuitReceiver is created and registered in onCreate and unregistered
 * in onDestroy, so each instance listens only during its lifetime; onBind returns null, so binding
 * is not supported.
 */
package gala.mix.place.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import gala.mix.place.receiver.common.QuitReceiver;

public abstract class BaseIntentService extends IntentService {

    private QuitReceiver mQuitReceiver;

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mQuitReceiver = new QuitReceiver(this);
        mQuitReceiver.registerReceiver();
    }

    @Override
    public void onDestroy() {
        if(mQuitReceiver!=null)
            mQuitReceiver.unregisterReceiver();

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
