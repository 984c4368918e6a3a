/*
 * Abstract base for permission dialogs: subclasses must implement onResume, and
 * callCompleteListener notifies the single registered OnCompleteListener, doing nothing when none
 * is set; setting a new listener replaces the previous one.
 */
package gala.mix.place.widget.dialog;

import gala.mix.place.activity.BaseActivity;

public abstract class PermissionParentDialog extends BaseDialog {
    PermissionParentDialog.OnCompleteListener mOnCompleteListener;
    public void setOnCompleteListener(PermissionParentDialog.OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        public void onCompleted();
    }

    public PermissionParentDialog(BaseActivity activity) {
        super(activity);
    }

    public abstract void onResume();

    public void callCompleteListener() {
        if (mOnCompleteListener != null) {
            mOnCompleteListener.onCompleted();
        }
    }
}
