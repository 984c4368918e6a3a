/*
 * Shows a one-time achievement popup for the stored DAchievement record identified by dbId.
 * onCreate inflates the data-bound layout with the theme colors. initView then reads the record
 * from the hosting BaseActivity's Realm, fills the message, icon background and circular icon,
 * wires the close button and back key, sizes the card from the root width after the first layout,
 * and finally removes the record. Closing through the button or the back key runs the optional
 * negative listener before dismiss, which drops listeners, disposes the click subscriptions and
 * releases the context.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogAchievementPushBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideApp;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

/**
 * Built on AniDialog's mode constructor, so the window is transparent, undimmed and not cancelable
 * at the Dialog level; mCancelable here only governs the close button and the back key handled in
 * initView.
 */
public class AchievementPushDialog extends AniDialog {

    View v_root;

    View v_dimmed;

    View btn_close;

    View v_popup_bg;

    View v_img;

    View v_content;

    TextView tv_title;

    TextView tv_message;

    View v_img_bg;

    ImageView iv_img;

    AppColor appColor;

    /**
     * Holds the close-button click subscription; created in initView and cleared and disposed in
     * dismiss.
     */
    protected CompositeDisposable _disposables;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;

    private boolean mCancelable;
    /**
     * Read only in initView, so setHasClose must be called before the dialog is first shown for it
     * to hide the close button.
     */
    private boolean mHasClose = true;

    Context mContext;
    String dbId;

    /**
     * context must be a BaseActivity, because initView casts it to reach the Realm.
     */
    public AchievementPushDialog(Context context, String dbId, int mode, boolean cancelable) {
        super(context, mode);
        mContext = context;
        this.dbId = dbId;
        mCancelable = cancelable;
    }

    public void setHasClose(boolean hasClose) {
        mHasClose = hasClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appColor = AppThemeTool.getColors(mContext);
        WidgetDialogAchievementPushBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.widget_dialog_achievement_push, null, false);
        binding.setAppColor(appColor);
        setContentView(binding.getRoot());

        // initView runs after setContentView because every findViewById in it looks up views in
        // the inflated content.
        initView();
    }

    private void initView() {
        DAchievement item = DAchievement.getOne(((BaseActivity)mContext).getRealm(), dbId);

        _disposables = new CompositeDisposable();
        v_root = findViewById(R.id.v_root);
        v_dimmed = findViewById(R.id.v_dimmed);
        btn_close = findViewById(R.id.btn_close);
        v_popup_bg = findViewById(R.id.v_popup_bg);
        v_img = findViewById(R.id.v_img);

        // INVISIBLE rather than GONE keeps the button's space in the layout; either flag alone is
        // enough to hide it.
        if (!mCancelable)
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        if(!mHasClose)
            findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);

        //add onKeyListener
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back closes only when cancelable: the negative listener runs with btn_close as
                // its view, then the dialog dismisses and returning false leaves the event
                // unconsumed. When not cancelable, returning true swallows the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mCancelable) {
                        if (null != mNegativeListener) {
                            mNegativeListener.onClick(btn_close);
                        }
                        dismiss();
                        return false;
                    } else {
                        return true;
                    }
                } else
                    return false;
            } //end of onKey
        });//end of setOnKeyListener

        v_content = findViewById(R.id.v_content);
        // Consuming every touch on the card keeps taps on its content from reaching the parent
        // views.
        v_content.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //title, contentMessage
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_message = (TextView) findViewById(R.id.tv_message);
        // The message view becomes visible only when the record has non-empty text; otherwise it
        // keeps the layout's own visibility.
        if (!TextUtils.isEmpty(item.getMessage())) {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(item.getMessage());
        }

        //iconUrl
        v_img_bg = findViewById(R.id.v_img_bg);
        iv_img = (ImageView) findViewById(R.id.iv_img);

        // iconColor is stored without the leading '#', for example "ff8800" becomes "#ff8800";
        // Color.parseColor throws on a malformed value.
        if (!TextUtils.isEmpty(item.getIconColor()))
            v_img_bg.setBackground(new ColorCircleDrawable(Color.parseColor("#"+item.getIconColor())));
        boolean isLargeScreen = BaseActivity.isLargeScreen(mContext);
        String iconUrl = item.getIconUrl();
        // On large screens every "/x/" segment in the icon URL is replaced with "/xxx/"; a URL
        // without that segment stays unchanged.
        if(isLargeScreen) {
            iconUrl = iconUrl.replace("/x/", "/xxx/");
        }

        // The icon skips Glide's memory cache and is cropped to a circle with no fade-in.
        GlideApp.with(mContext)
                .load(iconUrl)
                .skipMemoryCache(true)
                .circleCrop()
                .dontAnimate()
                .into(iv_img);

        // throttleFirst passes the first click and drops any others within the next second, so the
        // negative listener and dismiss run once per burst of taps.
        _disposables.add(RxView.clicks( btn_close)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (null != mNegativeListener) {
                        mNegativeListener.onClick(btn_close);
                    }
                    dismiss();
                })
        );

        // Sizes come from v_root's measured width, known only after layout. For a 1080 px root:
        // popup width (int)(0.77361*1080) = 835, side padding 83, line padding 35, top padding 71.
        v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int rootWidth = v_root.getMeasuredWidth();
                    int rootHeight = v_root.getMeasuredHeight();

                    // The cast requires v_popup_bg's parent to be a RelativeLayout; any other
                    // parent throws ClassCastException, which the catch below absorbs.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)v_popup_bg.getLayoutParams();
                    params.width = (int)(0.77361F * rootWidth);
                    v_popup_bg.setLayoutParams(params);

                    int paddingSide = (int)(0.0777F * rootWidth);
                    int paddingLine = (int)(0.03333F * rootWidth);
                    int paddingTop = (int)(0.06666F * rootWidth);
                    v_content.setPadding(paddingSide, paddingTop, paddingSide, 0);

                    tv_title.setPadding(0,0,0, paddingLine);
                    tv_message.setPadding(0,paddingLine,0, paddingTop);

                    // Removal sits after the resizing, so if anything above throws, the listener
                    // stays registered and runs again on the next layout pass.
                    v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this); // only one time
                } catch (Exception e) {
                    // Stack traces are printed only in non-official builds; otherwise a failure
                    // here is silent.
                    if (!AppBuildType.isOfficial())
                        e.printStackTrace();
                }
            }
        });

        // Runs after every field of item has been read, so the stored achievement is deleted once
        // its values are in the views.
        DAchievement.remove(dbId);
    }

    @Override
    public void dismiss() {
        // Listeners are dropped and subscriptions cleared before super.dismiss; dispose after
        // clear also makes any later add be disposed at once.
        try {

            mPositiveListener = null;
            mNegativeListener = null;
            if (null != _disposables) {
                _disposables.clear();
                _disposables.dispose();
            }

            mContext = null;
            super.dismiss();

        } catch ( Exception ignored ) {
            if (!AppBuildType.isOfficial())
                ignored.printStackTrace();
        }
    }
}
