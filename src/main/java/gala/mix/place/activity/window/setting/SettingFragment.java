/*
 * Shows the settings screen as an expandable RecyclerView list and carries out whatever each row
 * asks for. A background LoadList task reads the stored token and device settings, builds groups
 * and children into an ExDataProvider, and creates a SettingAdapter wrapped by an expandable item
 * manager; onPostExecute then attaches these on the main thread. Row taps, button taps and switch
 * toggles all arrive through one SettingClickListener, which opens dialogs or screens and writes
 * settings. The steps-data-source, language and country flows then change a group's subtitle in
 * mProvider and notify mSettingAdapter, so those row updates rely on LoadList having run.
 */
package gala.mix.place.activity.window.setting;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.kyleduo.switchbutton.SwitchButton;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.AppSetting;
import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.app_cache.xml.TutorialSetting;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.UpdateInfo;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.PermissionContainerActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.activity.imagePicker.ImagePickerGalleryActivity;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.activity.window.ContainerActivity;
import gala.mix.place.activity.window.QRScannerActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CFirebaseAnalyticsLog;
import gala.mix.place.network.api.APIUser;
import gala.mix.place.network.apiResult.RNumber;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.AuthTool;
import gala.mix.place.utils.LinkTool;
import gala.mix.place.utils.LocaleHelper;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.AccountDeletionDialog;
import gala.mix.place.widget.dialog.DialogFactory;
import gala.mix.place.widget.dialog.GDPRDialog;
import gala.mix.place.widget.dialog.MainDialog;
import gala.mix.place.widget.dialog.SingleChoiceDialog;
import gala.mix.place.widget.dialog.StepsDataSourceDialog;
import gala.mix.place.widget.dialog.WebViewDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SettingFragment extends BaseContainerFragment {
    /**
     * Index into getLanguageCodes of the current locale. It is set as a side effect of
     * getLanguageName while the list is built, and is -1 when the locale is not one of the seven
     * codes. The language dialog uses it as the preselected entry and ignores a choice equal to
     * it.
     */
    int mSelectedLanguageIndex;
    /**
     * Group position of the developer country row tapped last. It is held until onResume refreshes
     * that row's subtitle after the country screen returns; null means no refresh is pending.
     */
    Integer countryPosition;
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.v_scroll_shadow)
    View v_scroll_shadow;
    LinearLayoutManager mLinearLayoutManager;
    RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Backing data for the list. A row is updated by changing its group's subtitle here and then
     * notifying mSettingAdapter at the same position.
     */
    ExDataProvider mProvider;
    SettingAdapter mSettingAdapter;
    SettingAdapter.SettingClickListener mSettingClickListener;
    String mEmail;
    /**
     * Expandable wrapper around mSettingAdapter, and the adapter the RecyclerView actually shows.
     * openSetting rebuilds the list whenever this is null, and onDestroyView nulls it for each
     * destroyed view.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;

    public static BaseContainerFragment getInstance() {
        return new SettingFragment();
    }

    @Override
    public String getTAG() {
        return SettingFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.menu_setting);
    }

    /**
     * Tears down in reverse order of setup. The scroll listener and the expandable manager are
     * released before the RecyclerView drops its layout manager, animator and adapter. The wrapper
     * chain is released only after it has been detached. Nulling mWrappedAdapter makes the next
     * onCreateView run LoadList again, and ButterKnife is unbound last, just before the superclass
     * call.
     */
    @Override
    public void onDestroyView() {
        if (recyclerView != null && mOnScrollListener != null) recyclerView.removeOnScrollListener(mOnScrollListener);

        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(null);
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }

        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView because both initView and LoadList use recyclerView.
        // openSetting then starts the asynchronous build, so the returned view stays empty until
        // onPostExecute sets the adapter.
        View v = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, v);
        getBaseActivity();

        initView();
        openSetting();

        return v;
    }

    /**
     * Wires the scroll shadow and the layout manager onto the freshly bound RecyclerView, and
     * marks the theme tutorial as visited.
     */
    private void initView() {
        // Setup recyclerView
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // The shadow alpha is driven by the total vertical scroll offset rather than the
                // per-event dy, so the shadow reflects the distance from the top after any
                // sequence of scrolls.
                int offset = rv.computeVerticalScrollOffset();
                setAlphaListShadow(v_scroll_shadow, offset);
            }
        };

        recyclerView.addOnScrollListener(mOnScrollListener);

        // Setup layoutManager
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // set visitedTheme
        TutorialSetting.visitedTheme(mActivity);
    }

    /**
     * Creates the click listener only once per fragment instance. LoadList starts only when the
     * adapter or its wrapper is missing.
     */
    private void openSetting() {
        if (mSettingClickListener == null) {
            mSettingClickListener = new SettingAdapter.SettingClickListener() {
                @Override
                public void onItemClick(View view, AbstractExTemplate.Function function, int position, long id /* pass faq id */) {
                    if (function == AbstractExTemplate.Function.website) {
                        // The homepage address from LinkTool is handed to any app that handles
                        // ACTION_VIEW.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LinkTool.getHomepage()));
                        startActivity(browserIntent);
                    } else if (function == AbstractExTemplate.Function.faq) {
                        // The child id and the current language code are appended as query values.
                        // For example, the row built with id 9 sends 9, whatever its place in the
                        // list.
                        new WebViewDialog(mActivity, "https://s.stepapp.example/faq?id=" + id + "&languageCode=" + LocaleHelper.getLanguage(mActivity), true).show();
                    } else if (function == AbstractExTemplate.Function.contactUs) {
                        LinkTool.getContactUs(mActivity);
                    } else if (function == AbstractExTemplate.Function.rate) {
                        // The rating dialog is requested only when the connectivity check returns
                        // true.
                        boolean isConnected = MasterApplication.getInstance().getConnectivityShowingToast();
                        if (isConnected) {
                            mActivity.getRatingDialog(true);
                        }
                    } else if (function == AbstractExTemplate.Function.share) {
                        mActivity.shareAppViaOS();
                    } else if (function == AbstractExTemplate.Function.privacy) {
                        // The policy and terms pages, like the FAQ, are requested with the current
                        // language code.
                        new WebViewDialog(mActivity, "https://s.stepapp.example/privacy-policy?languageCode=" + LocaleHelper.getLanguage(mActivity), true).show();
                    } else if (function == AbstractExTemplate.Function.term) {
                        new WebViewDialog(mActivity, "https://s.stepapp.example/terms-and-conditions?languageCode=" + LocaleHelper.getLanguage(mActivity), true).show();
                    } else if (function == AbstractExTemplate.Function.language) {
                        // The two lists are parallel, so an index chosen among the display names
                        // maps directly to the code at the same index.
                        List<String> stringList = getLanguages();
                        List<String> stringIdList = getLanguageCodes();
                        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, getString(R.string.language_title), getString(R.string.btn_confirm), stringList, mSelectedLanguageIndex, true);
                        dialog.show();
                        // The choice is read on dismiss, so closing the dialog by any means goes
                        // through this check. A null index, a negative one, or one equal to
                        // mSelectedLanguageIndex leaves the language untouched.
                        dialog.setOnDismissListener(d -> {
                            if (mActivity == null) return;
                            Integer selectedIndex = dialog.getSelectedIndex();
                            if (selectedIndex != null && selectedIndex >= 0 && selectedIndex != mSelectedLanguageIndex) {
                                String langCode = stringIdList.get(selectedIndex);
                                // The new code is stored both through LocaleHelper and in the
                                // application before the restart below.
                                LocaleHelper.setLocale(mActivity, langCode);
                                MasterApplication.getInstance().setLanguageCode(langCode);

                                // Force kill app and restart here.
                                QuitReceiver quitReceiver = new QuitReceiver(mActivity);
                                // Broadcasts the kill request, then clears this task with
                                // finishAffinity and launches MainActivity again. For example,
                                // choosing Français while English is active stores fr and
                                // restarts.
                                quitReceiver.sendBroadCast_kill_app();

                                mActivity.finishAffinity();
                                MainActivity.launch(mActivity);
                            }
                        });
                    } else if (function == AbstractExTemplate.Function.storeCountry) {
                        MasterApplication.getInstance().getConnectivityShowingToast();
                        SingleChoiceDialog dialog = new SingleChoiceDialog(mActivity, getString(R.string.country_title), getString(R.string.btn_confirm), true);
                        dialog.show();
                        // The country name is reread from the stored token on dismiss rather than
                        // taken from the dialog, and an empty name skips the update.
                        dialog.setOnDismissListener(d -> {
                            String countryName = getCountryName();
                            if (!TextUtils.isEmpty(countryName)) {
                                // Official builds have only this country row, so this group and
                                // the next position are notified. Otherwise the developer country
                                // row sits at position + 1, so both rows get the name and
                                // positions position - 1 through position + 1 are notified; for
                                // position 12, that is 11, 12 and 13.
                                if (AppBuildType.isOfficial()) {
                                    mProvider.getGroupItem(position).setTitleSub(countryName);
                                    mSettingAdapter.notifyItemRangeChanged(position, 2);
                                } else {
                                    mProvider.getGroupItem(position).setTitleSub(countryName);
                                    mProvider.getGroupItem(position + 1).setTitleSub(countryName);
                                    mSettingAdapter.notifyItemRangeChanged(position - 1, 3);
                                }
                            }
                        });
                    } else if (function == AbstractExTemplate.Function.stepsDataSource) {
                        // Passing the row position makes setStepsDataSource preselect the stored
                        // source and refresh this row afterwards.
                        setStepsDataSource(mActivity, position);
                    } else if (function == AbstractExTemplate.Function.permission) {
                        mActivity.getPermissionDialogForSetting();
                    } else if (function == AbstractExTemplate.Function.storeCountryFirst) {
                        // The country screen is a separate activity, so the tapped position is
                        // parked in countryPosition. onResume applies the new name when the
                        // fragment is shown again.
                        ContainerActivity.launchCountry(mActivity);
                        countryPosition = position;
                    } else if (function == AbstractExTemplate.Function.TestNetworkDelay) {
                        // The developer test screens and the QR account-transfer screens open as
                        // separate activities, and no result is handled here.
                        ContainerActivity.launchTestNetworkDelay(mActivity);
                    } else if (function == AbstractExTemplate.Function.TestSensor) {
                        ContainerActivity.launchTestSensor(mActivity);
                    } else if (function == AbstractExTemplate.Function.TestCacheTime) {
                        ContainerActivity.launchTestCacheTime(mActivity);
                    } else if (function == AbstractExTemplate.Function.createQR) {
                        ContainerActivity.launchCreqteQR(mActivity);
                    } else if (function == AbstractExTemplate.Function.restoreFromQR) {
                        QRScannerActivity.launch(mActivity);
                    } else if (function == AbstractExTemplate.Function.accountDeletion) {
                        // Of the deletion dialog's callbacks, only onClickedNo2 triggers
                        // deleteUser; the other two do nothing here.
                        AccountDeletionDialog.getInstance(mActivity, new AccountDeletionDialog.ClickListener() {
                            @Override
                            public void onClickedYes1() {

                            }

                            @Override
                            public void onClickedYes2() {

                            }

                            @Override
                            public void onClickedNo2() {
                                deleteUser();
                            }
                        }).show(mActivity.getSupportFragmentManager());
                    }
                }

                @Override
                public void onBtnClick(View view, AbstractExTemplate.Function function) {
                    // Only the version row reacts to a button tap, and it opens the store listing.
                    if (function == AbstractExTemplate.Function.version) {
                        LinkTool.goToPlayStore(mActivity);
                    }
                }

                @Override
                public void onCheckBoxClicked(View view, AbstractExTemplate.Function function, boolean isChecking) {
                    if (function == AbstractExTemplate.Function.notificationGeneral) {
                        MasterApplication.getInstance().setAppNotification(isChecking);
                    } else if (function == AbstractExTemplate.Function.notificationVideo) {
                        MasterApplication.getInstance().setVideoNotification(isChecking);
                    } else if (function == AbstractExTemplate.Function.coinAutoCollection_neverAskAgain) {
                        // The row is shown checked when never-ask is off. Turning the switch on
                        // therefore clears never-ask, turning it off sets it, and the modified
                        // object is saved back afterwards.
                        DeviceSetting.AutoCoinCollection autoCoinCollection = DeviceSetting.getAutoCoinCollection(mActivity);
                        if (isChecking) {
                            autoCoinCollection.disableNeverAsk(mActivity);
                        } else {
                            autoCoinCollection.enableNeverAsk(mActivity);
                        }
                        DeviceSetting.setAutoCoinCollection(mActivity, autoCoinCollection);

                    } else if (function == AbstractExTemplate.Function.personalizedAds) {
                        // Turning consent on writes it to the ad SDK and to the user setting only
                        // when it is not already recorded.
                        if (isChecking) {
                            if (!UserSetting.isGdprConsentEnabled(mActivity)) {
                                AppLovinPrivacySettings.setHasUserConsent(true, mActivity);
                                UserSetting.setGdprConsent(mActivity, true);
                            }

                        } else {
                            // Turning consent off is not applied at once; the GDPR dialog decides.
                            // Both yes callbacks put the switch back on without animation. Only
                            // onClickedNo2 records the withdrawal, in both the ad SDK and the user
                            // setting. The view is cast to SwitchButton, so this branch relies on
                            // the row's view being that widget.
                            GDPRDialog.getInstance(mActivity, new GDPRDialog.ClickListener() {
                                @Override
                                public void onClickedYes1() {
                                    ((SwitchButton) view).setCheckedImmediately(true);
                                }

                                @Override
                                public void onClickedYes2() {
                                    ((SwitchButton) view).setCheckedImmediately(true);
                                }

                                @Override
                                public void onClickedNo2() {
                                    AppLovinPrivacySettings.setHasUserConsent(false, mActivity);
                                    UserSetting.setGdprConsent(mActivity, false);
                                }
                            }).show(mActivity.getSupportFragmentManager());
                        }
                    } else if (function == AbstractExTemplate.Function.devFakeStep) {
                        DeviceSetting.setDevFakeStep(mActivity, isChecking);
                    } else if (function == AbstractExTemplate.Function.devTooFastStep) {
                        DeviceSetting.setDevTooFastStep(mActivity, isChecking);
                    } else if (function == AbstractExTemplate.Function.lockScreenSound) {
                        DeviceSetting.setCoinSound(mActivity, isChecking);
                    } else if (function == AbstractExTemplate.Function.lockScreenVibration) {
                        DeviceSetting.setCoinVibration(mActivity, isChecking);
                    }
                }


                // Picking a theme photo hands off to the gallery picker activity; nothing in the
                // list changes here.
                @Override
                public void onThemePhoto() {
                    ImagePickerGalleryActivity.launch(mActivity);
                }

            };
        }
        // onDestroyView nulls mWrappedAdapter while mSettingAdapter survives, so the OR still
        // sends a recreated view through LoadList.
        if (mSettingAdapter == null || mWrappedAdapter == null) {
            new LoadList().execute();
        }
    }

    /**
     * Lets the user choose step counting by phone (index 0) or Google Fit (index 1) and applies
     * the choice on dismiss. A position of -1 means the call does not come from a list row. Any
     * larger position is the group whose subtitle is refreshed afterwards.
     */
    public void setStepsDataSource(BaseActivity context, int position) {
        List<String> stringList = new ArrayList<>();
        stringList.add(context.getString(R.string.setting_steps_data_source_phone));
        stringList.add(context.getString(R.string.setting_steps_data_source_google_fit));

        int selectedStepsDataSourceId;
        // position == -1이면 기본값 사용 (SDK 31 이상에서는 Phone)
        if (position == -1) {
            selectedStepsDataSourceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 0 : 1;
        } else {
            // When called from a row, the dialog preselects the source stored in the token.
            selectedStepsDataSourceId = UserSetting.getTokenObject(context).getStepsDataSource();
        }

        Mylog.i(getTAG(), "Setting - StepsDataSource step 1 - selectedStepsDataSourceId : " + selectedStepsDataSourceId);

        // The last argument is true only for calls made from a list row.
        StepsDataSourceDialog dialog = new StepsDataSourceDialog(context, context.getString(R.string.setting_steps_data_source_title), context.getString(R.string.btn_confirm), stringList, selectedStepsDataSourceId, position > -1);

        dialog.show();
        // Copied into a final local so the dismiss lambda can compare the choice against the
        // starting selection.
        final int im_selectedStepsDataSourceId = selectedStepsDataSourceId;
        dialog.setOnDismissListener(d -> {
            if (context == null) return;
            Integer selectedIndex = dialog.getSelectedIndex();
            Mylog.i(getTAG(), "Setting - StepsDataSource step 2 - selectedIndex : " + im_selectedStepsDataSourceId + " >>> " + selectedIndex.toString());
            // Without a row, the choice is always applied, even when it equals the default. From a
            // row, it is applied only when it differs, so confirming the current source does
            // nothing. For example, a stored 1 and a pick of 0 continue into the phone branch.
            if (position <= -1 || selectedIndex != im_selectedStepsDataSourceId) {

                Mylog.i(getTAG(), "Setting - StepsDataSource step 2 - selectedIndex : " + selectedIndex.toString());

                if (selectedIndex == 0) {
                    Mylog.i(getTag(), "Setting - StepsDataSource step 3 - Phone Set Start");

                    // The token and the device settings are both set to 0 so that later reads
                    // through either one agree.
                    RToken rToken = UserSetting.getTokenObject(context);
                    rToken.setStepsDataSource(0);
                    DeviceSetting.setStepsDataSource(context, 0);

                    // The row refresh is skipped when there is no row. It rereads the name from
                    // the token just written, so it shows the phone entry.
                    if (position > -1) {
                        mProvider.getGroupItem(position).setTitleSub(getStepsDataSourceName());
                        mSettingAdapter.notifyItemRangeChanged(position, 2);
                    }
                    AuthTool.disableGoogleFit();

                    Toasty.normal(context, context.getString(R.string.setting_steps_data_source_phone_msg), Toast.LENGTH_LONG).show();

                    // When permissions are not complete, the permission screen is launched before
                    // StepService. Google Fit has already been turned off above.
                    if (!DialogFactory.isPermissionCompleted(context)) {
                        PermissionContainerActivity.launch(context);
                    }
                    StepService.launch(context);

                    Mylog.i(getTag(), "Setting - StepsDataSource step 4 - Phone Set End : " + rToken.getStepsDataSource());
                } else {
                    Mylog.i(getTag(), "Setting - StepsDataSource step 5 - GoogleFit Set Start");

                    // A user who has already tried Google Fit and comes from a row goes straight
                    // to authorization. First-time users, and every call without a row, first set
                    // the tried flag and then see the guide dialog.
                    if (UserSetting.isGoogleFitTried(context) && position > -1) {
                        startGoogleFit(context, position);

                    } else {
                        UserSetting.setIsGoogleFitTried(context, true);

                        // The guide dialog's connect button starts the same startGoogleFit flow.
                        // The close control is enabled only when coming from a row. Any exception
                        // while building or showing the dialog is swallowed, and the stack trace
                        // is printed only in non-official builds.
                        try {
                            MainDialog mainDialog = MainDialog.newInstance(context
                                    , context.getString(R.string.google_fit_guide_01) + "\n\n" + context.getString(R.string.google_fit_guide_02)
                                    , new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startGoogleFit(context, position);
                                }
                            }
                                    , context.getString(R.string.google_fit_connect)
                                    , null
                                    , position > -1 ? true : false
                            );
                            mainDialog.setHasClose(position > -1);
                            mainDialog.show(context.getSupportFragmentManager());
                        } catch (Exception e) {
                            if (!AppBuildType.isOfficial()) e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the activity to run Google Fit authorization and reports back through a listener. On
     * success the stored source becomes 1; on failure Google Fit is disabled.
     */
    private void startGoogleFit(BaseActivity context, int position) {
        if (context == null) return;
        context.startGoogleFit(new BaseActivity.StepsDataSourceListener() {
            @Override
            public void onSuccess() {
                Mylog.i(getTag(), "Setting - StepsDataSource step 6 - GoogleFit Succees");

                BaseActivity activity = context;
                if (activity == null) return;
                // The token and the device settings switch to 1, and Google Fit is marked enabled,
                // before the recording subscription starts. The stored source therefore changes
                // even if the subscription later fails.
                RToken rToken = UserSetting.getTokenObject(activity);
                rToken.setStepsDataSource(1);
                rToken.setGoogleFitEnabled();
                DeviceSetting.setStepsDataSource(context, 1);

                // isAdded guards the row update because authorization can finish after the
                // fragment has left its activity.
                if (position > -1 && isAdded()) {
                    mProvider.getGroupItem(position).setTitleSub(getStepsDataSourceName());
                    mSettingAdapter.notifyItemRangeChanged(position, 2);
                }

                // Subscribes the recording client to step-count deltas for the account granted the
                // app's fitness options. StepService starts only after this subscription succeeds,
                // and a failed subscription is only reported to Crashlytics.
                Fitness.getRecordingClient(activity, GoogleSignIn.getAccountForExtension(activity, AuthTool.fitnessOptions)).subscribe(DataType.TYPE_STEP_COUNT_DELTA).addOnSuccessListener(unused -> {
                    if (context == null) return;
                    StepService.launch(context);

                    // These steps run for calls without a row, or while the fragment is still
                    // attached: the toast, the ready_to_walk analytics event (logged once, guarded
                    // by the stored flag) and, on Android 13 and later, the notification
                    // permission request.
                    if (position == -1 || isAdded() == true) {
                        Toasty.normal(context, context.getString(R.string.setting_steps_data_source_google_fit_msg), Toast.LENGTH_LONG).show();

                        if (UserSetting.isReadyToWalk(context) == false) {
                            context.setAnalyticsLog(CFirebaseAnalyticsLog.getSimpleEvent("ready_to_walk"));
                            UserSetting.setReadyToWalk(context);
                        }

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, BaseActivity.RequestCode.notificationPermission);
                        }
                    }
                }).addOnFailureListener(e -> {
                    FirebaseCrashlytics.getInstance().recordException(e);
                });

                // This log runs right after the subscription is started, before its result
                // arrives.
                Mylog.i(getTag(), "Setting - StepsDataSource step 6 - GoogleFit End " + rToken.getStepsDataSource());
            }

            @Override
            public void onFailure() {
                Mylog.e(getTag(), "Setting - StepsDataSource step 7 - GoogleFit failed");
                AuthTool.disableGoogleFit();
            }
        });
    }

    /**
     * Maps the stored source index to the same two labels, in the same order, as the steps dialog.
     * Returns null when there is no activity or token.
     */
    private String getStepsDataSourceName() {
        if (mActivity == null) return null;
        RToken rToken = UserSetting.getTokenObject(mActivity);
        if (rToken == null) return null;
        Mylog.i(getTAG(), "getStepsDataSource:" + rToken.getStepsDataSource());
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.setting_steps_data_source_phone));
        stringList.add(getString(R.string.setting_steps_data_source_google_fit));
        return stringList.get(rToken.getStepsDataSource());
    }

    /**
     * Display names in a fixed order, which must stay index-aligned with getLanguageCodes.
     */
    private List<String> getLanguages() {
        List<String> stringList = new ArrayList<>();
        stringList.add("Deutsch");
        stringList.add("English");
        stringList.add("Español");
        stringList.add("Français");
        stringList.add("Italiano");
        stringList.add("Português");
        stringList.add("한국어");
        return stringList;
    }

    /**
     * Language codes parallel to getLanguages; for example, index 1 is en and matches English.
     */
    private List<String> getLanguageCodes() {
        List<String> stringIdList = new ArrayList<>();
        stringIdList.add("de");
        stringIdList.add("en");
        stringIdList.add("es");
        stringIdList.add("fr");
        stringIdList.add("it");
        stringIdList.add("pt");
        stringIdList.add("ko");
        return stringIdList;
    }

    /**
     * Looks up the current language code in getLanguageCodes and returns the name at the same
     * index; for example, ko gives index 6 and the last name. It also stores that index in
     * mSelectedLanguageIndex, so it must run before the language dialog opens. An unlisted code
     * stores -1 and returns null.
     */
    private String getLanguageName() {
        if (mActivity == null) return null;
        String langCode = LocaleHelper.getLanguage(mActivity);
        List<String> allLanguageCodes = getLanguageCodes();
        mSelectedLanguageIndex = allLanguageCodes.indexOf(langCode);
        if (mSelectedLanguageIndex == -1) {
            return null;
        }
        List<String> allLanguages = getLanguages();
        return allLanguages.get(mSelectedLanguageIndex);
    }

    /**
     * Searches the cached country list linearly for the token's country code and returns the first
     * match's name. Returns null when there is no activity, token, code, list or match.
     */
    private String getCountryName() {
        if (mActivity == null) return null;
        RToken rToken = UserSetting.getTokenObject(mActivity);

        if (rToken == null) return null;
        String countryCode = rToken.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) return null;
        List<DCountry> dCountryList = UserSetting.getCountryList(mActivity);
        if (dCountryList == null) return null;
        for (DCountry dCountry : dCountryList) {
            if (countryCode.equals(dCountry.getCountryCode())) {
                return dCountry.getName();
            }
        }
        return null;
    }

    private void saveEmail(String email) {
        if (TextUtils.isEmpty(email)) return;
        if (email.equals(mEmail)) return;
        mActivity.showLoading();
        _disposables.add(Observable.just(new Random().nextBoolean())
                .delay((new Random().nextInt(5) + 2), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override public void onNext(Boolean isTransferredBag) {
                        mActivity.hideLoading();
                        mProvider.getGroupItem(0).setTitleSub(email);
                        mSettingAdapter.notifyItemChanged(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Mylog.e(getTAG(), "error:" + e.getMessage());
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Applies a country picked on the separate country screen. It acts only when a position is
     * pending and the list has been built, then clears countryPosition so the update happens once.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (countryPosition == null || mProvider == null || mProvider.getGroupCount() <= 0 || mSettingAdapter == null || mSettingAdapter.getGroupCount() <= 0)
                return;
            String countryName = getCountryName();
            if (!TextUtils.isEmpty(countryName)) {
                // Official builds have no developer country row, so the pending group and the next
                // position are notified. Otherwise the name goes to the pending row and the row
                // before it; for a pending 13, rows 12 and 13 change.
                if (AppBuildType.isOfficial()) {
                    mProvider.getGroupItem(countryPosition).setTitleSub(countryName);
                    mSettingAdapter.notifyItemRangeChanged(countryPosition, 2);
                } else {
                    mProvider.getGroupItem(countryPosition - 1).setTitleSub(countryName);
                    mProvider.getGroupItem(countryPosition).setTitleSub(countryName);
                    mSettingAdapter.notifyItemRangeChanged(countryPosition - 1, 2);
                }

            }
            // Cleared inside the try, so an exception thrown earlier, or the early return on an
            // unbuilt list, leaves the position pending for the next onResume.
            countryPosition = null;
        } catch (Exception e) {
            if (!AppBuildType.isOfficial()) e.printStackTrace();
        }

    }

    /**
     * Asks the server to delete the account. When the reply reports success, Google Fit is
     * disabled and the app's local data is wiped through ActivityManager.clearApplicationUserData.
     * The loading indicator is hidden on an unsuccessful reply or an error, but is left showing on
     * success because the wipe follows.
     */
    private void deleteUser() {
        if (mActivity == null) return;

        mActivity.showLoading();

        // The delete request is chained after getApiObservable and built from a service created
        // for this activity. The work runs on the io scheduler and results arrive on the main
        // thread, and the subscription is added to _disposables.
        _disposables.add(MasterApplication.getInstance()
                .getApiObservable()
                .flatMap(r ->
                        MasterApplication.getInstance()
                                .createService(mActivity, APIUser.class)
                                .deleteUser()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RNumber>() {
                    @Override
                    public void onSuccess(RNumber rText) {
                        if (mActivity == null) return;

                        if (rText.isSuccessful()) {
                            AuthTool.disableGoogleFit();

                            ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
                            activityManager.clearApplicationUserData();

                        } else {
                            mActivity.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mActivity == null) return;
                        mActivity.hideLoading();
                    }
                }));
    }


    /**
     * Builds the settings model off the main thread and creates the adapters; onPostExecute then
     * attaches them to the RecyclerView. Each group takes the next groupIndex as its id, so ids
     * follow list order whichever optional groups are included.
     */
    class LoadList extends AsyncTask<Void, Void, Void> {
        public LoadList() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Stops early when the view, the activity or the attachment is gone. The adapter
            // fields then stay unset, and onPostExecute does nothing.
            if (recyclerView == null || mActivity == null || !isAdded()) return null;

            // SETTING LIST
            List<Pair<ExDataProvider.ConcreteGroupData, List<ExDataProvider.ConcreteChildData>>> itemList
                    = new LinkedList<>();

            long groupIndex = 0;

            RToken rToken = UserSetting.getTokenObject(mActivity);
            // Without a token, no list is built at all.
            if (rToken == null) return null;

            // The account group, with QR code creation, QR restore and account deletion, appears
            // only when the token's transfer flag is 1.
            if (rToken.getEnablesTransfer() == 1) {
                ArrayList<ExDataProvider.ConcreteChildData> children = new ArrayList<>();
                children.add(new ExDataProvider.ConcreteChildData(0, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.createQR, getString(R.string.setting_myaccount_gen_code)));
                children.add(new ExDataProvider.ConcreteChildData(1, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.restoreFromQR, getString(R.string.setting_myaccount_restore)));
                children.add(new ExDataProvider.ConcreteChildData(2, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.accountDeletion, getString(R.string.setting_account_deletion), 1));
                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, getString(R.string.setting_myaccount), null)
                                , children
                        )
                );
            }

            ArrayList<ExDataProvider.ConcreteChildData> themes = new ArrayList<>();
            // The theme group has a single child that carries the current theme code.
            themes.add(new ExDataProvider.ConcreteChildData(0L, AbstractExTemplate.ViewType.theme, AbstractExTemplate.Function.theme, AppThemeTool.getAppThemeCode(mActivity)));
            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, getString(R.string.setting_theme), null)
                            , themes
                    )
            );

            // Steps data source
            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.stepsDataSource, groupIndex++, getString(R.string.setting_steps_data_source), getStepsDataSourceName())
                            , new ArrayList<>()
                    )
            );

            // Permission
            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.permission, groupIndex++, getString(R.string.permission_title), null)
                            , new ArrayList<>()
                    )
            );


            // SETTINGS
            ArrayList<ExDataProvider.ConcreteChildData> settings = new ArrayList<>();
            DeviceSetting.AutoCoinCollection autoCoinCollection = DeviceSetting.getAutoCoinCollection(mActivity);
            // The auto-coin switch is shown on when never-ask is off, matching the inverted
            // handling in onCheckBoxClicked.
            settings.add(new ExDataProvider.ConcreteChildData(0, AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.coinAutoCollection_neverAskAgain, getString(R.string.setting_auto_coin), !autoCoinCollection.isNeverAsk()));
            // Child ids are counted from here because the personalized-ads row is optional. In a
            // GDPR country the ids run 0 to 4; elsewhere the ads row is absent and they run 0 to
            // 3.
            int childIndex = 1;
            if (UserSetting.isGDPRCountry(rToken.getCountryCode())) {
                settings.add(new ExDataProvider.ConcreteChildData(1, AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.personalizedAds, getString(R.string.setting_personalized_ads), UserSetting.isGdprConsentEnabled(mActivity)));

                childIndex++;
            }
            settings.add(new ExDataProvider.ConcreteChildData(childIndex++, AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.lockScreenSound, getString(R.string.setting_lockScreenSound), DeviceSetting.getCoinSound(mActivity)));
            settings.add(new ExDataProvider.ConcreteChildData(childIndex++, AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.lockScreenVibration, getString(R.string.setting_lockScreenVibration), DeviceSetting.getCoinVibration(mActivity)));
            settings.add(new ExDataProvider.ConcreteChildData(childIndex++, AbstractExTemplate.ViewType.segment, AbstractExTemplate.Function.lockScreenVibration, getString(R.string.distance)));


            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, getString(R.string.setting_preference), null)
                            , settings
                    )
            );

            // NOTIFICATIONS
            ArrayList<ExDataProvider.ConcreteChildData> notifications = new ArrayList<>();
            // The general notification switch always appears. The video switch is added only when
            // the lottery feature is enabled in the token.
            notifications.add(new ExDataProvider.ConcreteChildData(0, AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.notificationGeneral, getString(R.string.setting_notification_general), rToken.isNotifiedByAppNotice()));
            if (rToken.isEnablesLottery()) {
                notifications.add(new ExDataProvider.ConcreteChildData(1, AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.notificationVideo, getString(R.string.setting_notification_video), rToken.isNotifiedByVideoLottery()));
            }

            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, getString(R.string.setting_notification), null)
                            , notifications
                    )
            );

            // RATE OUR APP
            ArrayList<ExDataProvider.ConcreteChildData> rateApps = new ArrayList<>();
            // Both titles are formatted with the app name.
            rateApps.add(new ExDataProvider.ConcreteChildData(0, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.rate, String.format(getString(R.string.setting_rate_appname), getString(R.string.app_name))));
            rateApps.add(new ExDataProvider.ConcreteChildData(1, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.share, String.format(getString(R.string.setting_share_appname), getString(R.string.app_name))));

            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, String.format(getString(R.string.setting_likeus), getString(R.string.app_name)), null)
                            , rateApps
                    )
            );

            // FAQ
            ArrayList<ExDataProvider.ConcreteChildData> faqs = new ArrayList<>();
            // Each FAQ child's id is the FAQ number sent to the page, so display order and ids
            // differ. The list goes 1, 2, 3, then 4 only when lottery is enabled, then 9, 5, 6, 7,
            // 8.
            faqs.add(new ExDataProvider.ConcreteChildData(1, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_1)));
            faqs.add(new ExDataProvider.ConcreteChildData(2, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_2)));
            faqs.add(new ExDataProvider.ConcreteChildData(3, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_3)));
            if (rToken.isEnablesLottery()) {
                faqs.add(new ExDataProvider.ConcreteChildData(4, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_4)));
            }
            faqs.add(new ExDataProvider.ConcreteChildData(9, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_9)));
            faqs.add(new ExDataProvider.ConcreteChildData(5, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_5)));
            faqs.add(new ExDataProvider.ConcreteChildData(6, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_6)));
            faqs.add(new ExDataProvider.ConcreteChildData(7, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_7)));
            faqs.add(new ExDataProvider.ConcreteChildData(8, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.faq, getString(R.string.setting_faq_8)));


            // Contact us sits in the FAQ group with id 0, but it uses the contactUs function, so
            // the click handler treats it apart from the FAQ rows.
            faqs.add(new ExDataProvider.ConcreteChildData(0, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.contactUs, getString(R.string.setting_contact_us)));

            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, getString(R.string.setting_faq_and_contact), null)
                            , faqs
                    )
            );

            // Terms
            ArrayList<ExDataProvider.ConcreteChildData> terms = new ArrayList<>();
            terms.add(new ExDataProvider.ConcreteChildData(0, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.privacy, getString(R.string.setting_privacy_policy)));
            terms.add(new ExDataProvider.ConcreteChildData(1, AbstractExTemplate.ViewType.arrow, AbstractExTemplate.Function.term, getString(R.string.setting_terms_of_service)));
            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(null, null, groupIndex++, getString(R.string.setting_privacy_terms), null)
                            , terms
                    )
            );

            // LANGUAGE
            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.language, groupIndex++, getString(R.string.setting_language), getLanguageName())
                            , new ArrayList<>()
                    )
            );


            // COUNTRY
            itemList.add(
                    new Pair(
                            new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.storeCountry, groupIndex++, getString(R.string.setting_country), getCountryName())
                            , new ArrayList<>()
                    )
            );
            // Non-official builds add a developer country row right after the country row. The
            // store-country click handler and onResume count on this adjacency.
            if (!AppBuildType.isOfficial()) {
                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.storeCountryFirst, groupIndex++, getString(R.string.setting_country) + "_Dev", getCountryName())
                                , new ArrayList<>()
                        )
                );
            }

            // VERSION
            try {
                // For the version row, the installed version is compared with the versionCode in
                // the stored update info, which counts as 0 when that info is absent.
                PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);

                UpdateInfo updateInfo = AppSetting.getUpdateInfo(mActivity);
                int versionCode = 0;
                if (updateInfo != null) {
                    versionCode = updateInfo.getVersionCode();
                }

                String version;
                // Development runs show both versionCode and versionName, for example 120 / 1.2.0;
                // other runs show only the name.
                if (MasterApplication.getInstance().isDev()) {
                    version = pInfo.versionCode + " / " + pInfo.versionName;
                } else {
                    version = pInfo.versionName + "";
                }

                // Attachment is checked again because the background work can outlast it, and
                // Fragment.getString below needs an attached context.
                if (isAdded() == false) return null;
                // A stored code newer than the installed one, such as 121 against 120, turns the
                // row into an update button whose title includes the version. Otherwise the row is
                // plain text, with the version as its subtitle.
                if (versionCode > pInfo.versionCode) {
                    itemList.add(
                            new Pair(
                                    new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.button, AbstractExTemplate.Function.version, groupIndex++, getString(R.string.setting_version) + " (" + version + ")", getString(R.string.setting_update))
                                    , new ArrayList<>()
                            )
                    );
                } else {
                    itemList.add(
                            new Pair(
                                    new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.text, AbstractExTemplate.Function.version, groupIndex++, getString(R.string.setting_version), version)
                                    , new ArrayList<>()
                            )
                    );

                }

            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, no version row is added, and the rest of the list
                // is still built.
                if (!AppBuildType.isOfficial()) e.printStackTrace();
            }

            // Debug builds append three test screens and two developer switches as childless
            // groups.
            if (AppBuildType.isDebuging()) {
                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.TestSensor, groupIndex++, "[Dev only] Sensor Test", "")
                                , new ArrayList<>()
                        )
                );
                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.TestCacheTime, groupIndex++, "[Dev only] Cache-Time Test", "")
                                , new ArrayList<>()
                        )
                );

                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.textArrow, AbstractExTemplate.Function.TestNetworkDelay, groupIndex++, "[Dev only] Network Delay test", "")
                                , new ArrayList<>()
                                )
                );
                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.devFakeStep, groupIndex++, "[Dev only] FakeStep [1 -> 100]", DeviceSetting.getDevFakeStep(mActivity))
                                , new ArrayList<>()
                        )
                );
                itemList.add(
                        new Pair(
                                new ExDataProvider.ConcreteGroupData(AbstractExTemplate.ViewType.switcher, AbstractExTemplate.Function.devTooFastStep, groupIndex++, "[Dev only] tooFastStep [step + 50]", DeviceSetting.getDevTooFastStep(mActivity))
                                , new ArrayList<>()
                        )
                );
            }

            // initialize RecyclerView
            mProvider = new ExDataProvider(itemList);

            // No saved state is passed to the manager, so nothing from an earlier list is
            // restored.
            mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(null);
            mRecyclerViewExpandableItemManager.setOnGroupExpandListener(new RecyclerViewExpandableItemManager.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
                    // Only user-initiated expansions scroll, so a programmatic expansion leaves
                    // the scroll position alone.
                    if (fromUser) {
                        adjustScrollPositionOnGroupExpanded(groupPosition);
                    }
                }

                private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
                    int childItemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.list_item_height);
                    // The 16dp spacing is converted to pixels using the screen density; for
                    // example, density 2.75 gives 44 px after truncation. The same value is used
                    // for both margins when scrolling the expanded group into view.
                    int topMargin = (int) (getActivity().getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
                    int bottomMargin = topMargin; // bottom-spacing: 16dp

                    mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
                }
            });

            mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(new RecyclerViewExpandableItemManager.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

                }
            });

            // Rechecked because the activity can be gone by this point. The early return leaves
            // mSettingAdapter and mWrappedAdapter unset, even though mProvider and the manager
            // were already assigned.
            if (mActivity == null) return null;
            mSettingAdapter = new SettingAdapter(mActivity, mActivity.getAppColor(), mProvider, mSettingClickListener);

            // The wrapped adapter is what the RecyclerView receives. Building it here leaves
            // onPostExecute with only attaching to do.
            mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(mSettingAdapter);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread. It is skipped when the view was destroyed in the meantime
            // or when doInBackground returned early.
            if (recyclerView != null && mWrappedAdapter != null) {
                final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();
                // Change animations are off, so subtitle refreshes sent through
                // notifyItemRangeChanged redraw without a change animation.
                animator.setSupportsChangeAnimations(false);

                recyclerView.setAdapter(mWrappedAdapter);
                recyclerView.setItemAnimator(animator);
                recyclerView.setHasFixedSize(false);
                // The manager is attached only after the adapter and the animator are set on the
                // RecyclerView.
                mRecyclerViewExpandableItemManager.attachRecyclerView(recyclerView);
            }
        }
    }
}
