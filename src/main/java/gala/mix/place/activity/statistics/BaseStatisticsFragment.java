/*
 * Base for statistics fragments that caches the host activity as a StatisticsActivity. The cache
 * is filled in onCreate, cleared in onDestroyView, and refilled on demand by getBaseActivity.
 */
package gala.mix.place.activity.statistics;

import android.os.Bundle;

import gala.mix.place.R;
import gala.mix.place.activity.BaseFragment;
import gala.mix.place.utils.Mylog;

public abstract class BaseStatisticsFragment extends BaseFragment {
    public StatisticsActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (StatisticsActivity) getActivity();
    }

    /**
     * Re-reads the host when the cache is empty. It returns null if the fragment has no activity
     * at that moment, and the cast throws if the host is not a StatisticsActivity.
     */
    public StatisticsActivity getBaseActivity() {
        if (mActivity == null)
            mActivity = (StatisticsActivity) getActivity();
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        mActivity = null;
        // The log tag is the app name string, and the message includes getTAG().
        Mylog.d(getString(R.string.app_name), "onDestroyView()-" + getTAG());
        super.onDestroyView();
    }
}
