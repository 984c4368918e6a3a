/*
 * Draws a two-option segmented control with a sliding indicator under the selected label. initView
 * inflates a data-bound layout with the theme colors and binds the four views. startSegment then
 * colors the backgrounds and sends throttled taps on either label to onSegmentClicked. That method
 * animates the indicator's position and width toward the tapped label. When the animation ends or
 * is cancelled, it tells the listener and records segmentPosition. Before layout the labels report
 * zero size, so the indicator only lands correctly once the view is laid out.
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
import gala.mix.place.databinding.WidgetSegmentTwoBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class SegmentTwoView extends RelativeLayout {

	protected CompositeDisposable _disposables;
	Context mContext;
	View root;
	@BindView(R.id.v_segment_gray)
	View v_segment_gray;
	@BindView(R.id.tv_1)
	TextView tv_1;
	@BindView(R.id.tv_2)
	TextView tv_2;
	@BindView(R.id.v_indicator)
	View v_indicator;

	String leftText;
	String rightText;
	int segmentFullWidth;
	/**
	 * Index of the selected label, 0 for left and 1 for right. It is updated only when an
	 * animation finishes, so during an animation it still holds the old choice.
	 */
	int segmentPosition = 0;
	AppColor appColor;
	ValueAnimator menuAnimator;
	SegmentViewListener segmentViewListener;

	public interface SegmentViewListener{
		void onClicked(int position);
		void onTouched(boolean isTouched);
	}

	private Unbinder unbinder;
	private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

	public SegmentTwoView(Context context) {
		super(context,null);
		initView(context);
	}

	public SegmentTwoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching unbinds, which nulls the view fields, so a reattached view binds again; a null
		// tv_1 signals that binding is gone.
		if (tv_1 == null) unbinder = ButterKnife.bind(this, root);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (_disposables != null) {
			_disposables.clear();
			_disposables.dispose();
		}

		if (unbinder != null) unbinder.unbind();
		mContext = null;
		super.onDetachedFromWindow();
	}

	public void setSegmentViewListener(SegmentViewListener segmentViewListener) {
		this.segmentViewListener = segmentViewListener;
	}


	public void initView(Context context){
		mContext = context;
		_disposables = new CompositeDisposable();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		WidgetSegmentTwoBinding binding = DataBindingUtil.inflate(inflater, R.layout.widget_segment_two, this, false);
		appColor = AppThemeTool.getColors(mContext);
		binding.setAppColor( appColor );
		root = binding.getRoot();
		addView(root);
		// Binding must come before startSegment, which reads the bound views.
		unbinder = ButterKnife.bind(this, root);
		startSegment();
	}

	public void setText(String one , String two){
		// String concatenation makes a null argument show as the text null rather than throwing.
		tv_1.setText(""+one);
		tv_2.setText(""+two);
	}

	private void startSegment() {
		v_segment_gray.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				try {
					// Measured once, on the first layout pass, after which the listener removes
					// itself.
					segmentFullWidth = v_segment_gray.getMeasuredWidth();
					v_segment_gray.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} catch (Exception e) {
					if(!AppBuildType.isOfficial()) e.printStackTrace();
				}
			}
		});

		//  SET Background
		GradientDrawable gradientDrawable = (GradientDrawable) v_segment_gray.getBackground();
		gradientDrawable.setColor(AppThemeTool.getColors(mContext).getButton());

		GradientDrawable drawableMsgB = (GradientDrawable) v_indicator.getBackground();
		drawableMsgB.setColor(AppThemeTool.getColors(mContext).getCircleB());

		//  SET Event Click
		_disposables.add(RxView.clicks(tv_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
			onSegmentClicked(0);
		}));
		_disposables.add(RxView.clicks(tv_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
			onSegmentClicked(1);
		}));
	}

	public void clickedCurrent(){
		onSegmentClicked(segmentPosition);
	}

	public void onSegmentClicked(final int position) {
		// Start values come from the indicator as it stands now, so a tap during an animation
		// continues from the current spot.
		float startX = v_indicator.getX();
		float endX = getTitleItemX(position);

		float startWidth = v_indicator.getWidth();
		float endWidth = getTitleItemWidth(position);

		final int startTextColor = getTextColor(position);

		final DecelerateInterpolator interpolator = new DecelerateInterpolator();

		menuAnimator = ValueAnimator.ofFloat(0f, 1f);
		// Runs 300 ms with deceleration, and each frame passes a fraction from 0 to 1 into
		// moveIndicator.
		menuAnimator.setDuration(300);
		menuAnimator.setInterpolator(interpolator);
		menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				try {
					float step = (float) valueAnimator.getAnimatedValue();
					moveIndicator(position, step, startX, endX, startWidth, endWidth, startTextColor);
				} catch (Exception e) {
					if(!AppBuildType.isOfficial()) e.printStackTrace();
				}
			}
		});

		menuAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (segmentViewListener != null) segmentViewListener.onClicked(position);
				segmentPosition = position;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				if (segmentViewListener != null) segmentViewListener.onClicked(position);
				segmentPosition = position;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		menuAnimator.start();
	}


	public void moveIndicator(int position) {
		// Jumps straight to the label: a fraction of 1 takes the branch that reads the label
		// directly, so the zeros passed here go unused.
		moveIndicator(position, 1f, 0f, 0f, 0f,  0f, 0);
	}

	private void moveIndicator(int position, float fraction, float startX, float endX, float startWidth, float endWidth, int startTextColor) {
		if (!v_indicator.isShown()) v_indicator.setVisibility(VISIBLE);

		// At 1 the indicator snaps to the label's own X and width, absorbing any rounding from
		// earlier frames.
		if (fraction == 1.0f) {
			v_indicator.setTranslationX(getTitleItemX(position));

			ViewGroup.LayoutParams layoutParams = v_indicator.getLayoutParams();
			layoutParams.width = getTitleItemWidth(position);
			v_indicator.setLayoutParams(layoutParams);
		} else if (fraction <= 1.0f) {
			// Linear blend: with startX 0 and endX 200, fraction 0.5 gives 100, and a width going
			// from 150 to 250 gives 200.
			float newXPostion = startX + ( endX - startX) * fraction;

			v_indicator.setTranslationX(newXPostion);

			ViewGroup.LayoutParams layoutParams = v_indicator.getLayoutParams();
			layoutParams.width = (int) (startWidth + ( endWidth - startWidth) * fraction );
			v_indicator.setLayoutParams(layoutParams);
		}
	}

	private void setButtonsColor(int position, float fraction, int startTextColor) {

	}

	private int getTextColor(int position) {
		// Position 0 maps to the left label; every other value, not just 1, maps to the right one.
		switch (position) {
			case 0:
				return tv_1.getCurrentTextColor();
			default:
				return tv_2.getCurrentTextColor();
		}
	}

	private float getTitleItemX(int position) {
		switch (position) {
			case 0:
				return tv_1.getX();
			default:
				return tv_2.getX();
		}
	}

	private int getTitleItemWidth(int position) {
		switch (position) {
			case 0:
				return tv_1.getWidth();
			default:
				return tv_2.getWidth();
		}
	}
}
