/*
 * A non-cancelable dialog shows a winning number above a scratch-off surface that hides a set of
 * numbers. Once more than 90% of the surface is scratched, a result button appears with a win or
 * lose icon and text, and tapping it dismisses the dialog. The done flag makes the reveal run only
 * once, and isDone exposes it to callers. Rx subscriptions live in _disposables and are disposed
 * in dismiss, which also drops the context.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cooltechworks.views.ScratchTextView;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogScratchGameBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class ScratchGameDialog extends AniDialog {
    protected CompositeDisposable _disposables;
    Context mContext;

    /**
     * Chooses which icon and text the result button shows.
     */
    private boolean isWin;
    private String mWinNum;
    private Spannable mNumbers;

    /**
     * Set on the first report past 90% so that later percent updates do not repeat showResultBtn.
     */
    boolean done;
    private TextView tv_button;
    private IconImageView iv_button;
    private View btn, tv_info;
    AppColor mAppColor;
    public ScratchGameDialog(Context context, boolean isWin, String winNum, Spannable numbers) {
        super(context);
        this.mContext = context;
        this.isWin = isWin;
        this.mWinNum = winNum;
        this.mNumbers = numbers;

        // Back press and outside taps do not close the dialog; the result button is the way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WidgetDialogScratchGameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_scratch_game, null, false);
        mAppColor = AppThemeTool.getColors(mContext);
        binding.setAppColor(mAppColor);
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        _disposables = new CompositeDisposable();

        // Consuming every touch on the root and the card keeps taps from reaching anything beneath
        // the dialog.
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tv_info = findViewById(R.id.tv_info);
        TextView tv_message = findViewById(R.id.tv_message);
        // Concatenating with an empty string turns a null winNum into the text "null" instead of
        // failing.
        tv_message.setText(mWinNum + "");

        ScratchTextView scratchTextView = findViewById(R.id.scratchTextView);
        scratchTextView.setStrokeWidth(16);
        scratchTextView.setText(mNumbers);
        scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                // on reveal
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
                // on progress
                Mylog.i("", "v:" + percent);
                // percent is compared as a fraction, so the button appears once more than 0.9 of
                // the surface is scratched.
                if (percent > 0.9f) {
                    if (!done) {
                        done = true;
                        showResultBtn();
                    }
                }
            }
        });

        btn = findViewById(R.id.btn);
        iv_button = findViewById(R.id.iv_button);
        tv_button = findViewById(R.id.tv_button);
        // The result button starts hidden and disabled, so it cannot be tapped before the reveal.
        btn.setEnabled(false);
        btn.setVisibility(View.INVISIBLE);
        // throttleFirst lets only the first tap in each one-second window through to dismiss.
        _disposables.add(RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            dismiss();
        }));
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Swaps the hint for the result button; both outcomes tint the icon white and differ only in
     * the image and the text.
     */
    private void showResultBtn() {
        tv_info.setVisibility(View.INVISIBLE);
        btn.setVisibility(View.VISIBLE);
        btn.setEnabled(true);

        if (isWin) {
            iv_button.setImageResource(R.drawable.a_03shop_lotterywin);
            iv_button.setImageColor(mAppColor.getWhite());
            tv_button.setText(R.string.scratch_result_success);
        } else {
            iv_button.setImageResource(R.drawable.a_03shop_lotteryfail);
            iv_button.setImageColor(mAppColor.getWhite());
            tv_button.setText(R.string.scratch_result_fail);
        }
    }

    /**
     * Emits one value after a one-second delay and dismisses on the main thread; because it is
     * added to _disposables, a dismiss before the delay ends cancels it.
     */
    private void showResultDialog() {
        Observable<Boolean> observable = Observable.just(true);

        observable = observable.delay(1, TimeUnit.SECONDS);

        _disposables.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void dismiss() {
        try {
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }

            // The context is cleared before super.dismiss, and any exception from either step is
            // caught and printed only in non-official builds.
            mContext = null;
            super.dismiss();
        } catch (Exception ex) {
            if (!AppBuildType.isOfficial()) {
                ex.printStackTrace();
            }
        }
    }
}
