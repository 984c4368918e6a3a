/*
 * Presents a dialog where the user picks a step data source from a list and, for one choice, saves
 * it to the server before closing. onCreate inflates the themed layout, and initView wires the
 * close, back-key, outside-touch and positive-button handling. The list adapter is created only in
 * the first global layout pass, once the screen width is known, and the rows are added then.
 * Callers read the outcome from getSelectedIndex, which still holds startIndex unless a different
 * choice was accepted. Every Rx subscription goes into _disposables, which dismiss releases.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogStepsDataSourceBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StepsDataSourceDialog extends BaseDialog {
    private static String TAG = "StepsDataSourceDialog";
    /**
     * When false, the close button is hidden, taps outside the content are ignored and the back
     * key is swallowed.
     */
    private boolean mCancelable = true;
    private boolean mHasClose = true;
    private String mTitle;
    private String mButton;
    Context mContext;
    View v_contentTextBox;
    View v_line_bottom;
    View v_root;
    View v_content;
    TextView tv_title;
    View v_space_bottom;
    RecyclerView recyclerView;
    RelativeLayout v_recyclerView;
    StepsDataSourceAdapter mAdapter;
    AppColor appColor;
    protected CompositeDisposable _disposables;


    TextView tv_positive;

    ThemeRelativeLayoutButton btn_positive;

    private List<String> list;
    int startIndex;
    /**
     * The accepted result; it starts equal to startIndex and changes only when the positive button
     * confirms a different row.
     */
    Integer selectedIndex;

    public StepsDataSourceDialog(BaseActivity context,
                                 String title,
                                 String button,
                                 List<String> list,
                                 int startIndex,
                                 boolean cancelable) {
        super(context);
        this.mContext = context;
        this.mActivity = context;
        this.mTitle = title;
        this.mButton = button;
        this.list = list;
        this.startIndex = startIndex;
        this.selectedIndex = startIndex;
        this.mCancelable = cancelable;
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void dismiss() {
        // Disposing first stops a pending server call from reaching its observer after the window
        // is gone; any exception here is swallowed and printed only outside official builds.
        try {
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }

            super.dismiss();
        }catch (Exception ex){
            if (!AppBuildType.isOfficial())
                ex.printStackTrace();
        }
    }


    /**
     * Takes effect only if set before the dialog is first created, since initView reads the flag
     * once.
     */
    public void setHasClose(boolean b) {
        mHasClose = b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetDialogStepsDataSourceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_steps_data_source, null, false);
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
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!mCancelable)
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        if (!mHasClose)
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        v_recyclerView = findViewById(R.id.v_recyclerView);
        // A tap on the area around the content closes the dialog on finger-up when it is
        // cancelable; the event is consumed either way.
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mCancelable) {
                        dismiss();
                    }
                }

                return true;
            }
        });
        // Returning true consumes the back key, so a non-cancelable dialog stays open.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!mCancelable) {
                    return true;
                } else {
                    dismiss();
                    return false;
                }
            }
            return false;
        });
        // Consuming every touch on the content keeps taps inside the card from reaching v_root's
        // closing handler.
        findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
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

        if (!TextUtils.isEmpty(mButton)){
            tv_positive.setText(String.valueOf(mButton));
        }else {
            tv_positive.setText(R.string.btn_ok);
        }
        _disposables.add(RxView.clicks(btn_positive)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {

                    // Three outcomes: the same row as at opening just closes; row 0 is first saved
                    // to the server and closes only on success; any other row is stored in
                    // selectedIndex and closes without a request.
                    if (startIndex == mAdapter.getSelectedIndex()){
                        dismiss();
                    }else {
                        if (mAdapter.getSelectedIndex() == 0){
                            // update steps data source
                            updateUserStepsDataSource();
                        }else {
                            selectedIndex = mAdapter.getSelectedIndex();
                            dismiss();
                        }
                    }


                })
        );

        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sizes everything from the screen width; for a 1080-pixel-wide screen the card is
                // 943 px wide, padding16 is 35, p8 is 17, padding32 is 71 and padding3p is 103.
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenW = size.x;
                int screenH = size.y;
                int vRootH = v_root.getMeasuredHeight();

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                float contentW = 0.87361F;
                lp.width = (int) (screenW * contentW);
                v_content.setLayoutParams(lp);

                float padding = 0.03333F;
                int padding16 = (int) (screenW * padding);
                int p8 = padding16 / 2;

                float padding2 = 0.06666F;
                int padding32 = (int) (screenW * padding2);

                float padding3 = 0.09583F;
                int padding3p =  (int) (screenW * padding3);

                // The bottom padding leaves room for the measured heights of the positive button
                // and v_line_bottom, plus padding32.
                v_contentTextBox.setPadding(padding16, padding3p, padding16, btn_positive.getMeasuredHeight() + v_line_bottom.getMeasuredHeight()+ padding32);
                tv_title.setPadding(0, 0, 0, padding32);
                recyclerView.setPadding(0, p8, 0, p8);

                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) v_space_bottom.getLayoutParams();
                lp2.height = padding32;
                v_space_bottom.setLayoutParams(lp2);

                // The adapter is built here rather than in initView because its row padding p8
                // depends on the screen width; its click callback is empty because the dialog
                // reads getSelectedIndex when the positive button is pressed.
                mAdapter = new StepsDataSourceAdapter(mActivity.getApplicationContext(), AppThemeTool.getColors(mActivity),
                        p8, startIndex, position -> { });

                recyclerView.setAdapter(mAdapter);

                loadData();

                // Removing the listener keeps later layout passes from creating another adapter
                // and adding the rows again.
                v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });




    }

    private void loadData() {
        // Appends the caller's list and announces every item as new from position 0, which matches
        // only because the adapter list starts empty.
        mAdapter.getList().addAll(list);
        mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
    }

    private void updateUserStepsDataSource() {
        // With no rows there is nothing to save.
        if (mAdapter.getItemCount()==0){
            return;
        }

        // Read once, so the request sends the selection as it was when the button was pressed.
        int dataSourceIndex = mAdapter.getSelectedIndex();

        // The strict loading state stays until hideLoading runs in either result branch.
        mActivity.showStrictLoading();
        // The request runs on an io thread and its result arrives on the main thread; adding it to
        // _disposables lets dismiss cancel it.
        _disposables.add(MasterApplication.getInstance().getApiObservable()
                .flatMap(
                        s -> MasterApplication.getInstance().createService(mActivity, APIUser.class)
                                .updateUserStepsDataSource(dataSourceIndex)
                )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {

                    @Override
                    public void onSuccess(@NonNull  RNumber result) {
                        mActivity.hideLoading();
                        // On a rejected update the dialog stays open with selectedIndex unchanged,
                        // so the user can try again or close.
                        if (result.isSuccessful()) {
                            selectedIndex = mAdapter.getSelectedIndex();
                            dismiss();
                        } else {
                            mActivity.dealWithError(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network or server failure also leaves the dialog open and the previous
                        // result in place.
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        mActivity.hideLoading();
                    }
                }));
    }
}
