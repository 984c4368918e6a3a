package gala.mix.place.widget.pedometer;

import gala.mix.place.activity.BaseActivity;
import gala.mix.place.utils.Mylog;

/**
 * Loader state lives in adLoadType: null before the first request and after onDestroy, then
 * requesting, succeeded, noAd or failed. Every listener callback carries the provider id given to
 * setAdListener.
 */
public abstract class BaseAdLoader {
	private static final String TAG = "BaseAdLoader";

	protected BaseActivity mActivity;

	public abstract void load();

	public abstract void show();

	public abstract void close();

	public abstract boolean isVisible();

	private AdLoaderListener adLoaderListener;

	int provider;
	protected Integer adLoadType;
	boolean closed;

	int fails;

	public BaseAdLoader(BaseActivity activity) {
		this.mActivity = activity;
	}

	public boolean hasListener(){
		return adLoaderListener != null;
	}

	public void removeListener(){
		adLoaderListener = null;
	}

	public void setAdListener(int provider, AdLoaderListener listener) {
		this.provider = provider;
		adLoaderListener = listener;
	}

	public void resetClosed(){
		closed = false;
		printLog("Closed : false");
	}

	protected void onReady() {
		adLoadType = AdLoadType.succeeded;
		resetClosed();

		printLog("onReady");
		if (adLoaderListener != null) {
			adLoaderListener.onReady(provider);
		}
	}

	protected void onFailed() {
		// fails counts both failures and no-ad results. The shown code never resets it.
		fails++;
		resetClosed();

		adLoadType = AdLoadType.failed;

		printLog("onFailed");
		if (adLoaderListener != null) {
			adLoaderListener.onFailed(provider);
		}
	}

	protected void onNoAd() {
		fails++;
		adLoadType = AdLoadType.noAd;
		resetClosed();

		printLog("onNoAd");

		if (adLoaderListener != null) {
			adLoaderListener.onNoAd(provider);
		}
	}

	protected void onClosed() {
		// closed is set only here. onReady, onFailed, onNoAd, onShown and onRequesting clear it
		// again, so canShowAd stays false until the next of those events.
		closed = true;

		printLog("onClosed : true");
		if (adLoaderListener != null) {
			adLoaderListener.onClosed(provider);
		}
	}

	protected void onShown(boolean reward) {
		resetClosed();

		printLog("onShown");

		if (adLoaderListener != null) {
			adLoaderListener.onShown(provider, reward);
		}
	}

	protected boolean canShowAd(){
		return !isVisible() && !isClosed() && isReady();
	}

	/**
	 * Unlike canShowAd, this ignores the closed flag, so an ad closed earlier can be shown again
	 * while still ready.
	 */
	protected boolean canShowAdAnyway(){
		Mylog.d(TAG, "canShowAdAnyway() - isVisible:" + isVisible() + " / isReady:" + isReady());
		return !isVisible() && isReady();
	}

	// Throws when a request is already running or an ad is already loaded
	protected void onRequesting() throws AdLoadException {
		// A null, noAd or failed state may start a new request. The listener hears onRequesting
		// after the state is set to requesting.
		if (adLoadType != null) {
			if (adLoadType == AdLoadType.requesting
					|| adLoadType == AdLoadType.succeeded) {
				throw new AdLoadException();
			}

		}
		resetClosed();
		adLoadType = AdLoadType.requesting;
		if (adLoaderListener != null) {
			adLoaderListener.onRequesting(provider);
		}
		printLog("onRequesting");

	}

	void printLog(String log) {
		Mylog.d(TAG, "##"+getProviderText()+"; "+ log + "; " + getRequestTypeText());
	}

	/**
	 * Only some ids are named here. Any other value, including 0 before setAdListener, logs as
	 * "provider.empty".
	 */
	String getProviderText(){
		if (provider == Providers.pollfish) {
			return "provider.pollfish";
		} else if (provider == Providers.needMore) {
			return "provider.needMore";
		} else if (provider == Providers.annecy) {
			return "provider.annecy";
		} else if (provider == Providers.videoLottery) {
			return "provider.videoLottery";
		} else if (provider == Providers.tapResearch) {
			return "provider.tapResearch";
		} else if (provider == Providers.appLovinCoinBanner) {
			return "provider.appLovinCoinBanner";
		} else if (provider == Providers.cpxResearch) {
			return "provider.cpxResearch";
		} else return "provider.empty";
	}

	String getRequestTypeText(){
		if(adLoadType == null){
			return "AdLoadType.empty";
		}
		if(adLoadType == AdLoadType.requesting){
			return "LoadType.requesting";
		}else if(adLoadType == AdLoadType.succeeded){
			return "LoadType.succeeded";
		}else if(adLoadType == AdLoadType.noAd){
			return "LoadType.noAd";
		}else if(adLoadType == AdLoadType.failed){
			return "LoadType.failed";
		}else return "AdLoadType.empty";
	}

	public abstract void onPause();
	public abstract void onResume();

	public boolean isReady() {
		return adLoadType != null && adLoadType == AdLoadType.succeeded;
	}

	public boolean isStarted() {
		return adLoadType != null && (adLoadType == AdLoadType.requesting ||
				adLoadType == AdLoadType.succeeded);
	}

	public boolean isClosed() {
		return closed;
	}

	public boolean isRequesting() {return adLoadType != null && adLoadType == AdLoadType.requesting;}

	/**
	 * After this, isReady, isStarted, isFailed and isNoAd all return false. fails and closed are
	 * kept.
	 */
	public void onDestroy() {
		adLoaderListener = null;
		mActivity = null;
		adLoadType = null;
	}

	public boolean isFailed() {
		return adLoadType != null && adLoadType == AdLoadType.failed;
	}

	public boolean isNoAd() {
		return adLoadType != null && adLoadType == AdLoadType.noAd;
	}

	public interface AdLoaderListener {
		void onReady(int provider);

		void onShown(int provider, boolean reward);

		void onNoAd(int provider);

		void onClosed(int provider);

		void onRequesting(int provider);

		void onFailed(int provider);
	}

	/**
	 * This extends Throwable rather than RuntimeException, so it is checked and every onRequesting
	 * caller must catch it.
	 */
	protected class AdLoadException extends Throwable{
	}

	/**
	 * noAd is 0, which is still distinct from the null "never requested" state because adLoadType
	 * is an Integer.
	 */
	public class AdLoadType {
		public static final int noAd = 0;
		public static final int requesting = 1;
		public static final int succeeded = 2;
		public static final int failed = 3;

	}

}
