/*
 * Shows the referral screen: a ten-slot progress row of invited friends, explanatory text, a share
 * button and a tappable referral link. Once the activity is created, initView registers throttled
 * click handlers, fills the static text and calls loadFriendsCount. That method shows a delayed
 * loader inside v_loading, runs the referral-count request on the io scheduler and handles the
 * result on the main thread. A successful result goes to setProgress; a failure puts a retry
 * button in v_loading whose tap repeats the load. setProgress stores the completed count in
 * invitedFriends, which the share button reads on each tap to decide whether to warn before
 * sharing.
 */
package gala.mix.place.activity.window.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.netModel.DMission;
import gala.mix.app_cache.realm.netModel.DPureReferral;
import gala.mix.app_config.CSize;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.AppUIControl;
import gala.mix.place.databinding.FragmentReferralBinding;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RPureReferral;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.Mylog;
import gala.mix.place.utils.UiTool;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReferralFragment extends BaseContainerFragment {
    @BindView(R.id.btn_button)
    View btn_button;
    @BindView(R.id.iv_progress1)
    IconImageView iv_progress1;
    @BindView(R.id.iv_progress2)
    IconImageView iv_progress2;
    @BindView(R.id.iv_progress3)
    IconImageView iv_progress3;
    @BindView(R.id.iv_progress4)
    IconImageView iv_progress4;
    @BindView(R.id.iv_progress5)
    IconImageView iv_progress5;
    @BindView(R.id.iv_progress6)
    IconImageView iv_progress6;
    @BindView(R.id.iv_progress7)
    IconImageView iv_progress7;
    @BindView(R.id.iv_progress8)
    IconImageView iv_progress8;
    @BindView(R.id.iv_progress9)
    IconImageView iv_progress9;
    @BindView(R.id.iv_progress10)
    IconImageView iv_progress10;
    @BindView(R.id.v_progressGroup)
    View v_progressGroup;
    @BindView(R.id.v_loading)
    RelativeLayout v_loading;
    @BindView(R.id.tv_member1)
    TextView tv_member1;
    @BindView(R.id.tv_member2)
    TextView tv_member2;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_titleMain2)
    TextView  tv_titleMain2;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_referral_link)
    TextView tv_referral_link;

    /**
     * Holds the last copy-confirmation toast, so a new tap can cancel it before showing another
     * instead of queueing long toasts one after another.
     */
    Toast mToasty;
    private Unbinder unbinder;
    DMission mission;
    /**
     * Completed referral count from the last successful load. It stays 0 until a load succeeds, so
     * a share tap before then opens the share sheet with no dialog.
     */
    int invitedFriends;

    /**
     * Takes no arguments; a caller that needs a mission set on the fragment does so afterwards
     * through setProduct.
     */
    public static ReferralFragment getInstance() {
        ReferralFragment fragment = new ReferralFragment();
        return fragment;
    }

    @Override
    public String getTAG() {
        // The canonical class name is the tag this fragment reports, and addRetry uses it when
        // logging errors from the retry button.
        return ReferralFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_share);
    }

    @Override
    public void onDestroyView() {
        // unbinder is null only if onCreateView never ran. Unbinding drops every bound view
        // reference; the binder throws if unbound twice, so this must run once per created view.
        if(unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public void setProduct(DMission mission) {
        this.mission = mission;
    }

    /**
     * The retry button currently placed in v_loading, or null when none is shown; addRetry's tap
     * handler removes it before reloading.
     */
    View retryView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding so the layout can read the app color, then binds the
        // annotated view fields to the same root view. The fields are usable only after this
        // returns.
        FragmentReferralBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every step in initView touches the annotated view fields, so it runs only after
        // onCreateView has bound them.
        initView();
    }

    private void initView() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // a single share sheet or dialog.
        _disposables.add(RxView.clicks(btn_button)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Below 10 completed invitations the share sheet opens at once. At 10 or
                        // more, a dialog first says no credit is given, and its button still opens
                        // the share sheet. Example: invitedFriends 9 shares directly; 10 shows the
                        // dialog.
                        if(invitedFriends < 10) {
                            mActivity.shareAppViaOS();
                        }else{
                            DialogFactory.show(mActivity, getString(R.string.share_full_invitation_so_no_credit_given), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mActivity.shareAppViaOS();
                                }
                            });

                        }
                    }
                }));
        loadFriendsCount();

        // Builds four bulleted lines. The third formats the maximum invitation coin with US digit
        // grouping (12000 becomes "12,000") together with the limit of 10 friends, the same limit
        // the share button checks.
        String strInfo = "- " + getString(R.string.share_info1)
                + "\n- " + getString(R.string.share_info2)
                + "\n- " + String.format(getString(R.string.share_info3)
                , NumberFormat.getNumberInstance(Locale.US).format(CSize.getMaxInvitationCoin()), 10)
                + "\n- " + getString(R.string.share_info4);

        tv_info.setText(strInfo);

        tv_titleMain2.setText(getString(R.string.share_main_2));
        // 300 goes through UiTool.getFormatedNumber before it is placed in the step text;
        // setProgress passes the same value 300 into the completed-friends message.
        tv_step2.setText(String.format(getString(R.string.share_step2_message), UiTool.getFormatedNumber(300)));
        tv_referral_link.setText(LinkTool.getReferralLink(mActivity));

        // The displayed link and the copied text both come from LinkTool.getReferralLink, so a tap
        // copies exactly what the user sees.
        _disposables.add(RxView.clicks(tv_referral_link)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("referral_link", LinkTool.getReferralLink(mActivity)));

                        // Cancelling the previous toast first means rapid taps replace the message
                        // instead of stacking several long toasts.
                        if(mToasty != null) mToasty.cancel();
                        mToasty = Toasty.normal(mActivity, getString(R.string.refferal_link_copy_message), Toast.LENGTH_LONG);
                        mToasty.show();
                    }
                }));
    }

    private void loadFriendsCount() {
        // v_loading is the container for the loader. The success path clears and hides it; the
        // failure path clears it and reuses it for the retry button.
        int loadingSize = getResources().getDimensionPixelSize(R.dimen.avProgress_small);
        showDelayedLoading(mActivity, mActivity.getAppColor(), v_loading, loadingSize, AppUIControl.AVLoadingStyle_share);

        // The API observable is subscribed on the io scheduler and flatMapped into the
        // referral-count request. observeOn moves the result to the main thread, since both
        // callbacks change views.
        _disposables.add(MasterApplication.getInstance().getApiObservable().subscribeOn(Schedulers.io())
                .flatMap(b -> MasterApplication.getInstance().createService(mActivity, APIUser.class).getPureReferralUserCountV2())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RPureReferral>() {
                    @Override
                    public void onSuccess(RPureReferral referral) {
                        hideInternalLoading();
                        v_loading.removeAllViews();
                        // A returnValue of 0 means success. Any other value is passed to
                        // dealWithError and then handled like a network error, with the retry
                        // view.
                        if (referral.getReturnValue() == 0) {
                            setProgress(referral.getResult());
                            // v_loading is hidden only on success; on failure it stays visible so
                            // it can hold the retry button.
                            v_loading.setVisibility(View.GONE);
                        } else {
                            mActivity.dealWithError(referral);
                            showNoNetworkView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is passed to isServerError for handling. The stack trace is
                        // printed only in non-official builds.
                        MasterApplication.getInstance().isServerError(mActivity, e);
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        showNoNetworkView();
                    }

                    // Shared by the non-zero return path and onError: it removes the loader and
                    // puts a retry button in its place.
                    void showNoNetworkView() {
                        hideInternalLoading();
                        v_loading.removeAllViews();
                        addRetry();
                    }
                }));

    }

    /**
     * Places a retry button in v_loading and keeps it in retryView. On tap, it removes that button
     * and calls loadFriendsCount, which shows a new loader in the same container.
     */
    private void addRetry() {
        //나중에 눌렀을때는 메소드만 다시 호출하면 되다.
        retryView = showRetryButton(mActivity, mActivity.getAppColor(), v_loading, R.drawable.a_03shop_noimage_share, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                if(retryView != null) v_loading.removeView(retryView);
                retryView = null;
                loadFriendsCount();
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the retry click stream are only logged; the button stays where it is
                // and is not replaced.
                Mylog.e(getTAG(),"error:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Slots fill with completed users first, then pending users. Index idx is pending when
     * completeUsers <= idx < completeUsers + pendingUsers. Example: 3 complete and 2 pending make
     * indices 3 and 4 pending, while 0–2 and 5–9 are not. Zero pending users returns false at
     * once.
     */
    private boolean isPendingUser(int idx, DPureReferral referral) {
        if(referral.getPendingUsers() == 0) return false;
        int maxIdx = referral.getCompleteUsers() + referral.getPendingUsers();
        if(referral.getCompleteUsers() <= idx && idx < maxIdx) {
            return true;
        }
        return false;
    }
    /**
     * Pending slots are drawn at 40% opacity; completed and empty slots are fully opaque.
     */
    private float getAlpha(int idx, DPureReferral referral) {
        return isPendingUser(idx, referral) ? 0.4f : 1f;
    }

    private void setProgress(DPureReferral referral) {
        // Only completed users are stored, so pending users do not count toward the 10-invite
        // check on the share button.
        invitedFriends = referral.getCompleteUsers();
        v_progressGroup.setAlpha(1f);
        // maxCount counts completed plus pending users. Slot n (counting from 1) shows the "on"
        // image when maxCount >= n. Example: 3 complete and 2 pending turn slots 1–5 on, fade
        // slots 4 and 5, and leave 6–10 off. Any count above 10 turns on all ten slots.
        int maxCount = referral.getCompleteUsers() + referral.getPendingUsers();

        iv_progress1.setImageResource(maxCount > 0 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress2.setImageResource(maxCount > 1 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress3.setImageResource(maxCount > 2 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress4.setImageResource(maxCount > 3 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress5.setImageResource(maxCount > 4 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress6.setImageResource(maxCount > 5 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress7.setImageResource(maxCount > 6 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress8.setImageResource(maxCount > 7 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress9.setImageResource(maxCount > 8 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress10.setImageResource(maxCount > 9 ? R.drawable.a_03shop_share_on : R.drawable.a_03shop_share_off);
        iv_progress1.setAlpha(getAlpha(0, referral));
        iv_progress2.setAlpha(getAlpha(1, referral));
        iv_progress3.setAlpha(getAlpha(2, referral));
        iv_progress4.setAlpha(getAlpha(3, referral));
        iv_progress5.setAlpha(getAlpha(4, referral));
        iv_progress6.setAlpha(getAlpha(5, referral));
        iv_progress7.setAlpha(getAlpha(6, referral));
        iv_progress8.setAlpha(getAlpha(7, referral));
        iv_progress9.setAlpha(getAlpha(8, referral));
        iv_progress10.setAlpha(getAlpha(9, referral));

        // Three text cases. With no users at all, the second line is hidden. With only pending
        // users, the single or multi string is chosen by the pending count. With any completed
        // users, the single or multi string is chosen by invitedFriends.
        if(referral.getCompleteUsers() <= 0) {
            if(referral.getPendingUsers() <= 0) {
                tv_member1.setText(R.string.lable_share_join_none_1);
                tv_member2.setVisibility(View.GONE);
            }else{
                tv_member1.setText(String.format(getString(referral.getPendingUsers() == 1 ? R.string.lable_share_only_pending_1_single : R.string.lable_share_only_pending_1_multi), referral.getPendingUsers()));
                tv_member2.setText(String.format(getString(R.string.lable_share_only_pending_2), 100));

            }
        }else {
            tv_member1.setText(String.format(getString(invitedFriends == 1 ? R.string.lable_share_complete_1_single : R.string.lable_share_complete_1_multi), invitedFriends, 100));
            String message = String.format(getString(R.string.lable_share_complete_2), invitedFriends, 10, 300);
            Spannable sb = new SpannableString(message);
            // Colors the first N characters with the app's white, where N is the number of decimal
            // digits in invitedFriends (12 gives 2). These characters are the count only when the
            // message template puts it first.
            sb.setSpan(new ForegroundColorSpan(mActivity.getAppColor().getWhite()), 0, String.valueOf(invitedFriends).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_member2.setText(sb);
        }
    }
}
