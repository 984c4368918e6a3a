/*
 * Shows a guide screen with a contact button. onCreateView inflates a data-bound layout, gives it
 * the activity's app color and binds the view fields by id. onActivityCreated then builds the
 * guide text with two bold headings and wires the submit button. Pressing submit passes the
 * mission title to LinkTool.getContactUs and then leaves with onBackPressed. The Unbinder kept
 * from onCreateView is released in onDestroyView, so the bound view fields are valid only between
 * those two callbacks.
 */
package gala.mix.place.activity.window.offerwall;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.databinding.FragmentAdsecondReportBinding;
import gala.mix.place.utils.LinkTool;

import java.util.concurrent.TimeUnit;

public class AdAnnecyReportFragment extends BaseContainerFragment {
    public AdAnnecyReportFragment() {
    }

    final int clickInterval = 300;
    @BindView(R.id.v_radio)
    View v_radio;
    @BindView(R.id.v_submit)
    View v_submit;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.iv_adscond)
    ImageView iv_adscond;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.v_extra_info)
    View v_extra_info;

    @BindView(R.id.tv_guide)
    TextView tv_guide;

    private Unbinder unbinder;

    /**
     * Returns a new instance on each call; the fragment takes no arguments.
     */
    public static BaseContainerFragment getInstance() {
        return new AdAnnecyReportFragment();
    }

    @Override
    public String getTAG() {
        return AdAnnecyReportFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.offerwall_more);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created. Unbinding a second time would
        // throw, so each bind in onCreateView is paired with one unbind here.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        FragmentAdsecondReportBinding mBinding = DataBindingUtil.inflate(inflater, R.layout
                .fragment_adsecond_report, container, false);
        // Sets the layout's appColor variable from the activity; getBaseActivity must already be
        // attached when the view is inflated.
        mBinding.setAppColor(getBaseActivity().getAppColor());
        View v = mBinding.getRoot();
        // Fills the @BindView fields from the inflated root; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView uses the views bound in onCreateView and mActivity, so it runs after both are
        // in place.
        initView();
    }

    private void initView() {
        String secodeStr = getString(R.string.adscend_report_guide_topic_1);
        String thridTitle = getString(R.string.adscend_report_guide_topic_2);

        // The layout is intro, blank line, first heading, its body, blank line, second heading,
        // its body. For example, a 10-character intro puts the first heading at index 12, after
        // the two newlines.
        String guide = String.format(getString(R.string.adscend_report_guide_intro), getString(R.string
                .mission_annecy_title)) + "\n\n";

        guide += secodeStr + "\n";
        guide += getString(R.string.adscend_report_guide_body_1) + "\n\n";
        guide += thridTitle + "\n";
        guide += getString(R.string.adscend_report_guide_body_2);

        Spannable spannable = new SpannableString(guide);
        // Each bold span starts at the first indexOf match of its heading, so a heading whose text
        // also appeared earlier would bold that earlier copy. EXCLUSIVE_EXCLUSIVE keeps the span
        // from growing over text inserted at its edges.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), guide.indexOf(secodeStr), guide.indexOf(secodeStr) +
                secodeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), guide.indexOf(thridTitle), guide.indexOf(thridTitle) +
                thridTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_guide.setText(spannable);

        tv_header.setText(R.string.adscend_history_title);
        // Hides the extra info block and the image, leaving only the header, the guide and the
        // button.
        v_extra_info.setVisibility(View.GONE);
        iv_adscond.setVisibility(View.GONE);

        tv_report.setText(R.string.btn_send_an_email);
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap calls getContactUs once. The subscription is added to _disposables.
        _disposables.add(RxView.clicks(v_submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((Object o) -> {
                    LinkTool.getContactUs(mActivity, getString(R.string.mission_annecy_title));
                    // Leaves this screen right after the contact call.
                    mActivity.onBackPressed();
                }));
    }
}
