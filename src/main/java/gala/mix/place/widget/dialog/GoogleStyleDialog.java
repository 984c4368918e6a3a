/*
 * Shows a full-screen translucent dialog with a message and one button. The button runs the
 * caller's listener and then dismisses the dialog.
 */
package gala.mix.place.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;

public class GoogleStyleDialog extends Dialog {
    String mMessage;
    private View.OnClickListener mPositiveListener;
    Context mContext;
    private boolean mCancelable;

    public GoogleStyleDialog(Context context, String message, View.OnClickListener mPositive) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mMessage = message;
        mPositiveListener = mPositive;
        // Nothing else assigns this flag, so taps on the backdrop are consumed without dismissing
        // the dialog.
        mCancelable = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_google_style);
        initView();
    }

    private void initView() {
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mCancelable) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Returning true consumes every touch on the content view itself.
        findViewById(R.id.v_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        TextView tv_message = findViewById(R.id.tv_message);
        // Concatenating with an empty string passes a String, so a null message appears as the
        // literal text null.
        tv_message.setText("" + mMessage);

        findViewById(R.id.button_bt_flat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(view);
                }
                // The dialog dismisses after the listener runs, whether or not a listener was
                // given.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        try {
            mContext = null;
            super.dismiss();
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) {
                e.printStackTrace();
            }
        }
    }
}
