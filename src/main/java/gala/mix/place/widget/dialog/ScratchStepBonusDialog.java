/*
 * A non-cancelable dialog hides a coin bonus under a scratch-off surface and shows a result button
 * once more than 90% is scratched. The button's text depends on how many coins were won, and
 * tapping it dismisses the dialog. The done flag makes the reveal run once, and dismiss disposes
 * the click subscription and drops the context.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cooltechworks.views.ScratchTextView;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.WidgetDialogScratchStepBonusBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class ScratchStepBonusDialog extends AniDialog {
    protected CompositeDisposable _disposables;
    Context mContext;

    /**
     * Both the text under the scratch surface and the button's tier text come from this coin
     * count.
     */
    private int mCoins;

    boolean done;
    private TextView tv_button;
    private IconImageView iv_button;
    private View btn, tv_info;
    AppColor mAppColor;
    public ScratchStepBonusDialog(Context context, int coins) {
        super(context);
        this.mContext = context;
        this.mCoins = coins;
        // Back press and outside taps do not close the dialog; only the result button does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WidgetDialogScratchStepBonusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_scratch_step_bonus, null, false);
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

        ScratchTextView scratchTextView = findViewById(R.id.scratchTextView);
        scratchTextView.setStrokeWidth(16);
        // For 25 coins the hidden text reads "+25 Ⓒ".
        scratchTextView.setText("+" + mCoins + " Ⓒ");
        scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                // on reveal
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
                // on progress
                Mylog.i("", "v:" + percent);
                // percent is a fraction, so more than 0.9 scratched triggers the reveal, and done
                // keeps later updates from repeating it.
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
        // The button stays hidden and disabled until the reveal, and its clicks are throttled to
        // one per second.
        btn.setEnabled(false);
        btn.setVisibility(View.INVISIBLE);
        _disposables.add(RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            dismiss();
        }));
    }

    public boolean isDone() {
        return done;
    }

    private void showResultBtn() {
        tv_info.setVisibility(View.INVISIBLE);
        btn.setVisibility(View.VISIBLE);
        btn.setEnabled(true);

        // Tiers: 10 or fewer coins, including zero or negative, use the first text, 11 to 100 the
        // second, and over 100 the third; for example, 50 coins picks the second.
        if (mCoins <= 10) {
            tv_button.setText(R.string.step_coin_bonus_scratch_button1);
        } else if (mCoins <= 100) {
            tv_button.setText(R.string.step_coin_bonus_scratch_button2);
        } else {
            tv_button.setText(R.string.step_coin_bonus_scratch_button3);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (_disposables != null) {
                _disposables.clear();
                _disposables.dispose();
            }

            // The context is cleared before super.dismiss, and any exception is caught and printed
            // only in non-official builds.
            mContext = null;
            super.dismiss();
        } catch (Exception ex) {
            if (!AppBuildType.isOfficial()) {
                ex.printStackTrace();
            }
        }
    }
}
