/*
 * Scans a QR code with the camera and uses the recovery id and password it contains to transfer an
 * account to this device. After the first layout pass sizes the camera area below v_line1,
 * checkCameraPerm either requests the camera permission or starts the camera. startCamera builds a
 * CameraManager and opens it once the SurfaceView has a surface, and a CaptureActivityHandler
 * hands decoded results to handleDecode. The isVisible, started, networking and hasSurface flags
 * decide when onResume may restart the camera and what onPause must release. A successful transfer
 * resets the user and finishes the activities of this affinity; a failed one resumes scanning.
 */
package gala.mix.place.activity.window;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import gala.mix.app_cache.realm.netModel.DUserRecoveryId;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.window.qrcode.CaptureActivityHandler;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.ActivityQrScannerBinding;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.camera.CameraManager;
import gala.mix.place.widget.QRCameraView;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.MainDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class QRScannerActivity extends BaseActivity {

    CameraManager cameraManager;
    SurfaceHolder.Callback mCallback;
    /**
     * Set true in onResume and false in onPause. startCamera does nothing while it is false, and
     * the request callbacks only resume scanning when it is true.
     */
    boolean isVisible;
    /**
     * Becomes true after the first successful permission check, so onResume only restarts the
     * camera once the initial start has happened.
     */
    boolean started;
    /**
     * True while the transfer request runs, so onResume does not restart the camera in the
     * meantime.
     */
    boolean networking;

    /**
     * A plain start with no extras; it is also used to reopen this screen once the permission is
     * granted.
     */
    public static void launch(Activity vActivity) {
        Intent intent = new Intent(vActivity, QRScannerActivity.class);
        vActivity.startActivity(intent);
    }

    @Override
    public String getActivityName() {
        return QRScannerActivity.class.getCanonicalName();
    }

    @BindView(R.id.qrCameraView)
    QRCameraView viewfinderView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.v_activity_root)
    RelativeLayout v_activity_root;
    /**
     * Tracks the surface between the surfaceCreated and surfaceDestroyed calls of mCallback.
     */
    private boolean hasSurface;
    private Unbinder unbinder;
    protected MainDialog mLocationDialog;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private Result lastResult;
    private CaptureActivityHandler handler;
    /**
     * The top of the camera area in pixels and the side of its square, computed by the layout
     * listener and passed to each new CameraManager.
     */
    private int yOffest;
    private int cameraSize;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewfinderView != null) viewfinderView.drawViewfinder();
        // Nulls the view fields bound in onCreate.
        if (unbinder != null) unbinder.unbind();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation, matching the call in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle vSavedInstanceState) {
        makeStatusBarTransparent();
        super.onCreate(vSavedInstanceState);
        overridePendingTransition(0, 0);
        // Inflates the layout through data binding, which only receives the app colour, and then
        // binds the same views with ButterKnife.
        ActivityQrScannerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scanner);
        binding.setAppColor(getAppColor());
        unbinder = ButterKnife.bind(this);
        titleBar.setTitle(getString(R.string.setting_myaccount_restore_title));
        // The back button's observer just runs onBackPressed; errors and completion are ignored.
        titleBar.setTitle(true, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Waits for a layout pass so positions and sizes are measured before the camera area is
        // derived.
        v_line1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (v_line1 == null) return;
                    int[] locationViewLine1 = new int[2];
                    v_line1.getLocationOnScreen(locationViewLine1);
                    // A is the bottom edge of v_line1 on screen, B is the root's width, and C is
                    // the root height left below that edge.
                    int A = locationViewLine1[1] + v_line1.getMeasuredHeight();
                    int B = v_activity_root.getMeasuredWidth();
                    int C = v_activity_root.getMeasuredHeight() - A;
                    // The area is a square sized as a fixed fraction of the smaller of B and C,
                    // centred vertically in the space below A. For example, A=300, B=1080 and a
                    // root height of 1800 give C=1500, cameraSize=(int)(1080*0.797222)=860 and
                    // yOffest=(1500-860)/2+300=620.
                    cameraSize = (int) (Math.min(B, C) * 0.797222f);
                    yOffest = (C - cameraSize) / 2 + A;
                    checkCameraPerm();
                    // Removed only after the steps above succeed; if any of them throws, the
                    // listener stays and retries on the next layout.
                    v_line1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Restarts the camera only after the first start and outside a transfer request. The
        // permission is checked again because it may have changed while paused.
        if (started && !networking) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        }
    }

    @Override
    public void onPause() {
        isVisible = false;
        // Releases the camera whenever the activity leaves the foreground. isVisible is cleared
        // first, so a late start does nothing.
        stopCamera();
        super.onPause();
    }

    /**
     * Each start builds a fresh CameraManager from the current size and offset and resets handler
     * and lastResult, so initCamera creates a new decode handler.
     */
    private void startCamera() {
        if (!isVisible) return;
        // Only QR codes are wanted, and the hint tells ZXing to expect an image containing just
        // the barcode.
        decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        decodeHints = hints;
        handler = null;
        lastResult = null;
        cameraManager = new CameraManager(getApplicationContext(), cameraSize, yOffest);
        viewfinderView.setCameraManager(cameraManager);
        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface already exists, the camera opens at once; otherwise it opens from
        // surfaceCreated. The callback is created only once. After stopCamera has detached it, it
        // is removed and added again so it stays registered a single time.
        if (hasSurface) {
            initCamera(holder);
        } else if (mCallback == null) {
            holder.addCallback(makeSurfaceCallback());
        } else {
            holder.removeCallback(mCallback);
            holder.addCallback(mCallback);
        }
    }

    /**
     * The decode handler is quit, waiting for it to finish, before the driver closes, because the
     * handler was built on the same camera manager. The callback is detached only when no surface
     * exists; while one does, the callback stays to report surfaceDestroyed.
     */
    private void stopCamera() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (cameraManager != null) cameraManager.closeDriver();
        if (!hasSurface && mCallback != null) {
            surfaceView.getHolder().removeCallback(mCallback);
        }
    }

    private SurfaceHolder.Callback makeSurfaceCallback() {
        mCallback = new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                Mylog.i(getActivityName(), "###### surfaceCreated ######");
                if (holder == null) {
                    Mylog.e(getActivityName(), "*** WARNING *** surfaceCreated() gave us a null surface!");
                }

                // Prevents a second open when surfaceCreated arrives while hasSurface is already
                // true.
                if (!hasSurface) {
                    hasSurface = true;
                    initCamera(holder);
                }

            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Mylog.i(getActivityName(), "###### surfaceChanged ###### h:" + holder + ", format: " + format + ",w: " + width + ", h:" + height);
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                Mylog.i(getActivityName(), "###### surfaceDestroyed ######");
                // Cleared so the next start waits for a new surface instead of using the destroyed
                // one.
                hasSurface = false;
            }
        };
        return mCallback;
    }

    /**
     * Throws on a null holder and only logs if the manager is already open. The handler is created
     * only when null, which startCamera ensures on each start.
     */
    private void initCamera(SurfaceHolder holder) {
        if (holder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        } else if (cameraManager.isOpen()) {
            Mylog.w(getActivityName(), "initCamera() while already open -- late SurfaceView callback?");
        } else {
            try {
                cameraManager.openDriver(holder);
                if (handler == null) {
                    handler = new CaptureActivityHandler(cameraManager, null,
                            null, null, new CaptureActivityHandler.ResultListener() {
                        @Override
                        public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
                            QRScannerActivity.this.handleDecode(result, barcode, scaleFactor);
                        }

                        @Override
                        public void drawViewfinder() {
                            Mylog.i(getActivityName(), "===== drawViewfinder ======");
                        }

                        @Override
                        public void returnScanResult(Intent intent) {
                            Mylog.i(getActivityName(), "===== returnScanResult ====== intent: " + intent);
                        }
                    });

                }
            } catch (IOException e) {
                // On failure the error is printed and handler stays null, so no decoding happens
                // until the camera is started again.
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Called through the handler's listener; it keeps the result and passes the raw text to the
     * transfer request.
     */
    public void handleDecode(Result vResult, Bitmap vBitmap, float scaleFactor) {
        lastResult = vResult;
        String text = vResult.getText();
        // The scanned text carries recovery credentials, so it is not logged
        Mylog.i(getActivityName(), "===== handleDecode");
        executeTransferApi(text);
    }

    /**
     * Malformed JSON leaves dUserRecoveryId null, and the scan is then ignored, as is a payload
     * with an empty or missing id or password.
     */
    private void executeTransferApi(String s) {
        DUserRecoveryId dUserRecoveryId = null;
        Gson gson = new Gson();
        try {
            dUserRecoveryId = gson.fromJson(s, DUserRecoveryId.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (dUserRecoveryId != null && !TextUtils.isEmpty(dUserRecoveryId.getRecoveryId()) && !TextUtils.isEmpty(dUserRecoveryId.getRecoveryPassword())) {
            // networking is set before stopCamera, so onResume cannot restart scanning while the
            // request runs.
            networking = true;
            stopCamera();
            showStrictLoading();
            final DUserRecoveryId recoveryId = dUserRecoveryId;
            // The Boolean emitted by getApiObservable on the io scheduler is ignored; flatMap
            // switches to the transferUser Single, whose result is observed on the main thread.
            // The subscription is kept in _disposables.
            _disposables.add(MasterApplication.getInstance().getApiObservable().subscribeOn(Schedulers.io()).flatMap(new Function<Boolean, Single<RNumber>>() {
                @Override
                public Single<RNumber> apply(@NonNull Boolean aBoolean) throws Exception {
                    return MasterApplication.getInstance().createService(QRScannerActivity.this, APISetting.class).transferUser(recoveryId.getRecoveryId(), recoveryId.getRecoveryPassword());
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<RNumber>() {
                @Override
                public void onSuccess(RNumber rNumber) {
                    hideLoading();
                    networking = false;
                    // Scanning resumes after both outcomes, as long as the screen is still
                    // visible.
                    if (isVisible) checkCameraPerm();
                    // On success the message is stored in the device settings, the extra steps are
                    // reset to 0, the application switches to a new user, and finishAffinity
                    // closes this activity and the ones below it with the same affinity.
                    if (rNumber.isSuccessful()) {
                        DeviceSetting.setTransferMessage(getApplicationContext(), getString(R.string.transfer_success_message));
                        UserSetting.setExtraSteps(QRScannerActivity.this, 0);

                        MasterApplication.getInstance().becomeNewUser();
                        finishAffinity();
                    } else {
                        // A reply not marked successful is passed to dealWithError.
                        dealWithError(rNumber);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    // Stack traces are printed only in non-official builds; the user sees a
                    // connectivity toast either way.
                    if (!AppBuildType.isOfficial()) e.printStackTrace();
                    networking = false;
                    if (isVisible) checkCameraPerm();
                    MasterApplication.getInstance().getConnectivityShowingToast();
                }


            }));

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from the settings screen checks again with recursive true: the camera
            // starts if access was granted there, and no new permission request is made.
            case settingReposeCode:
                checkCameraPerm(true);
            default:
                break;
        }
    }

    /**
     * Holds only the camera permission, requested under RequestCode.camera.
     */
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA
    };

    public void checkCameraPerm() {
        checkCameraPerm(false);
    }

    /**
     * With recursive true a refusal makes no new request, so the screen is left without a camera.
     * started is set even when startCamera returned early because the activity was not visible.
     */
    public void checkCameraPerm(boolean recursive) {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCamera == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            started = true;
        } else {
            if (!recursive) {
                ActivityCompat.requestPermissions(
                        this,
                        PERMISSIONS_STORAGE,
                        RequestCode.camera
                );
            }
        }
    }

    /**
     * Dismisses any dialog still showing, then offers two choices: open the system settings with
     * settingReposeCode, whose result returns through onActivityResult, or close this screen.
     * Exceptions while showing are only printed in non-official builds.
     */
    public void createDialogForStoragePermission() {
        try {
            if (mLocationDialog != null && mLocationDialog.isShowing()) {
                mLocationDialog.dismissAllowingStateLoss();
            }
            mLocationDialog = DialogFactory.getCameraPermission(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkTool.startSetting(QRScannerActivity.this, settingReposeCode);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            mLocationDialog.show(getSupportFragmentManager());
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }
    }

    /**
     * A grant restarts this screen through launch and finish rather than starting the camera here.
     * On a denial, a false rationale result, as after the user chose not to be asked again, shows
     * the settings dialog, while true closes the screen. An empty result array, as when the
     * request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestCode.camera:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launch(this);
                    finish();
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    if (!b) {
                        createDialogForStoragePermission();
                    } else {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the settings screen, matched in onActivityResult.
     */
    public final int settingReposeCode = 2352;

    private void initView() {
    }
}
