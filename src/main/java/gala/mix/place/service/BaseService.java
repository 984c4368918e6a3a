/*
 * Base for started services: onCreate creates and registers a QuitReceiver and gives it whatever
 * listener the subclass returns, which may be null; onDestroy unregisters it, and onBind returns
 * null.
 */
package gala.mix.place.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import gala.mix.place.receiver.common.QuitReceiver;

public abstract class BaseService extends Service {

    private QuitReceiver mQuitReceiver;

    public BaseService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mQuitReceiver = new QuitReceiver(this);
        mQuitReceiver.registerReceiver();
        mQuitReceiver.setOnFinishListener(setOnFinishListener());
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

    /**
     * Called once from onCreate after registration; package-private, so only subclasses in this
     * package can implement it.
     */
    abstract QuitReceiver.OnFinishListener setOnFinishListener();
}
