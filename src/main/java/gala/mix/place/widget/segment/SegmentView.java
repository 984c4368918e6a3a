/*
 * Builds a three-item segmented control: a gray track with three text items and an indicator view
 * that slides and resizes to sit under the chosen item. initView inflates the data-binding layout,
 * binds the view fields through ButterKnife and then calls startSegment, which snaps the indicator
 * under item 0 after the first successful layout and subscribes throttled click streams. Each
 * click runs onSegmentClicked, which animates the indicator from its current X and width to the
 * target item's and reports the position to the listener when the animation starts. Detaching
 * disposes the click subscriptions and unbinds the view fields, so the view should not be used
 * after that.
 */
package gala.mix.place.widget.segment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetSegmentBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * Three-item segmented control with an animated indicator under the selected item.
 */
public class SegmentView extends RelativeLayout {
    /**
     * Filled by SegmentView_ViewBinding from the inflated root. Used as the track: its measured
     * width goes into segmentFullWidth and its layout pass triggers the first indicator placement.
     */
    @BindView(R.id.v_segment_gray)
    View v_segment_gray;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.v_indicator)
    View v_indicator;

    private Unbinder unbinder;
    /**
     * Holds the three click subscriptions. It is cleared and disposed on detach, after which it
     * accepts no new subscriptions.
     */
    protected CompositeDisposable _disposables;
    SegmentViewListener segmentViewListener;

    Context mContext;
    View root;
    AppColor appColor;
    ValueAnimator menuAnimator;
    int segmentFullWidth;
    /**
     * Index passed to the last animation that started or was cancelled. clickedCurrent replays it.
     */
    int segmentPosition = 0;

    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SegmentView(Context context) {
        super(context, null);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
        }
        if (v_segment_gray != null) {
            v_segment_gray.setOnTouchListener(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mContext = null;
        super.onDetachedFromWindow();
    }

    public interface SegmentViewListener {
        void onTouched(boolean down);

        void onClicked(int position);
    }

    public void setSegmentViewListener(SegmentViewListener segmentViewListener) {
        this.segmentViewListener = segmentViewListener;
    }

    /**
     * Order matters: the layout must be added and bound before startSegment, because startSegment
     * reads the bound views at once.
     */
    public void initView(Context context) {
        mContext = context;
        _disposables = new CompositeDisposable();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated with attachToRoot false and then added with addView, so root is
        // the layout's own top view, and ButterKnife looks the ids up under it.
        WidgetSegmentBinding widgetSegmentBinding = DataBindingUtil.inflate(inflater, R.layout.widget_segment, this, false);
        appColor = AppThemeTool.getColors(mContext);
        widgetSegmentBinding.setAppColor(appColor);

        root = widgetSegmentBinding.getRoot();

        addView(root);
        unbinder = ButterKnife.bind(this, root);

        startSegment();
    }

    /**
     * Concatenating with an empty string turns a null argument into the text "null" instead of
     * failing.
     */
    public void setText(String s1, String s2, String s3) {
        tv_1.setText(s1 + "");
        tv_2.setText(s2 + "");
        tv_3.setText(s3 + "");
    }

    private void startSegment() {
        // Item X and width are zero until layout has run, so the first placement waits for a
        // global layout of the track. The listener removes itself only after a successful
        // placement; if anything throws, it stays registered and tries again on the next layout.
        v_segment_gray.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    segmentFullWidth = v_segment_gray.getMeasuredWidth();
                    float startX = v_indicator.getX();
                    float endX = getTitleItemX(0);
                    float startWidth = v_indicator.getWidth();
                    float endWidth = getTitleItemWidth(0);
                    int startTextColor = getTextColor(0);
                    // A percent of 1 makes moveIndicator snap straight to item 0's X and width, so
                    // the start and end values passed here have no effect.
                    moveIndicator(0, 1, startX, endX, startWidth, endWidth, startTextColor);
                    v_segment_gray.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial())
                        e.printStackTrace();
                }
            }
        });

        ((GradientDrawable) v_segment_gray.getBackground()).setColor(AppThemeTool.getColors(mContext).getButton());
        ((GradientDrawable) v_indicator.getBackground()).setColor(AppThemeTool.getColors(mContext).getCircleB());

        // throttleFirst passes the first click and then drops further clicks on the same item for
        // one second, which limits how often overlapping animations can be started.
        _disposables.add(RxView.clicks(tv_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> onSegmentClicked(0)));
        _disposables.add(RxView.clicks(tv_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> onSegmentClicked(1)));
        _disposables.add(RxView.clicks(tv_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> onSegmentClicked(2)));
    }

    public void clickedCurrent() {
        onSegmentClicked(segmentPosition);
    }

    /**
     * Captures the indicator's current X and width as the animation's start, so a click during a
     * running animation continues from wherever the indicator is at that moment. Each call creates
     * a new animator and replaces the menuAnimator reference.
     */
    public void onSegmentClicked(final int position) {
        float startX = v_indicator.getX();
        float endX = getTitleItemX(position);
        float startWidth = v_indicator.getWidth();
        float endWidth = getTitleItemWidth(position);
        int startTextColor = getTextColor(position);

        DecelerateInterpolator mInterpolator = new DecelerateInterpolator();

        menuAnimator = ValueAnimator.ofFloat(0, 1);
        menuAnimator.setDuration(300);
        menuAnimator.setInterpolator(mInterpolator);
        menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                try {
                    float value = (float) valueAnimator.getAnimatedValue();
                    moveIndicator(position, value, startX, endX, startWidth, endWidth, startTextColor);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial())
                        e.printStackTrace();
                }
            }
        });
        menuAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (segmentViewListener != null)
                    segmentViewListener.onClicked(position);
                segmentPosition = position;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            // A cancelled animation still reports its position and updates segmentPosition, just
            // as a started one does.
            @Override
            public void onAnimationCancel(Animator animator) {
                if (segmentViewListener != null)
                    segmentViewListener.onClicked(position);
                segmentPosition = position;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        menuAnimator.start();
    }

    private void moveIndicator(int position) {
        moveIndicator(position, 1, 0, 0, 0, 0, 0);
    }

    /**
     * Interpolates the indicator's translation and width linearly between the start and end
     * values. For example, startX 0, endX 200, startWidth 100, endWidth 140 at percent 0.5 gives
     * translationX 100 and width 120. At exactly 1 it reads the target item's X and width again
     * instead of using the passed values. Values above 1 change nothing.
     */
    private void moveIndicator(int position, float percent, float startX, float endX, float startWidth, float endWidth, int startTextColor) {
        if (!v_indicator.isShown())
            v_indicator.setVisibility(View.VISIBLE);

        if (percent == 1) {
            v_indicator.setTranslationX(getTitleItemX(position));

            ViewGroup.LayoutParams lp = v_indicator.getLayoutParams();
            lp.width = getTitleItemWidth(position);
            v_indicator.setLayoutParams(lp);
        } else if (percent <= 1) {
            v_indicator.setTranslationX(startX + (endX - startX) * percent);

            ViewGroup.LayoutParams lp = v_indicator.getLayoutParams();
            lp.width = (int) (startWidth + (endWidth - startWidth) * percent);
            v_indicator.setLayoutParams(lp);
        }
    }

    private void setButtonsColor(int position, float percent, int startTextColor) {
    }

    private int getTextColor(int position) {
        switch (position) {
            case 0:
                return tv_1.getCurrentTextColor();
            case 1:
                return tv_2.getCurrentTextColor();
            case 2:
                return tv_3.getCurrentTextColor();
        }
        return tv_2.getCurrentTextColor();
    }

    /**
     * Positions outside 0 to 2 fall back to the middle item. The same rule holds in getTextColor
     * and getTitleItemWidth.
     */
    private float getTitleItemX(int position) {
        switch (position) {
            case 0:
                return tv_1.getX();
            case 1:
                return tv_2.getX();
            case 2:
                return tv_3.getX();
        }
        return tv_2.getX();
    }

    private int getTitleItemWidth(int position) {
        switch (position) {
            case 0:
                return tv_1.getWidth();
            case 1:
                return tv_2.getWidth();
            case 2:
                return tv_3.getWidth();
        }
        return tv_2.getWidth();
    }
}
