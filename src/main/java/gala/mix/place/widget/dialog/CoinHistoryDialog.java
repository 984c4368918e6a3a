/*
 * Fetches the user's coin summary from the server, sorts it and shows it in a list inside a
 * dismissable dialog. onCreateView inflates the data-bound layout and hands it to initView, which
 * wires the close button and touch handling. initView then waits for the first global layout to
 * set padding from measured sizes before calling loadData. loadData starts a delayed loading
 * spinner and the API request. A successful reply fills a fresh adapter, while an unresolved-host
 * failure with nothing shown puts up a retry view whose tap runs loadData again.
 */
package gala.mix.place.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.app_cache.realm.netModel.DCoinSummary;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.WidgetDialogCoinHistoryBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RCoinSummary;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CoinHistoryDialog extends FragmentDialogBase {

    AppColor appColor;
    BaseActivity baseActivity;
    View v_root, v_content, v_contentTextBox, tv_lable;
    RecyclerView recyclerView;
    TextView tv_title;
    CoinHistoryAdapter mAdapter;
    /**
     * While true, a released tap on the backdrop dismisses the dialog and the close button stays
     * visible.
     */
    private boolean mCancelable = true;
    /**
     * Read only in initView, so setHasClose must be called before the view is created to take
     * effect.
     */
    private boolean mHasClose = true;
    /**
     * Timer that shows the spinner after a delay; hideLocalLoading disposes it so a fast reply
     * keeps the spinner from ever appearing.
     */
    Disposable loadingDesposable;
    AVLoadingIndicatorView aVLoadingIndicatorView;
    View remoteRetryView;
    /**
     * Holds the API subscription; created in initView and cleared in onDestroyView so a late reply
     * cannot touch destroyed views.
     */
    protected CompositeDisposable _disposables;

    private List<String> list;
    RelativeLayout v_recyclerView;

    /**
     * Copies the host activity's name into the inherited activityName field.
     */
    public static CoinHistoryDialog newInstance(BaseActivity context) {
        CoinHistoryDialog fragment = new CoinHistoryDialog();
        fragment.activityName = context.getActivityName();
        return fragment;
    }

    public void setHasClose(boolean hasClose) {
        this.mHasClose = hasClose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
        appColor = AppThemeTool.getColors(baseActivity);
        WidgetDialogCoinHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.widget_dialog_coin_history, null, false);
        binding.setAppColor(appColor);
        View v = binding.getRoot();
        initView(v);
        // Records in TutorialSetting that coin history has been shown, each time the view is
        // created.
        TutorialSetting.setCoinHistory(baseActivity, true);
        return v;
    }

    private void initView(View view) {

        // getDialog can be null when the fragment is not hosted as a dialog, and requestFeature
        // has to run before the window's content is set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        _disposables = new CompositeDisposable();
        v_root = view.findViewById(R.id.v_root);
        v_content = view.findViewById(R.id.v_content);
        v_contentTextBox = view.findViewById(R.id.v_contentTextBox);
        tv_lable = view.findViewById(R.id.tv_lable);

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Either flag hides the button; INVISIBLE rather than GONE keeps its space in the layout.
        if (!mCancelable) {
            view.findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        if (!mHasClose) {
            view.findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }

        v_recyclerView = view.findViewById(R.id.v_recyclerView);
        // Returning true consumes every event on the backdrop, and dismissing only on ACTION_UP
        // closes the dialog once per tap rather than on each move event.
        view.findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mCancelable) {
                        dismissAllowingStateLoss();
                    }
                }
                return true;
            }
        });
        // Consumes touches inside the content so they never reach the backdrop listener and
        // dismiss the dialog.
        view.findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        tv_title = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));

        // add listener
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Wait until layout to set local size
            @Override
            public void onGlobalLayout() {

                int widthSize = v_root.getMeasuredWidth();
                int heightSize = v_root.getMeasuredHeight();
                // The cast happens before the division, so a width of 1080 gives 1080 × 0.03333 =
                // 35.99, truncated to 35, then 35 / 2 = 17 pixels of top and bottom list padding.
                int intnetMargin_h = (int) (widthSize * 0.03333f) / 2;

                // Reserves bottom space equal to tv_lable's measured height, which is only known
                // after this layout pass.
                v_contentTextBox.setPadding(0, 0, 0, tv_lable.getMeasuredHeight());
                recyclerView.setPadding(0, intnetMargin_h, 0, intnetMargin_h);

                // Loading starts only once sizes are known, and the listener is removed right
                // after so later layouts, such as adding the spinner, do not trigger another
                // request.
                loadData();
                // Kill listener
                v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void loadData() {

        // The spinner waits AppUIControl.time_loading_internal milliseconds; if the reply arrives
        // first, hideLocalLoading disposes this timer.
        loadingDesposable = Single.just(true)
                .delay(AppUIControl.time_loading_internal, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        showLocalLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                });

        // Posting defers the request to a later pass of the UI loop, after the layout callback has
        // returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The API observable emits first, then flatMap switches to the coin summary call,
                // all subscribed on the io scheduler.
                _disposables.add(MasterApplication.getInstance().getApiObservable()
                        .subscribeOn(Schedulers.io())
                        .flatMap(b ->
                                MasterApplication.getInstance().createService(baseActivity, APIUser.class)
                                        .userCoinSummaryV2())
                        .map(r -> {
                            // Sorting happens in place on the background thread and only for
                            // successful replies, so the list is already ordered when it reaches
                            // the main thread.
                            if (r.isSuccessful()) {
                                Collections.sort(r.getResult(), new CoinCompare());
                            }
                            return r;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<RCoinSummary>() {
                            @Override
                            public void onSuccess(RCoinSummary result) {
                                hideLocalLoading();
                                if (result.isSuccessful()) {
                                    // A new adapter is built on each success, so a retry replaces
                                    // the old rows instead of appending to them.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
                                    mAdapter = new CoinHistoryAdapter(baseActivity.getApplicationContext(), AppThemeTool.getColors(baseActivity));
                                    recyclerView.setAdapter(mAdapter);
                                    mAdapter.getList().addAll(result.getResult());
                                    // The adapter list starts empty, so the inserted range runs
                                    // from 0 to the new item count.
                                    mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());

                                } else {
                                    // Non-success replies are passed to the activity's shared
                                    // error handling and the list stays empty.
                                    baseActivity.dealWithError(result);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                MasterApplication.getInstance().isServerError(baseActivity, e);
                                hideLocalLoading();
                                if (!AppBuildType.isOfficial()) {
                                    e.printStackTrace();
                                }
                                // The retry view appears only when nothing is displayed and the
                                // host name could not be resolved; other failures are left to
                                // isServerError.
                                if ((mAdapter == null || mAdapter.getItemCount() == 0) && (e instanceof UnknownHostException))
                                    addRetryView();
                            }
                        }));
            }
        });
    }

    public void showLocalLoading() {

        // The indicator is added only while the container holds exactly one child, so a second
        // spinner is not stacked on an existing spinner or retry view.
        if (v_recyclerView.getChildCount() == 1 && baseActivity != null) {
            aVLoadingIndicatorView = new AVLoadingIndicatorView(baseActivity);
            int length = baseActivity.getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size);
            RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(length, length);
            par.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            aVLoadingIndicatorView.setLayoutParams(par);
            aVLoadingIndicatorView.setIndicator(AppUIControl.AVLoadingStyle_common);
            aVLoadingIndicatorView.setIndicatorColor(appColor.getTextSub());
            v_recyclerView.addView(aVLoadingIndicatorView);
        }
    }

    private void hideLocalLoading() {
        // Disposing the timer first stops a spinner that has not appeared yet from being added
        // after the reply.
        if (loadingDesposable != null) loadingDesposable.dispose();
        if (aVLoadingIndicatorView != null) v_recyclerView.removeView(aVLoadingIndicatorView);
    }

    /**
     * Takes the retry view out of the container and drops the reference so a later retry creates a
     * fresh one.
     */
    private void remoteRetryView() {
        if (remoteRetryView != null) v_recyclerView.removeView(remoteRetryView);
        remoteRetryView = null;
    }

    private void addRetryView() {
        // showRetryButton places the view in v_recyclerView; its onNext removes that view and
        // starts loadData again.
        remoteRetryView = showRetryButton(baseActivity, appColor, v_recyclerView, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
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

    @Override
    public void onDestroyView() {
        // Clearing and disposing stops an in-flight request so its callbacks do not run against a
        // destroyed view.
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Orders coin entries newest date first, breaking ties by ascending sort number. Two entries
     * on the same date with sort numbers 2 and 5 come out 2 then 5.
     */
    private class CoinCompare implements Comparator<DCoinSummary> {

        @Override
        public int compare(DCoinSummary data1, DCoinSummary data2) {

            // The arguments are swapped relative to natural order, which makes the date ordering
            // descending.
            int result = data2.getDate().compareTo(data1.getDate());
            if (result == 0) {
                if (data1.getSortNo() > data2.getSortNo()) {
                    return 1;
                } else if (data1.getSortNo() < data2.getSortNo()) {
                    return -1;
                } else {
                    return 0;
                }
            } else {
                return result;
            }
        }
    }
}
