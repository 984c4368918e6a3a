/*
 * Shows a dialog listing the achievements of one achievement type, loaded from the server.
 * onCreate inflates the themed layout and initView wires close, outside-tap and back handling. It
 * then waits for the first layout pass before calling loadData. loadData starts a delayed timer
 * that shows a spinner only if the request is still pending, and it posts the API request. A
 * successful response fills an AchievementListAdapter; a host-lookup failure on an empty list adds
 * a retry view whose click reruns loadData. Request subscriptions are kept in _disposables and
 * released in dismiss.
 */
package gala.mix.place.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.SimpleDividerItemDecoration;
import gala.mix.place.activity.window.achievement.AchievementListAdapter;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.WidgetDialogAchievementBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIAchievement;
import gala.mix.place.network.apiResult.RAchievement;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public class AchievementDetailDialog extends BaseDialog {

    /**
     * Theme colours, used for the layout binding, the spinner colour and the retry view.
     */
    AppColor appColor;
    View v_root;
    View v_content;
    /**
     * Container for the list; the spinner and retry view are added to it and removed from it at
     * runtime.
     */
    RelativeLayout v_recyclerView;
    RecyclerView recyclerView;
    AVLoadingIndicatorView aVLoadingIndicatorView;
    View remoteRetryView;
    /**
     * Holds the network request subscriptions so dismiss can stop pending callbacks from touching
     * the views.
     */
    protected CompositeDisposable _disposables;

    AchievementListAdapter mAdapter;
    /**
     * Controls whether the close button shows and whether outside taps and back dismiss; it starts
     * true and nothing here changes it.
     */
    private boolean mCancelable = true;
    /**
     * Read only in initView, so setHasClose must be called before the dialog is first created.
     */
    private boolean mHasClose = true;
    // 成就種類
    private DAchievement mDAchievement;

    /**
     * Only stores the activity and achievement type; views do not exist until onCreate runs.
     */
    public AchievementDetailDialog(BaseActivity mActivity, DAchievement dAchievement) {
        super(mActivity);
        this.mActivity = mActivity;
        mDAchievement = dAchievement;
    }

    /**
     * Disposing first stops any in-flight request from calling into views after the window closes;
     * exceptions are swallowed and printed only in non-official builds.
     */
    @Override
    public void dismiss() {
        try {
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }
            super.dismiss();
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    public void setHasClose(boolean hasClose) {
        mHasClose = hasClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetDialogAchievementBinding widgetDialogAchievementBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_achievement, null, false);
        appColor = AppThemeTool.getColors(mActivity);
        widgetDialogAchievementBinding.setAppColor(appColor);
        View view = widgetDialogAchievementBinding.getRoot();
        setContentView(view);
        initView();
    }

    private void initView() {
        _disposables = new CompositeDisposable();
        v_root = findViewById(R.id.v_root);
        v_content = findViewById(R.id.v_content);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!mCancelable) findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        if (!mHasClose) findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        v_recyclerView = findViewById(R.id.v_recyclerView);
        // Any touch that reaches the root and ends with ACTION_UP dismisses the dialog when
        // cancelable; returning true consumes the whole gesture.
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mCancelable) dismiss();
                return true;
            }
        });
        // When cancelable, back dismisses and returns false; when not, it returns true so the key
        // is consumed. Other keys are returned as not handled.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mCancelable) {
                    dismiss();
                    return false;
                } else return true;
            }
            return false;
        });
        // Consuming every touch on the content box keeps taps inside it from reaching the root's
        // dismiss listener.
        findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        recyclerView = findViewById(R.id.recyclerView);


        // Loading is deferred until the first layout pass, and removing the listener ensures
        // loadData runs only once from here.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = v_root.getMeasuredWidth();
                int height = v_root.getMeasuredHeight();
                v_content.setPadding(0, 0, 0, 0);
                recyclerView.setPadding(0, 0, 0, 0);
                loadData();
                v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Timer that shows the spinner after a delay; it is separate from _disposables and is disposed
     * by hideLocalLoading.
     */
    Disposable loadingDesposable;

    private void loadData() {
        // The spinner appears only if the response has not arrived within
        // AppUIControl.time_loading_internal milliseconds, because a reply before that disposes
        // this timer.
        loadingDesposable = Single.just(true).delay(AppUIControl.time_loading_internal, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        showLocalLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                });

        // The request starts from a posted runnable, and a new APIAchievement service is created
        // for each attempt inside the flatMap.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mActivity == null) return;
                _disposables.add(MasterApplication.getInstance().getApiObservable()
                        .subscribeOn(Schedulers.io())
                        .flatMap(o -> {
                            // The type id comes from the DAchievement passed to the constructor,
                            // so that object must be non-null by the time loading starts.
                            APIAchievement mAPIAchievement = MasterApplication.getInstance().createService(mActivity, APIAchievement.class);
                            return mAPIAchievement.getAchievements(mDAchievement.getAchievementTypeId())
                                    .observeOn(AndroidSchedulers.mainThread());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RAchievement>() {
                            @Override
                            public void onSuccess(RAchievement rAchievement) {
                                hideLocalLoading();
                                // An unsuccessful result only hides the spinner: the list stays
                                // empty and no retry view is added.
                                if (rAchievement.isSuccessful()) {
                                    LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
                                    recyclerView.setLayoutManager(manager);
                                    // Each successful load installs a new layout manager, divider
                                    // and adapter.
                                    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                                            mActivity,
                                            Color.parseColor("#f7f7f7"),
                                            Integer.valueOf(-1),
                                            mActivity.getResources().getDimensionPixelSize(R.dimen.grid_cell_gap)));

                                    mAdapter = new AchievementListAdapter(mActivity.getApplicationContext(), GlideApp.with(mActivity), AppThemeTool.getColors(mActivity), true, mActivity.isLargeScreen(), new AchievementListAdapter.OnMenuClicked() {
                                        @Override
                                        public void onMenuClicked(int id, DAchievement dAchievement) {
                                        }
                                    });
                                    recyclerView.setAdapter(mAdapter);
                                    // The results are appended to the new adapter's list and
                                    // announced as one range starting at 0, for example five
                                    // results give notifyItemRangeInserted(0, 5).
                                    mAdapter.getList().addAll(rAchievement.getResult());
                                    mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MasterApplication.getInstance().isServerError(mActivity, e);
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                                hideLocalLoading();
                                // A retry button appears only for UnknownHostException, and only
                                // when the list has no rows. Other errors just hide the
                                // spinner.
                                if (mAdapter == null || mAdapter.getItemCount() == 0) {
                                    if (e instanceof UnknownHostException)
                                        addRetryView();
                                }
                            }
                        }));
            }
        });

    }

    /**
     * Adds the spinner only when the container holds exactly one child, so it is never stacked on
     * another spinner or on a retry view already added there.
     */
    public void showLocalLoading() {
        if (v_recyclerView.getChildCount() != 1) return;
        if (mActivity == null) return;
        aVLoadingIndicatorView = new AVLoadingIndicatorView(mActivity);
        int size = mActivity.getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(size, size);
        p.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        aVLoadingIndicatorView.setLayoutParams(p);
        aVLoadingIndicatorView.setIndicator(AppUIControl.AVLoadingStyle_common);
        aVLoadingIndicatorView.setIndicatorColor(appColor.getTextSub());
        v_recyclerView.addView(aVLoadingIndicatorView);
    }

    /**
     * Disposing the timer first keeps a late spinner from appearing after this runs; removing a
     * view that is not attached does nothing, so repeated calls are harmless.
     */
    private void hideLocalLoading() {
        if (loadingDesposable != null) loadingDesposable.dispose();
        if (aVLoadingIndicatorView != null)
            v_recyclerView.removeView(aVLoadingIndicatorView);
    }

    /**
     * Detaches the retry view, if any, and clears the reference so a later addRetryView starts
     * from nothing.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null)
            v_recyclerView.removeView(remoteRetryView);
        remoteRetryView = null;
    }

    /**
     * A retry click removes this view and calls loadData again, which restarts both the delayed
     * spinner and the request.
     */
    private void addRetryView() {
        remoteRetryView = showRetryButton(mActivity, appColor, v_recyclerView,
                R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object object) {
                        remoteRetryView();
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Mylog.e("CoinHistoryDialog", "error:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
