/*
 * Shows a dialog with up to three wheels for choosing gender, height or weight, and keeps the
 * choice for the caller to read afterwards. onCreate inflates the layout and initView wires up
 * touches and buttons. On the first global layout pass the views are sized from the root size, and
 * initItem loads the stored profile values through getUnitValue, getRange and getWheelValue, then
 * fills the wheels with putWheelData. Scroll listeners rebuild the left and center wheels when a
 * wheel stops. The positive button stores centimeters or kilograms plus the right wheel index,
 * then dismisses. dismiss nulls mContext, so wheel updates stop after it.
 */
package gala.mix.place.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.MeasureConverter;
import gala.mix.app_cache.realm.netModel.DProfile;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogWheelBinding;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

// 性別/身高/體重滾輪
public class WheelDialog extends Dialog {
    /**
     * Holds the throttled button click subscriptions; created in initView and cleared and disposed
     * in dismiss.
     */
    protected CompositeDisposable _disposables;

    /**
     * Picks which wheels are shown and how their values are read: gender uses only the right
     * wheel, weight uses center and right, and height uses all three.
     */
    public enum DialogType{
        gender, height, weight;

    }
    Context mContext;
    View v_dimmed;
    View v_root, v_content, v_popup_bg;
    View btn_close;
    ThemeRelativeLayoutButton btn_positive;
    WheelView wheel_left, wheel_center, wheel_right;
    OnWheelScrollListener mOnWheelScrollLeft, mOnWheelScrollRight;

    // values
    private View.OnClickListener mPositiveListener, mNegativeListener;
    /**
     * When false, the close button is hidden and touches outside the content do not dismiss.
     */
    private boolean mCancelable = true;
    private boolean mHasClose = true;
    DialogType dialogType;

    /**
     * Metric height range split by RangeData into whole meters on the left wheel and hundredths on
     * the center wheel: 1.00 to 2.50 gives left 1..2 and center 0..50 at the top value.
     */
    BigDecimal meter_start = new BigDecimal("1.00");
    BigDecimal meter_end = new BigDecimal("2.50");

    /**
     * Feet range split the same way: 3.03 to 8.02 gives left 3..8, center starting at 3 on the
     * first row and ending at 2 on the last row.
     */
    BigDecimal ft_start = new BigDecimal("3.03");
    BigDecimal ft_end = new BigDecimal("8.02");

    /**
     * Weight ranges are whole numbers on the center wheel only; kg 15..200 gives 186 rows.
     */
    int kg_start = 15;
    int kg_end = 200;
    int lbs_start = 33;
    int lbs_end = 441;

    /**
     * Result of the last confirm: centimeters for height, kilograms for weight, left unchanged for
     * gender; null until confirmed.
     */
    BigDecimal savedValue;
    /**
     * Right wheel index at confirm time: the unit index for height and weight, the gender index
     * for gender.
     */
    Integer savedUnitValue;
    /**
     * Unit index the left and center wheels currently show; the right scroll listener compares it
     * with the new right wheel index to detect a unit switch.
     */
    int currentUnit;

    /**
     * The context is later cast to BaseActivity on a back key press, so it must be one.
     */
    public WheelDialog(Context context, DialogType dialogType, View.OnClickListener positiveListener, View.OnClickListener negativeListener, boolean cancelable) {
        super(context , R.style.TransparentTheme);
        this.mContext = context;
        this.dialogType = dialogType;
        this.mPositiveListener = positiveListener;
        this.mNegativeListener = negativeListener;
        this.mCancelable = cancelable;
    }

    /**
     * Only takes effect if called before the dialog is first shown, because initView reads it
     * once.
     */
    public void setHasClose(boolean hasClose){
        this.mHasClose = hasClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and passed to setContentView, so the layout params come from
        // the dialog window.
        WidgetDialogWheelBinding wheelBinding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_wheel, null, false);
        wheelBinding.setAppColor(AppThemeTool.getColors(mContext));
        setContentView(wheelBinding.getRoot());
        initView();
    }

    private void initView(){
        _disposables = new CompositeDisposable();

        v_root = findViewById(R.id.v_root);
        v_dimmed = findViewById(R.id.v_dimmed);
        btn_close = findViewById(R.id.btn_close);
        v_popup_bg = findViewById(R.id.v_popup_bg);

        // Hiding uses INVISIBLE, not GONE, so the button still keeps its place in the layout.
        if (!mCancelable){
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        if(!mHasClose){
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }
        // Always consumes the touch and dismisses on finger up. Touches inside v_content never
        // reach it, because v_content's own listener consumes them first.
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(mCancelable){
                        dismiss();
                    }
                }
                return true;
            }
        });

        v_content = findViewById(R.id.v_content);
        v_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        wheel_left = (WheelView) findViewById(R.id.wheel_left);
        wheel_center = (WheelView) findViewById(R.id.wheel_center);
        wheel_right = (WheelView) findViewById(R.id.wheel_right);

        // The loading check's result is not used here. Returning false lets the dialog's default
        // back handling continue.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                isConnecting();
            }
            return false;
        });

        btn_positive = (ThemeRelativeLayoutButton) findViewById(R.id.btn_positive);
        // throttleFirst drops repeated taps within one second, so the negative listener and
        // dismiss run once per burst of clicks.
        _disposables.add(RxView.clicks(btn_close).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(btn_close);
            }
            dismiss();
        }));
        _disposables.add(RxView.clicks(btn_positive).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> saveValue()));

        // Sizing waits for the first layout so the root's measured size is known. For example, a
        // root 1080 wide gives a popup width of 835 and a padding of 83 on each side.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try{
                    int rootWidth = v_root.getMeasuredWidth();
                    int rootHeight = v_root.getMeasuredHeight();

                    final float popWidthPer = 0.77361f;
                    RelativeLayout.LayoutParams rl_layoutParams = (RelativeLayout.LayoutParams) v_popup_bg.getLayoutParams();
                    rl_layoutParams.width = (int) (rootWidth*popWidthPer);
                    v_popup_bg.setLayoutParams(rl_layoutParams);

                    final float padding = 0.0777f;
                    int x = (int)(rootWidth *padding);
                    v_content.setPadding(x,x, x,x);

                    // Wheels take 21% of the root height, or 17% for the single gender wheel.
                    float wheelHeightPer = 0.21f;
                    if(dialogType==DialogType.gender){
                        wheelHeightPer = 0.17f;
                    }
                    ConstraintLayout.LayoutParams wheel_layoutParams = (ConstraintLayout.LayoutParams) wheel_left.getLayoutParams();
                    wheel_layoutParams.height = (int) (rootHeight *wheelHeightPer);
                    wheel_left.setLayoutParams(wheel_layoutParams);

                    wheel_layoutParams = (ConstraintLayout.LayoutParams) wheel_right.getLayoutParams();
                    wheel_layoutParams.height = (int) (rootHeight *wheelHeightPer);
                    wheel_right.setLayoutParams(wheel_layoutParams);

                    wheel_layoutParams = (ConstraintLayout.LayoutParams) wheel_center.getLayoutParams();
                    wheel_layoutParams.height = (int) (rootHeight *wheelHeightPer);
                    wheel_center.setLayoutParams(wheel_layoutParams);

                    // Wheel data is loaded only after the wheels get their final heights.
                    initItem();

                    v_content.setAlpha(1f);
                    // Removal comes last inside the try, so if any step throws, the listener stays
                    // registered and the whole sizing runs again on the next layout pass.
                    v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }catch (Exception ex){
                    if (!AppBuildType.isOfficial()) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * With isFromProfile true the unit comes from the stored profile; otherwise it comes from the
     * right wheel's current row.
     */
    private RangeData getRange(boolean isFromProfile){
        return getRange(getUnitValue(isFromProfile));
    }

    /**
     * Unit index 0 selects meters or kilograms, and any other index selects feet or pounds. Gender
     * gets a range holding only the label list.
     */
    private RangeData getRange(int unitIndex){
        RangeData data;
        if(dialogType==DialogType.gender){
            data = new RangeData(dialogType);
        }else if(dialogType==DialogType.height) {
            if (unitIndex == 0) {
                data = new RangeData(dialogType,meter_start, meter_end);
            } else {
                data = new RangeData(dialogType,ft_start, ft_end);
            }
        }else if(dialogType==DialogType.weight) {
            if (unitIndex == 0) {
                data = new RangeData(dialogType,kg_start, kg_end);
            } else {
                data = new RangeData(dialogType,lbs_start, lbs_end);
            }
        }else {
            data = null;
        }
        return data;
    }

    /**
     * Casts mContext to BaseActivity, so it throws if the context is another type or has already
     * been nulled by dismiss.
     */
    private boolean isConnecting(){
        if(((BaseActivity)mContext).isLoadingShowing()){
            return true;
        }else {
            return false;
        }
    }

    public Integer getSavedUnitValue() {
        return savedUnitValue;
    }

    public BigDecimal getSavedValue() {
        return savedValue;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    /**
     * Reads the wheels, not the profile. Metric height 1.75 becomes 175 cm rounded to whole
     * centimeters. Feet are converted to meters, then times 100 without rounding. Pounds are
     * converted to kilograms.
     */
    private void saveValue(){
        RangeData data = getRange(false);
        int unitIndex = getUnitValue(false);
        BigDecimal value = savedValue;
        Integer unitValue = unitIndex;
        // For gender nothing is computed; the chosen row reaches the caller only through
        // savedUnitValue.
        if(dialogType==DialogType.gender){
        }else if(dialogType==DialogType.height) {
            if(unitIndex==0){
                value = getWheelValue(false, data, unitIndex).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP);
            }else {
                value = MeasureConverter.getMeterFromFtInch(getWheelValue(false, data, unitIndex)).multiply(new BigDecimal(100));
            }
        }else if(dialogType==DialogType.weight) {
            if(unitIndex==0){
                value = getWheelValue(false, data, unitIndex);
            }else {
                value = MeasureConverter.getKgFromPound(getWheelValue(false, data, unitIndex));
            }
        }

        savedUnitValue = unitValue;
        savedValue = value;
        dismiss();
    }



    /**
     * Removing the old listeners before adding them again keeps a repeated call from stacking
     * duplicate listeners on the wheels.
     */
    private void initItem(){
        if(mOnWheelScrollRight!=null){
            wheel_right.removeScrollingListener(mOnWheelScrollRight);
        }
        if(mOnWheelScrollLeft!=null){
            wheel_left.removeScrollingListener(mOnWheelScrollLeft);
        }
        if (mLeftClick != null) {
            wheel_left.removeClickingListener(mLeftClick);
        }
        if (mCenterClick!= null) {
            wheel_center.removeClickingListener(mCenterClick);
        }
        if (mRightClick != null) {
            wheel_right.removeClickingListener(mRightClick);
        }

        // The first fill always comes from the profile, and only this pass (isFromProfile true)
        // also sets the right wheel adapter and its selected row.
        currentUnit = getUnitValue(true);
        RangeData data = getRange(true);
        BigDecimal value = getWheelValue(true, data, currentUnit);
        putWheelData(true, currentUnit, value, data);

        if(mLeftClick==null){
            // Tapping a row scrolls that row into the selection with animation.
            mLeftClick = (wheelView, itemIndex) -> {
                Mylog.i("WheelDialog", "itemIndex:"+itemIndex);
                wheel_left.setCurrentItem(itemIndex, true);
            };
        }
        wheel_left.addClickingListener(mLeftClick);

        if(mCenterClick == null){
            mCenterClick = (wheelView, itemIndex) -> {
                Mylog.i("WheelDialog", "itemIndex:"+itemIndex);
                wheel_center.setCurrentItem(itemIndex, true);
            };
        }
        wheel_center.addClickingListener(mCenterClick);

        if(mRightClick==null){
            mRightClick = (wheelView, itemIndex) -> {
                Mylog.i("WheelDialog", "itemIndex:"+itemIndex);
                wheel_right.setCurrentItem(itemIndex, true);
            };
        }
        wheel_right.addClickingListener(mRightClick);

        // When the left wheel stops, the value is read back and the wheels are rebuilt so the
        // center range fits the new left value. Example: 1.75 m with left moved to 2 reads as
        // 2.75, the center becomes 0..50, and 75 is clamped to 50, giving 2.50.
        if(mOnWheelScrollLeft==null){
            mOnWheelScrollLeft = new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    if(dialogType==DialogType.height || dialogType==DialogType.weight){
                        int unitIndex = getUnitValue(false);
                        BigDecimal value = getWheelValue(false, getRange(false), unitIndex);
                        RangeData data = getRange(false);
                        putWheelData(false, unitIndex, value, data);
                    }
                }
            };
        }

        if(mOnWheelScrollRight==null){
            // Reacts only to a unit change. It reads the old value using the old unit's range,
            // converts it to the new unit, rebuilds the wheels, then records the new unit.
            mOnWheelScrollRight = new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    if(dialogType==DialogType.height || dialogType==DialogType.weight){
                        int unitIndex = getUnitValue(false);
                        if(currentUnit == unitIndex){
                            return;
                        }
                        // getRange(currentUnit) is needed because the wheels still show the old
                        // unit's rows, while the right wheel already points at the new unit.
                        BigDecimal value = getWheelValue(false, getRange(currentUnit), currentUnit);
                        RangeData data = getRange(false);
                        if(dialogType==DialogType.height){
                            if(unitIndex==0){
                                value = MeasureConverter.getMeterFromFtInch(value);
                            }else {
                                value = MeasureConverter.getFtInchFromMeter(value);
                            }
                        }else {
                            if(unitIndex==0){
                                value = MeasureConverter.getKgFromPound(value);
                            }else {
                                value = MeasureConverter.getPoundFromKg(value);
                            }
                        }
                        putWheelData(false, unitIndex, value, data);
                        currentUnit = unitIndex;
                    }
                }
            };
        }

        // Scroll listeners are attached on a later message loop turn, after the initial
        // setCurrentItem calls above have run.
        wheel_right.post(new Runnable() {
            @Override
            public void run() {
                if(wheel_right!=null && mOnWheelScrollRight!=null){
                    wheel_right.addScrollingListener(mOnWheelScrollRight);
                }
                if(wheel_left!=null && mOnWheelScrollLeft!=null){
                    wheel_left.addScrollingListener(mOnWheelScrollLeft);
                }
            }
        });
    }

    /**
     * Returns early once dismiss has nulled mContext. Otherwise it builds the adapters for the
     * current type and unit and selects the rows matching value, clamping indexes that run past
     * the last row.
     */
    private void putWheelData(boolean isFromProfile, int unitIndex, BigDecimal value, RangeData data){
        if(mContext==null){
            return;
        }
        if(dialogType==DialogType.gender){
            wheel_left.setVisibility(View.GONE);
            wheel_center.setVisibility(View.GONE);
            // The right wheel is set only from the profile pass, so later rebuilds keep the user's
            // current gender or unit row.
            if(isFromProfile) {
                wheel_right.setViewAdapter(new CellAdapter(mContext, data.list, null));
                if(wheel_right!=null){
                    wheel_right.setCurrentItem(unitIndex);
                }
            }
        }else if(dialogType==DialogType.height){
            // A zero or negative height is replaced by MeasureConverter's default height,
            // converted when feet are shown.
            if(value.compareTo(new BigDecimal(0))==0 || value.compareTo(new BigDecimal(0))==-1){
                if(unitIndex==0){
                    value = new BigDecimal(MeasureConverter.height_meter);
                }else {
                    value = MeasureConverter.getFtInchFromMeter(new BigDecimal(MeasureConverter.height_meter));
                }
            }
            // Left index is the whole part minus the range start, e.g. 1.75 m gives 1 - 1 = 0 and
            // 5.07 ft gives 5 - 3 = 2.
            int currentLeft = (value.setScale(0, BigDecimal.ROUND_DOWN
                    ).subtract(new BigDecimal(data.leftTop))).intValue();
            // Center index is the hundredths minus the first center row, e.g. 1.75 gives 75 - 0 =
            // 75, and 3.05 ft gives 5 - 3 = 2.
            int currentCenter = (value.subtract( value.setScale(0, BigDecimal.ROUND_DOWN)
                    ).multiply(new BigDecimal(100)
                    ).subtract(new BigDecimal(data.getCenterTop(currentLeft))).setScale(0, BigDecimal.ROUND_HALF_UP)).intValue();
            CellAdapter adapterLeft, adapterCenter;
            if(unitIndex==0){
                // Metric uses the spread layout with a "." label after the whole meters; the
                // center wheel lists 0..99, or up to 50 when the left wheel is at 2.
                adapterLeft = new CellAdapter(mContext, data.leftTop, data.leftBottom,".", true);
                wheel_left.setViewAdapter(adapterLeft);
                adapterCenter = new CellAdapter(mContext, data.getCenterTop(currentLeft), data.getCenterBottom(currentLeft),null);
                wheel_center.setViewAdapter(adapterCenter);
            }else {
                adapterLeft = new CellAdapter(mContext, data.leftTop, data.leftBottom,"'");
                wheel_left.setViewAdapter(adapterLeft);
                // Feet use a ' label on the left and a " label on the center wheel, which lists up
                // to 12 except on the last left row, where it ends at 2.
                adapterCenter = new CellAdapter(mContext, data.getCenterTop(currentLeft), data.getCenterBottom(currentLeft, 12),"\"");
                wheel_center.setViewAdapter(adapterCenter);
            }
            if(currentLeft> adapterLeft.getItemsCount()-1){
                currentLeft = adapterLeft.getItemsCount()-1;
            }
            Mylog.i("WheelDialog", "left: "+currentLeft);
            wheel_left.setCurrentItem(currentLeft);
            wheel_center.setCurrentItem(currentCenter>(adapterCenter.getItemsCount()-1)?(adapterCenter.getItemsCount()-1):currentCenter);
            if(isFromProfile){
                wheel_right.setViewAdapter(new CellAdapter(mContext, data.list, null));
                wheel_right.setCurrentItem(unitIndex);
            }
        }else if(dialogType==DialogType.weight){
            // A zero or negative weight falls back to MeasureConverter's default weight, converted
            // to pounds when needed.
            if(value.compareTo(new BigDecimal(0))==0 || value.compareTo(new BigDecimal(0))==-1){
                if(unitIndex==0){
                    value = new BigDecimal(MeasureConverter.weight_kg);
                }else {
                    value = MeasureConverter.getPoundFromKg(new BigDecimal(MeasureConverter.weight_kg));
                }
            }
            wheel_left.setVisibility(View.GONE);
            // Weight is rounded half up to a whole number and offset by the range start, e.g. 70.4
            // kg gives 70 - 15 = index 55.
            int currentCenter = (value.setScale(0, BigDecimal.ROUND_HALF_UP).subtract(new BigDecimal(data.centerTop))).intValue();
            CellAdapter adapterCenter = new CellAdapter(mContext, data.centerTop, data.centerBottom,null);
            wheel_center.setViewAdapter(adapterCenter);
            wheel_center.setCurrentItem(currentCenter>(adapterCenter.getItemsCount()-1)?(adapterCenter.getItemsCount()-1):currentCenter);
            if(isFromProfile){
                wheel_right.setViewAdapter(new CellAdapter(mContext, data.list, null));
                wheel_right.setCurrentItem(unitIndex);
            }
        }
    }

    // 身高: meter 或 ft.inch;體重: kg 或 lbs
    private BigDecimal getWheelValue(boolean isFromProfile, RangeData data, int unitIndex){
        // The profile path takes the unit from the stored profile and ignores the unitIndex
        // argument. The wheel path reads the current rows back into a value.
        if(isFromProfile){
            DProfile dProfile = UserSetting.getProfile(mContext);
            if(dialogType==DialogType.gender){
                return new BigDecimal(0);
            }else if(dialogType==DialogType.height){
                // Stored centimeters times 0.01, rounded to two decimals, e.g. 175 gives 1.75. The
                // float 0.01 is not exact, which the rounding absorbs.
                BigDecimal value = (new BigDecimal(dProfile.getHeightInCm()
                ).multiply(new BigDecimal(0.01f))).setScale(2, BigDecimal.ROUND_HALF_UP);
                if(dProfile.getHeight_unit()==0){
                    return value;
                }else {
                    return MeasureConverter.getFtInchFromMeter(value);
                }
            }else if(dialogType==DialogType.weight){
                if(dProfile.getWeight_unit()==0){
                    return new BigDecimal(dProfile.getWeightInKg());
                }else {
                    return MeasureConverter.getPoundFromKg(new BigDecimal(dProfile.getWeightInKg()));
                }
            }else {
                return new BigDecimal(0);
            }
        }else {
            if(dialogType==DialogType.gender){
                return new BigDecimal(0);
            }else if(dialogType==DialogType.height){
                if(unitIndex==0){
                    // Metric center rows start at 0, so the row index is the hundredths directly:
                    // left 0 and center 75 give 1 + 0.75 = 1.75.
                    int currentLeft = wheel_left.getCurrentItem();
                    BigDecimal leftValue = (new BigDecimal(currentLeft+data.leftTop));
                    int currentCenter = wheel_center.getCurrentItem();
                    BigDecimal centerValue = ((new BigDecimal(currentCenter)).multiply(new BigDecimal(0.01f)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    return leftValue.add(centerValue);
                }else {
                    int currentLeft = wheel_left.getCurrentItem();
                    int currentCenter = wheel_center.getCurrentItem();
                    BigDecimal leftValue = (new BigDecimal(currentLeft+data.leftTop));
                    // Feet add the first center row, e.g. left 0 and center 0 give 3 + 0.03 =
                    // 3.03, and left 2 and center 7 give 5 + 0.07 = 5.07.
                    BigDecimal centerValue = ((new BigDecimal(currentCenter+data.getCenterTop(currentLeft))).multiply(new BigDecimal(0.01f)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    return leftValue.add(centerValue);
                }
            }else if(dialogType==DialogType.weight){
                int currentCenter;
                if(unitIndex==0){
                    currentCenter = wheel_center.getCurrentItem();
                    // getCenterTop(null) returns the plain range start, so row 55 reads as 70 in
                    // kilograms or 88 in pounds.
                    return new BigDecimal((currentCenter+data.getCenterTop(null))).setScale(0, BigDecimal.ROUND_HALF_UP);
                }else {
                    currentCenter = wheel_center.getCurrentItem();
                    return new BigDecimal((currentCenter+data.getCenterTop(null))).setScale(0, BigDecimal.ROUND_HALF_UP);
                }
            }else {
                return new BigDecimal(-1);
            }
        }
    }

    /**
     * For gender, the "unit" is the gender index, which also selects the right wheel's row.
     */
    private int getUnitValue(boolean isFromProfile){

        if (isFromProfile){
            DProfile dProfile = UserSetting.getProfile(mContext);
            if(dialogType==DialogType.gender){
                return dProfile.getGender();
            } else  if(dialogType==DialogType.height){
                return dProfile.getHeight_unit();
            }else if(dialogType==DialogType.weight){
                return dProfile.getWeight_unit();
            }else {
                return 0;
            }
        }else {
            return wheel_right.getCurrentItem();
        }
    }



    /**
     * Sets only the bottom margin; the view must sit inside a ConstraintLayout or the cast throws.
     */
    private void setMargin(View view, int bottomMargin, int top){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void dismiss() {
        try {
            mPositiveListener = null;
            mNegativeListener = null;

            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }
            mContext = null;
            super.dismiss();
        }catch (Exception e){
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the right wheel labels in index order: 0 is male, meter or kg, and 1 is female, ft or
     * lbs. Any type other than gender or height gets the weight labels. It returns an empty list
     * after dismiss.
     */
    private List<String> getUnit(DialogType dialogType){
        List<String> list = new ArrayList<>();
        if(mContext==null){
            return list;
        }
        if(dialogType==DialogType.gender){
            list.add(mContext.getString(R.string.male));
            list.add(mContext.getString(R.string.female));
        }else if(dialogType==DialogType.height){
            list.add(mContext.getString(R.string.height_unit_meter));
            list.add(mContext.getString(R.string.height_unit_ft));
        }else {
            list.add(mContext.getString(R.string.weight_unit_kg));
            list.add(mContext.getString(R.string.weight_unit_lbs));
        }
        return list;
    }

    /**
     * Row bounds for the left and center wheels plus the right wheel labels. Bounds left unset
     * stay at -1, as with gender, which uses only the labels.
     */
    class RangeData{
        DialogType type;
        int leftTop = -1, leftBottom = -1;
        private int centerTop = -1, centerBottom = -1;
        List<String> list;

        public RangeData(DialogType dialogType) {
            this.type = dialogType;
            list = getUnit(dialogType);
        }

        /**
         * Single-wheel range used for weight; the left bounds stay -1.
         */
        public RangeData(DialogType dialogType, int centerTop, int centerBottom) {
            this(dialogType);
            this.centerTop = centerTop;
            this.centerBottom = centerBottom;
        }

        public RangeData(DialogType dialogType, int leftTop,int centerTop, int leftBottom, int centerBottom) {
            this(dialogType);
            this.leftTop = leftTop;
            this.centerTop = centerTop;
            this.leftBottom = leftBottom;
            this.centerBottom = centerBottom;
        }

        /**
         * Splits each bound into a whole part and hundredths: 1.00..2.50 gives leftTop 1,
         * centerTop 0, leftBottom 2, centerBottom 50.
         */
        public RangeData(DialogType dialogType, BigDecimal startValue, BigDecimal endValue) {
            this(dialogType,
                    startValue.setScale(0, BigDecimal.ROUND_DOWN).intValue(),
                    startValue.subtract( startValue.setScale(0, BigDecimal.ROUND_DOWN)
                    ).multiply(new BigDecimal(100)).intValue(),
                    endValue.setScale(0, BigDecimal.ROUND_DOWN).intValue(),
                    endValue.subtract( endValue.setScale(0, BigDecimal.ROUND_DOWN)
                    ).multiply(new BigDecimal(100)).intValue()
            );
            int endValue2Cm = endValue.subtract( endValue.setScale(0, BigDecimal.ROUND_DOWN)
            ).multiply(new BigDecimal(100)).intValue();
        }

        /**
         * A null left row means a single-wheel range. Only the first left row (index 0) starts at
         * centerTop; every other left row starts at 0.
         */
        public int getCenterTop(Integer leftCurrent) {
            if(leftCurrent==null){
                return centerTop;
            }else if(leftTop==(leftCurrent+leftTop)){
                return centerTop;
            }else {
                return 0;
            }
        }

        public int getCenterBottom(Integer leftCurrent) {
            return getCenterBottom(leftCurrent, 99);
        }

        /**
         * The last left value ends at centerBottom; other left rows end at cm, which defaults to
         * 99 and is 12 for feet.
         */
        public int getCenterBottom(Integer leftCurrent, int cm) {
            if(leftCurrent==null){
                return centerBottom;
            }else if(leftBottom==(leftCurrent+leftTop)){
                return centerBottom;
            }else {
                return cm;
            }
        }
    }



    /**
     * Turns an inclusive integer range, or a label list, into wheel rows, with an optional unit
     * text after each row.
     */
    private class CellAdapter extends AbstractWheelTextAdapter {

        String rightUnit;
        boolean unitRight;

        protected CellAdapter(Context context, int whole, int last, String rightUnit) {
            this(context, whole, last, rightUnit, false);
        }
        /**
         * Adds whole..last inclusive as strings, so it yields no rows when whole is greater than
         * last. unitRight picks the spread layout.
         */
        protected CellAdapter(Context context, int whole, int last, String rightUnit, boolean unitRight) {
            super(context, unitRight?R.layout.adapter_wheel_spread:R.layout.adapter_wheel_packed, 0);
            data = new ArrayList<String>();
            for(;whole <= last; whole++){
                data.add(String.valueOf(whole));
            }
            setItemTextResource(R.id.tv_title);
            this.rightUnit = rightUnit;
            this.unitRight = unitRight;
        }

        /**
         * Uses the given list as its rows directly, without copying it.
         */
        protected CellAdapter(Context context, List<String> list, String rightUnit) {
            super(context, R.layout.adapter_wheel_packed, 0);
            this.data = list;
            setItemTextResource(R.id.tv_title);
            this.rightUnit = rightUnit;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            TextView lblUnit = (TextView) view.findViewById(R.id.tv_unit);
            if(TextUtils.isEmpty(rightUnit)){
                lblUnit.setVisibility(View.GONE);
            }else {
                lblUnit.setVisibility(View.VISIBLE);
                lblUnit.setText(rightUnit);
            }

            return view;
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }

        private List<String> data;

        @Override
        protected CharSequence getItemText(int index) {
            return data.get(index);
        }
    }

    /**
     * Created on the first initItem call and reused, so removeClickingListener can find the same
     * instances on later calls.
     */
    private OnWheelClickedListener mLeftClick, mCenterClick, mRightClick;
}
