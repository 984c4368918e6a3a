/*
 * Shows a paged walkthrough of permission images and titles taken from a battery-setting object,
 * then hands off to the permission launcher. The constructor stores the item list, and onCreate
 * inflates the bound layout before initView wires the close button, the back key and the positive
 * button. The positive button moves forward one page, or on the last page sets settingClicked,
 * launches the permission and dismisses. Sizing runs in two nested one-shot layout passes: the
 * first sets the content width and pager height from the screen size, and the second places the
 * close button and only then calls loadData to build the adapter and indicator dots. Page changes
 * keep the dots and the button label in step.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DDeviceBatterySetting;
import gala.mix.app_cache.realm.netModel.DPermissionImage;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogPermissionImageBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideApp;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PermissionImageDialog extends AniDialog {
    /**
     * Set only when the positive button is pressed on the last page; read through
     * isSettingClicked.
     */
    boolean settingClicked;
    /**
     * Alpha for every indicator dot except the selected one.
     */
    final float unselectedAlpha = 0.65f;
    private List<DPermissionImage> list;
    DDeviceBatterySetting permission;
    /**
     * Keeps the indicator dots and the positive button label in step with the selected page;
     * registered in loadData.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectIndicator(position);
            updateButtonText(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    ImageAdapter mImageAdapter;
    /**
     * Index of the dot currently drawn as selected; starts at 0 to match setIndicator, which draws
     * dot 0 as selected.
     */
    int selectedIndicator;
    /**
     * Controls the close button's visibility, back-key dismissal and the close-button placement;
     * the dialog's own cancelable flag is always false.
     */
    boolean cancelable;
    AppColor appColor;
    /**
     * Holds the positive-button click subscription; created in initView, and cleared and disposed
     * in dismiss.
     */
    protected CompositeDisposable _disposables;

    public PermissionImageDialog(BaseActivity activity, DDeviceBatterySetting permission, boolean cancelable) {
        super(activity, 4);
        this.permission = permission;
        mActivity = activity;
        list = permission.getImgData();
        this.cancelable = cancelable;
        // Framework cancelling is switched off, so the back key is handled only by the key
        // listener in initView, which checks the cancelable field.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Releases the click subscription before closing; any exception is caught, and its stack
        // trace is printed only on non-official builds.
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

    BaseActivity mActivity;
    View v_root;
    View v_content;
    View btn_close;
    TextView tv_positive;
    ThemeRelativeLayoutButton btn_positive;
    ViewPager viewPager;
    LinearLayout v_indicator_box;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated through data binding so the layout can read appColor; the binding is not kept,
        // and views are later found by id.
        WidgetDialogPermissionImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_permission_image, null, false);
        appColor = AppThemeTool.getColors(mActivity);
        binding.setAppColor(appColor);
        setContentView(binding.getRoot());
        // Must follow setContentView, because initView looks up views by id in the content just
        // set.
        initView();
    }

    public boolean isSettingClicked() {
        return settingClicked;
    }

    /**
     * Converts dp to pixels and truncates; e.g. 10 dp at density 2.0 gives 20 px.
     */
    protected int getDp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }

    private void initView() {
        _disposables = new CompositeDisposable();
        v_root = findViewById(R.id.v_root);
        v_content = findViewById(R.id.v_content);
        btn_close = findViewById(R.id.btn_close);
        viewPager = findViewById(R.id.viewPager);
        // Keeps up to two pages on each side of the current one alive, so neighbouring pages are
        // not inflated again and their images not reloaded during swipes.
        viewPager.setOffscreenPageLimit(2);
        v_indicator_box = findViewById(R.id.v_indicator_box);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // INVISIBLE rather than GONE, so the button keeps its space and its measured height is
        // still read in the layout pass.
        if (!cancelable) {
            btn_close.setVisibility(View.INVISIBLE);
        }

        // Consumes the back key in every case but dismisses only when cancelable; all other keys
        // fall through to default handling.
        setOnKeyListener(((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (cancelable) {
                    dismiss();
                }
                return true;
            }
            return false;
        }));

        // Consumes every touch on the content panel, so it is not passed on to the views beneath
        // it.
        v_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        btn_positive = findViewById(R.id.btn_positive);
        tv_positive = findViewById(R.id.tv_positive);

        // throttleFirst drops clicks within 100 ms of an accepted one, so a double tap cannot skip
        // a page or launch the permission twice.
        _disposables.add(RxView.clicks(btn_positive)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // With 3 pages, clicks on pages 0 and 1 move to pages 1 and 2, and a click on
                    // page 2 (count - 1) launches the permission.
                    if (viewPager.getCurrentItem() < mImageAdapter.getCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        settingClicked = true;
                        PermissionDialog.launchPermission(mActivity, permission);
                        dismiss();
                    }
                })
        );
        // One-shot listener that waits for the first layout so measured sizes exist; it removes
        // itself only at the end of the try block, so an exception before that leaves it to run
        // again on the next layout pass.
        v_indicator_box.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Display display = mActivity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    int width = point.x;
                    int height = point.y;
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) v_content.getLayoutParams();
                    // Content width is 87.361% of the screen width; e.g. a 1080 px wide screen
                    // gives 943 px.
                    params.width = (int) (width * 0.87361f);
                    v_content.setLayoutParams(params);
                    // Captured now and reused by the inner listener, which runs later.
                    int rootH = v_root.getMeasuredHeight();
                    int btnH = btn_close.getMeasuredHeight();
                    // Counts only items with a non-empty image URL; e.g. 3 items, one with an
                    // empty URL, leaves size 2.
                    int size = list.size();
                    for (DPermissionImage imgUrlItem : list) {
                        if (TextUtils.isEmpty(imgUrlItem.getImgUrl())) {
                            size--;
                        }
                    }
                    RelativeLayout.LayoutParams vp;
                    // With no images the pager is 0.8 of the content width tall (943 gives 754
                    // px); with at least one image it is 1.4 (943 gives 1320 px).
                    if (size == 0) {
                        int newH = (int) (params.width * 0.8f);
                        vp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                        vp.height = newH;
                        viewPager.setLayoutParams(vp);
                    } else {
                        int newH = (int) (params.width * 1.4f);
                        vp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                        vp.height = newH;
                        viewPager.setLayoutParams(vp);
                    }
                    // Second one-shot listener, which runs after the pager's new height has been
                    // laid out, so the measured content height includes it.
                    viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int cH = v_content.getMeasuredHeight();
                            // Not enough room: stack the close button above the content
                            if (cancelable && rootH < btnH * 2 + cH) {
                                ConstraintLayout.LayoutParams newButtonParams = (ConstraintLayout.LayoutParams) btn_close.getLayoutParams();
                                newButtonParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                btn_close.setLayoutParams(newButtonParams);
                                ConstraintLayout.LayoutParams newContentParams = (ConstraintLayout.LayoutParams) v_content.getLayoutParams();
                                newContentParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                                newContentParams.topToBottom = btn_close.getId();
                                v_content.setLayoutParams(newContentParams);
                            } else {
                                ConstraintLayout.LayoutParams newButtonParams = (ConstraintLayout.LayoutParams) btn_close.getLayoutParams();
                                newButtonParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                                btn_close.setLayoutParams(newButtonParams);
                                ConstraintLayout.LayoutParams newContentParams = (ConstraintLayout.LayoutParams) v_content.getLayoutParams();
                                newContentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                                newContentParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                                v_content.setLayoutParams(newContentParams);
                            }
                            // The adapter and dots are built only after the sizes are set;
                            // removing the listener keeps this from running again on later
                            // layouts.
                            loadData();
                            viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    ViewTreeObserver ob = v_indicator_box.getViewTreeObserver();
                    ob.removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    if (!AppBuildType.isOfficial()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows permission_btn on every page but the last and permission_button on the last, matching
     * what the click handler does there.
     */
    private void updateButtonText(int position) {
        if (position < mImageAdapter.getCount() - 1) {
            tv_positive.setText(R.string.permission_btn);
        } else {
            tv_positive.setText(R.string.permission_button);
        }
    }

    private void loadData() {
        // One dot per list item, including items without an image, so dot count equals page count.
        setIndicator(list.size());
        mImageAdapter = new ImageAdapter(mActivity, list);
        viewPager.setAdapter(mImageAdapter);
        viewPager.addOnPageChangeListener(mOnPageChangeListener);
        updateButtonText(0);
    }

    /**
     * Builds a new drawable on each call: the theme's circleA colour for the selected dot and
     * grayLine for the rest.
     */
    private ColorCircleDrawable getCircle(boolean isSelected) {
        if (isSelected) {
            return new ColorCircleDrawable(mActivity.getAppColor().getCircleA());
        } else {
            return new ColorCircleDrawable(mActivity.getAppColor().getGrayLine());
        }
    }

    private void setIndicator(int size) {
        // A size of zero or less leaves the indicator box untouched.
        if (size <= 0) {
            return;
        }
        int indicatorSize = mActivity.getResources().getDimensionPixelSize(R.dimen.viewpager_indicator_size);
        int indicatorMov = mActivity.getResources().getDimensionPixelSize(R.dimen.viewpager_indicator_margin);

        // Clears dots from an earlier call so they do not pile up.
        if (v_indicator_box.getChildCount() > 0) {
            v_indicator_box.removeAllViews();
        }

        for (int i = 0; i < size; i++) {
            View v = new View(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            params.setMargins(indicatorMov, indicatorMov, indicatorMov, indicatorMov);
            v.setLayoutParams(params);
            v.setBackground(getCircle(i == 0));
            v.setAlpha(i == 0 ? 1f : unselectedAlpha);
            v_indicator_box.addView(v);
        }
    }

    /**
     * Restyles the previous and new dots; both indices must be valid child positions, which holds
     * because dots and pages both come from list.size().
     */
    private void selectIndicator(int index) {
        View currentV = v_indicator_box.getChildAt(selectedIndicator);
        currentV.setBackground(getCircle(false));
        currentV.setAlpha(unselectedAlpha);

        View nextV = v_indicator_box.getChildAt(index);
        nextV.setBackground(getCircle(true));
        nextV.setAlpha(1f);

        selectedIndicator = index;
    }

    /**
     * Each page inflates its own view, hides the image card when the URL is empty or loads the
     * image with Glide otherwise, and sets the number and HTML title.
     */
    public class ImageAdapter extends PagerAdapter {
        Activity activity;
        List<DPermissionImage> list;
        LayoutInflater inflater;

        public ImageAdapter(Activity activity, List<DPermissionImage> list) {
            this.activity = activity;
            this.list = list;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by their root view, which instantiateItem returns.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                View view = inflater.inflate(R.layout.viewpager_permission, null);
                container.addView(view, 0);
                ImageView imageView = view.findViewById(R.id.imageView);
                View mediaCardView = view.findViewById(R.id.media_card_view);

                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    mediaCardView.setVisibility(View.GONE);
                } else {
                    mediaCardView.setVisibility(View.VISIBLE);
                    // skipMemoryCache makes each load bypass Glide's memory cache; a failed load
                    // shows the error drawable.
                    GlideApp.with(mActivity)
                            .load(list.get(position).getImgUrl())
                            .error(R.drawable.a_03shop_noimagecard_view)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .dontAnimate()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    try {
                                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    } catch (Exception e2) {
                                        if (!AppBuildType.isOfficial()) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    try {
                                        imageView.setBackgroundColor(0);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    } catch (Exception e2) {
                                        if (!AppBuildType.isOfficial()) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    return false;
                                }
                            })
                            .into(imageView);
                }
                TextView num = view.findViewById(R.id.tv_num);
                TextView main = view.findViewById(R.id.tv_main);

                // The number prefix is hidden when there is only one page; e.g. position 0 of 3
                // shows "1. ".
                num.setVisibility(getCount() == 1 ? View.GONE : View.VISIBLE);
                // True only for a single page without an image; it adds 10 dp of extra line
                // spacing with multiplier 1.
                boolean useLargerFont = TextUtils.isEmpty(list.get(position).getImgUrl()) && getCount() == 1;
                num.setText((position + 1) + ". ");
                main.setText(Html.fromHtml(list.get(position).getTitle()));
                if (useLargerFont) {
                    float lineSpacview = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10,
                            mActivity.getResources().getDisplayMetrics()
                    );
                    main.setLineSpacing(lineSpacview, 1);
                }
                return view;
            } catch (Exception e) {
                if (!AppBuildType.isOfficial()) {
                    e.printStackTrace();
                }
                // On any failure null is returned, and the pager uses it as that page's key.
                return null;
            }
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clears the container's click listener, then removes the page view.
            container.setOnClickListener(null);
            container.removeView((View) object);
        }

    }
}
