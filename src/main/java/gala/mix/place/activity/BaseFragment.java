/*
 * Abstract fragment base that adds lifecycle logging, an Rx subscription container, and helpers
 * that place status views into a container the caller supplies: an empty-data message, a
 * tap-to-retry button and a loading spinner that appears only after a delay. The spinner is shared
 * state: showDelayedLoading schedules it, hideInternalLoading cancels the timer and removes it,
 * and the empty-data and retry helpers call hideInternalLoading first so their view replaces the
 * spinner. Text can be laid out as justified DocumentView blocks, one or more per input line, each
 * wrapped in its own vertical LinearLayout. Subclasses should touch _disposables only after
 * onActivityCreated has created it, since onDestroyView disposes it.
 */
package gala.mix.place.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bluejamesbond.text.DocumentView;
import com.bluejamesbond.text.hyphen.SqueezeHyphenator;
import com.bluejamesbond.text.style.JustifiedSpan;
import com.bluejamesbond.text.style.TextAlignment;
import com.bluejamesbond.text.util.ArticleBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.place.R;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment {

    /**
     * Scroll offset, in the same units as the y passed to setAlphaListShadow, at which the list
     * shadow reaches full opacity.
     */
    final float offSetRange = 150.f;
    /**
     * Created anew in each onActivityCreated and cleared and disposed in onDestroyView, so
     * subclass subscriptions added here end with the view.
     */
    protected CompositeDisposable _disposables;
    /**
     * Tap subscription of the current retry button; each showRetryButton call disposes the
     * previous one before subscribing again.
     */
    Disposable mDisposableRetryButton;
    /**
     * Pending delay timer from showDelayedLoading; disposing it before it fires means the spinner
     * is never added.
     */
    Disposable mLoadingDisposable;
    final boolean enableWeblinkClickable = false;
    /**
     * Spinner currently attached to a parent, or null when none; a non-null value makes
     * showDelayedLoading return at once.
     */
    AVLoadingIndicatorView mInternalLoading;

    abstract public String getTitle();

    /**
     * Supplies the label in every lifecycle log line and in the error log of the delayed-loading
     * timer.
     */
    abstract public String getTAG();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mylog.d(getString(R.string.app_name), "onCreate()-" + this.getTAG());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Mylog.d(getString(R.string.app_name), "onActivityCreated()-" + this.getTAG());
        // Runs after super so each creation of the activity gets a fresh container, replacing the
        // one disposed in the previous onDestroyView.
        _disposables = new CompositeDisposable();
    }

    public View showNoDataView(
            final BaseActivity activity,
            ViewGroup parent,
            int emptyIcon,
            String message) {
        // Uses the activity's white theme color for both the icon and the message.
        return showNoDataView(activity, activity.getAppColor().getWhite(), parent, emptyIcon, message);
    }

    public View showNoDataView(
            final BaseActivity activity,
            ViewGroup parent,
            int emptyIcon,
            int stringResId) {
        return showNoDataView(activity, activity.getAppColor().getWhite(), parent, emptyIcon, stringResId);
    }

    public View showNoDataView(
            final BaseActivity activity,
            int color,
            ViewGroup parent,
            int emptyIcon,
            int stringResId) {
        // Resolves the string resource here, then reuses the String variant.
        return showNoDataView(activity, color, parent, emptyIcon, getString(stringResId));
    }

    /**
     * 沒有資料時呈現的畫面
     */
    public View showNoDataView(
            final BaseActivity activity,
            int color,
            ViewGroup parent,
            int emptyIcon,
            String message) {

        // Cancels a pending or visible spinner first, so the empty-data view is not drawn under a
        // loading indicator.
        hideInternalLoading();

        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout to parent and returns parent itself, so
        // the lookups below search from parent and the method returns the layout's root found by
        // id.
        final View view = inflater.inflate(R.layout.layout_empty, parent, true);

        // 最上層的layout
        View v_root = view.findViewById(R.id.v_empty_root);
        // 空資料的圖示
        IconImageView iconImageView = (IconImageView) view.findViewById(R.id.iv_emptyIcon);
        iconImageView.setImageResource(emptyIcon);
        iconImageView.setImageColor(color);
        // 空資料的提示訊息
        TextView tv_empty_message = (TextView) view.findViewById(R.id.tv_emptyMessage);
        tv_empty_message.setText(message);
        tv_empty_message.setTextColor(color);
        tv_empty_message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return v_root;
    }

    public View showRetryButton(Context context,
                                int color,
                                RelativeLayout parent,
                                int retryIcon,
                                final DisposableObserver<Object> observer) {

        // With no parent nothing is added, the spinner is left as it is, and the caller gets null.
        if (parent == null) {
            return null;
        }

        hideInternalLoading();

        /**
         * 重新連線(Tap to refresh)
         */
        RelativeLayout rl_refresh = new RelativeLayout(context);
        // Wrapper centered in the parent; the icon and text are centered horizontally inside it,
        // with the text placed below the icon.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl_refresh.setLayoutParams(layoutParams);
        parent.addView(rl_refresh);

        // icon
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        ImageView iv = new ImageView(context);
        // The ImageView needs an id so the text's BELOW rule can refer to it.
        iv.setId(R.id.layout1);
        iv.setImageResource(retryIcon);
        iv.setLayoutParams(lp);
        rl_refresh.addView(iv);

        // text
        TextView tv = new TextView(context);
        tv.setId(R.id.layout2);
        // The dimension is read in pixels, so the size unit must be PX to avoid scaling it a
        // second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_05));
        tv.setTextColor(color);
        tv.setText(R.string.tap_to_refresh);

        // Converts 5 dp to whole pixels with rounding: density 2.0 gives 10.5, cut to 10; density
        // 2.625 gives 13.625, cut to 13.
        int padding = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        tv.setPadding(0, padding, 0, 0);

        lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.BELOW, iv.getId());
        tv.setLayoutParams(lp);

        // Reads the theme's borderless selectable background to give taps a touch feedback; the
        // TypedArray is recycled once the drawable is taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{
                android.R.attr.selectableItemBackgroundBorderless
        });
        Drawable d = a.getDrawable(0);
        a.recycle();
        rl_refresh.setBackground(d);

        rl_refresh.addView(tv);
        // Disposes the previous button's tap subscription so only the newest observer receives
        // taps.
        if (mDisposableRetryButton != null && !mDisposableRetryButton.isDisposed()) {
            mDisposableRetryButton.dispose();
        }
        // throttleFirst lets the first tap through and drops further taps for the next 2 seconds,
        // so a burst of taps triggers one retry.
        mDisposableRetryButton = RxView.clicks(rl_refresh)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeWith(observer);

        return rl_refresh;
    }

    public View showRetryButton(
            Context context,
            AppColor color,
            RelativeLayout parent,
            int retryIcon,
            final DisposableObserver<Object> observer) {
        // Uses the palette's white color for the retry text.
        return showRetryButton(context, color.getWhite(), parent, retryIcon, observer);
    }

    private void addInternalLoading(
            Context context,
            AppColor color,
            RelativeLayout parent,
            int dimensionPixelSize,
            String indicatorStyle) {
        addInternalLoading(context, color.getWhite(), parent, dimensionPixelSize, indicatorStyle);
    }

    /**
     * Builds a square spinner of dimensionPixelSize pixels, or of the remoteview_progress_size
     * dimension when the size is 0 or negative, centered in parent; a null or empty indicatorStyle
     * selects AppUIControl.AVLoadingStyle_common.
     */
    private void addInternalLoading(
            Context context,
            int color,
            RelativeLayout parent,
            int dimensionPixelSize,
            String indicatorStyle) {
        mInternalLoading = new AVLoadingIndicatorView(context);
        if (dimensionPixelSize <= 0) {
            dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.remoteview_progress_size);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                dimensionPixelSize,
                dimensionPixelSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mInternalLoading.setLayoutParams(layoutParams);
        // indicator
        mInternalLoading.setIndicator(
                TextUtils.isEmpty(indicatorStyle) ?
                        AppUIControl.AVLoadingStyle_common :
                        indicatorStyle);
        mInternalLoading.setIndicatorColor(color);

        parent.addView(mInternalLoading);
    }

    /**
     * Schedules the spinner instead of showing it: it appears only if hideInternalLoading has not
     * been called within AppUIControl.time_loading_internal milliseconds, so a load that ends
     * sooner shows none.
     */
    public void showDelayedLoading(
            final Context context,
            final int color,
            final RelativeLayout parent,
            final int dimensionPixelSize,
            final String indicatorStyle) {
        // A spinner is already on screen, so nothing new is scheduled.
        if (mInternalLoading != null) {
            return;
        }
        // Starts a timer only when none is pending, so repeated calls during the wait do not stack
        // spinners.
        if (mLoadingDisposable == null || mLoadingDisposable.isDisposed()) {
            // The delayed emission is moved to the main thread with observeOn because adding a
            // view must happen on the UI thread.
            mLoadingDisposable = Observable.just(true)
                    .delay(AppUIControl.time_loading_internal, TimeUnit.MILLISECONDS) // first delay
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        public void onError(Throwable e) {
                            Mylog.e(getTAG(), "error:" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Null checks on parent and context leave a fired timer without a view
                            // to add.
                            if (parent != null && context != null) {
                                addInternalLoading(context, color, parent, dimensionPixelSize, indicatorStyle);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public void showDelayedLoading(
            final Context context,
            final AppColor color,
            final RelativeLayout parent,
            final int dimensionPixelSize,
            final String indicatorStyle) {
        showDelayedLoading(context, color.getWhite(), parent, dimensionPixelSize, indicatorStyle);
    }

    public void showDelayedLoading(
            final Context context,
            final AppColor color,
            final RelativeLayout parent) {
        // A size of 0 and a null style make addInternalLoading use the default dimension and
        // indicator.
        showDelayedLoading(context, color.getWhite(), parent, 0, null);
    }

    public void showDelayedLoading(
            final Context context,
            final int color,
            final RelativeLayout parent) {
        showDelayedLoading(context, color, parent, 0, null);
    }

    /**
     * Cancels a timer that has not fired yet, then detaches any shown spinner from whatever parent
     * holds it and clears the field so a later showDelayedLoading can schedule again.
     */
    public void hideInternalLoading() {
        if (mLoadingDisposable != null && !mLoadingDisposable.isDisposed()) {
            mLoadingDisposable.dispose();
        }
        if (mInternalLoading != null) {
            ViewGroup parent = (ViewGroup) mInternalLoading.getParent();
            if (parent != null) {
                parent.removeView(mInternalLoading);
            }
            mInternalLoading = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Mylog.d(getString(R.string.app_name), "onResume()-" + this.getTAG());
    }

    @Override
    public void onPause() {
        super.onPause();
        Mylog.d(getString(R.string.app_name), "onPause()-" + this.getTAG());
    }

    @Override
    public void onDestroyView() {
        // Disposes the pending timer before the view goes away, so onNext cannot add a spinner to
        // a torn-down layout.
        if (mLoadingDisposable != null && !mLoadingDisposable.isDisposed()) {
            mLoadingDisposable.dispose();
        }
        // clear ends the subscriptions it holds, and dispose marks the container finished;
        // onActivityCreated makes a new one next time.
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
        }
        Mylog.d(getString(R.string.app_name), "onDestroyView()-" + this.getTAG());
        // super runs last, after the subscriptions tied to the view have been ended.
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Mylog.d(getString(R.string.app_name), "onSaveInstanceState()-" + this.getTAG());
    }

    /**
     * 擷取Fragment這個物件是否正在顯示狀態(佔螢幕)的hint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Mylog.d("winwalk", "setUserVisibleHint(" + isVisibleToUser + ")-" + this.getTAG());
    }

    @Override
    public void onDestroy() {
        Mylog.d(getString(R.string.app_name), "onDestroy()-" + this.getTAG());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Mylog.d(getString(R.string.app_name), "onDetach()-" + this.getTAG());
        super.onDetach();
    }


    /**
     * Maps a scroll offset to shadow opacity: y from 0 to 150 scales linearly, e.g. y 75 gives
     * 0.5; above 150 stays 1; below 0 stays 0. A null shadow is ignored.
     */
    public void setAlphaListShadow(
            final View shadow,
            final float y) {

        if (shadow == null)
            return;

        if (0.f <= y && y <= offSetRange) {
            shadow.setAlpha(y / offSetRange);
        } else if (y > offSetRange) {
            shadow.setAlpha(1f);
        } else {
            shadow.setAlpha(0f);
        }
    }


    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(final String html) {
        Spanned result;
        // From API 24 the flag-taking overload is used with legacy mode; older versions use the
        // single-argument call, whose deprecation the annotation silences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    // Link detection is switched off: no link position is ever reported.
    public Pair<Integer, Integer> getWebLinkIndex(String s) {
        LinkTool.urlPattern.matcher(s);
        // A start and end of -1 mean no link; addDocumentView treats a start of 0 as a line that
        // opens with a link and any start above -1 as where plain text stops.
        int indexStart = -1;
        int indexEnd = -1;
        return new Pair<>(indexStart, indexEnd);
    }


    /**
     * 將連結部分獨立出來variable後再獨立切割,
     * 這樣才能見真正連結的部分變成clickable,
     * 不用帶其他的string.
     */
    public void addDocumentView(
            final ViewGroup parent,
            final String appendHtml,
            final int viewId) {

        // Each line of the text becomes one or more DocumentView blocks added to parent in order;
        // a link prefix gets its own clickable block and the text before a link its own plain
        // block.
        for (String _temp : appendHtml.split("\n")) {

            if (TextUtils.isEmpty(appendHtml)) {
                continue;
            }

            // Each pass renders one piece from the front of temp and keeps the rest in _temp; the
            // loop stops when nothing is left. Because the test comes after the body, an empty
            // line still adds one empty block.
            do {

                String temp = _temp;
                Pair<Integer, Integer> urlIndexPair = getWebLinkIndex(temp);

                // A link at the very start of the line: the link text alone forms a clickable
                // block.
                if (urlIndexPair.first == 0) {

                    ArticleBuilder articleBuilder = new ArticleBuilder();
                    // The link runs from index 0 up to the end index, which is exclusive.
                    final String finalLink = temp.substring(0, urlIndexPair.second);
                    // string to ClickableSpan holder
                    articleBuilder.append(finalLink, false,
                            new RelativeSizeSpan(1.0f),
                            new JustifiedSpan(),
                            new ClickableSpan() {

                                @Override
                                public void onClick(View textView) {
                                    String str = finalLink;
                                    String ccc = str.substring(str.length() - 1, str.length());
                                    if (ccc.equals(".")) {
                                        str = str.substring(0, str.length() - 1);
                                    }
                                    if (!str.toLowerCase().startsWith("http://") && !str.toLowerCase().startsWith("https://")) {
                                        str = "http://" + str;
                                    }
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(str));

                                    startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {

                                    // Draws the link text in a fixed teal-blue color and
                                    // underlined.
                                    ds.setColor(Color.parseColor("#ff05c5cf"));

                                    // 加底線
                                    ds.setUnderlineText(true);
                                }
                            });

                    // The rest of the line after the link goes on to the next pass; if the link
                    // was the whole line, the loop ends.
                    if (finalLink.length() != temp.length()) {
                        temp = temp.substring(urlIndexPair.second, temp.length());
                    } else {
                        temp = "";
                    }

                    // The returned DocumentView gets squeeze hyphenation and a click listener on
                    // its viewport that opens the same link, so a tap anywhere on the block opens
                    // it.
                    DocumentView documentView = addDocumentView(parent, articleBuilder, viewId, false);
                    documentView.getDocumentLayoutParams().setHyphenator(SqueezeHyphenator.getInstance());
                    documentView.getDocumentLayoutParams().setHyphenated(true);
                    documentView.getViewportView().setClickable(true);
                    documentView.getViewportView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String str = finalLink;
                            String ccc = str.substring(str.length() - 1, str.length());
                            if (ccc.equals(".")) {
                                str = str.substring(0, str.length() - 1);
                            }
                            if (!str.toLowerCase().startsWith("http://") && !str.toLowerCase().startsWith("https://")) {
                                str = "http://" + str;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(str));
                            startActivity(intent);
                        }
                    });

                } else {

                    ArticleBuilder articleBuilder = new ArticleBuilder();
                    int lastIndex = temp.length();

                    // addDocumentView指的是一行的訊息, 裡面有可能有足數個網址連結
                    // urlIndexPair指的是每一個網址連結
                    if (urlIndexPair.first > -1) {
                        // Plain text stops where the next link begins; with no link, lastIndex
                        // stays at the line length, so the whole line forms one block. For
                        // example, "hello" with start -1 gives lastIndex 5, link "hello", and temp
                        // becomes "", which ends the loop.
                        lastIndex = urlIndexPair.first;
                    }
                    final String link = temp.substring(0, lastIndex);
                    articleBuilder.append(link, articleBuilder.length() == 0,
                            new RelativeSizeSpan(1.0f),
                            new JustifiedSpan());
                    Mylog.i(getTAG(), "==== link:" + link);
                    Mylog.i(getTAG(), "==== temp:" + temp);
                    Mylog.i(getTAG(), "==== link.length():" + link.length() + ",   temp.length():" + temp.length());
                    Mylog.i(getTAG(), "==== lastIndex:" + lastIndex);


                    // Keeps the text from the link start onward for the next pass, where it opens
                    // with the link.
                    if (link.length() != temp.length()) {
                        temp = temp.substring(lastIndex, temp.length());
                    } else {
                        temp = "";
                    }

                    addDocumentView(parent, articleBuilder, viewId, false);
                }

                // Hands the rest of the line to the loop test and to the next pass.
                _temp = temp;
            } while (!TextUtils.isEmpty(_temp));
        }
    }

    public DocumentView addDocumentView(
            final ViewGroup parent,
            final CharSequence sequence,
            final int viewId) {
        // Non-reversed layout.
        return addDocumentView(parent, sequence, viewId, false);
    }

    /**
     * Builds a justified, uncached DocumentView in the theme's sub color at 16 sp and the default
     * typeface, fades it in, wraps it in a full-size vertical LinearLayout added to parent, and
     * returns the DocumentView so callers can adjust it further.
     */
    public DocumentView addDocumentView(
            final ViewGroup parent,
            final CharSequence sequence,
            final int viewId,
            final boolean reverse) {
        DocumentView documentView = new DocumentView(parent.getContext(), viewId);
        documentView.getDocumentLayoutParams().setTextColor(AppThemeTool.getColors(parent.getContext()).getSub());
        documentView.getDocumentLayoutParams().setTextTypeface(Typeface.DEFAULT);
        documentView.getDocumentLayoutParams().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        documentView.getDocumentLayoutParams().setTextAlignment(TextAlignment.JUSTIFIED);
        documentView.setCacheConfig(DocumentView.CacheConfig.NO_CACHE);

        // 设置倍行距
        documentView.getDocumentLayoutParams().setLineHeightMultiplier(1.0f);

        // 设置是否反序
        documentView.getDocumentLayoutParams().setReverse(reverse);
        // The text is set after all layout parameters, so the first layout uses them.
        documentView.setText(sequence);

        // Fade-in lasts 800 ms, advancing every 30 ms.
        documentView.setFadeInDuration(800);
        documentView.setFadeInAnimationStepDelay(30);
        // Cubic ease-in: time is first scaled to a 0..1 fraction, so at half the duration the
        // result is start + 0.125 × end, and at the full duration start + end.
        documentView.setFadeInTween((time, start, end, duration) -> {
            time /= duration;
            return end * time * time * time + start;
        });

        // Each block gets its own wrapper layout, so successive calls stack blocks in the order
        // they were added.
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);

        linearLayout.addView(documentView);
        parent.addView(linearLayout);
        return documentView;
    }

}
