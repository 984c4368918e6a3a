/*
 * Offers a video lottery as a rewarded placement. load refreshes the lottery list from the
 * network, reads the cached rewards from Realm and picks one active reward at random. It then
 * reports ready, no-ad or failure to the base loader. show opens a LotteryVideoDialog for that
 * reward, whose button launches the lottery screen and whose dismissal reports onClosed. A
 * cooldown checked through MoreActionDialog blocks canShowAd, load and show alike.
 */
package gala.mix.place.widget.pedometer;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.network.rxObservable.ObStore;
import gala.mix.place.widget.dialog.FragmentDialogBase;
import gala.mix.place.widget.dialog.LotteryVideoDialog;
import gala.mix.place.widget.dialog.MoreActionDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.RealmResults;

import java.util.Random;

public class VideoLotteryLoader extends BaseAdLoader {

    /**
     * Holds the one in-flight lottery request; it is replaced on each load and disposed on
     * destroy.
     */
    Disposable _disposableLotteryVideo;
    /**
     * Reward picked by the last successful load and read by show; as a Realm object it can become
     * invalid between the two calls.
     */
    DReward lotteryReward;
    LotteryVideoDialog lotteryVideoDialog;

    public VideoLotteryLoader(BaseActivity activity)
    {
        super(activity);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void close() {
        if( isVisible() ) lotteryVideoDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        if (_disposableLotteryVideo != null && !_disposableLotteryVideo.isDisposed())
            _disposableLotteryVideo.dispose();
        super.onDestroy();
    }

    @Override
    public boolean isVisible() {
        return lotteryVideoDialog != null && lotteryVideoDialog.isShowing();
    }

    @Override
    public boolean canShowAd() {
        return !MoreActionDialog.isInCoolTime( mActivity )
                &&
                super.canShowAd();
    }

    @Override
    public void load() {
        // During the cooldown the request fails at once, before onRequesting is reported.
        if( MoreActionDialog.isInCoolTime( mActivity ) ){
            super.onFailed();
            return;
        }

        try {
            super.onRequesting();

            // Disposing the previous request keeps an older result from overwriting lotteryReward.
            if( _disposableLotteryVideo != null && !_disposableLotteryVideo.isDisposed() )
                _disposableLotteryVideo.dispose();
            _disposableLotteryVideo= ObStore.getRewardLotteryListRemote( mActivity )
                    .flatMap(r->ObStore.getRewardLotteriesCached( mActivity, mActivity.getRealm() ) )
                    .subscribeWith(new DisposableSingleObserver<RealmResults<DReward>>() {
                        @Override
                        public void onSuccess(RealmResults<DReward> rewardsCacheds) {
                            if( rewardsCacheds != null && rewardsCacheds.size() > 0 ){
                                RealmResults<DReward> lotteryRewards =  rewardsCacheds.where()
                                        .equalTo( "hasActiveItem", true ).findAll();
                                if( lotteryRewards != null && lotteryRewards.size() > 0 ){
                                    // Uniform pick among the active rewards: with three matches,
                                    // nextInt(3) yields 0, 1 or 2.
                                    lotteryReward = lotteryRewards.get( new Random().nextInt(lotteryRewards.size()) );

                                    VideoLotteryLoader.super.onReady();
                                    return;
                                }
                            }

                            // An empty cache, or one with no active reward, counts as no ad rather
                            // than as a failure.
                            VideoLotteryLoader.super.onNoAd();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(!AppBuildType.isOfficial()) e.printStackTrace();
                            VideoLotteryLoader.super.onFailed();
                        }

                    });

        } catch (AdLoadException e) {
            if(!AppBuildType.isOfficial()) e.printStackTrace();
        }
    }

    @Override
    public void show(){
        if( MoreActionDialog.isInCoolTime( mActivity ) ){
            super.onFailed();
            return;
        }

        // A reward that is no longer valid, for example deleted from Realm or read after its Realm
        // closed, fails the show and is cleared so the next load picks again.
        if( lotteryReward != null && !lotteryReward.isValid() ){
            super.onFailed();

            lotteryReward = null;
            return;
        }

        // With no reward picked, show does nothing and reports nothing.
        if( lotteryReward != null ){

            int lotteryId = lotteryReward.getRewardId();
            lotteryVideoDialog = LotteryVideoDialog.newInstance( mActivity, lotteryId, new LotteryVideoDialog.ClickListener() {
                @Override
                public void onClickedWatchAd() {
                    ContainerActivity.launchLottery( mActivity );
                }

            });
            lotteryVideoDialog.setOnDismissedListener(new FragmentDialogBase.OnDismissedListener() {
                @Override
                public void onDismissed() {
                    VideoLotteryLoader.super.onClosed();
                }
            });
            lotteryVideoDialog.show( mActivity.getSupportFragmentManager() );

            super.onShown(false);
        }
    }
}
