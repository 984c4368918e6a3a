/*
 * Shows a step count as a DecoView donut: a grey full ring with a colored arc from 0 to the value,
 * plus the number and a label in text views. initView inflates the data-bound layout with the
 * theme colors and binds the views through ButterKnife. loadData and setSize both rebuild the
 * series through createTracks, so the last value and label are kept for replay. stopFragment
 * clears the chart and mutes the progress listeners, and createAnimation turns them back on and
 * redraws from the stored data. Detaching unbinds the views and disposes the disposables;
 * reattaching binds them again.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;

import gala.mix.app_config.CSize;
import gala.mix.place.R;
import gala.mix.place.databinding.WidgetSimplePedometerBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.UiTool;

import io.reactivex.disposables.CompositeDisposable;

public class SimplePedometerView extends RelativeLayout {

    Context mContext;

    @BindView(R.id.v_root)
    View v_root;

    @BindView(R.id.decoView)
    DecoView decoView;

    @BindView(R.id.tv_main)
    TextView tv_main;

    @BindView(R.id.tv_sub)
    TextView tv_sub;


    /**
     * Null only between onDetachedFromWindow and the next attach; it is the flag
     * onAttachedToWindow checks to avoid binding twice.
     */
    private Unbinder unbinder;

    AppColor mAppColor;
    View root;

    protected CompositeDisposable _disposables;

    /**
     * Series indexes returned by addSeries on the latest rebuild; they are reassigned each time
     * createTracks runs.
     */
    private int mBackIndex;
    private int mSeries1Index;

    /**
     * Line width in pixels for both series; setSize replaces the default of 5 with a value that
     * scales with the widget.
     */
    private float mTrackWidth = 5f;

    private final boolean mClockwise = true;
    private final boolean mRounded = false;
    private final boolean mPie = false;
    /**
     * Last label and value, replayed by setSize and createAnimation; before any loadData they are
     * null and 0.
     */
    String mLable;
    int mValue;
    /**
     * Gate read by both progress listeners, so text updates stop after stopFragment and resume
     * after createAnimation.
     */
    protected boolean mUpdateListeners = true;


    public SimplePedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SimplePedometerView(Context context) {
        super(context, null);
        initView(context);
    }

    private AppColor getAppColor() {
        return mAppColor;
    }

    /**
     * Binds the views again, with a fresh _disposables and context, when reattached after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView has already bound the views, so the first attach skips this block and only an
        // attach after a detach rebinds.
        if (null == unbinder) {
            mContext = getContext();
            _disposables = new CompositeDisposable();
            unbinder = ButterKnife.bind(this, root);
        }
    }

    /**
     * After this the bound views are null and _disposables is disposed; onAttachedToWindow binds
     * them again on reattach.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (null != _disposables) {
            _disposables.clear();
            // clear drops the current subscriptions and dispose makes the container refuse later
            // ones, which is why attach builds a new one.
            _disposables.dispose();
        }
        if (null != unbinder) {
            unbinder.unbind();
            // Set to null because a second unbind would throw, and so the next attach knows to
            // bind again.
            unbinder = null;
        }

        mContext = null;
        super.onDetachedFromWindow();
    }

    public void initView(Context context) {
        mContext = context;
        _disposables = new CompositeDisposable();

        // Inflated with attachToRoot false and then added by hand, so the binding root becomes the
        // single child of this layout.
        WidgetSimplePedometerBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(
                mContext.LAYOUT_INFLATER_SERVICE
        ), R.layout.widget_simple_pedometer, this, false);
        this.mAppColor = AppThemeTool.getColors(mContext);
        binding.setAppColor(mAppColor);

        root = binding.getRoot();
        addView(root);

        // Fills decoView, tv_main, tv_sub and v_root from the inflated root; every later method
        // relies on these fields.
        unbinder = ButterKnife.bind(this, root);
    }

    /**
     * Both sides of the chart get widgetSize times CSize.SIZE_NORMAL_CIRCLE, and the track width
     * is widgetSize times 0.0111, so a widgetSize of 900 gives a track about 10 px wide.
     */
    public void setSize(int widgetSize) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) decoView.getLayoutParams();
        params.width = (int) (widgetSize * CSize.SIZE_NORMAL_CIRCLE);
        params.height = (int) (widgetSize * CSize.SIZE_NORMAL_CIRCLE);
        mTrackWidth = widgetSize * 0.0111f;
        // Rebuilds with the stored value so the new track width takes effect without new data.
        createTracks(mValue);
    }

    public void loadData(int value, String lable) {
        mValue = value;
        mLable = lable;
        // tv_sub must still be bound, so call this between attach and detach.
        tv_sub.setText(lable);
        createTracks(value);
    }

    private void createTracks(int value) {
        DecoView decoView = getDecoView();
        // After unbind decoView is null, so rebuilding quietly does nothing instead of failing.
        if (decoView == null) return;

        decoView.executeReset();
        // Resetting and deleting first stops repeated calls from piling up series on the same
        // chart.
        decoView.deleteAll();
        // Sets up a full 360-degree circle starting at angle 0.
        decoView.configureAngles(360, 0);

        // The track shows at least 10000 steps
        final float seriesMax = (value >= CSize.TARGET_STEP) ? value : CSize.TARGET_STEP;

        // Background ring in the theme's off color, with its position set to the maximum so it
        // always shows as a complete circle.
        mBackIndex =
                decoView.addSeries(new SeriesItem.Builder(getAppColor().getOff())
                        .setRange(0, seriesMax, seriesMax)
                        .setInitialVisibility(true)
                        .setLineWidth(mTrackWidth)
                        .setChartStyle(SeriesItem.ChartStyle.STYLE_DONUT)
                        .build());

        // Foreground arc from 0 to the value in white. It is added after the background so it is
        // drawn on top, and its flags give a clockwise, square-capped donut.
        SeriesItem leftGapItem = new SeriesItem.Builder(getAppColor().getWhite(), getAppColor().getWhite())
                .setRange(0, seriesMax, value)
                .setInitialVisibility(true)
                .setLineWidth(mTrackWidth)
                .setSpinClockwise(mClockwise)
                .setCapRounded(mRounded)
                .setChartStyle(mPie ? SeriesItem.ChartStyle.STYLE_PIE : SeriesItem.ChartStyle.STYLE_DONUT)
                .build();

        mSeries1Index = decoView.addSeries(leftGapItem);

        // Uses UiTool.getCount to format the number for the center text.
        if (tv_main != null)
            tv_main.setText(UiTool.getCount(value));

    }

    public void stopFragment() {
        mUpdateListeners = false;
        DecoView decoView = getDecoView();
        // If the chart was never filled or is already cleared, nothing needs resetting.
        if (decoView == null || decoView.isEmpty()) return;

        decoView.executeReset();
        decoView.deleteAll();
    }

    public void createAnimation() {
        mUpdateListeners = true;
        // Drops pending subscriptions before the redraw; if the container was disposed on detach,
        // clear does nothing.
        if (_disposables != null)
            _disposables.clear();
        loadData(mValue, mLable);
    }

    protected DecoView getDecoView() {
        return decoView;
    }

    /**
     * Converts dp to pixels with the screen density, so 2 dp at density 3 gives 6 px.
     */
    protected float getDimension(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Add progress listener to progress series item, that will update the text view while the
     * series is filling up.
     *
     * @param seriesItem      Series item to listen to
     * @param formatTextView  TextView to show progress state
     * @param progressFormats String format; a format containing %% shows the percent filled, otherwise the current position
     */
    protected void addProgressListener(SeriesItem seriesItem, final TextView formatTextView, final String progressFormats) {
        // An empty format is rejected here, while a null one fails on the length call.
        if (progressFormats.length() <= 0) {
            throw new IllegalArgumentException("String formatter can not be empty");
        }

        seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                if (mUpdateListeners) {
                    if (progressFormats.contains("%%")) {
                        // This is the fraction of the range covered so far: with min 0, max 10000
                        // and position 2500 it gives 0.25, and a format such as "%.0f%%" then
                        // shows "25%".
                        float percentFilled = ((currentPosition - seriesItem.getMinValue()) / (seriesItem.getMaxValue() - seriesItem.getMinValue()));
                        formatTextView.setText(String.format(progressFormats, percentFilled * 100f));
                    } else {
                        // Without %% the raw animated position is formatted, so the format needs a
                        // float conversion such as %.0f.
                        formatTextView.setText(String.format(progressFormats, currentPosition));
                    }
                }
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
                // Not needed
            }
        });
    }

    /**
     * Add progress listener to progress series item, that will update the text view with the
     * remaining amount.
     *
     * @param seriesItem          Series item to listen to
     * @param formatTextView      TextView to show progress state
     * @param progRemainingFormat String format; a format containing %% shows the percent remaining, otherwise the remaining value
     * @param progRemainingDec    Value the current position is subtracted from
     */
    protected void addProgressRemainingListener(SeriesItem seriesItem, final TextView formatTextView, final String progRemainingFormat, final float progRemainingDec) {
        if (progRemainingFormat.length() <= 0) {
            throw new IllegalArgumentException("String formatter can not be empty");
        }

        seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                if (mUpdateListeners) {
                    if (progRemainingFormat.contains("%%")) {
                        // Uses only the maximum and ignores the minimum: a position of 2500 on a
                        // max of 10000 gives 75.
                        float percentRemaining = 100f * (1f - currentPosition / seriesItem.getMaxValue());
                        formatTextView.setText(String.format(progRemainingFormat, percentRemaining));
                    } else {
                        // Shows the distance left from the given value: with progRemainingDec
                        // 10000 and position 2500 it formats 7500.
                        formatTextView.setText(String.format(progRemainingFormat, progRemainingDec - currentPosition));
                    }
                }
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
                // Not needed
            }
        });
    }


}
