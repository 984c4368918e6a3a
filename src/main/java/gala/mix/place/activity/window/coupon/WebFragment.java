package gala.mix.place.activity.window.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.databinding.FragmentWebBinding;
import gala.mix.place.utils.Mylog;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

public class WebFragment extends BaseContainerFragment {

    private Unbinder unbinder;

    /**
     * The factories set these fields before the fragment is attached. title, rewardId, url and the
     * two cache flags round-trip through the saved-instance bundle; reward is looked up again from
     * rewardId.
     */
    String title;
    int rewardId;
    boolean disposableMode;
    boolean noCacheMode;
    boolean opensBrowserForLink;
    String url;
    /**
     * Non-null only when rewardId was positive and the lookup returned a row; it switches the page
     * source to the redeem code and makes the share box visible.
     */
    DUserReward reward;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.v_nextBox)
    View v_nextBox;

    public static BaseContainerFragment getInstance(String title, String url) {
        return getInstance(title, url, false);
    }

    /**
     * Reward page: url stays unset and the page comes from the reward found by rewardId in
     * onActivityCreated; an id of 0 or below skips that lookup.
     */
    public static BaseContainerFragment getInstance(String title, int rewardId, boolean noCacheMode) {

        WebFragment fragment = new WebFragment();
        fragment.setTitle(title);
        fragment.setRewardId(rewardId);
        fragment.setNoCacheMode(noCacheMode);

        return fragment;
    }

    public static BaseContainerFragment getInstanceNocache(String title, String url) {

        WebFragment fragment = new WebFragment();
        fragment.setTitle(title);
        fragment.setUrl(url);
        fragment.setNoCacheMode(true);

        return fragment;
    }

    /**
     * Shows an Url on Webview with non-cache mode; back goes straight to the previous fragment
     * instead of the webview's history.
     */
    public static BaseContainerFragment getInstanceDisposable(String title, String url) {
        return getInstance(title, url, true);
    }

    public static BaseContainerFragment getInstance(String title, String url, boolean disposableMode) {
        return getInstance(title, url, disposableMode, false);
    }

    /**
     * Every other URL factory ends here; noCacheMode is left false, so among URL pages only
     * getInstanceNocache turns it on.
     */
    public static BaseContainerFragment getInstance(String title, String url, boolean disposableMode, boolean opensBrowserForLink) {
        WebFragment fragment = new WebFragment();
        fragment.setTitle(title);
        fragment.setUrl(url);
        fragment.setDisposableMode(disposableMode);
        fragment.setOpensBrowserForLink(opensBrowserForLink);
        return fragment;
    }

    /**
     * Returns true when the back press was used to step back in the WebView history; false lets
     * the host handle it, which in disposable mode happens even when history exists.
     */
    @Override
    public boolean isBackInUse() {
        if (webview.canGoBack() && !disposableMode) {
            webview.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void setNoCacheMode(boolean noCacheMode) {
        this.noCacheMode = noCacheMode;
    }

    public void setDisposableMode(boolean disposableMode) {
        this.disposableMode = disposableMode;
    }

    public void setOpensBrowserForLink(boolean opensBrowserForLink) {
        this.opensBrowserForLink = opensBrowserForLink;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTAG() {
        return WebFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public boolean getCoinView() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Dropping the chrome client stops progress callbacks from reaching mActivity after the
        // view is gone; unbinding then nulls the bound view fields.
        if (webview != null) {
            webview.setWebChromeClient(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The data binding only passes the activity's app colour; the view fields are bound
        // separately by ButterKnife on the same root view.
        FragmentWebBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_web, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On re-creation the bundle values replace whatever a factory set; absent keys fall back
        // to null, 0 or false, which are the cases onSaveInstanceState leaves out.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title", null);
            rewardId = savedInstanceState.getInt("rewardId", 0);
            url = savedInstanceState.getString("url", null);
            disposableMode = savedInstanceState.getBoolean("disposableMode", false);
            noCacheMode = savedInstanceState.getBoolean("noCacheMode", false);
        }
        // The lookup needs the activity's Realm, so it runs here rather than in a factory.
        if (rewardId > 0) {

            reward = DUserReward.getItem(mActivity.getRealm(), rewardId);
        }
        initView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        // rewardId and url are written only when set, so a restored fragment reads the same
        // defaults as a fresh one.
        if (rewardId > 0) {
            outState.putInt("rewardId", rewardId);
        }
        if (!TextUtils.isEmpty(url)) {
            outState.putString("url", url);
        }
        outState.putBoolean("disposableMode", disposableMode);
        outState.putBoolean("noCacheMode", noCacheMode);
    }

    private void initView() {
        // throttleFirst drops further taps for one second after each accepted tap, so a double tap
        // opens a single share chooser.
        RxView.clicks(btn_next).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ev -> shareByOs());

        // The share box is shown only for a reward, since shareByOs reads the reward's name and
        // code.
        v_nextBox.setVisibility(reward != null ? View.VISIBLE : View.GONE);

        loadWeb();
    }

    private void loadWeb() {
        webview.setVisibility(View.VISIBLE);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Either flag bypasses the cache; otherwise cached content is used before the network.
        // clearCache(true) also removes disk files, while false clears only the in-memory cache.
        webSettings.setCacheMode(disposableMode || noCacheMode ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.clearCache(noCacheMode);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setEnableSmoothTransition(true);

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {

                final String targetUriSchemePlayStore = "https://play.google.com/store/apps/details";
                final String targetUriPlayStore = "http://play.google.com/store/apps/details";

                final String changeScheme = uri.replace(targetUriSchemePlayStore, "market://details")
                        .replace(targetUriPlayStore, "market://details");
                final String scheme = Uri.parse(changeScheme).getScheme();
                if (changeScheme.startsWith("intent://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(changeScheme, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();

                            PackageManager packageManager = context.getPackageManager();
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            // The intent starts only when resolveActivity finds a match; otherwise
                            // the browser_fallback_url extra is loaded in the WebView instead.
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                // no app can handle the intent, load its fallback in the webview
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                view.loadUrl(fallbackUrl);
                            }
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        Mylog.e("", "Can't resolve intent://" + e.getMessage());
                    } finally {
                        if (disposableMode) {
                            mActivity.onBackPressed();
                        }
                    }
                } else if (opensBrowserForLink || !(scheme.startsWith("https") || scheme.startsWith("http"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(changeScheme));
                        startActivity(intent);
                        if (disposableMode) {
                            mActivity.onBackPressed();
                        }
                        return true;
                    } catch (Exception e) {
                        if (!AppBuildType.isOfficial()) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }

                return false;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                Mylog.i(getTAG(), " onProgressChanged.progress: " + progress);
                // Load progress from 0 to 100 drives the host's title-bar progress indicator.
                mActivity.setTitleBarProgress(progress);
            }
        });

        if (reward != null) {

            // PDF codes are URL-encoded and passed to an embedded online viewer; if encoding
            // throws, the raw code is used.
            if ("pdf".equals(reward.getRedeemCodeType())) {
                String url = reward.getRedeemCode();

                try {
                    url = URLEncoder.encode(reward.getRedeemCode(), "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webview.loadUrl("https://docs.google.com/viewer?url=" + url + "&embedded=true");
            } else {
                // Any other code type is treated as a URL and loaded directly.
                webview.loadUrl(reward.getRedeemCode());
            }
        } else {
            webview.loadUrl(url);
        }
    }


    /**
     * Runs only from the share button, which is hidden unless reward is set. The reward name and
     * code fill email_message in that order, and the text goes to any app that accepts plain text.
     */
    private void shareByOs() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.email_message), reward.getName(), reward.getRedeemCode()));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, ""));
    }

}
