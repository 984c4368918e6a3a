/*
 * Shows a dialog for picking one entry, in one of two modes fixed by the constructor. LockScreen
 * shows a caller-supplied string list and records the picked index on confirm. CountryCode loads
 * countries from the server and, on confirm, sends the chosen country's code back. onCreate
 * inflates the layout and initView wires close, back key, outside touch and confirm. The adapter
 * is built only on the first global layout, once sizes are known, and loadData runs right after
 * it. Subscriptions collect in _disposables and end in dismiss, while a delayed spinner and a
 * retry view cover slow or failed country loads.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.jakewharton.rxbinding2.view.RxView;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.WidgetDialogSingleChoiceBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.apiResult.RCountryList;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.network.rxObservable.ObCountry;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SingleChoiceDialog extends BaseDialog {

    /**
     * Created in initView and cleared in dismiss. It holds the confirm click and the network
     * subscriptions, so they end with the dialog.
     */
    protected CompositeDisposable _disposables;
    View v_root;
    View v_line_bottom;
    View v_space_bottom;
    View v_content;
    Context mContext;
    private String mTitle;
    private String mButton;
    private List<String> list;
    int startIndex;
    /**
     * Starts at startIndex and changes only when LockScreen confirm is pressed. If the dialog
     * closes any other way, it keeps startIndex.
     */
    Integer selectedIndex;
    /**
     * Set by whichever constructor is used; it decides what loadData and the confirm button do.
     */
    ChoiceType mType;
    private boolean mCancelable = true;
    private boolean mHasClose = true;
    TextView tv_title;
    ThemeRelativeLayoutButton btn_positive;
    TextView tv_positive;
    RecyclerView recyclerView;
    SingleChoiceAdapter mAdapter;
    View v_contentTextBox;
    AppColor appColor;
    RelativeLayout v_recyclerView;
    AVLoadingIndicatorView aVLoadingIndicatorView;

    /**
     * Timer for the delayed spinner. hideLocalLoading disposes it, so a fast response stops the
     * spinner from ever appearing.
     */
    Disposable loadingDesposable;
    View remoteRetryView;
    /**
     * LockScreen mode: list supplies the rows, and startIndex is highlighted at first.
     */
    public SingleChoiceDialog(BaseActivity context, String title, String button, List<String> list,int startIndex, boolean cancelable) {
        super(context);
        mContext = context;
        mActivity = context;
        mTitle = title;
        mButton = button;
        this.list = list;
        this.startIndex = startIndex;
        selectedIndex = this.startIndex;
        mCancelable = cancelable;
        mType = ChoiceType.LockScreen;
    }

    /**
     * CountryCode mode: rows come from the server, and row 0 is highlighted at first.
     */
    public SingleChoiceDialog(BaseActivity context, String title, String button, boolean cancelable) {
        super(context);
        mContext = context;
        mActivity = context;
        mTitle = title;
        mButton = button;
        this.startIndex = 0;
        selectedIndex = this.startIndex;
        mCancelable = cancelable;
        mType = ChoiceType.CountryCode;
    }

    /**
     * _disposables is still null if the dialog is dismissed before onCreate, hence the check. Any
     * exception from clearing or dismissing is caught and printed only in non-official builds.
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

    /**
     * Only takes effect if called before the dialog is created, because initView reads mHasClose
     * once.
     */
    public void setHasClose(boolean hasClose) {
        mHasClose = hasClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetDialogSingleChoiceBinding binding;
        // Inflated without a parent and then set as the content view. appColor is kept for the
        // spinner and retry views created later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.widget_dialog_single_choice, null, false);
        appColor = AppThemeTool.getColors(mActivity);
        binding.setAppColor(appColor);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        _disposables = new CompositeDisposable();
        v_root = findViewById(R.id.v_root);
        v_space_bottom = findViewById(R.id.v_space_bottom);
        v_line_bottom = findViewById(R.id.v_line_bottom);
        v_content = findViewById(R.id.v_content);
        v_contentTextBox = findViewById(R.id.v_contentTextBox);
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A non-cancelable dialog or setHasClose(false) each hide the close button; INVISIBLE
        // keeps its space in the layout.
        if(!mCancelable){
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        if(!mHasClose) {
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        v_recyclerView = findViewById(R.id.v_recyclerView);
        // A touch on the root closes the dialog on finger-up, but only if it is cancelable.
        // Returning true consumes every touch, so none reach views behind it.
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(mCancelable) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Back closes only a cancelable dialog. For a non-cancelable one, returning true consumes
        // the key so the default back handling never runs.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mCancelable) {
                    dismiss();
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        });
        // Consumes touches on the content box, so taps inside it are not passed on to v_root's
        // dismiss handler.
        findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setText(mTitle);
            tv_title.setVisibility(View.VISIBLE);
        }

        btn_positive = findViewById(R.id.btn_positive);
        tv_positive = findViewById(R.id.tv_positive);
        if(!TextUtils.isEmpty(mButton)){
            tv_positive.setText(String.valueOf(mButton));
        }else {
            tv_positive.setText(R.string.btn_ok);
        }
        // Confirm, at most once per second. LockScreen copies the adapter's choice and closes.
        // CountryCode returns early unless getConnectivityShowingToast() is true, then sends the
        // update, which closes the dialog only on success.
        _disposables.add(RxView.clicks(btn_positive).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if(mType == ChoiceType.LockScreen && list!=null) {
                selectedIndex = mAdapter.getSelectedIndex();
                dismiss();
            }else if(mType == ChoiceType.CountryCode){
                if (!MasterApplication.getInstance().getConnectivityShowingToast()) {
                    return;
                }
                updateUserCountryCode();
            }
        }));

        // Runs once, after the first layout, when the display size and measured heights exist.
        // Every size is a fraction of window width. Example at 1080 px: card 943, hPadding 35,
        // hPaddingHalf 17, bottomMargin 71, text box top padding 103.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int windowWidth = point.x;
                int windowHeight = point.y;
                int rootViewHeight = v_root.getMeasuredHeight();
                RelativeLayout.LayoutParams contentLP = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                contentLP.width = (int)(windowWidth *0.87361f);
                v_content.setLayoutParams(contentLP);
                int hPadding = (int)(windowWidth *0.03333f);
                int hPaddingHalf = hPadding/2;
                int bottomMargin = (int)(windowWidth *0.06666f);
                // The bottom padding is the confirm button's and bottom line's measured heights
                // plus bottomMargin, which reserves room for them under the text box content.
                v_contentTextBox.setPadding(hPadding, (int)(windowWidth *0.09583f),hPadding, btn_positive.getMeasuredHeight()+v_line_bottom.getMeasuredHeight()+bottomMargin);
                tv_title.setPadding(0,0,0, bottomMargin);
                recyclerView.setPadding(0, hPaddingHalf, 0, hPaddingHalf);
                RelativeLayout.LayoutParams spaceLP = (RelativeLayout.LayoutParams) v_space_bottom.getLayoutParams();
                spaceLP.height = bottomMargin;
                v_space_bottom.setLayoutParams(spaceLP);
                // The adapter highlights startIndex and pads each row by hPaddingHalf. Its
                // listener is empty because the dialog reads getSelectedIndex when confirm is
                // pressed.
                mAdapter = new SingleChoiceAdapter(mActivity.getApplicationContext(), AppThemeTool.getColors(mActivity), hPaddingHalf, startIndex, new SingleChoiceAdapter.OnHomeMenuClicked() {
                    @Override
                    public void onMenuClicked(int position) {

                    }
                });
                recyclerView.setAdapter(mAdapter);
                loadData();
                // Removing the listener keeps later layouts from building another adapter and
                // loading the data again.
                v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Called after the adapter exists and again by the retry view. LockScreen copies the caller's
     * list; CountryCode goes to the network.
     */
    private void loadData() {
        if(mType == ChoiceType.LockScreen && list!=null) {
            mAdapter.getList().addAll(list);
            // Reports the whole list as new from position 0, which holds only if the adapter was
            // empty before.
            mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
        }else if(mType == ChoiceType.CountryCode){
            loadCountry();
        }
    }

    /**
     * Boxed Integer: startIndex until a LockScreen confirm, then the adapter's choice.
     */
    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    private void loadCountry() {
        // The spinner appears only if the request has not answered within
        // AppUIControl.time_loading_internal milliseconds, measured from here.
        loadingDesposable = Single.just(true).delay(AppUIControl.time_loading_internal, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                showLocalLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
        });
        // Posted to the RecyclerView's message queue, so the request starts after the current
        // layout pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                _disposables.add(ObCountry.getCountryList(mActivity).subscribeWith(new DisposableSingleObserver<RCountryList>() {
                    @Override
                    public void onSuccess(RCountryList response) {
                        // Every outcome hides the spinner or cancels its pending timer first.
                        hideLocalLoading();
                        if (response.isSuccessful()) {
                            mAdapter.getList().addAll(response.getResult());
                            mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
                        } else {
                            mActivity.dealWithError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        hideLocalLoading();
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        // The retry view appears only when nothing has loaded yet and the failure
                        // is a host lookup error. Other errors get only the server error handling
                        // above.
                        if ((mAdapter == null || mAdapter.getItemCount() == 0)
                                && e instanceof UnknownHostException) {
                            addRetryView();
                        }
                    }
                }));
            }
        });
    }
    /**
     * Adds the spinner only while v_recyclerView has exactly one child, so a second one is not
     * added next to an existing spinner or retry view.
     */
    public void showLocalLoading() {
        if (v_recyclerView.getChildCount() != 1 || mActivity == null) {
            return;
        }
        aVLoadingIndicatorView = new AVLoadingIndicatorView(mActivity);
        RelativeLayout.LayoutParams progressLP = new RelativeLayout.LayoutParams(mActivity.getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size),
                mActivity.getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size));
        progressLP.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        aVLoadingIndicatorView.setLayoutParams(progressLP);
        aVLoadingIndicatorView.setIndicator(AppUIControl.AVLoadingStyle_common);
        aVLoadingIndicatorView.setIndicatorColor(appColor.getTextSub());
        v_recyclerView.addView(aVLoadingIndicatorView);
    }

    /**
     * Handles both cases: it cancels a timer that has not fired yet and removes a spinner that is
     * already showing.
     */
    private void hideLocalLoading() {
        if(loadingDesposable != null) {
            loadingDesposable.dispose();
        }
        if(aVLoadingIndicatorView != null) {
            v_recyclerView.removeView(aVLoadingIndicatorView);
        }
    }

    /**
     * Nothing is sent while the list is empty. The code comes from the adapter's highlighted row,
     * and strict loading stays up until the response arrives.
     */
    private void updateUserCountryCode() {
        if(mAdapter.getItemCount()==0){
            return;
        }
        mActivity.showStrictLoading();
        String countryCode = ((DCountry) mAdapter.getList().get(mAdapter.getSelectedIndex())).getCountryCode();
        _disposables.add(ObCountry.updateUserCountryCode(mActivity, countryCode)
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
            @Override
            public void onSuccess(RNumber response) {
                mActivity.hideLoading();
                if (response.isSuccessful()) {
                    // Only when the user setting reports GDPR consent as enabled is consent
                    // recorded with AppLovin and locally, before the dialog closes.
                    if(UserSetting.isGdprConsentEnabled(mActivity)) {
                        AppLovinPrivacySettings.setHasUserConsent(true, mActivity);
                        UserSetting.setGdprConsent(mActivity, true);
                    }
                    dismiss();
                } else {
                    mActivity.dealWithError(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                MasterApplication.getInstance().isServerError(mActivity, e);
                mActivity.hideLoading();
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
            }
        }));

    }


    /**
     * Removes the retry view if there is one and forgets it, so the container goes back to its
     * earlier child count.
     */
    private void remoteRetryView() {
        if(remoteRetryView != null) {
            v_recyclerView.removeView(remoteRetryView);
        }
        remoteRetryView = null;
    }


    /**
     * Tapping retry removes the retry view and runs loadData again, which restarts the spinner
     * timer and the request.
     */
    private void addRetryView() {
        remoteRetryView = showRetryButton(mActivity, appColor, v_recyclerView, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                remoteRetryView();
                loadData();
            }

            @Override
            public void onError(Throwable e) {
                Mylog.e("CoinHistoryDialog", "error:"+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    enum ChoiceType{
        LockScreen,
        CountryCode
    }

}
