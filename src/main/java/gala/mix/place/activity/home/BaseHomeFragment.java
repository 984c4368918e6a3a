/*
 * Base for home-screen fragments. It caches the host MainActivity on first request and drops the
 * cache when the view is destroyed, so a later request reads the activity again. Back handling,
 * the listener and updateProfile do nothing by default, for subclasses to override.
 */
package gala.mix.place.activity.home;

import android.os.Bundle;

import gala.mix.place.R;
import gala.mix.place.activity.BaseFragment;
import gala.mix.place.utils.Mylog;

public abstract class BaseHomeFragment extends BaseFragment {

    public MainActivity mActivity;

    public BaseHomeFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        mActivity = null;
        Mylog.d(getString(R.string.app_name), "onDestroyView()-" + getTAG());
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public boolean isBackUsed() {
        return false;
    }

    /**
     * Casts the host to MainActivity, which throws for any other host; it returns null while
     * detached, when getActivity is null.
     */
    public MainActivity getMainActivity() {
        if (mActivity == null) {
            mActivity = (MainActivity) getActivity();
        }
        return mActivity;
    }

    public InternalAction getListener() {
        return null;
    }

    public interface InternalAction {
        boolean isBackUsed();

        void updateProfile();
    }

    public void updateProfile() {
    }
}
