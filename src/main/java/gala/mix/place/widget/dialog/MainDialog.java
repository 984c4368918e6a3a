/*
 * Builds and runs a configurable modal dialog fragment. Static newInstance factories and setters
 * fill private fields before display, and initView reads those fields once to show or hide the
 * title, message, note, coin badge, image, checkbox row and one or two input rows. The close
 * button, outside taps and the positive button route to the negative, checkbox or positive
 * listeners and then dismiss. For the email and nickname input types, typing is debounced and
 * validated, and nicknames are also checked by a server call that enables or disables the positive
 * button. A one-shot layout listener sizes the popup from the screen width, and onDestroyView
 * reports a cancel unless the positive button fired, then releases subscriptions, listeners and
 * the context.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogMainBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.HyperLink;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.StringTool;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Configuration is read from fields when the view is built, so setters called after onCreateView
 * do not change views that are already set up; setButtonText is the only method that writes
 * straight to a view.
 */
public class MainDialog extends FragmentDialogBase {

    /**
     * Holds the click and text-change subscriptions created in initView; destroyAll clears and
     * disposes it so no callback outlives the view.
     */
    protected CompositeDisposable _disposables;

    AppColor appColor;

    Context mContext;
    View btn_close;
    View v_dimmed;
    View v_root;
    View v_popup_bg;
    View v_content;
    View loading_progressbar;
    View v_input1_messageBox;
    View v_toggle;
    View v_collect_bottom;
    View v_click_count;
    AppCompatCheckBox checkbox;
    TextView tv_message_sub;
    TextView tv_title;
    TextView tv_message;
    TextView tv_warning;
    TextView tv_note;
    TextView tv_invite;
    TextView tv_click_count;
    ImageView imageView;
    EditText et_input1;
    EditText et_input2;
    View v_input1;
    View v_input2;
    ThemeRelativeLayoutButton btn_positive;
    CoinView coinView;

    /**
     * positiveClicked is set only by the positive button handler; onDestroyView reads it to skip
     * cancelListener, so every other way of closing counts as a cancel.
     */
    DisplayListener displayListener;
    boolean positiveClicked;

    /**
     * Invoked at the end of onCreateView, after initView has filled the views and before the view
     * is returned.
     */
    public interface DisplayListener {
        void onShown();
    }
    CancelListener cancelListener;
    /**
     * Invoked from onDestroyView when the dialog goes away without a positive click, for example
     * through the close button, an outside tap or the back key.
     */
    public interface CancelListener {
        void onCanceled();
    }
    /**
     * When set, the checkbox row is shown, and the positive button calls onPositiveClicked with
     * the current checked state instead of the plain positive listener.
     */
    public interface CheckBoxListener{
        void onChanged(MainDialog dialog, boolean isChecked);
        void onPositiveClicked(MainDialog dialog, boolean isChecked);
    }

    /**
     * Holds one of the DialogType constants and decides which input rows are shown and which
     * validation runs.
     */
    int dialogType;
    private String mTitle;
    private String mMessage;
    private List<HyperLink> mMessageLinks;
    private String mNote;
    private String mPositiveText;
    private String mInputText;
    private String mHint;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;
    private int mButtonColor;
    private CheckBoxListener mCheckBoxListener;
    /**
     * Decides whether a finger-up on the dimmed root closes the dialog; it is separate from the
     * fragment's own cancelable flag, although the factories set both from the same value.
     */
    private boolean internalCancelable = true;
    /**
     * verifiedName and canUseName are set by enableSubmit after a successful server check; every
     * debounced text change resets canUseName to false through initSubmit.
     */
    String verifiedName;
    boolean canUseName;
    private boolean mHasClose = true;
    /**
     * Read in onResume; when true, the back key dismisses the dialog.
     */
    boolean canCloseByBack;
    String mImageUrl;
    private String mSubMessage;
    /**
     * A value of 0 keeps the sub message's layout text size.
     */
    int subMessageSizeInPixel = 0;

    public void setDisplayListener(DisplayListener listener) {
        this.displayListener = listener;
    }

    CoinData mCoinData;
    /**
     * Describes the coin badge: the prefix is shown, followed by the coin count only when the
     * count is positive.
     */
    public static class CoinData {
        int coin;
        String prefix = "";
        public CoinData() {}
        public CoinData(int coin) {
            this.coin = coin;
        }
        public CoinData(int coin, String prefix) {
            this.coin = coin;
            this.prefix = prefix;
        }
    }
    public void setCoinData(CoinData data) {
        mCoinData = data;
    }
    public void setImageUrl(String url) {
        this.mImageUrl = url;
    }
    public void setSubMessage(String subMessage) {
        this.mSubMessage = subMessage;
    }
    public void setSubMessageSizeInPixel(int sizeInPixel) {
        this.subMessageSizeInPixel = sizeInPixel;
    }

    public void setDialogType(int type) {
        this.dialogType = type;
    }

    public void setmPositiveListener(View.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setmNegativeListener(View.OnClickListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmMessageLinks(List<HyperLink> links) {
        this.mMessageLinks = links;
    }

    public void setmNote(String mNote) {
        this.mNote = mNote;
    }

    public void setmInputText(String mInputText) {
        this.mInputText = mInputText;
    }

    public void setmHint(String hint) {
        this.mHint = hint;
    }

    public void setmPositiveText(String mPositiveText) {
        this.mPositiveText = mPositiveText;
    }

    public void setInternalCancelable(boolean internalCancelable) {
        this.internalCancelable = internalCancelable;
    }

    public void setmCheckBoxListener(CheckBoxListener listener){
        this.mCheckBoxListener = listener;
    }

    public void setHasClose(boolean hasClose) {
        this.mHasClose = hasClose;
    }

    public void setButtonColor(int color) {
        this.mButtonColor = color;
    }

    /**
     * Plain int constants passed to setDialogType: alert shows no inputs, the three single types
     * show one input, and doubleInput shows two.
     */
    public class DialogType {
        public static final int alert = 0;
        public static final int singleInput = 1;
        public static final int singleInputEmail = 2;
        public static final int singleInputNickname = 3;
        public static final int doubleInput = 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        appColor = AppThemeTool.getColors(mContext);
        WidgetDialogMainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_main, null, false);
        // Binding the AppColor lets the layout take its theme colors through data binding.
        binding.setAppColor(appColor);
        View v = binding.getRoot();
        initView(v);
        if(displayListener != null) {
            displayListener.onShown();
        }
        return v;
    }

    Disposable mDisposableText;

    /**
     * Binds each view and applies the stored fields, then registers click handlers, the
     * layout-time sizing listener and an optional image load. setButtonText and the validation
     * methods use views found here, so they depend on this method having run.
     */
    private void initView(View view) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the title bar; requestFeature has to happen before the window content is
            // set, which is why it runs while the view is still being built.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        _disposables = new CompositeDisposable();

        v_root = view.findViewById(R.id.v_root);
        v_dimmed = view.findViewById(R.id.v_dimmed);
        btn_close = view.findViewById(R.id.btn_close);
        v_popup_bg = view.findViewById(R.id.v_popup_bg);
        tv_warning = (TextView) view.findViewById(R.id.tv_warning);
        v_input1_messageBox = view.findViewById(R.id.v_input1_messageBox);
        loading_progressbar = view.findViewById(R.id.loading_progressbar);
        v_toggle = view.findViewById(R.id.v_toggle);
        checkbox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        v_collect_bottom = view.findViewById(R.id.v_collect_bottom);
        v_click_count = view.findViewById(R.id.v_click_count);
        tv_click_count = (TextView) view.findViewById(R.id.tv_click_count);
        coinView = (CoinView) view.findViewById(R.id.coinView);
        imageView = (ImageView) view.findViewById(R.id.imageView);

        if(mCoinData!=null) {
            coinView.setVisibility(View.VISIBLE);
            coinView.getMainCoinPopup();
            // For prefix "+" and coin 50 the text is "+50"; with coin 0 it is just "+"; an empty
            // prefix with coin 0 gives empty text.
            String coinText = mCoinData.prefix + (mCoinData.coin > 0 ? String.valueOf(mCoinData.coin) : "");
            // The count row is shown only when there is text; the coin view itself is shown
            // whenever mCoinData is set.
            if(!TextUtils.isEmpty(coinText)) {
                tv_click_count.setText(coinText);
                v_click_count.setVisibility(View.VISIBLE);
            }
        }

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        if (!mHasClose) {
            view.findViewById(R.id.btn_close).setVisibility(View.INVISIBLE);
        }

        // Outside taps: on finger-up, and only if internalCancelable is set, the negative listener
        // runs with btn_close as its source, so callers see the same view as a close-button tap,
        // and then the dialog dismisses.
        view.findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP && internalCancelable) {
                    if (mNegativeListener != null) {
                        mNegativeListener.onClick(btn_close);
                    }
                    dismissAllowingStateLoss();
                }
                return true; /*주의:block outside event */
            }
        });

        v_content = view.findViewById(R.id.v_content);
        // Consumes every touch on the popup content, so taps inside the popup never reach the
        // root's outside-tap handler.
        v_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //block event
                return true;
            }
        });

        tv_message_sub = (TextView) view.findViewById(R.id.tv_message_sub);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mTitle)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("" + mTitle);
        }
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(mMessage)) {
            tv_message.setVisibility(View.VISIBLE);
            // Only messages containing a <b> tag go through Html.fromHtml; all others are set as
            // plain text.
            if (hasHTMLTags(mMessage)) {
                tv_message.setText(Html.fromHtml(mMessage));
            } else {
                tv_message.setText("" + mMessage);
                // Long plain messages with a paragraph break switch to start alignment; for
                // example, a 250-character message containing a blank line is left-aligned, while
                // a 150-character one keeps the layout's gravity.
                if(mMessage.length()>200 && mMessage.contains("\n\n")) {
                    tv_message.setGravity(Gravity.START);
                }
            }
            // Runs after setText for both HTML and plain messages, so links are applied to the
            // final text.
            if (mMessageLinks != null && mMessageLinks.size() > 0) {
                StringTool.MakeLinks(tv_message, mMessageLinks);
            }

        }

        tv_note = (TextView) view.findViewById(R.id.tv_note);
        if (!TextUtils.isEmpty(mNote)) {
            tv_note.setVisibility(View.VISIBLE);
            tv_note.setText(mNote);
        }

        if(!TextUtils.isEmpty(mSubMessage)) {
            tv_message_sub.setVisibility(View.VISIBLE);
            tv_message_sub.setText("" + mSubMessage);
            // The size is applied in raw pixels, so callers must pass an already converted value.
            if(subMessageSizeInPixel!=0) {
                tv_message_sub.setTextSize(TypedValue.COMPLEX_UNIT_PX, subMessageSizeInPixel);
            }
        }

        if(mCheckBoxListener != null){
            // Checkbox tint: the unchecked state, where the minus sign means state_checked is
            // absent, uses the sub-text color, and the checked state uses the theme accent.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_checked},
                    new int[] { android.R.attr.state_checked},
            };
            int[] colors = new int[] {
                    appColor.getTextSub(),
                    appColor.getCircleA()
            };

            ColorStateList colorStateList = new ColorStateList(states,colors);
            CompoundButtonCompat.setButtonTintList(checkbox, colorStateList);
            v_toggle.setVisibility(View.VISIBLE);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The null check is repeated because destroyAll clears mCheckBoxListener while
                    // the checkbox can still fire.
                    if (mCheckBoxListener != null) {
                        mCheckBoxListener.onChanged(MainDialog.this, isChecked);
                    }
                }
            });
        }

        v_input1 = view.findViewById(R.id.v_input1);
        v_input2 = view.findViewById(R.id.v_input2);
        et_input1 = (EditText) view.findViewById(R.id.et_input1);
        et_input2 = (EditText) view.findViewById(R.id.et_input2);

        btn_positive = (ThemeRelativeLayoutButton) view.findViewById(R.id.btn_positive);
        // A value of 0 means no color was chosen, so the theme accent is used instead.
        if(mButtonColor==0) {
            btn_positive.setBackgroundColor(AppThemeTool.getColors(mContext).getCircleA());
        } else {
            btn_positive.setBackgroundColor(mButtonColor);
        }

        tv_invite = (TextView) view.findViewById(R.id.tv_invite);


        // The initial text and the hint apply only to the first input; the second input keeps its
        // layout defaults.
        if(!TextUtils.isEmpty(mInputText)) {
            et_input1.setText(mInputText);
        }

        if(!TextUtils.isEmpty(mHint)) {
            et_input1.setHint(mHint);
        }

        // The email and nickname types also show the message box under the input and attach the
        // validation pipeline; plain singleInput runs no validation.
        if (dialogType == DialogType.singleInput ||
                dialogType == DialogType.singleInputEmail ||
                dialogType == DialogType.singleInputNickname) {
            v_input1.setVisibility(View.VISIBLE);
            if(dialogType ==  DialogType.singleInputEmail || dialogType ==  DialogType.singleInputNickname) {
                v_input1_messageBox.setVisibility(View.VISIBLE);
                setInput1EmailListener();
            }
        } else if (dialogType == DialogType.doubleInput) {
            v_input1.setVisibility(View.VISIBLE);
            v_input2.setVisibility(View.VISIBLE);

        }

        // When no button text is given, the label keeps the layout's default.
        if(!TextUtils.isEmpty(mPositiveText)) {
            tv_invite.setText("" + mPositiveText);
        }

        //Set Listener
        _disposables.add(RxView.clicks(btn_close).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Close button: throttleFirst keeps only the first tap in each second, so a double tap
            // cannot call the negative listener twice. The input is cleared first, so getInputText
            // returns empty text after a close.
            if(et_input1 != null) {
                et_input1.setText("");
            }
            if (mNegativeListener != null) {
                mNegativeListener.onClick(btn_close);
            }
            dismissAllowingStateLoss();
        }));

        _disposables.add(RxView.clicks(btn_positive).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Stays disabled for the email and nickname types until validation passes,
            // because initSubmit disables the button. Clicks while disabled do nothing.
            if (!btn_positive.isEnabled()) {
                return;
            }
            // This is recorded before dismissal so that onDestroyView does not report a cancel;
            // the checkbox listener takes precedence, and only one of the two listeners runs.
            positiveClicked = true;
            if (mCheckBoxListener != null) {
                mCheckBoxListener.onPositiveClicked(MainDialog.this, checkbox.isChecked());
            } else if (mPositiveListener != null) {
                mPositiveListener.onClick(btn_positive);
            }
            dismissAllowingStateLoss();
        }));

        //configure popup size+margin
        v_root.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Runs on a layout pass once the screen size is known, and removes itself as
                    // its last step, so sizing happens once; if anything throws before the
                    // removal, the catch skips it and the sizing retries on the next layout.
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // mContext holds getActivity(), so the cast reaches the activity's
                            // window manager; a failure here ends in the catch below.
                            Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
                            Point size = new Point();
                            display.getSize(size);
                            int screenW = size.x;
                            int screenH = size.y;
                            Mylog.i("MainDialog", "rootWidth: " + screenW
                                    +  ", rootHeight: " + v_root.getMeasuredHeight()
                                    + ", screenW: " + screenW
                                    + ", screenH: " + screenH);

                            //popup size
                            RelativeLayout.LayoutParams popupParams = (RelativeLayout.LayoutParams) v_popup_bg.getLayoutParams();
                            // The popup width scales with the screen width: on a screen 1080
                            // pixels wide it becomes 835 pixels.
                            popupParams.width = (int) (screenW*0.77361f);
                            v_popup_bg.setLayoutParams(popupParams);

                            // On a screen 1080 pixels wide, these become 83 for the content sides,
                            // 35 for the title, 103 for the vertical padding and 71 for the bottom
                            // margin.
                            int content_side_margin = (int) (screenW*0.0777f);
                            int title_margin = (int) (screenW*0.03333f);
                            int vertical_margin = (int) (screenW*0.09583f);
                            int bottom_margin = (int) (screenW*0.06666f);

                            if(dialogType == DialogType.singleInputEmail) {

                            } else if(dialogType != DialogType.singleInputNickname){

                            }
                            // Only the sides and the top are padded; the bottom spacing comes from
                            // the padding and margins of the views below.
                            v_content.setPadding(content_side_margin, vertical_margin, content_side_margin, 0);

                            // Takes 9.5 dp off the bottom margin when the margin is larger; for
                            // example, 71 px on a density-3 screen minus 28 px gives 43. Otherwise
                            // the result is 0, and the code below falls back to the full bottom
                            // margin.
                            int message_padding_bottom = bottom_margin > getDp(9.5f) ? bottom_margin - getDp(9.5f) : 0;
                            if(mCoinData!=null) {

                                int coin = mCoinData.coin;
                                ConstraintLayout.LayoutParams bottomViewParams = (ConstraintLayout.LayoutParams) v_collect_bottom.getLayoutParams();
                                // The spacer under the coin row gets the same height as the
                                // message's bottom padding.
                                bottomViewParams.height = message_padding_bottom > 0 ? message_padding_bottom :  bottom_margin;
                                v_collect_bottom.setLayoutParams(bottomViewParams);

                                tv_title.setPadding(0, 0, 0, title_margin);
                            } else {
                                tv_title.setPadding(0, 0, 0, title_margin);
                            }
                            tv_message.setPadding(0, 0, 0, message_padding_bottom > 0 ? message_padding_bottom : bottom_margin);

                            v_toggle.setPadding(0, 0, 0, bottom_margin);
                            // Only plain singleInput gets a bottom margin under the first input;
                            // the email and nickname types leave that space to the message box
                            // below it.
                            setMargin(v_input1, 0, dialogType == DialogType.singleInput ? bottom_margin : 0);
                            // The message box's bottom margin fills whatever part of bottom_margin
                            // its own height leaves; for example, 71 minus a 50 px box gives 21,
                            // and a box taller than 71 gives 0.
                            int messageHeight = bottom_margin - v_input1_messageBox.getMeasuredHeight();
                            setMargin(v_input1_messageBox, 0, messageHeight > 0 ? messageHeight : 0);
                            // The second input sits a quarter margin below the first: with a
                            // bottom margin of 71 that is 17 px on top and 71 px below.
                            setMargin(v_input2, bottom_margin/4, bottom_margin);

                            v_root.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                        } catch (Exception e) {
                            if(!AppBuildType.isOfficial()){
                                e.printStackTrace();
                            }
                        }
                    }
                });

        // Loads through the application context without the memory cache; on failure the image
        // view hides again, and on success the message is pinned above the image and the sub
        // message below it.
        if(!TextUtils.isEmpty(mImageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(mContext.getApplicationContext())
                    .load(mImageUrl)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .dontAnimate()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setVisibility(View.GONE);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_message.getLayoutParams();
                                layoutParams.bottomToTop = R.id.imageView;
                                tv_message.setLayoutParams(layoutParams);

                                ConstraintLayout.LayoutParams subLayoutParams = (ConstraintLayout.LayoutParams) tv_message_sub.getLayoutParams();
                                subLayoutParams.topToBottom = R.id.imageView;
                                tv_message_sub.setLayoutParams(subLayoutParams);

                                imageView.setBackgroundColor(Color.TRANSPARENT);
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            } catch (Exception e) {
                                if(!AppBuildType.isOfficial()){
                                    e.printStackTrace();
                                }
                            }
                            // Returning false in both callbacks lets Glide continue its normal
                            // handling, so on success the drawable is still set on imageView.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Converts a dp value to pixels using the current display density and truncates the result;
     * for example, 9.5 at density 3 gives 28.
     */
    protected int getDp(float px) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
    }

    private final String HTML_PATTERN = "<(\"[^\"]*\"|\'[^\']*\'|[^\'\">])*>";
    private Pattern pattern = Pattern.compile(HTML_PATTERN);
    /**
     * Returns true only when the text contains the literal "<b>"; messages with other tags are
     * still set as plain text.
     */
    public boolean hasHTMLTags(String text){
        boolean hasHtmlTags = !TextUtils.isEmpty(text) && (text.indexOf("<b>")>-1);
        return hasHtmlTags;
    }
    /**
     * Updates both the stored text and the label; initView must have run first, because tv_invite
     * is found there.
     */
    public void setButtonText(String buttonText) {
        mPositiveText = buttonText;
        tv_invite.setText("" + mPositiveText);
    }

    /**
     * Requires more than 3 characters and a match against the Android email pattern; for example,
     * "a@b" fails on length before the pattern is tried.
     */
    private boolean checkEmail(String email){
        return email.length() > 3 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Any non-empty nickname passes the local check; availability is decided by the server in
     * verifyNickname.
     */
    private boolean checkNickname(String nickname){
        return nickname.length() > 0;
    }

    /**
     * Posting to et_input1 delays setup until after the current frame, when the prefilled text is
     * already in place; textChanges emits the current text on subscribe, so a prefilled value is
     * also validated after the one-second debounce.
     */
    private void setInput1EmailListener() {
        et_input1.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                // The button starts disabled and the warning line is cleared before any text is
                // checked.
                initSubmit();

                _disposables.add(RxTextView.textChanges(et_input1)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .filter(charSequence -> {
                            // Each debounced text first returns to the disabled state, so stale
                            // availability messages disappear, and only texts that pass the local
                            // check reach onNext. Throwing when mContext is null ends the stream
                            // through onError, which does nothing.
                            if (mContext == null) throw new Exception();
                            canUseName = false;
                            initSubmit();
                            if(dialogType == DialogType.singleInputNickname) {
                                return checkNickname(charSequence.toString());
                            } else {
                                return checkEmail(charSequence.toString());
                            }
                        })
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribeWith(new DisposableSubscriber<CharSequence>() {
                            @Override
                            public void onNext(CharSequence charSequence) {
                                if (mContext == null) {
                                    return;
                                }
                                // For email, the local check is enough, so the button is enabled
                                // here; for nicknames, the server decides through verifyNickname.
                                if(dialogType == DialogType.singleInputNickname) {
                                    verifyNickname(charSequence.toString());
                                } else {
                                    btn_positive.setEnabled(true);
                                    btn_positive.setBackgroundColor(AppThemeTool.getColors(mContext).getCircleA());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }

                        }));
            }
        });
    }

    /**
     * Only one server check runs at a time: any previous request is disposed before a new one
     * starts, and the spinner shows until a reply arrives.
     */
    final void verifyNickname(final String text) {
        if(mDisposableText!=null && !mDisposableText.isDisposed()) {
            mDisposableText.dispose();
        }
        showLoading();
        mDisposableText = MasterApplication.getInstance().createService(mContext, APISetting.class)
                .verifyUserNickname(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber mUserNicknameCheckResult) {
                        hideLoading();
                        String nickName = et_input1.getText().toString();
                        // The reply is ignored if the field text changed while the request ran, so
                        // a slow reply for an old name cannot enable the button for a new one.
                        if (text.equals(nickName) == false) {
                            return;
                        }
                        // Success enables submit and records the name; a non-zero return value
                        // shows the server's message; any other result shows the default
                        // unavailable text.
                        if (mUserNicknameCheckResult != null && mUserNicknameCheckResult.isSuccessful()) {
                            enableSubmit(text);
                        } else if(mUserNicknameCheckResult.getReturnValue() != 0) {
                            disableSubmit(mUserNicknameCheckResult.getMessage());
                        } else {
                            disableSubmit(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner hides; the button stays disabled, as
                        // initSubmit left it.
                        MasterApplication.getInstance().isServerError(mContext, e);
                        hideLoading();
                    }
                });
    }

    /**
     * Replaces both the top and bottom margins; the view's params must be ConstraintLayout params,
     * or the cast throws, which the layout listener catches.
     */
    private void setMargin(View view, int top, int bottom) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = top;
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
    }

    /**
     * Available state: stores the verified name, enables and recolors the button, and shows the
     * available message in its color.
     */
    private void enableSubmit(String name) {
        verifiedName = name;
        canUseName = true;
        btn_positive.setEnabled(true);
        btn_positive.setBackgroundColor(AppThemeTool.getColors(mContext).getCircleA());
        tv_warning.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.INVISIBLE);
        tv_warning.setText(R.string.username_available);
        tv_warning.setTextColor(ActivityCompat.getColor(mContext, R.color.username_available));
    }

    /**
     * Unavailable state: disables the button and shows the server message, or the default text
     * when the message is empty.
     */
    private void disableSubmit(String message) {
        canUseName = false;
        btn_positive.setEnabled(false);
        btn_positive.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_disabled));
        tv_warning.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(message)) {
            tv_warning.setText(R.string.username_not_available);
        } else {
            tv_warning.setText("" + message);
        }
        tv_warning.setTextColor(ActivityCompat.getColor(mContext, R.color.username_not_available));
    }

    /**
     * Neutral state used before each check: the button is disabled and the warning line is visible
     * but empty.
     */
    private void initSubmit() {
        canUseName = false;
        btn_positive.setEnabled(false);
        btn_positive.setBackgroundColor(ContextCompat.getColor(mContext, R.color.btn_disabled));
        tv_warning.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.INVISIBLE);
        tv_warning.setText("");
    }

    private void showLoading() {
        // Blanks the warning text and shows the spinner; hideLoading uses GONE, while the
        // submit-state methods use INVISIBLE.
        tv_warning.setText("  ");
        tv_warning.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loading_progressbar.setVisibility(View.GONE);
    }

    /**
     * Releases the pending nickname request, the soft keyboard, the display, checkbox, positive
     * and negative listeners, and all subscriptions, then nulls mContext, which the posted setup
     * and the text pipeline check before touching views. Exceptions are printed only in
     * non-official builds.
     */
    public void destroyAll() {
        try {
            if(mDisposableText!=null && !mDisposableText.isDisposed()) mDisposableText.dispose();
            if (et_input1 != null && mContext != null)
                ((InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_input1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            displayListener = null;
            mCheckBoxListener = null;
            mPositiveListener = null;
            mNegativeListener = null;
            if(_disposables!=null) {
                // clear disposes the current members, and dispose also makes the container dispose
                // anything added later.
                _disposables.clear();
                _disposables.dispose();
            }
            mContext = null;

            super.dismiss();
        } catch(Exception e) {
            if(!AppBuildType.isOfficial()){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the text of the first input only, or null before initView has bound it.
     */
    public String getInputText() {
        if(et_input1 != null) {
            return et_input1.getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        // Runs for every way the view goes away; positiveClicked separates the positive button
        // from all the others, and the cancel is reported before destroyAll runs.
        if(!positiveClicked && cancelListener!=null) {
            cancelListener.onCanceled();
        }
        destroyAll();
        super.onDestroyView();
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String title, @Nullable String message, @Nullable List<HyperLink> hyperLinkList, @Nullable String note,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText, int buttonColor,
                                         @Nullable View.OnClickListener negativeListener, boolean canCancel) {
        // Same as the nine-argument alert factory, with an explicit button color added.
        MainDialog dialog = newInstance(activity, title, message, hyperLinkList, note, positiveListener, buttonText, negativeListener, canCancel);
        dialog.setButtonColor(buttonColor);
        return dialog;
    }
    /**
     * Alert factory: canCancel drives three things at once, which are outside-tap closing, the
     * close button's visibility and the fragment's cancelable flag; activityName is copied from
     * the activity.
     */
    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String title, @Nullable String message, @Nullable List<HyperLink> hyperLinkList, @Nullable String note,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText,
                                         @Nullable View.OnClickListener negativeListener, boolean canCancel) {
        MainDialog dialog = new MainDialog();
        dialog.setDialogType(MainDialog.DialogType.alert);
        dialog.setmTitle(title);
        dialog.setmMessage(message);
        dialog.setmNote(note);
        if(hyperLinkList != null) {
            dialog.setmMessageLinks(hyperLinkList);
        }
        dialog.setmPositiveListener(positiveListener);
        dialog.setmPositiveText(buttonText);
        dialog.setmNegativeListener(negativeListener);

        dialog.setInternalCancelable(canCancel);
        dialog.setHasClose(canCancel);
        dialog.setCancelable(canCancel);
        dialog.activityName = activity.getActivityName();
        return dialog;
    }
    public static MainDialog newInstance(@NonNull BaseActivity activity,@NonNull String title, @Nullable String message,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText,
                                         @Nullable View.OnClickListener negativeListener, boolean canCancel) {
            // Forwards with no links and no note.
            return newInstance(activity, title, message, null, null, positiveListener, buttonText, negativeListener, canCancel);
    }
    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String title, @Nullable String message,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText, int buttonColor,
                                         @Nullable View.OnClickListener negativeListener, boolean canCancel) {
        return newInstance(activity, title, message, null, null, positiveListener, buttonText, buttonColor, negativeListener, canCancel);
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String title, @Nullable String message, @Nullable View.OnClickListener positiveListener,
                                         @NonNull String buttonText, boolean canCancel) {
        // Sets no negative listener, so the close button and outside taps only dismiss.
        MainDialog dialog = new MainDialog();
        dialog.setDialogType(MainDialog.DialogType.alert);
        dialog.setmTitle(title);
        dialog.setmMessage(message);
        dialog.setmPositiveListener(positiveListener);
        dialog.setmPositiveText(buttonText);

        dialog.setInternalCancelable(canCancel);
        dialog.setHasClose(canCancel);
        dialog.setCancelable(canCancel);
        dialog.activityName = activity.getActivityName();
        return dialog;
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, int dialogType, @NonNull String message, @Nullable String inputText, @Nullable String hint,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText,
                                         @Nullable View.OnClickListener negativeListener, boolean canCancel) {
        // Input factory: no title is set, and the message, initial text and hint feed the input
        // layout chosen by dialogType.
        MainDialog dialog = new MainDialog();
        dialog.setDialogType(dialogType);
        dialog.setmMessage(message);
        dialog.setmInputText(inputText);
        dialog.setmHint(hint);
        dialog.setmPositiveListener(positiveListener);
        dialog.setmPositiveText(buttonText);
        dialog.setmNegativeListener(negativeListener);

        dialog.setInternalCancelable(canCancel);
        dialog.setHasClose(canCancel);
        dialog.setCancelable(canCancel);
        dialog.activityName = activity.getActivityName();
        return dialog;
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String title, @Nullable String message, @NonNull String buttonText,
                                         @Nullable View.OnClickListener negativeListener, CheckBoxListener listener, boolean canCancel) {
        // Sets no positive listener; the positive button reports through the CheckBoxListener with
        // the checked state.
        MainDialog dialog = new MainDialog();
        dialog.setDialogType(MainDialog.DialogType.alert);
        dialog.setmTitle(title);
        dialog.setmMessage(message);
        dialog.setmPositiveText(buttonText);
        dialog.setmNegativeListener(negativeListener);
        dialog.setmCheckBoxListener(listener);
        dialog.setInternalCancelable(canCancel);
        dialog.setHasClose(canCancel);
        dialog.setCancelable(canCancel);
        dialog.activityName = activity.getActivityName();
        return dialog;
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String message,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText, boolean canCancel) {
        // Forwards with a null title, so the title stays hidden, and with no negative listener.
        return newInstance(activity, null, message, positiveListener, buttonText, null, canCancel);
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String message,
                                         @Nullable View.OnClickListener positiveListener, @NonNull String buttonText,
                                         @Nullable View.OnClickListener negativeListener, boolean canCancel) {
        return newInstance(activity, null, message, positiveListener, buttonText, negativeListener, canCancel);
    }

    public static MainDialog newInstance(@NonNull BaseActivity activity, @NonNull String message, boolean canCancel) {
        // Message-only dialog: the positive button has no listener, and the null text leaves the
        // layout's default label.
        return newInstance(activity, null, message, null, null, canCancel);
    }

    /**
     * Takes effect in onResume, so it must be set before the dialog resumes.
     */
    public void setCanCloseByBack(boolean canCloseByBack) {
        this.canCloseByBack = canCloseByBack;
    }

    @Override
    public void onResume() {

        super.onResume();

        // When enabled, the key listener dismisses on back and returns true for every key, so the
        // dialog's own key handling is bypassed.
        if (canCloseByBack) {
            final Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dismissAllowingStateLoss();
                        }
                        return true;
                    }
                });
            }

        }
    }
}
