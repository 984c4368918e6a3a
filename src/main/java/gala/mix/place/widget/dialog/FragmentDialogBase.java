/*
 * Provides the base for queued dialog fragments, one shown at a time per activity through the
 * application's DialogManager. show registers a new dialog to get its id and commits it only when
 * it heads its queue. onDestroyView hands control back so the next waiting dialog is shown, while
 * onActivityCreated and DialogManager.addItemToList call updateAnimation, which picks a window
 * animation from the dialog's place in the queue. It also builds an optional tap-to-refresh view
 * whose click subscription is released when the view is destroyed.
 */
package gala.mix.place.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class FragmentDialogBase extends DialogFragment {
    /**
     * Key of the DialogManager queue this dialog joins; subclasses set it before show.
     */
    String activityName;
    OnDismissedListener onDismissedListener;
    /**
     * Assigned by DialogManager on the first show, and also used as the fragment tag.
     */
    public int dialogId;

    Disposable mDisposableRetryButton;
    AVLoadingIndicatorView mInternalLoading;

    /**
     * Maps the mode to a window animation style: 0 fade, 1 fade-slide, 2 slide, 4 slide in from
     * the right and out to the left. Any other value, including the 3 that updateAnimation
     * produces, selects slide-fade.
     */
    public void setAnimationMode(int animationMode) {
        Mylog.i("FragmentDialogBase", "animationMode:" + animationMode + ", dialogId: " + dialogId);

        if (animationMode == 0) {
            setAnimation(R.style.Ani_fade);
        } else if (animationMode == 1) {
            setAnimation(R.style.Ani_fade_slide);
        } else if (animationMode == 2) {
            setAnimation(R.style.Ani_slide);
        } else if (animationMode == 4) {
            setAnimation(R.style.Ani_slide_InFromRight_OutToLeft);
        } else {
            setAnimation(R.style.Ani_slide_fade);
        }
    }

    /**
     * Writes the style into the current window attributes; before the dialog and its window exist
     * it only logs the failure.
     */
    private void setAnimation(int animation) {
        boolean result = false;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.windowAnimations = animation;
                result = true;
            }
        }

        if (!result) {
            Mylog.i("FragmentDialogBase", "changing animation Failed !!! , dialogId: " + dialogId);
        }
    }

    public int getDialogId() {
        return dialogId;
    }

    public void showFromDismissing(FragmentManager fragmentManager) {
        show(fragmentManager, true);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, false);
    }

    /**
     * The isAdded check stops a dialog that is already added from being queued or committed again.
     * commitAllowingStateLoss lets the commit go through even after the activity has saved its
     * state.
     */
    public void show(FragmentManager fragmentManager, boolean fromDismissing) {
        if (isAdded()) {
            return;
        }

        boolean result = false;

        // A re-show from the queue skips registration, because the dialog already has its id and
        // place in the queue.
        if (!fromDismissing) {
            Pair<Integer, Boolean> p = MasterApplication.getInstance().getDialogManager().addItemToList(this);
            result = p.second;
            dialogId = p.first;
        }

        // A newly queued dialog that is not at the head is only recorded; loadWatingDialog commits
        // it later through showFromDismissing.
        if (fromDismissing || result) {
            fragmentManager.beginTransaction().add(this, String.valueOf(dialogId)).commitAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        return isVisible();
    }

    public void setOnDismissedListener(OnDismissedListener onDismissedListener) {
        this.onDismissedListener = onDismissedListener;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog;
        if ((dialog = getDialog()) == null)
            return;

        // A transparent window background leaves only the dialog layout's own backgrounds visible.
        dialog.getWindow()
                .setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        boolean isResumed = false;

        // Without a dialog, the nearest FragmentActivity up the ContextWrapper chain is finished,
        // and the fragment drops dialog mode before super runs.
        if (getDialog() == null) {
            Context ctx = getContext();
            while (ctx instanceof ContextWrapper) {
                if (ctx instanceof FragmentActivity)
                    break;
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            if (ctx instanceof FragmentActivity) {
                ((FragmentActivity) ctx).finish();
            }
            setShowsDialog(false);
        }

        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        // The animation is only set for an activity that is present and not finishing, which also
        // skips the case above where the activity was just finished.
        isResumed = (activity != null && !activity.isFinishing());

        if (isResumed) {
            updateAnimation(true);
        }
    }

    /**
     * Chooses the animation from the queue position. isBlockedFront means another dialog heads the
     * queue or, on a resume, the head was just dismissed. isBlockedBehind means another dialog
     * waits after this one. For example, with [1,2,3] and 1 dismissed, dialog 2 reads the flag
     * (front) and sees 3 last (behind), which gives mode 2.
     */
    void updateAnimation(boolean isResumed) {
        boolean isBlockedFront = false;

        boolean result = MasterApplication.getInstance().getDialogManager().hasDialogAbove(activityName, dialogId);
        if (result) {
            isBlockedFront = true;
        } else if (isResumed && MasterApplication.getInstance().getDialogManager().isFrontDismissed()) {
            isBlockedFront = true;
            MasterApplication.getInstance().getDialogManager().setFrontDismissed(false);
        }

        boolean isBlockedBehind = MasterApplication.getInstance().getDialogManager().hasDialogBelow(activityName, dialogId);

        int animationMode = 0;
        if (isBlockedFront && isBlockedBehind) {
            animationMode = 2;
        } else if (isBlockedBehind) {
            animationMode = 1;
        } else if (isBlockedFront) {
            // Mode 3 has no case of its own in setAnimationMode, so it falls through to
            // slide-fade.
            animationMode = 3;
        } else {
            animationMode = 0;
        }

        setAnimationMode(animationMode);
    }

    @Override
    public void onDestroyView() {
        // The listener runs before the queue moves on, so it sees the dialog's queue still
        // unchanged.
        if (onDismissedListener != null) {
            onDismissedListener.onDismissed();
        }

        if (mDisposableRetryButton != null && !mDisposableRetryButton.isDisposed()) {
            mDisposableRetryButton.dispose();
        }

        // Advancing the queue needs the hosting activity's FragmentManager, so this has to run
        // while getActivity() still returns the activity.
        MasterApplication.getInstance().getDialogManager().loadWatingDialog(activityName, dialogId, getActivity().getSupportFragmentManager());
        super.onDestroyView();
    }

    /**
     * Adds to mainLayout a centred, clickable block with the icon above a "tap to refresh" label
     * and returns it. Clicks reach the observer at most once every two seconds, and any earlier
     * retry subscription is disposed first.
     */
    public View showRetryButton(Context c, int textColor, RelativeLayout mainLayout, int icon,
                                DisposableObserver<Object> disposableObserverClicked) {
        mInternalLoading = new AVLoadingIndicatorView(c);

        RelativeLayout refreshLayout = new RelativeLayout(c);
        RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        refreshParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        refreshLayout.setLayoutParams(refreshParams);
        mainLayout.addView(refreshLayout);

        RelativeLayout.LayoutParams refreshImgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        refreshImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        IconImageView refreshImage = new IconImageView(c);
        refreshImage.setId(R.id.layout1);
        refreshImage.setImageResource(icon);
        refreshImage.setImageColor(textColor);
        refreshImage.setLayoutParams(refreshImgParams);
        refreshLayout.addView(refreshImage);

        TextView refreshText = new TextView(c);
        refreshText.setId(R.id.layout2);
        refreshText.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDimensionPixelSize(R.dimen.font_05));
        refreshText.setTextColor(textColor);
        refreshText.setText(R.string.tap_to_refresh);
        // The 5dp top padding becomes pixels rounded to the nearest whole pixel: at density 3,
        // 5*3+0.5 = 15.5, which truncates to 15.
        refreshText.setPadding(0, (int) (5 * c.getResources().getDisplayMetrics().density + 0.5f), 0, 0);
        RelativeLayout.LayoutParams refreshTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        refreshTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        refreshTextParams.addRule(RelativeLayout.BELOW, refreshImage.getId());
        refreshText.setLayoutParams(refreshTextParams);

        // The theme's borderless selectable background gives the whole block touch feedback; the
        // TypedArray is recycled once the drawable has been read.
        TypedArray attributes = c.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless});
        Drawable bg = attributes.getDrawable(0);
        attributes.recycle();
        refreshLayout.setBackground(bg);

        refreshLayout.addView(refreshText);

        if (mDisposableRetryButton != null && !mDisposableRetryButton.isDisposed()) {
            mDisposableRetryButton.dispose();
        }
        this.mDisposableRetryButton = RxView.clicks(refreshLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeWith(disposableObserverClicked);

        return refreshLayout;
    }

    /**
     * Same as the colour overload, with the text colour taken from the palette's sub-text colour.
     */
    public View showRetryButton(Context c, AppColor colors, RelativeLayout mainLayout, int icon,
                                DisposableObserver<Object> disposableObserverClicked) {
        return showRetryButton(c, colors.getTextSub(), mainLayout, icon, disposableObserverClicked);
    }

    /**
     * Called from onDestroyView each time the dialog's view is torn down.
     */
    public interface OnDismissedListener {
        void onDismissed();
    }
}
