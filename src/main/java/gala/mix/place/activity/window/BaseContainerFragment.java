/*
 * Base for fragments shown inside ContainerActivity that describe the container's title bar: a
 * required title, plus optional right-hand text or image buttons, where a null return means the
 * button is absent. Each button description pairs a resource id with an RxJava observer that
 * receives its clicks. The host activity is cached lazily in mActivity by getBaseActivity.
 */
package gala.mix.place.activity.window;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import gala.mix.place.activity.BaseFragment;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseContainerFragment extends BaseFragment {

	public BaseContainerFragment() {
	}

	/**
	 * Passes mActivity as it stands, so the argument is null if neither getBaseActivity nor
	 * outside code has set it yet.
	 */
	public String getTitle() {
		return getTitle(mActivity);
	}

	/**
	 * Public and filled lazily by getBaseActivity, but outside code may also assign it.
	 */
	public ContainerActivity mActivity;

	public abstract String getTitle(Context context);

	@Nullable
    public String getTitleRightText_information(Context context){
	    return null;
    }

	@Nullable
	public TitleTextBtn getTitleRightText(){return null;}

	@Nullable
    public TitleImgBtn getTitleRightImage() {
        return null;
    }

	public boolean isBackInUse() {
		return false;
	}

	/**
	 * An inner (non-static) class, so every instance needs an enclosing fragment, such as the one
	 * overriding getTitleRightText.
	 */
	public class TitleTextBtn {
		DisposableObserver<Object> disposableObserver;
		int textR;

		public TitleTextBtn(@StringRes int textR, DisposableObserver<Object> disposableObserver) {
			this.textR = textR;
			this.disposableObserver = disposableObserver;
		}

		public int getTextR() {
			return textR;
		}

		public DisposableObserver<Object> getDisposableObserver() {
			return disposableObserver;
		}
	}

	public class TitleImgBtn {
		DisposableObserver<Object> disposableObserver;
		int icon;

		public TitleImgBtn(@DrawableRes int icon, DisposableObserver<Object> disposableObserver) {
			this.icon = icon;
			this.disposableObserver = disposableObserver;
		}

		public int getIcon() {
			return icon;
		}

		public DisposableObserver<Object> getDisposableObserver() {
			return disposableObserver;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@CallSuper
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Caches the cast on the first call. It throws ClassCastException if the host is not a
	 * ContainerActivity, and stays null while the fragment is detached, so a later call tries
	 * again.
	 */
	public ContainerActivity getBaseActivity() {
		if (mActivity == null) {
			mActivity = (ContainerActivity) getActivity();
		}
		return mActivity;
	}

	/**
	 * Empty by default; overrides are marked to call super.
	 */
	@CallSuper
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@CallSuper
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public boolean getCoinView() {
		return false;
	}
}
