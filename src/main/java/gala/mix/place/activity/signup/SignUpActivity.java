/*
 * Shows the intro pager and, once the user accepts the privacy policy, stores that agreement and
 * returns RESULT_OK to the caller. launch starts it for a result. onCreate binds the views, builds
 * a one-page adapter of SignUpIntroFragment pages, logs each screen name the first time its page
 * is shown, and posts a dialog request after layout. The next button moves forward a page or, on
 * the last page, takes the same path as skip. Back steps to the previous page; on the first page
 * it needs two presses within three seconds to close the app's activities.
 */
package gala.mix.place.activity.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.utils.Logger;

import gala.mix.app_cache.xml.DeviceSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.ActivitySignupBinding;
import gala.mix.place.receiver.common.QuitReceiver;
import gala.mix.place.widget.dialog.DialogFactory;

import io.reactivex.disposables.CompositeDisposable;

public class SignUpActivity extends BaseActivity {
    private Unbinder unbinder;
    CompositeDisposable _disposables;

    FragmentPagerAdapter mFragmentPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Same as the three-argument overload with a null title extra.
     */
    public static void launch(Activity activity, int requestCode) {
        launch(activity, null, requestCode);
    }

    public static void launch(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, SignUpActivity.class);
        intent.putExtra("title", title);
        // With CLEAR_TOP, if a SignUpActivity is already in the task, the activities above it are
        // removed and the intent is delivered to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(activity, intent, requestCode);
    }

    @Override
    public String getActivityName() {
        // Yields the fully qualified name, gala.mix.place.activity.signup.SignUpActivity.
        return SignUpActivity.class.getCanonicalName();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press on page 0 always shows the toast.
     */
    private long mOnBackPressedTime;

    /**
     * Each flag lets the matching intro screen name be reported once per activity instance.
     */
    boolean logSentPage1 = false;
    boolean logSentPage2 = false;
    boolean logSentPage3 = false;

    @Override
    protected void onDestroy() {
        // Subscriptions are released before super.onDestroy, and views are unbound after it.
        if(_disposables != null) {
            _disposables.clear();
            _disposables.dispose();
        }

        super.onDestroy();

        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_next)
    void clickNext() {
        // pageCount is fixed at 1, so the current item is always 0, which equals count-1, and
        // every click goes to clickSkip.
        if(viewPager.getCurrentItem() == mFragmentPagerAdapter.getCount()-1) {
            clickSkip();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        }
    }

    /**
     * Set on the first skip and not reset in this class, so the privacy popup is offered at most
     * once per activity instance, even after repeated taps.
     */
    boolean displayed = false;

    @OnClick(R.id.tv_skip)
    void clickSkip() {
        if(displayed)
            return;

        displayed = true;

        getPrivacyPolicyPopup(new PrivacyPolicyBack() {
            @Override
            public void onAgreed() {
                // Agreement is stored before RESULT_OK is set and the activity finishes. The
                // result intent carries no extras.
                DeviceSetting.setIntroAgreed(SignUpActivity.this, true);

                setResult(Activity.RESULT_OK, new Intent());
                SignUpActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation, matching the zero transition set in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the flag is already in place for the base class's
        // creation steps.
        setSkipGradient(true);
        super.onCreate(savedInstanceState);

        overridePendingTransition(0, 0);

        ActivitySignupBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        binding.setAppColor(getAppColor());

        // Must follow setContentView, because binding looks views up in the window's decor view
        // and fails on any missing required view.
        unbinder = ButterKnife.bind(this);
        _disposables = new CompositeDisposable();

        // With a single page, only position 0 is ever created and shown.
        int pageCount = 1;

        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets the activity's current colour. The fragment also keeps its
                // position in its arguments.
                return SignUpIntroFragment.getInstance(position, getAppColor());
            }

            @Override
            public int getCount() {
                return pageCount;
            }
        };

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                if(position == 0) {
                    tv_next.setText(R.string.intro1_btn);
                }

                // Screen names are sent only the first time a position is selected; revisiting a
                // page sends nothing.
                if(position == 0 && !logSentPage1) {
                    logSentPage1 = true;
                    setCurrentScreen("intro1");

                } else if (position == 1 && !logSentPage2) {
                    logSentPage2 = true;
                    setCurrentScreen("intro2");
                } else if (position == 2 && !logSentPage3) {
                    logSentPage3 = true;
                    setCurrentScreen("intro3");
                }
            }
        });
        viewPager.setAdapter(mFragmentPagerAdapter);
        // ViewPager does not call onPageSelected for the initial page when the adapter is set, so
        // page 0 is logged here. The flag stops a second log if page 0 is selected again later.
        logSentPage1 = true;
        setCurrentScreen("intro1");

        // Posted so the dialog is requested once the view is attached. The null check skips it if
        // onDestroy has already unbound the views.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if(viewPager != null) {
                    DialogFactory.getTransferMessage(SignUpActivity.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // On any page after the first, back only moves one page left.
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            }

            // Example: a first press at t=10000 gives an interval far above 3000, so it shows the
            // toast and stores 10000. A press at 11500 gives 1500, which broadcasts close-all and
            // finishes.
            long tempTime = System.currentTimeMillis();
            long intervalTime = tempTime - mOnBackPressedTime;
            if (intervalTime >= 3000) {
                Toast.makeText(this, R.string.main_app_finish, Toast.LENGTH_LONG).show();
                mOnBackPressedTime = tempTime;
                return;
            }
            new QuitReceiver(getApplicationContext()).sendBroadCast_close_AllActivities();
            this.finish();
        } catch (Exception e) {
            if(!AppBuildType.isOfficial()) e.printStackTrace();
        }

        // Reached only on the quit path or after an exception; the page-back and toast paths
        // return before it.
        super.onBackPressed();
    }

    /**
     * Logs the call, then returns without starting anything when the intent is null. launch always
     * passes an intent it has just built.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent,
            int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
