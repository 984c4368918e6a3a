/*
 * Shows one user reward's details. It reads the reward by id from the local Realm cache and fills
 * the title, redeem code, barcode, open-link button, step list and image in refreshUI. When the
 * cache is stale it asks the server for fresh detail, and it redraws once the result is saved. The
 * id survives recreation through the saved-instance bundle. Clicks, the network call and barcode
 * rendering all register in _disposables. The buttons either share the code and steps as plain
 * text or open a follow-up screen chosen by the code's prefix and type.
 */
package gala.mix.place.activity.window.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.jakewharton.rxbinding2.view.RxView;
import com.safedk.android.utils.Logger;

import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.FragmentMyrewardsDetailBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.network.api.APIReward;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyRewardsDetailFragment extends BaseContainerFragment {

  /**
   * Cached reward row for rewardId, looked up in onActivityCreated; when it is null, refreshUI
   * draws nothing and getDetailRemotely always fetches.
   */
  DUserReward reward;
  MyrewardsDetailAdapter mAdapter;
  /**
   * Retry view currently shown inside v_detail_content after an offline failure, or null when none
   * is shown; remoteRetryView() removes it and clears this reference.
   */
  View remoteRetryView;
  /**
   * Set by getInstance before attachment and restored from the "rewardId" bundle key after
   * recreation, defaulting to 0 when that key is missing.
   */
  int rewardId;

  @Override
  public boolean getCoinView() {
    return  true;
  }


  /**
   * Stores the id in a plain field rather than in fragment arguments, which is why
   * onSaveInstanceState has to persist it.
   */
  public static BaseContainerFragment getInstance(int rewardId) {
    MyRewardsDetailFragment fragment = new MyRewardsDetailFragment();
    fragment.setRewardId(rewardId);
    return fragment;
  }

  public void setRewardId(int rewardId) {
    this.rewardId = rewardId;
  }

  @Override
  public String getTAG() {
    return MyRewardsDetailFragment.class.getCanonicalName();
  }

  @Override
  public String getTitle(Context context) {
    return context.getString(R.string.menu_mycoupon);
  }

  /**
   * These fields are filled by ButterKnife.bind in onCreateView and are set back to null by the
   * unbinder in onDestroyView, so they are usable only while the view exists.
   */
  @BindView(R.id.v_detail_root) View v_detail_root;
  @BindView(R.id.v_detail_content) RelativeLayout v_detail_content;
  @BindView(R.id.imageView) IconImageView imageView;
  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.iv_barcode) ImageView iv_barcode;
  @BindView(R.id.tv_code) TextView tv_code;
  @BindView(R.id.btn_open_link) View btn_open_link;
  @BindView(R.id.tv_open_link) TextView tv_open_link;
  @BindView(R.id.btn_next) TextView btn_next;
  @BindView(R.id.v_nextBox) View v_nextBox;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  @Override
  public void onDestroyView() {
    // Clears the bound view fields before the base class tears down the view; the null check
    // covers a view that was never created.
    if (unbinder != null) unbinder.unbind();

    super.onDestroyView();
  }

  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflates through data binding so the layout can read the activity's app color, then binds
    // the annotated fields to the same root and keeps the unbinder for onDestroyView.
    final FragmentMyrewardsDetailBinding dataBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_myrewards_detail, container, false);

    dataBinding.setAppColor(getBaseActivity().getAppColor());

    final View view = dataBinding.getRoot();

    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // A recreated fragment loses the field set by getInstance, so the id is read back here, and
    // this must happen before the Realm lookup below.
    if (savedInstanceState != null) {
      rewardId = savedInstanceState.getInt("rewardId", 0);
    }

    reward = DUserReward.getItem(mActivity.getRealm(), rewardId);

    // initView needs both the bound views and reward, so it runs only after both are set.
    initView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putInt("rewardId", rewardId);
  }

  private void initView() {

    // throttleFirst keeps only the first click in each one-second window, so a double tap opens a
    // single share chooser.
    _disposables.add(RxView.clicks(btn_next)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe((v) -> shareByOs()));

    _disposables.add(RxView.clicks(btn_open_link)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe((v) -> {
          // Chooses the redeem screen: codes starting with "azteco-lightning" go to the wallet
          // fragment, "web" or "pdf" types go to WebFragment, and any other code gets an
          // unsupported-type dialog.
          if (reward.getRedeemCode().startsWith("azteco-lightning")) {
            Mylog.i(getTAG(), "This is redeem for azteco lightning wallet");

            mActivity.changeFragment(AztecoLightningFragment.getInstance(getString(R.string.menu_mycoupon), rewardId));

          } else if ("web".equals(reward.getRedeemCodeType()) || "pdf".equals(reward.getRedeemCodeType())) {
            // The page is fetched from its URL only when it is not already cached for this reward.
            boolean loadUrl = !reward.isRedeemCodeUrlCached();
            mActivity.changeFragment(WebFragment.getInstance(getString(R.string.menu_mycoupon), rewardId, loadUrl));
          } else {
            DialogFactory.show(mActivity, getString(R.string.no_supported_view_type));
          }

        }));



    // Only in non-official builds does tapping the image open the redeem code in a browser, and
    // only while the open-link button is on screen, i.e. when refreshUI judged the code to be a
    // link.
    if (!AppBuildType.isOfficial()) {
      _disposables.add(RxView.clicks(imageView)
          .throttleFirst(1, TimeUnit.SECONDS)
          .subscribe((v) -> {
            if (!btn_open_link.isShown()) {
              return;
            }
            // open url
            final Intent browserIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse(reward.getRedeemCode()));
            safedk_MyRewardsDetailFragment_startActivity_fe43b247e2b6a36c1da06d544650f9ca(this, browserIntent);

          }));
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
    // The adapter must exist before the refreshUI call below, because refreshUI reads and refills
    // its list.
    mAdapter = new MyrewardsDetailAdapter(getActivity().getApplicationContext(),
        mActivity.getAppColor());
    recyclerView.setAdapter(mAdapter);


    // Draws whatever is cached first, so the screen is filled while the network request runs.
    this.refreshUI(true);
    // get item remotely
    getDetailRemotely();

    // check if it is the time to show in-app review
    if (!DeviceSetting.isInAppReviewToShow(mActivity)) {
      DeviceSetting.setInAppReviewToShow(mActivity);
    }

    // The listener removes itself after the first pass, so the image is sized once, after layout
    // has measured the root.
    imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        try {
          // The callback can fire after the fragment has detached, when mActivity is null.
          if (mActivity == null)
            return;
          int imageViewWidth = v_detail_root.getMeasuredWidth();

          LinearLayout.LayoutParams params =
              (LinearLayout.LayoutParams) imageView.getLayoutParams();

          // Width and height both derive from the root's width; e.g. a 1000 px root gives a 763 x
          // 572 px image.
          params.width = (int) (imageViewWidth * FACTOR_WIDTH_BARCODE);
          params.height = (int) (imageViewWidth * FACTOR_H_W_BARCODE);

          imageView.setLayoutParams(params);

          ViewTreeObserver obs = imageView.getViewTreeObserver();
          obs.removeOnGlobalLayoutListener(this);
        } catch(Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Fetches the reward detail unless the cached copy is still fresh according to
   * AppUIControl.needToRefresh. It saves the result to Realm and redraws.
   */
  private void getDetailRemotely() {
    if (reward != null && !AppUIControl.needToRefresh(mActivity, reward.getDetailCachedAt())) {
      return;
    }

    // A spinner appears only when there is no cached detail to show; otherwise the old content
    // stays visible during the refresh.
    if (reward == null || TextUtils.isEmpty(reward.getDetail())) {
      showDelayedLoading(mActivity, mActivity.getAppColor(), v_detail_content);
    }

    // The service call runs on the io scheduler, and the result switches to the main thread before
    // any view is touched.
    _disposables.add(MasterApplication.getInstance()
        .getApiObservable()
        .subscribeOn(Schedulers.io())
        .flatMap(aVoid -> {
          final APIReward apiReward =
              MasterApplication.getInstance().createService(mActivity, APIReward.class);

          return apiReward.getUserReward(rewardId);
        })
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(response -> {
          hideInternalLoading();

          // A failed response is reported through the activity but still passed on, so the map
          // below turns it into false and nothing is redrawn.
          if (!response.isSuccessful()) {
            mActivity.dealWithError(response);
          }

          return Single.just(response);
        })
        .map(response -> {
          // saveDetail returns whether the detail was written; only true leads to a redraw in
          // onSuccess.
          return response.isSuccessful() ? DUserReward.saveDetail(rewardId,
              response.getResult().getName(),
              response.getResult().getDetail(),
              response.getResult().getTermsAndConditions(),
              response.getResult().getDetailImgUrl(),
              response.getResult().getCoins(),
              response.getResult().getRedeemCode(),
              response.getResult().getRedeemCodeType(),
              response.getResult().getRedeemSteps(),
              response.getResult().getAdditionalText(),
              response.getResult().isRedeemCodeUrlCached()
          ) : false;
        })
        .subscribeWith(new DisposableSingleObserver<Boolean>() {
          @Override
          public void onSuccess(@NonNull Boolean isSave) {
            // A false result leaves the screen as it is.
            if (isSave) {
              refreshUI(true);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            MasterApplication.getInstance().isServerError(mActivity, e);
            hideInternalLoading();

            e.printStackTrace();
            // Only a host lookup failure with no cached detail adds a retry view; other errors
            // just report and hide the spinner.
            if (e instanceof UnknownHostException) {

              if (reward == null || TextUtils.isEmpty(reward.getDetail())) {
                addRetryView();
              }
            }
          }
        }));
  }

  /**
   * Removes the shown retry view from v_detail_content, if any, and drops the reference so a later
   * retry starts clean.
   */
  private void remoteRetryView() {
    if (remoteRetryView != null) {
      v_detail_content.removeView(remoteRetryView);
    }
    remoteRetryView = null;
  }

  private void addRetryView() {

    // Tapping retry removes this view and fetches again, and the fetch can add a new retry view if
    // it fails the same way.
    remoteRetryView = showRetryButton(mActivity, mActivity.getAppColor(), v_detail_content, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
      @Override
      public void onNext(Object o) {
        remoteRetryView();
        getDetailRemotely();
      }

      @Override
      public void onError(Throwable e) {
        // Errors from the retry button's click stream are only logged.
        Mylog.e(getTAG(), "error:" + e.getMessage());
      }

      @Override
      public void onComplete() {

      }
    });

  }

  /**
   * Image and barcode width as a fraction of the root's measured width.
   */
  private final float FACTOR_WIDTH_BARCODE = 0.76375f;
  /**
   * Image height as a fraction of the root's width, not of the image's width.
   */
  private final float FACTOR_H_W_BARCODE = 0.57226f;

  /**
   * Which space-separated token of the redeem code gets encoded; 0 takes the text before the first
   * space.
   */
  private final int INDEX_BARCODE_WEB_CONTENT = 0;

  /**
   * Barcode height in pixels requested from the encoder; the bitmap adds a margin above and below
   * it.
   */
  private static final int HEIGHT = 200;

  /**
   * Encodes str as CODE_128 at 76.375% of the root's width and draws it black on white below a 20
   * dp margin. E.g. with density 2 and a 1000 px root, the encoder is asked for 763 x 200, the
   * bitmap is w x 280 and the bars start at y 40. Returns null when the encoder rejects the input
   * with IllegalArgumentException.
   */
  Bitmap encodeAsBitmap(String str) throws WriterException {
    BitMatrix result;

    int imageViewWidth = (int) (v_detail_root.getMeasuredWidth() * FACTOR_WIDTH_BARCODE);

    int marginTop = (int) (getResources().getDisplayMetrics().density * 20);

    try {
      result = new MultiFormatWriter().encode(str,
          BarcodeFormat.CODE_128, imageViewWidth, HEIGHT, null);
    } catch (IllegalArgumentException iae) {
      // Unsupported format
      return null;
    }
    int w = result.getWidth();
    int h = result.getHeight();

    Bitmap bitmap = Bitmap.createBitmap(w, HEIGHT + marginTop * 2, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);

    // Pixels are packed row by row, one int each, so pixel (x, y) sits at index y * w + x.
    int[] pixels = new int[w * h];
    for (int y = 0; y < h; y++) {
      int offset = y * w;
      for (int x = 0; x < w; x++) {
        pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }


    // Copies the w x h matrix into the bitmap shifted down by marginTop, leaving the white fill
    // above and below it.
    bitmap.setPixels(pixels, 0, w, 0, marginTop, w, h);
    return bitmap;
  }

  /**
   * Rebuilds the detail views from reward, and does nothing when hasDetail is false or no reward
   * row exists. It can run twice, first with cached data and again after a fetch.
   */
  private void refreshUI(boolean hasDetail) {

    if (!hasDetail) return;

    if (reward == null) return;

    tv_title.setText(reward.getName());


    boolean isLink = false;
    boolean isBarcode = false;
    final String redeemCode = reward.getRedeemCode();
    if (!TextUtils.isEmpty(redeemCode)) {

      isLink = redeemCode.toLowerCase().startsWith("http://") || redeemCode.toLowerCase().startsWith("https://") ||  redeemCode.toLowerCase().startsWith("azteco-lightning");

      // check again and get real barcode
      if (!isLink) {
        // A non-link code is drawn as a barcode only when its type is "barcode".
        isBarcode = "barcode".equals(reward.getRedeemCodeType());

        if (isBarcode) {
          // E.g. "12345 extra" encodes only "12345".
          final String code = redeemCode.split(" ")[INDEX_BARCODE_WEB_CONTENT];

          // The encoding runs on the main thread, where it reads the root's measured width and
          // sets the barcode view; a WriterException is rethrown wrapped in a RuntimeException.
          _disposables.add(Observable.just(code)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new DisposableObserver<String>() {
                @Override
                public void onNext(@NonNull String code) {
                  try {
                      Bitmap bitmap = encodeAsBitmap(code);

                      iv_barcode.setImageBitmap(bitmap);
                      iv_barcode.setVisibility(View.VISIBLE);

                  } catch (WriterException e) {
                    throw new RuntimeException(e);
                  }
                }

                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
              }));

        }
      }
    }

    final String additionalText =  reward.getAdditionalText();

    // Links hide the code text; any other non-empty code is shown, followed on a new line by the
    // additional text when present, e.g. "ABC123\nValid in store".
    tv_code.setVisibility(isLink ? View.GONE : View.VISIBLE);
    if (!isLink && !TextUtils.isEmpty(redeemCode)) {
      if (TextUtils.isEmpty(additionalText)) {
        tv_code.setText(redeemCode);
      } else {
        tv_code.setText(String.format("%s\n%s", redeemCode, additionalText));
      }
    }

    // Without redeem steps, both the open-link button and the share box are hidden; with steps, a
    // link shows the button and any other code shows the share box.
    if (!TextUtils.isEmpty(reward.getRedeemSteps())) {
      btn_open_link.setVisibility(isLink ? View.VISIBLE : View.GONE);
      v_nextBox.setVisibility(isLink ? View.GONE : View.VISIBLE);

      if (isLink) {
        if (TextUtils.isEmpty(additionalText)) {
          tv_open_link.setText(getString(R.string.btn_see_your_reward));
        } else {
          final String text = getString(R.string.btn_see_your_reward) + "\n" + additionalText;
          Spannable span = new SpannableString(text);
          // The additional text is shrunk to 75% size; its range comes from indexOf, which finds
          // the first match in the combined text.
          span.setSpan(new RelativeSizeSpan(0.75f), text.indexOf(additionalText),
              text.indexOf(additionalText) + reward.getAdditionalText().length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          tv_open_link.setText(span);
        }
      }
    } else {
      btn_open_link.setVisibility(View.GONE);
      v_nextBox.setVisibility(View.GONE);
    }

    // Empties the list and notifies the adapter, so a second refresh does not append duplicate
    // rows.
    if (mAdapter.getItemCount() > 0) {
      final int itemCount = mAdapter.getItemCount();
      mAdapter.getList().clear();
      mAdapter.notifyItemRangeRemoved(0, itemCount);
    }

    if (!TextUtils.isEmpty(reward.getRedeemSteps())) {
      // Each line of the steps becomes a type-1 note, followed by one type-2 note holding the
      // terms; e.g. "Open app\nEnter code" gives three rows.
      final String[] lines = reward.getRedeemSteps().split("\n");


      for (final String line : lines) {
        mAdapter.getList().add(new MyRewardsDetailNote(1, line));
      }

      mAdapter.getList().add(new MyRewardsDetailNote(2, reward.getTermsAndConditions()));

      mAdapter.notifyItemRangeInserted(0, mAdapter.getItemCount());
    }

    if (!TextUtils.isEmpty(reward.getDetailImgUrl())) {

      // Both listener callbacks return false, so Glide still sets the loaded drawable, or the
      // error drawable on failure, by itself.
      GlideApp.with(this)
          .load(reward.getDetailImgUrl())
          .error(R.drawable.a_03shop_noimagecard_view)
          .fitCenter()
          .dontAnimate()
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                boolean isFirstResource) {

              try {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

              } catch (Exception e1) {
                e1.printStackTrace();
              }

              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                DataSource dataSource, boolean isFirstResource) {

              try {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);


              } catch (Exception e1) {
                e1.printStackTrace();
              }

              return false;
            }
          })
          .into(imageView);

    }
  }

  /**
   * Shares through the system chooser as plain text. The sent text is the email_message string
   * filled with the reward name and a body of the redeem code, a how-to-redeem heading and the
   * numbered notes.
   */
  private void shareByOs() {
    String subject = reward.getRedeemCode() + "\n\n" + getString(R.string.how_to_redeem) + "\n" +  getBody(mAdapter.getList());

    Intent i = new Intent();
    i.setAction(Intent.ACTION_SEND);
    i.putExtra(Intent.EXTRA_TEXT, getBody(mAdapter.getList()));
    // This put replaces the EXTRA_TEXT set on the line above, so this formatted message is what
    // the chooser receives.
    i.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.email_message), reward.getName(), subject));
    i.setType("text/plain");
    safedk_MyRewardsDetailFragment_startActivity_fe43b247e2b6a36c1da06d544650f9ca(this, Intent.createChooser(i, ""));

  }

  /**
   * Numbers the notes from 1 and separates them with a blank line, terms note included; e.g. "Open
   * app" and "Enter code" give "1. Open app\n\n2. Enter code".
   */
  private String getBody(List<MyRewardsDetailNote> list) {
    StringBuilder builder = new StringBuilder();
    int i = 0;
    for (final MyRewardsDetailNote note : list) {
      if (builder.length() > 0) {
        builder.append("\n\n");
      }
      i++;
      builder.append(i + ". " + note.text);
    }

    return builder.toString();
  }

  // Logs the call, then starts the activity unless the intent is null
  public static void safedk_MyRewardsDetailFragment_startActivity_fe43b247e2b6a36c1da06d544650f9ca(MyRewardsDetailFragment fragment,
      Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lgala/mix/place/activity/window/coupon/MyRewardsDetailFragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    fragment.startActivity(intent);
  }
}
