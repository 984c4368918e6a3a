/*
 * Fetches the user's recovery id and password from the server and shows them as a QR code.
 * onActivityCreated covers the QR area with a loading view, then waits for the API observable and
 * calls getUserRecoveryId on the io scheduler. The answer is handled on the main thread, where the
 * result object is turned into JSON with Gson and drawn by encodeAsQR into the image view. Both
 * callbacks hide the loading view first. The subscription is added to _disposables, which the base
 * fragment holds.
 */
package gala.mix.place.activity.window.setting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentCreateQrBinding;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.network.apiResult.RUserRecoveryId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Account backup: the recovery id and password from the server, as the JSON that
 * QRScannerActivity reads on the new device, drawn as a QR code.
 */
public class CreateQRFragment extends BaseContainerFragment {
    /**
     * Set in onCreateView. onActivityCreated and the success callback read it, so both rely on the
     * view already being created.
     */
    private FragmentCreateQrBinding binding;

    public static BaseContainerFragment getInstance() {
        return new CreateQRFragment();
    }

    @Override
    public String getTAG() {
        return CreateQRFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.setting_myaccount_gen_code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_qr, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shown before the request starts. Both onSuccess and onError call hideInternalLoading
        // before doing anything else.
        showDelayedLoading(mActivity, mActivity.getAppColor(), binding.vQrArea);
        _disposables.add(MasterApplication.getInstance()
                .getApiObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(b -> MasterApplication.getInstance().createService(mActivity, APISetting.class).getUserRecoveryId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RUserRecoveryId>() {
                    @Override
                    public void onSuccess(RUserRecoveryId r) {
                        hideInternalLoading();
                        // A reply that arrives but reports failure goes to dealWithError, and no
                        // code is drawn.
                        if (!r.isSuccessful()) {
                            mActivity.dealWithError(r);
                            return;
                        }
                        try {
                            // Only getResult() is serialized, not the whole response object.
                            binding.imageView.setImageBitmap(encodeAsQR(new Gson().toJson(r.getResult())));
                        } catch (WriterException e) {
                            // On an encoding failure the image stays empty; the stack trace is
                            // printed only outside the official build.
                            if (!AppBuildType.isOfficial()) e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideInternalLoading();
                        // Transport or parsing failures land here rather than in dealWithError.
                        MasterApplication.getInstance().isServerError(mActivity, e);
                    }
                }));
    }

    /**
     * Black on white, half the screen width square.
     */
    private Bitmap encodeAsQR(String text) throws WriterException {
        // The square side is half the screen width, e.g. a 1080 px wide screen gives 540.
        int size = getResources().getDisplayMetrics().widthPixels / 2;
        // Width and height are read back from the matrix below rather than assumed equal to size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index y * w + x matches the stride w passed to setPixels.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Offset 0 with stride w copies the whole array, row by row, into the bitmap.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
