/*
 * Keeps a reference to the host it was built for: a PedometerView, a FyberMissionListFragment or a
 * ContainerActivity. Each constructor sets just one of the three fields. Its loader callbacks have
 * empty bodies: load, show and close do nothing, and isVisible returns false. onDestroy only
 * passes through to the base loader.
 */
package gala.mix.place.widget.pedometer;

import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.offerwall.FyberMissionListFragment;
import gala.mix.place.widget.PedometerView;

public class VideoAdLoader extends BaseAdLoader {

    public VideoAdLoader(BaseActivity activity, PedometerView v)
    {
        super(activity);
        this.mPedometerView = v;
    }
    public VideoAdLoader(BaseActivity activity, FyberMissionListFragment v)
    {
        super(activity);
        this.mFyberMissionListFragment = v;
    }

    public VideoAdLoader(BaseActivity activity, ContainerActivity v)
    {
        super(activity);
        this.mContainerActivity = v;
    }

    PedometerView mPedometerView;
    FyberMissionListFragment mFyberMissionListFragment;
    ContainerActivity mContainerActivity;

    @Override
    public void load() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void show() {
    }

    @Override
    public void close() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
