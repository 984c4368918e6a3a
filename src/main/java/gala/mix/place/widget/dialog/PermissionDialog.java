/*
 * Presents a dialog listing device settings the user should open, with a message, a close button
 * and a main button. The list is given at construction, views are found in onCreate, and the
 * adapter is built on the first layout pass, once the screen width is known, and filled from the
 * same list objects. Tapping a row either opens the battery optimization screen directly or shows
 * a PermissionImageDialog, whose dismissal can mark the row selected. Each onResume rechecks
 * battery optimization items and, once every item is selected, reports completion and closes.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.safedk.android.utils.Logger;

import gala.mix.app_cache.realm.netModel.DAppData;
import gala.mix.app_cache.realm.netModel.DDeviceBatterySetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogPermissionListBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.DeviceTool;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PermissionDialog extends PermissionParentDialog {
    public static int Type_Setting = 0;
    public static int Type_Main = 1;
    public static int Type_BatteryOptimizationOnly = 2;


    RelativeLayout v_recyclerView;
    View v_contentTextBox;
    View v_root;
    View v_content;
    View v_space_bottom;
    View v_line_bottom;
    TextView tv_message;

    ThemeRelativeLayoutButton btn_positive;
    TextView tv_positive;

    RecyclerView recyclerView;
    PermissionAdapter mAdapter;

    Context mContext;

    private boolean mCancelable = true;
    private int mType = Type_Setting;
    private List<DDeviceBatterySetting> list;

    AppColor appColor;

    /**
     * Only Type_Main makes the dialog non-cancelable, which hides the close button;
     * setCancelable(false) is applied for every type, so back presses and outside taps never close
     * it.
     */
    public PermissionDialog(BaseActivity context, int type, List<DDeviceBatterySetting> list) {
        super(context);
        mContext = context;
        mActivity = context;
        mType = type;
        this.list = list;
        mCancelable = mType != Type_Main;
        setCancelable(false);
    }

    /**
     * Battery optimization items open the system list of optimization settings. Any other item
     * opens the explicit activity named by its package and activity names, with each app data
     * entry added as an extra under its key.
     */
    public static void launchPermission(Context context, DDeviceBatterySetting perm) {
        if(perm.isThisBatteryOptimization()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            startActivityFromContext(context, intent);
        } else {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(perm.getPackageName(), perm.getActivityName());
            intent.setComponent(componentName);

            if (perm.getAppData() != null && perm.getAppData().size() > 0) {
                for (DAppData appData : perm.getAppData()) {
                    intent.putExtra(appData.getKey(), appData.getValue());
                }
            }
            startActivityFromContext(context, intent);
        }
    }

    protected CompositeDisposable _disposables;

    @Override
    public void dismiss() {
        // Disposables are cleared before dismissing, so the throttled button subscription stops.
        // Any exception from either step is swallowed, and its stack trace is printed only when
        // the build is not official.
        try {
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }
            super.dismiss();
        } catch (Exception e) {
            if(!AppBuildType.isOfficial())
                e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WidgetDialogPermissionListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.widget_dialog_permission_list, null, false);
        // Colors are set on the binding before the root becomes the content view, and initView
        // needs the content view in place because it finds every view by id.
        appColor = AppThemeTool.getColors(mActivity);
        binding.setAppColor(appColor);
        setContentView(binding.getRoot());


        initView();
    }

    private void initView() {
        _disposables = new CompositeDisposable();

        v_root = findViewById(R.id.v_root);
        v_space_bottom = (View) findViewById(R.id.v_space_bottom);
        v_line_bottom = (View) findViewById(R.id.v_line_bottom);
        v_content = findViewById(R.id.v_content);
        v_contentTextBox = findViewById(R.id.v_contentTextBox);


        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // INVISIBLE rather than GONE keeps the close button's space in the layout.
        if (!mCancelable)
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        v_recyclerView = (RelativeLayout) findViewById(R.id.v_recyclerView);
        // Returning true consumes every touch on the content panel, so it is not passed on to the
        // views beneath it.
        findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        tv_message = (TextView) findViewById(R.id.tv_message);

        btn_positive = (ThemeRelativeLayoutButton) findViewById(R.id.btn_positive);
        tv_positive = (TextView) findViewById(R.id.tv_positive);

        tv_message.setText(Html.fromHtml(mContext.getString(R.string.permission_message)));
        tv_positive.setText(R.string.permission_button);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The adapter is created only in the first layout pass, so main-button presses before that
        // do nothing; afterwards they route through clickMainBtn to onSettingCalled.
        _disposables.add(RxView.clicks(btn_positive).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mAdapter != null) mAdapter.clickMainBtn();
                }));

        // With no items, the list area, bottom space and bottom line are hidden, leaving only the
        // message and buttons.
        if (list == null || list.size() == 0) {
            v_recyclerView.setVisibility(View.GONE);
            v_space_bottom.setVisibility(View.GONE);
            v_line_bottom.setVisibility(View.GONE);
        }

        v_root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mContext == null || mActivity == null) return;
                        // All sizes are fractions of the display width. For example, at 1080 px
                        // the content is 943 px wide, text padding is 35, row padding 17, bottom
                        // size 71 and top text padding 103.
                        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int width = size.x;
                        int height = size.y;

                        int roH = v_root.getMeasuredHeight();

                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
                        param.width = (int) (width * 0.87361f);
                        v_content.setLayoutParams(param);

                        // padding cal
                        int defaultTextPadding = (int)(0.03333f * width);
                        int recyclerContentPaddingBottomHalf = defaultTextPadding / 2;
                        int bottomSize = (int) (0.06666f * width);
                        // The bottom padding reserves room equal to the main button, the bottom
                        // line and the bottom space, measured in this same pass.
                        v_contentTextBox.setPadding(defaultTextPadding, (int) (0.09583f * width)
                                , defaultTextPadding
                                , btn_positive.getMeasuredHeight()
                                        + v_line_bottom.getMeasuredHeight() + bottomSize);
                        if (list != null && list.size() > 0)
                            tv_message.setPadding(0, 0, 0, bottomSize);
                        recyclerView.setPadding(0, recyclerContentPaddingBottomHalf, 0, recyclerContentPaddingBottomHalf);
                        RelativeLayout.LayoutParams bottomSpaceParam = (RelativeLayout.LayoutParams) v_space_bottom.getLayoutParams();
                        bottomSpaceParam.height = bottomSize;
                        v_space_bottom.setLayoutParams(bottomSpaceParam);

                        // The row padding depends on the measured width, which is why the adapter
                        // is built here instead of in initView.
                        mAdapter = new PermissionAdapter(mActivity.getApplicationContext()
                                , AppThemeTool.getColors(mActivity)
                                , recyclerContentPaddingBottomHalf
                                , new PermissionAdapter.OnMenuClicked() {
                            @Override
                            public void onMenuClicked(int position) {
                                if (mActivity == null) return;
                                // Positions outside the list are ignored, including the -1 that
                                // clickMainBtn passes for an empty list.
                                if (list == null || position < 0 || position >= list.size()) return;
                                DDeviceBatterySetting perm = list.get(position);
                                // Only in the main type does an auto-setting battery item skip the
                                // image dialog: if the app already ignores optimization, the
                                // settings list is opened; otherwise the system request screen for
                                // this package is opened.
                                if (perm.isThisBatteryOptimization() && perm.isAutoSetting() &&
                                        mType == Type_Main)
                                {
                                        Intent intent = new Intent();
                                        if(DeviceTool.isIgnoringBatteryOptimizations(mActivity))
                                            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                                        else {
                                            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                                        }
                                        startActivityFromBaseActivity(mActivity, intent);
                                } else {
                                    // hide this dialog while the image dialog is shown
                                    v_root.setAlpha(0.0f);
                                    PermissionImageDialog d = new PermissionImageDialog(mActivity
                                            , list.get(position)
                                            , mCancelable);
                                    d.show();
                                    // on dismiss, mark the item as selected if its setting was opened
                                    d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            v_root.setAlpha(1.0f);
                                            // perm is the same object held by the adapter's list,
                                            // so setting the flag and notifying the row redraws it
                                            // as selected; closing without opening the setting
                                            // leaves it unchanged.
                                            if (d.isSettingClicked()) {
                                                perm.setSelected(true);
                                                if (mAdapter != null)
                                                    mAdapter.notifyItemChanged(position);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSettingCalled(int position) {
                                // The main button reuses the row-tap path, so both behave the same
                                // for a given position.
                                onMenuClicked(position);
                            }
                        });
                        recyclerView.setAdapter(mAdapter);

                        loadData();
                        // Removing the listener makes this setup run once; without it, each later
                        // layout would build and attach a new adapter and add the items again.
                        v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Copies the item references into the adapter's list and announces them as inserted from
     * position 0; with a null list the range is empty.
     */
    private void loadData() {
        if (list != null) {
            mAdapter.getList().addAll(list);
        }
        mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
    }

    /**
     * Restores the visibility the image dialog hid, sets each battery optimization item's flag
     * from the current system state and refreshes its row. For example, with [battery, other
     * already selected], once optimization is ignored both are selected, so completion is reported
     * and the dialog is dismissed. A still-unselected item keeps the dialog open.
     */
    @Override
    public void onResume() {
        v_root.setAlpha(1.0f);
        if (list != null && list.size() > 0) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            boolean isFinish = true;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isThisBatteryOptimization()) {
                    list.get(i).setSelected(DeviceTool.isIgnoringBatteryOptimizations(mActivity));
                    if (mAdapter != null) mAdapter.notifyItemChanged(i);
                }
                if (!list.get(i).isSelected()) isFinish = false;
            }
            // Completion is checked only when the list has items, so an empty list never closes
            // the dialog automatically.
            if(isFinish) {
                callCompleteListener();
                dismiss();
            }
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    private static void startActivityFromBaseActivity(BaseActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lgala/mix/place/activity/BaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
