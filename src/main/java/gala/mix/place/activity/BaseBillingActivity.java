/*
 * Keeps a subscription flag for the activities that extend this class. In official builds the flag
 * always reads false, subscribe() only logs, and the button label is always the subscribe text. In
 * other builds subscribe() flips a flag stored through DeviceSetting and tells the one registered
 * InAppStateListener that it changed.
 */
package gala.mix.place.activity;

import android.os.Bundle;

import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.utils.Mylog;

public abstract class BaseBillingActivity extends BaseActivity{

    public static final boolean activated = false;

    public abstract boolean isUsingBilling();

    
    final String SKU_goldMonthly = "gold_monthly";
    
    
    /**
     * The fixed prefix plus the subclass's activity name lets the log lines from each billing
     * screen be told apart.
     */
    public String getBillingTag() {
        return "WinwalkBilling." + getActivityName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {

        isBillingForLiveVersion();
    }

    /**
     * Official builds report not subscribing whatever is stored; other builds return the stored
     * flag.
     */
    public boolean isSubscribing() {
        if(AppBuildType.isOfficial()) return false;
        
        return DeviceSetting.getFakeSubscription(this);
    }

    /**
     * Outside official builds each call flips the stored flag, so two calls in a row restore the
     * first state, and then notifies the listener if one is set.
     */
    public void subscribe() {

        Mylog.i(getBillingTag(), " subscribe() , isSubscribing(): " + isSubscribing());
        if(!AppBuildType.isOfficial()) {
            DeviceSetting.setFakeSubscription(this, !DeviceSetting.getFakeSubscription(this));
            
            if (inAppStateListener != null) inAppStateListener.onChanged();
        }
    }


    public void setInAppStateListener(InAppStateListener inAppStateListener) {
        this.inAppStateListener = inAppStateListener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gives the same answer as isSubscribing(): the unsubscribe label appears only when a
     * non-official build has the flag set.
     */
    public String getSubscriptionStatus() {

        if(AppBuildType.isOfficial()) return getString(R.string.btn_subscribe);
        
        return DeviceSetting.getFakeSubscription(this) ? getString(R.string.btn_unsubscribe) : getString(R.string.btn_subscribe);
    }

    /**
     * Holds a single listener: setInAppStateListener replaces any earlier one, and null turns
     * notification off.
     */
    InAppStateListener inAppStateListener;

    public interface InAppStateListener {

        public void onChanged();
    }

    /**
     * True only when the subclass reports that it uses billing and the build is official.
     */
    private boolean isBillingForLiveVersion() {

        return isUsingBilling() && AppBuildType.isOfficial();
    }

    @Override
    protected void onDestroy() {

        isBillingForLiveVersion();

        super.onDestroy();
    }
}
