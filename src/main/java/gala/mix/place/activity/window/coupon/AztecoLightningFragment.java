/*
 * Shows one Azteco Lightning reward voucher. The reward row is looked up by id, the leading
 * "azteco-lightning" marker is stripped from its redeem code, and the rest is parsed as JSON. The
 * fields of that JSON fill the amount, price and reference views. The same JSON supplies the lnurl
 * that the redeem button opens as a lightning: link, the QR image fetched in the background, and
 * the text the send button shares. Title and reward id are set through getInstance, saved in
 * onSaveInstanceState and read back in onActivityCreated, which must load the reward before
 * calling initView because the views that initView shows depend on it.
 */
package gala.mix.place.activity.window.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.databinding.FragmentAztecoLightningBinding;
import gala.mix.place.network.constant.URLMaker;

import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AztecoLightningFragment extends BaseContainerFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bitcoin_amount)
    TextView tv_bitcoin_amount;
    @BindView(R.id.tv_purchase_amount)
    TextView tv_purchase_amount;
    @BindView(R.id.tv_bitcoin_price_title)
    TextView tv_bitcoin_price_title;
    @BindView(R.id.tv_bitcoin_price)
    TextView tv_bitcoin_price;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_reference_id)
    TextView tv_reference_id;
    @BindView(R.id.v_nextBox)
    View v_nextBox;
    @BindView(R.id.btn_send_email)
    TextView btn_send_email;
    /**
     * Returned by ButterKnife.bind in onCreateView and kept so the view bindings can be released
     * later.
     */
    private Unbinder unbinder;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    /**
     * Zero means no reward, because onActivityCreated looks up a row only for ids above zero.
     */
    int rewardId;

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public String getTAG() {
        return AztecoLightningFragment.class.getCanonicalName();
    }

    /**
     * Opens the voucher's lnurl in whatever app handles lightning: links; for example, an lnurl of
     * "abc" gives the intent data "lightning:abc".
     */
    @OnClick(R.id.btn_redeem_now)
    void clickNext() {
        Log.i("REDEEM", "redeem now clicked");
        if (reward == null) {
            return;
        }

        try {
            // The redeem code carries a marker before the JSON, and replaceFirst removes only its
            // first occurrence; a malformed remainder lands in the catch below, which only logs
            // it.
            JSONObject redeemJson = new JSONObject(reward.getRedeemCode().replaceFirst("azteco-lightning", ""));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.format("lightning:%s", redeemJson.getString("lnurl"))));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Checking for a handler first avoids an ActivityNotFoundException when no wallet app
            // is installed; in that case a toast asks the user to install one.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toasty.normal(mActivity, getString(R.string.azteco_please_install_lightning_wallet), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The values go straight into fields rather than fragment arguments, which is why
     * onSaveInstanceState stores them and onActivityCreated reads them back after the fragment is
     * recreated.
     */
    public static AztecoLightningFragment getInstance(String title, int rewardId) {
        AztecoLightningFragment f = new AztecoLightningFragment();
        f.setTitle(title);
        f.setRewardId(rewardId);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Data binding inflates the layout and applies the app colour; ButterKnife then binds the
        // @BindView fields and the redeem click onto the same root view.
        FragmentAztecoLightningBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_azteco_lightning, container, false);
        binding.setAppColor(getBaseActivity().getAppColor());
        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putInt("rewardId", rewardId);
    }

    DUserReward reward;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // handle if app killed
        if (savedInstanceState != null) {
            // Saved values replace whatever the fields held; a missing id reads as 0, which skips
            // the lookup below.
            title = savedInstanceState.getString("title", null);
            rewardId = savedInstanceState.getInt("rewardId", 0);
        }
        if (rewardId > 0) {
            // The reward stays null when the id is 0 or when getItem returns null, and initView
            // then hides the redeem box and skips loading the code.
            reward = DUserReward.getItem(mActivity.getRealm(), rewardId);
        }
        initView();
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // throttleFirst passes the first tap and drops any others within one second, so a double
        // tap opens only one share chooser.
        RxView.clicks(btn_send_email).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit ->
                shareByOs());

        v_nextBox.setVisibility((reward != null) ? View.VISIBLE : View.GONE);
        if (reward != null) {
            loadRedeemCode();
        }
    }

    private void loadRedeemCode() {
        try {
            JSONObject redeemJson = new JSONObject(reward.getRedeemCode().replaceFirst("azteco-lightning", ""));
            // The pattern allows up to eight fraction digits with no grouping and drops trailing
            // zeros; for example, a bitcoin value of 1.25 is shown as 1.25 followed by the BTC
            // label.
            tv_bitcoin_amount.setText(String.format("%s %s", new DecimalFormat("##.########").format(redeemJson.getDouble("bitcoin")), getString(R.string.azteco_btc)));
            // Fiat values keep at most two decimals; for example, currency USD with a total of
            // 12.3456 is shown as "USD 12.35".
            tv_purchase_amount.setText(String.format("%s %s", redeemJson.getString("currency"), new DecimalFormat("##.##").format(redeemJson.getDouble("total"))));
            tv_bitcoin_price_title.setText(String.format("%s (%s) :", getString(R.string.azteco_bitcoin_price), redeemJson.getString("currency")));
            tv_bitcoin_price.setText(String.format("%s", new DecimalFormat("##.##").format(redeemJson.getDouble("bitcoin_price"))));
            tv_reference_id.setText(String.format("%s", redeemJson.getString("reference_code")));
            // The QR chart URL for the lnurl goes through URLMaker.partnerUrl and is then fetched
            // off the main thread; the decoded image is set on iv_qr when the task finishes.
            new DownloadImageTask(iv_qr).execute(URLMaker.partnerUrl(String.format("https://chart.googleapis.com/chart?chs=200x200&cht=qr&chl=%s&choe=UTF-8", redeemJson.getString("lnurl"))));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a plain-text summary of the voucher from the same JSON fields shown on screen and
     * hands it to the system share chooser.
     */
    private void shareByOs() {
        // This text stays empty if the JSON cannot be parsed, and the empty catch below then lets
        // the share go out with only the reward name in the email_message template.
        String txt = "";
        try {
            JSONObject redeemJson = new JSONObject(reward.getRedeemCode().replaceFirst("azteco-lightning", ""));
            // Here the bitcoin amount uses up to eight fraction digits, as shown on screen.
            txt = String.format("%s\n\n%s %s\n\n", getString(R.string.azteco_lightning_voucher), new DecimalFormat("##.########").format(redeemJson.getDouble("bitcoin")), getString(R.string.azteco_btc)) +
                    String.format("%s %s %s\n", getString(R.string.azteco_purchase_amount), redeemJson.getString("currency"), new DecimalFormat("##.##").format(redeemJson.getDouble("total"))) +
                    String.format("%s (%s) : %s\n\n", getString(R.string.azteco_bitcoin_price), redeemJson.getString("currency"), new DecimalFormat("##.##").format(redeemJson.getDouble("bitcoin_price"))) +
                    String.format("%s\n\n", getString(R.string.azteco_scan_qr_code_to_redeem)) +
                    String.format("<img src=\"%s\" />", String.format("https://chart.googleapis.com/chart?chs=200x200&cht=qr&chl=%s&choe=UTF-8", redeemJson.getString("lnurl"))) +
                    String.format("\n\n%s\n\n", getString(R.string.azteco_explain)) + String.format("%s\n", getString(R.string.azteco_reference_id)) + String.format("%s\n\n", redeemJson.getString("reference_code"));

        } catch (JSONException e) {
        }

        // The email_message template is filled with the reward name and then the summary; the
        // chooser is given an empty title.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.email_message), reward.getName(), txt));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Loads one image URL on a background thread and sets the decoded bitmap on the given view on
     * the UI thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String urldisplay = urls[0];
            // Any failure, whether from the network or from decoding, is logged and leaves this
            // null, so onPostExecute clears the image instead of crashing.
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }
}
