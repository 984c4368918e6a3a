/*
 * Shows a full-screen translucent loading overlay. When it is cancelable, the back key (through
 * setCancelable) and a tap on the backdrop both close it; every other touch is consumed.
 */
package gala.mix.place.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import gala.mix.place.R;
import gala.mix.place.constant.AppBuildType;

public class LoadingDialog extends Dialog {
    Context mContext;
    private boolean mCancelable;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        mCancelable = cancelable;
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_loading);

        initView();
    }

    private void initView() {
        findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger lift dismisses, and only for a cancelable dialog. Returning true
                // swallows the touch either way, so nothing beneath the overlay receives it.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mCancelable) {
                        dismiss();
                    }
                }
                return true;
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
