/*
 * Shows a three-column grid of wallpaper pictures, loaded on an IO thread either from a remote
 * theme list or from the device image store depending on the adapter's isLoadFromRemote flag, with
 * a null entry kept at position 0. Tapping a picture inflates a preview overlay into v_root once
 * and shows a ViewPager over the same list, while the adapter's toggle callback opens the system
 * photo picker and previews the picked image in an ImageView. The overlay's button copies the
 * chosen image into the background image file, or passes an http(s) address through unchanged,
 * then stores it as the app theme background and launches the main screen. Back presses unwind in
 * order: cancel a running save, then close the overlay, then leave. The hasNewWindow and
 * mIsLocalPhotoDisplaying flags block re-entry while a preview is open, and onDestroy disposes the
 * streams and detaches adapters, listeners and decorations.
 */
package gala.mix.place.activity.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.safedk.android.utils.Logger;
import com.wang.avi.AVLoadingIndicatorView;

import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.home.MarginDecoration;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.ActivityImagePickerBinding;
import gala.mix.place.databinding.ActivityImagePickerGalleryBinding;
import gala.mix.place.model.GalleryPicture;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APISetting;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.ImageController;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.PedometerView;
import gala.mix.place.widget.TitleBar;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImagePickerGalleryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Grid adapter whose list may start with a null entry; code that copies the list for the pager
     * strips that entry first.
     */
    ImagePickerGalleryAdapter mAdapter;
    private Unbinder unbinder;
    @BindView(R.id.v_root)
    RelativeLayout v_root;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Rebuilt on every grid preview in the list-based loadLockScreenPreview and dropped by
     * clearSub, so it is null whenever no grid preview has been opened.
     */
    ImagePickerPagerAdapter mPagerAdapter;
    GridLayoutManager mGridLayoutManager;

    /**
     * Views of the preview overlay, looked up once when the overlay is first inflated; they stay
     * null until then, which is why onBackPressed and onResume check them before use.
     */
    View v_sub;
    TitleBar titleBarSub;
    PedometerView pedometerViewSub;
    ViewPager viewPagerSub;
    ImageView iv_background;
    View iv_arrow_left;
    View iv_arrow_right;
    ThemeRelativeLayoutButton btn_buttonSub;

    @BindView(R.id.v_fragment_root)
    RelativeLayout v_fragment_root;
    /**
     * Created lazily by the first loadStoreList call and only shown or hidden afterwards.
     */
    AVLoadingIndicatorView v_loading;

    @Override
    public String getActivityName() {
        return ImagePickerGalleryActivity.class.getCanonicalName();
    }

    /**
     * Goes through the static wrapper at the bottom of the class, which logs the call and skips a
     * null intent.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ImagePickerGalleryActivity.class);
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
    }

    @Override
    protected void onDestroy() {
        // A save still running would otherwise call back into this activity after it is destroyed.
        if (mDisposableSave != null && !mDisposableSave.isDisposed()) {
            mDisposableSave.dispose();
        }
        // clearSub needs viewPagerSub, so it must run before the reference is nulled on the next
        // line.
        clearSub();
        viewPagerSub = null;

        if(null != mPickMedia) {
            mPickMedia.unregister();
            mPickMedia = null;
        }

        if (mDisposablePhotoLoad != null && !mDisposablePhotoLoad.isDisposed()) {
            mDisposablePhotoLoad.dispose();
        }
        // Holds the arrow and button click subscriptions added when the overlay is inflated; clear
        // disposes them and dispose stops the container from accepting new ones.
        if (_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
        }

        // Adapter, decoration and span lookup are detached before the fields are nulled, so the
        // RecyclerView keeps no reference back to them.
        recyclerView.setAdapter(null);
        recyclerView.removeItemDecoration(mMarginDecoration);
        mMarginDecoration = null;
        mGridLayoutManager.setSpanSizeLookup(null);
        mGridLayoutManager = null;
        mAdapter = null;
        Glide.get(ImagePickerGalleryActivity.this).clearMemory();
        super.onDestroy();
        // Unbinding happens after super.onDestroy, so the bound views stay usable during the
        // teardown above.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Both null checks make this callable before the overlay was ever built; the listener field is
     * cleared even when it could not be removed.
     */
    private void clearSub(){
        if(null != viewPagerSub) {
            viewPagerSub.setAdapter(null);
        }
        mPagerAdapter = null;
        if(null != viewPagerSub && null != mOnPageChangeListener) {
            viewPagerSub.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs the scale-out transition after the activity is marked finishing, matching the
        // scale-in started in onCreate.
        animatingScaleOut();
    }

    @Override
    public void onBackPressed() {
        // The local-photo flag is cleared on every back press, whichever branch below runs, so
        // grid taps work again once the overlay is gone.
        if(mIsLocalPhotoDisplaying){
            mIsLocalPhotoDisplaying = false;
        }

        // The loading indicator is shown by saveImage, so a back press during a save hides it and
        // cancels the save instead of leaving the screen.
        if (isLoadingShowing()) {
            hideLoading();
            if (mDisposableSave != null && !mDisposableSave.isDisposed()) {
                mDisposableSave.dispose();
            }
        } else if (null != v_sub && v_sub.isShown()) {
            // Resetting hasNewWindow lets the next tap open a preview again, because
            // loadLockScreenPreview returns early while it is true.
            hasNewWindow = false;
            v_sub.setVisibility(View.GONE);
            clearSub();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setSkipGradient(true);
        super.onCreate(savedInstanceState);

        super.animatingScaleIn();

        // The content view must exist before ButterKnife binds the annotated fields, hence data
        // binding first and ButterKnife second.
        ActivityImagePickerGalleryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_image_picker_gallery);
        binding.setAppColor(getAppColor());
        unbinder = ButterKnife.bind(this);

        // 1. initial title bar
        getTitleForGallery();
        titleBar.hideTitleAndBack();

        // 2. initial main recycler view
        initMainRecyclerView();

        MasterApplication.getInstance().getConnectivityShowingToast();
        setAnalyticsUserProperty("upload_wallpaper");

        // The launcher is registered in onCreate because registration must happen before the
        // activity is started; a null uri means the user cancelled and nothing opens, while a
        // picked image goes to the local branch with position -1, which that branch does not use.
        mPickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), (uri) -> {
            if (uri != null) {
                loadLockScreenPreview(-1, uri);
            }
        });
    }

    private void getTitleForGallery() {
        // The close icon routes through onBackPressed so it follows the same cancel,
        // close-overlay, leave order.
        titleBar.setOnRightIcon(R.drawable.a_00common_close, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                ImagePickerGalleryActivity.this.onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                Mylog.e(getActivityName(), "error:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
        titleBar.hideTitleAndBack();
    }

    MarginDecoration mMarginDecoration;

    private void initMainRecyclerView() {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Turning off change animations makes a changed cell rebind in place without a cross-fade.
        if(animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mGridLayoutManager);
        // Every cell takes one of the three spans, so each row holds exactly three pictures.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mMarginDecoration = new MarginDecoration(this, 3);
        recyclerView.addItemDecoration(mMarginDecoration);

        // The callbacks ignore taps while a picked local photo is shown, so a grid tap cannot open
        // a second preview over it.
        if (null == mAdapter) {
            mAdapter = new ImagePickerGalleryAdapter(this, GlideApp.with(this), getAppColor(), new ImagePickerGalleryAdapter.OnMenuClicked() {
                @Override
                public void onToggleClicked() {
                    // open local photo
                    if(!mIsLocalPhotoDisplaying){
                        toggle();
                    }

                }

                @Override
                public void onMenuClicked(int position, GalleryPicture galleryPicture) {
                    // open lock screen viewer
                    if(!mIsLocalPhotoDisplaying){
                        loadLockScreenPreview(position, null);
                    }
                }
            });
        }
        recyclerView.setAdapter(mAdapter);

        // menu
        mAdapter.getList().add(0, null);
        mAdapter.notifyItemInserted(0);

        loadStoreList();
    }

    ActivityResultLauncher<PickVisualMediaRequest> mPickMedia;
    boolean mIsLocalPhotoDisplaying;

    private void toggle() {
        if (null == mPickMedia) {
            return;
        }
        // Launch the photo picker and let the user choose an image.
        mPickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    Uri mLocalPhotoUri;
    /**
     * Returns at once while a grid preview is pending or open. The overlay layout is inflated into
     * v_root only when v_root still has its single original child; attaching it adds a second
     * child, so this setup block and its click subscriptions run once per activity.
     */
    private void loadLockScreenPreview(int position, Uri uri) {
        if(hasNewWindow){
            return;
        }

        if (v_root.getChildCount() == 1) {
            ActivityImagePickerBinding binding = ActivityImagePickerBinding.inflate(LayoutInflater.from(this), v_root, true);
            binding.setAppColor(getAppColor());
            v_sub = binding.getRoot().findViewById(R.id.v_sub);
            titleBarSub = binding.getRoot().findViewById(R.id.titleBar);
            pedometerViewSub = binding.getRoot().findViewById(R.id.pedometerView);
            viewPagerSub = binding.getRoot().findViewById(R.id.viewPager);
            iv_background = binding.getRoot().findViewById(R.id.iv_background);
            iv_arrow_left = binding.getRoot().findViewById(R.id.iv_arrow_left);
            iv_arrow_right = binding.getRoot().findViewById(R.id.iv_arrow_right);
            btn_buttonSub = binding.getRoot().findViewById(R.id.btn_button);

            getTitleForLockScreen();
            pedometerViewSub.measureViews();
            pedometerViewSub.getImagePickerSort();

            // Arrow clicks are throttled to one per 100 ms and the save button to one per second,
            // so a double tap cannot start two saves.
            _disposables.add(RxView.clicks(iv_arrow_left)
                    .throttleFirst(100L, TimeUnit.MILLISECONDS)
                    .subscribe(empty -> {
                        int position1 = viewPagerSub.getCurrentItem() - 1;
                        // Stops at the first page; the right arrow below stops at the pager
                        // adapter's last index in the same way.
                        if (0 <= position1) {
                            viewPagerSub.setCurrentItem(position1);
                        }
                    })
            );

            _disposables.add(RxView.clicks(iv_arrow_right)
                    .throttleFirst(100L, TimeUnit.MILLISECONDS)
                    .subscribe(empty -> {
                        int position2 = viewPagerSub.getCurrentItem() + 1;
                        if (mPagerAdapter.getCount() > position2) {
                            viewPagerSub.setCurrentItem(position2);
                        }
                    })
            );
            _disposables.add(RxView.clicks(btn_buttonSub)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(empty -> {
                        saveImage();
                    })
            );

        }
        v_sub.setVisibility(View.VISIBLE);

        // pager
        pedometerViewSub.onResume();
        if(null == uri) {
            mIsLocalPhotoDisplaying = false;
            mLocalPhotoUri = null;
            viewPagerSub.setVisibility(View.VISIBLE);
            iv_background.setVisibility(View.GONE);
            iv_arrow_left.setVisibility(View.VISIBLE);
            iv_arrow_right.setVisibility(View.VISIBLE);

            // The pager gets its own copy so that removing the placeholder does not touch the
            // grid's list.
            ArrayList<GalleryPicture> list = new ArrayList<>();
            list.addAll(mAdapter.getList());

            // Grid positions count the placeholder, pager positions do not: tapping grid position
            // 3 opens pager page 2.
            if (null == mAdapter.getList().get(0)) {
                list.remove(0);
                position--;
            }

            loadLockScreenPreview(list, position);
        }else{
            mIsLocalPhotoDisplaying = true;
            viewPagerSub.setVisibility(View.GONE);
            iv_background.setVisibility(View.VISIBLE);
            iv_arrow_left.setVisibility(View.GONE);
            iv_arrow_right.setVisibility(View.GONE);

            // The stream is closed by try-with-resources. mLocalPhotoUri is set only once the
            // stream opened; on IOException the preview is closed and the uri cleared.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                Drawable drawable = Drawable.createFromStream(inputStream, uri.toString());
                iv_background.setImageDrawable(drawable);
                mLocalPhotoUri = uri;

            } catch (IOException e) {
                e.printStackTrace();
                mLocalPhotoUri = null;
                mIsLocalPhotoDisplaying = false;
                v_sub.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    Disposable mDisposablePhotoLoad;
    private void loadStoreList() {
        // stop loading
        if (null != mDisposablePhotoLoad && !mDisposablePhotoLoad.isDisposed()) {
            mDisposablePhotoLoad.dispose();
        }

        if (null == v_loading) {
            v_loading = new AVLoadingIndicatorView(this);
            int size = getResources().getDimensionPixelSize(R.dimen.avProgress_small);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            // A rule value of -1 is RelativeLayout.TRUE, centring the indicator in
            // v_fragment_root.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            v_loading.setLayoutParams(layoutParams);
            v_loading.setIndicator(AppUIControl.AVLoadingStyle_gallery);

            v_loading.setIndicatorColor(getAppColor().getAlwaysDarkGray());
            v_fragment_root.addView(v_loading);
        } else {
            v_loading.setVisibility(View.VISIBLE);
        }

        // load
        mDisposablePhotoLoad = Single.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(empty -> {
                    if (mAdapter.isLoadFromRemote()) {
                        return getRemoteImage();
                    } else {
                        return getLocalImage();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<GalleryPicture>>() {
                    @Override
                    public void onSuccess(List<GalleryPicture> list) {
                        Mylog.i(getActivityName(), " onComplete() ");
                        v_loading.setVisibility(View.GONE);
                        // If the adapter is empty the null placeholder is put at the front of the
                        // incoming list, so position 0 is always that entry; after onCreate the
                        // size is 1, and 20 pictures are inserted at positions 1 to 20 with
                        // notifyItemRangeInserted(1, 20).
                        final int size = mAdapter.getItemCount();
                        if (0 == size) {
                            list.add(0, null);
                        }
                        if (null != list && 0 < list.size()) {
                            // add to recycler view
                            mAdapter.getList().addAll(list);
                            mAdapter.notifyItemRangeInserted(size, list.size());
                        }
                        // Reports the screen to analytics under a label matching the source that
                        // was loaded.
                        if (mAdapter.isLoadFromRemote()) {
                            setCurrentScreen("theme_img", "remote");
                        } else {
                            setCurrentScreen("theme_img", "local");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the indicator and hands the error to the application's
                        // server-error handling; the grid keeps only what it already had.
                        v_loading.setVisibility(View.GONE);
                        MasterApplication.getInstance().isServerError(ImagePickerGalleryActivity.this, e);
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Caches the first successful remote result. onSuccess may insert a null at index 0 of this
     * same list object, so reuse strips nulls first and skips the network.
     */
    private List<GalleryPicture> mGalleryPictureList;
    private Single<List<GalleryPicture>> getRemoteImage() {
        if (null != mGalleryPictureList) {
            Iterator<GalleryPicture> iterator = mGalleryPictureList.iterator();
            while (iterator.hasNext()) {
                GalleryPicture pic = iterator.next();
                if (null == pic) iterator.remove();
            }
            return Single.just(mGalleryPictureList);
        }
        // Builds the settings service inside the API stream and maps its string result into
        // pictures.
        return MasterApplication.getInstance().getApiObservable()
                .flatMap(empty -> {
                    APISetting apiSetting = (APISetting) MasterApplication.getInstance().createService(getApplicationContext(), APISetting.class);
                    return apiSetting.getThemes();
                })
                .map(rStrings -> {
                    List<GalleryPicture> list = new ArrayList<>();
                    if (rStrings.isSuccessful()) {
                        for (String path : rStrings.getResult()) {
                            String orgPath = path.replace("/x/", "/x/org/");
                            list.add(new GalleryPicture(orgPath, path));
                        }
                        // Only a successful response is cached; a failed one yields an empty list
                        // and no cache, so the next load asks the server again.
                        mGalleryPictureList = list;
                    }
                    return list;
                })
                ;
    }

    /**
     * Queries the external image store synchronously, newest DATE_TAKEN first, and wraps the
     * finished list in a Single; it is only called from the IO-scheduled flatMap in loadStoreList.
     */
    private Single<List<GalleryPicture>> getLocalImage() {
        Uri uri;
        Cursor cursor;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN};
        String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC ";

        Mylog.i("", "$#### current:" + System.currentTimeMillis());

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        cursor = getContentResolver().query(uri, projection, null, null, orderBy);
        int columnIndexBucket, columnIndexDateTaken, columnIndexData;
        String nameAlbum, dateTaken, pathData;
        List<GalleryPicture> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            // Column indexes are looked up once, before the row loop.
            columnIndexBucket = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            columnIndexDateTaken = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
            columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            do {
                nameAlbum = cursor.getString(columnIndexBucket);
                dateTaken = cursor.getString(columnIndexDateTaken);
                pathData = cursor.getString(columnIndexData);
                list.add(new GalleryPicture(nameAlbum, dateTaken, pathData));
                Log.i("ListingImages", " bucket=" + nameAlbum + "  date_taken=" + dateTaken);
            } while (cursor.moveToNext());
            if (!cursor.isClosed()) cursor.close();
        }
        return Single.just(list);
    }

    /**
     * Hides the right icon and sets a back-down icon and title whose click goes through
     * onBackPressed, so closing the overlay also clears the pager.
     */
    private void getTitleForLockScreen() {

        titleBarSub.setOnRightIcon(0, null);
        titleBarSub.setBackIcon(R.drawable.a_00common_title_backdown);
        titleBarSub.setTitle(true, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object object) {
                ImagePickerGalleryActivity.this.onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        titleBarSub.setTitle(getString(R.string.setting_theme_preview_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pedometer view exists only after the overlay was inflated, so it is refreshed here
        // only from then on.
        if (pedometerViewSub != null) {
            pedometerViewSub.getImagePickerSort();
            pedometerViewSub.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pedometerViewSub != null) {
            pedometerViewSub.onPause();
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener;
    boolean hasNewWindow;
    private void loadLockScreenPreview(final ArrayList<GalleryPicture> list, final int position) {
        // Set synchronously, before the posted work runs, so a second tap in the meantime is
        // rejected by the early return in the other overload.
        hasNewWindow = true;
        // Posting delays the pager setup until the freshly shown overlay has been through a layout
        // pass; any exception inside is caught and only printed.
        pedometerViewSub.post(new Runnable() {
            @Override
            public void run() {
                try {
                    pedometerViewSub.getImagePickerSort();
                    mPagerAdapter = new ImagePickerPagerAdapter(getSupportFragmentManager(), list);
                    mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Hides the arrow that has no page behind it: with five pages, page 0
                            // hides the left arrow and page 4 hides the right one.
                            if (0 == position) {
                                iv_arrow_left.setVisibility(View.GONE);
                            } else {
                                iv_arrow_left.setVisibility(View.VISIBLE);
                            }
                            if (mPagerAdapter.getCount() - 1 == position) {
                                iv_arrow_right.setVisibility(View.GONE);
                            } else {
                                iv_arrow_right.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                    };
                    viewPagerSub.addOnPageChangeListener(mOnPageChangeListener);
                    viewPagerSub.setAdapter(mPagerAdapter);
                    viewPagerSub.setCurrentItem(position);

                } catch (Exception e) {
                    if (!AppBuildType.isOfficial()) e.printStackTrace();
                }
            }
        });
    }

    Disposable mDisposableSave;
    private void saveImage() {
        showStrictLoading();


        Uri localPhotoUri = mLocalPhotoUri;
        // The source is the picked photo's uri string when one is shown, otherwise the file path
        // of the pager's current picture.
        mDisposableSave = Observable.just(null == localPhotoUri?((GalleryPicture) mPagerAdapter.getList().get(viewPagerSub.getCurrentItem())).getFilePath():localPhotoUri.toString())
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    try {
                        if ((s.toLowerCase().startsWith("http://")) || (s.toLowerCase().startsWith("https://"))) {
                            return Observable.just(s);
                        }
                        // 1. copy to folder
                        File imagesFolder = ImageController.getBgImageDir(ImagePickerGalleryActivity.this);
                        imagesFolder.delete();
                        if (!imagesFolder.exists()) { // 没有就创建
                            imagesFolder.mkdirs();
                        }
                        File file2 = ImageController.getBgImageFile(ImagePickerGalleryActivity.this);
                        // The field is read again on the worker thread to pick the copy method: a
                        // content uri is copied through the activity's context, a path is copied
                        // directly.
                        Uri currentLocalPhotoUri = mLocalPhotoUri;
                        if(null != currentLocalPhotoUri) {
                            ImageController.copyFile(ImagePickerGalleryActivity.this, currentLocalPhotoUri, file2.getAbsolutePath());
                        }else{
                            ImageController.copyFile(s, file2.getAbsolutePath());
                        }
                        return Observable.just(file2.getAbsolutePath());
                    } catch (Exception e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        return Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String resultPath) {
                        hideLoading();
                        // Only a non-empty path is stored as the theme background before moving to
                        // the main screen.
                        if (!TextUtils.isEmpty(resultPath)) {
                            AppThemeTool.setAppThemeBg(ImagePickerGalleryActivity.this, resultPath);

                            // go back to Main
                            MainActivity.launch(ImagePickerGalleryActivity.this, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs the call, then starts the activity unless the intent is null; launch always passes a
     * new intent.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
