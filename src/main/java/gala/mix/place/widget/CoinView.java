package gala.mix.place.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.place.R;
import gala.mix.place.databinding.WidgetCoinBinding;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

public class CoinView extends RelativeLayout {

    @BindView(R.id.v_coin)
    View v_coin;
    @BindView(R.id.iv_coin)
    AppCompatImageView iv_coin;

    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.iv_coinSub)
    View iv_coinSub;
    Context mContext;
    View root;
    @BindView(R.id.v_root)
    View v_root;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    int textSize;
    private Unbinder unbinder;

    public CoinView(Context context) {
        super(context, null);
        initView(context);
    }

    public CoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the CoinView styleable holds the label text size. It falls back to font_09
        // when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CoinView);
        if (ta != null) {
            textSize = ta.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.font_09));
        }
        initView(context);
    }

    /**
     * The layout is inflated without attaching and then added manually, so `root` keeps a
     * reference to it. ButterKnife must bind before any field is used below. getSubCoin1() at the
     * end then replaces the text size set here with font_11.
     */
    public void initView(Context context) {
        mContext = context;

        WidgetCoinBinding dataBinding = DataBindingUtil
                .inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.layout.widget_coin,
                        this,
                        false);
        dataBinding.setAppColor(AppThemeTool.getColors(mContext));
        this.addView(root = dataBinding.getRoot());
        unbinder = ButterKnife.bind(this, root);

        tv_coin.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv_coin.setTextColor(AppThemeTool.getColors(mContext).getWhite());
        iv_coinSub.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_coin)));
        getSubCoin1();
    }

    public void setCoin(int n) {
        // Concatenating with "" turns the int into its decimal text, for example 120 becomes
        // "120".
        tv_coin.setText("" + n);
    }

    public void setCoin(String n) {
        tv_coin.setText(n);
    }

    /**
     * set main coin
     *
     * @see #getSubCoin1()
     */
    public void getMainCoin() {
        getMainCoinWithStroke(52, false);
    }

    public void getMainCoinPopup() {
        getMainCoinWithStroke(59, true);
    }

    /**
     * With the stroke, a 0.5 dp padding around a light-line circle drawn behind v_root leaves a
     * thin ring around the coin. Without it, v_root's padding and background are left as a
     * previous call set them. The coin gets `size` dp with 2 dp padding, and the label is hidden.
     */
    public void getMainCoinWithStroke(int size, boolean isShowStroke) {
        if (isShowStroke) {
            int padding = (int) getDp(0.5f);
            v_root.setPadding(padding, padding, padding, padding);
            v_root.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_light_line)));
        }

        v_coin.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_white)));
        iv_coin.setImageResource(R.drawable.ic_coin_c_xsize_0);
        LayoutParams lp = (LayoutParams) v_coin.getLayoutParams();
        setSizeWithPadding(lp, size, 2);
        v_coin.setLayoutParams(lp);
        tv_coin.setVisibility(GONE);
    }

    /**
     * The coin's side is sizeDp * 0.09 used directly as pixels, not converted from dp. For
     * example, 400 gives 36 px. The coin sits right of the label, and the label's rules are
     * cleared so it anchors at the start.
     */
    public void getSubCoin1(float sizeDp) {
        v_coin.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_white)));
        iv_coin.setImageResource(R.drawable.ic_coin_c_xsize_1);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v_coin.getLayoutParams();
        lp.width = lp.height = (int) (sizeDp * 0.09f);
        lp.removeRule(RelativeLayout.LEFT_OF);
        lp.addRule(RelativeLayout.RIGHT_OF, tv_coin.getId());
        v_coin.setLayoutParams(lp);

        int padding = (int) getDp(1);
        v_coin.setPadding(padding, padding, padding, padding);

        tv_coin.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_05));
        tv_coin.setVisibility(VISIBLE);

        RelativeLayout.LayoutParams tv_lp = (RelativeLayout.LayoutParams) tv_coin.getLayoutParams();
        tv_lp.removeRule(RelativeLayout.RIGHT_OF);
        tv_lp.removeRule(RelativeLayout.LEFT_OF);
        tv_coin.setLayoutParams(tv_lp);
        tv_coin.setPadding(0, 0, (int) getDp(5), 0);
    }

    /**
     * set sub coin
     */
    public void getSubCoin1() {
        v_coin.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_white)));
        iv_coin.setImageResource(R.drawable.ic_coin_c_xsize_1);

        LayoutParams lp = (LayoutParams) v_coin.getLayoutParams();
        setSizeWithPadding(lp, 30, 1);
        // Clearing LEFT_OF before adding RIGHT_OF, and clearing the label's RIGHT_OF below, avoids
        // a circular dependency after getSubCoin2/3 put the label right of the coin.
        // RelativeLayout rejects such cycles.
        lp.removeRule(RelativeLayout.LEFT_OF);
        lp.addRule(RelativeLayout.RIGHT_OF, tv_coin.getId());
        v_coin.setLayoutParams(lp);

        tv_coin.setVisibility(VISIBLE);
        tv_coin.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_11));

        LayoutParams tv_lp = (LayoutParams) tv_coin.getLayoutParams();
        tv_lp.removeRule(RelativeLayout.RIGHT_OF);
        tv_lp.removeRule(RelativeLayout.LEFT_OF);
        tv_coin.setLayoutParams(tv_lp);
        tv_coin.setPadding(0, 0, (int) getDp(5), 0);
    }

    /**
     * Puts the label to the right of a 19 dp coin, the reverse of getSubCoin1. The coin's RIGHT_OF
     * rule is removed first, so the label→coin rule does not form a cycle.
     */
    public void getSubCoin2() {
        v_coin.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_white)));
        iv_coin.setImageResource(R.drawable.ic_coin_c_xsize_2);

        LayoutParams lp = (LayoutParams) v_coin.getLayoutParams();
        setSizeWithPadding(lp, 19, 1);
        lp.removeRule(RelativeLayout.RIGHT_OF);
        lp.removeRule(RelativeLayout.LEFT_OF);
        v_coin.setLayoutParams(lp);

        tv_coin.setVisibility(VISIBLE);
        tv_coin.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_09));

        LayoutParams tv_lp = (LayoutParams) tv_coin.getLayoutParams();
        tv_lp.removeRule(RelativeLayout.LEFT_OF);
        tv_lp.addRule(RelativeLayout.RIGHT_OF, v_coin.getId());
        tv_coin.setLayoutParams(tv_lp);
        tv_coin.setPadding((int) getDp(5), 0, 0, 0);
    }

    /**
     * Same arrangement as getSubCoin2 with a 15 dp coin, but the caller supplies the label size in
     * pixels.
     */
    public void getSubCoin3(int selfTextSizePx) {
        v_coin.setBackground(new ColorCircleDrawable(ContextCompat.getColor(mContext, R.color.theme_white)));
        iv_coin.setImageResource(R.drawable.ic_coin_c_xsize_3);

        LayoutParams lp = (LayoutParams) v_coin.getLayoutParams();
        setSizeWithPadding(lp, 15, 1);
        lp.removeRule(RelativeLayout.RIGHT_OF);
        lp.removeRule(RelativeLayout.LEFT_OF);
        v_coin.setLayoutParams(lp);

        tv_coin.setVisibility(VISIBLE);
        tv_coin.setTextSize(TypedValue.COMPLEX_UNIT_PX, selfTextSizePx);

        LayoutParams tv_lp = (LayoutParams) tv_coin.getLayoutParams();
        tv_lp.removeRule(RelativeLayout.LEFT_OF);
        tv_lp.addRule(RelativeLayout.RIGHT_OF, v_coin.getId());
        tv_coin.setLayoutParams(tv_lp);
        tv_coin.setPadding((int) getDp(5), 0, 0, 0);
    }

    public void getSubCoin3() {
        getSubCoin3(mContext.getResources().getDimensionPixelSize(R.dimen.font_05));
    }

    /**
     * Converts dp to pixels with the display density. For example, 5 dp at density 2.0 is 10 px.
     * Callers truncate with (int), so 0.5 dp at density 1.5 (0.75 px) becomes 0 px.
     */
    protected float getDp(float n) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, getResources().getDisplayMetrics());
    }

    /**
     * Makes the layout params square at `dp` and pads v_coin by paddingDp. A paddingDp of 0 or
     * less gives no padding. For example, 30 dp with 1 dp padding at density 3 gives 90 px and 3
     * px.
     */
    private void setSizeWithPadding(LayoutParams lp, int dp, int paddingDp) {
        int px, p = 0;
        px = (int) getDp(dp);
        if (paddingDp > 0) {
            p = (int) getDp(paddingDp);
        }
        lp.width = lp.height = px;
        v_coin.setPadding(p, p, p, p);
    }

    public void setTextColor(int textColor) {
        tv_coin.setTextColor(textColor);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Milliseconds for each direction of the pulse. Reversing once makes the full pulse about 600
     * ms.
     */
    final long ANI_DURATION = 300;

    Animator mAnimatorCoinCompletedX;
    Animator mAnimatorCoinCompletedY;

    /**
     * Each animator is created once and reused. The isStarted checks make a call during a running
     * pulse do nothing, instead of restarting it. X and Y are separate animators started together,
     * so the view scales uniformly.
     */
    public void startAnimation() {

        if (mAnimatorCoinCompletedX == null) {
            mAnimatorCoinCompletedX = getShadowXAnimator(this);
        }
        if (!mAnimatorCoinCompletedX.isStarted()) {
            mAnimatorCoinCompletedX.start();
        }

        if (mAnimatorCoinCompletedY == null) {
            mAnimatorCoinCompletedY = getShadowYAnimator(this);
        }
        if (!mAnimatorCoinCompletedY.isStarted()) {
            mAnimatorCoinCompletedY.start();
        }
    }

    private Animator getShadowXAnimator(View v) {
        // Scales from 1.0 to 1.1, then repeats once in reverse to return to 1.0. The decelerate
        // factor 1.5 slows each half toward its end.
        ObjectAnimator coinAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.1f);
        coinAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        coinAnimator.setRepeatMode(ValueAnimator.REVERSE);
        coinAnimator.setRepeatCount(1);
        coinAnimator.setDuration(ANI_DURATION);
        return coinAnimator;
    }

    private Animator getShadowYAnimator(View v) {
        ObjectAnimator coinAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.1f);
        coinAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        coinAnimator.setRepeatMode(ValueAnimator.REVERSE);
        coinAnimator.setRepeatCount(1);
        coinAnimator.setDuration(ANI_DURATION);
        return coinAnimator;
    }
}
