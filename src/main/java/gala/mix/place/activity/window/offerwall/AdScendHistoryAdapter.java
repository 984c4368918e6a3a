/*
 * Backs a RecyclerView of transaction rows held in one mutable list, which callers fill through
 * getList and then notify. Each row applies the app colors through data binding and then sets the
 * offer name, a description block and a completed-time block. A block is hidden when its source
 * text is empty. Tapping a row's report view is throttled and, if the row still maps to a list
 * item, passes its position and transaction to the OnItemClickListener.
 */
package gala.mix.place.activity.window.offerwall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.activity.window.offerwall.network.DAdScendTransaction;
import gala.mix.place.databinding.AdapterListAdsecondHistoryBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;
import gala.mix.place.utils.TimeTool;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.danlew.android.joda.DateUtils;

public class AdScendHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private GlideRequest<Drawable> requestBuilder;

    private ArrayList<DAdScendTransaction> mList;
    private OnItemClickListener mOnListItemClicked;
    int cardMargin;
    int cardRadius;
    AppColor appColor;

    public AdScendHistoryAdapter(Context mContext, GlideRequests mGlideRequests, AppColor appColor, OnItemClickListener
            mOnListItemClicked) {
        this.mContext = mContext;
        this.requestBuilder = mGlideRequests.asDrawable();
        this.mOnListItemClicked = mOnListItemClicked;

        this.appColor = appColor;
        mList = new ArrayList<>();

        // Read once here as whole pixels, already scaled for the device density.
        Resources res = mContext.getResources();
        cardMargin = res.getDimensionPixelSize(R.dimen.card_line);
        cardRadius = res.getDimensionPixelSize(R.dimen.list_radius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterListAdsecondHistoryBinding mBinding = AdapterListAdsecondHistoryBinding.inflate(LayoutInflater.from
                (parent.getContext()), parent, false);
        // Every row uses the same layout and holder, so viewType is ignored.
        return new ItemViewHolder(mBinding);
    }

    /**
     * Returns the live backing list. Code that adds to it must call a notify method itself,
     * because the adapter does not observe the list.
     */
    public ArrayList<DAdScendTransaction> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a negative position, such as RecyclerView.NO_POSITION (-1), before
        // indexing the list.
        if (position < 0)
            return;

        ItemViewHolder mHolder = (ItemViewHolder) holder;
        // Executes the color bindings at once instead of on the next frame, so a recycled row
        // shows the right colors when it is drawn.
        mHolder.bind(appColor);
        DAdScendTransaction mItem = mList.get(position);

        mHolder.tv_title.setText(mItem.getOffer_name());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the required-actions
        // block.
        mHolder.v_body1.setVisibility(TextUtils.isEmpty(mItem.getDescription()) ? View.GONE : View.VISIBLE);
        mHolder.tv_title_1.setText(R.string.adscend_history_item_requiredActions);
        mHolder.tv_message_1.setText(mItem.getDescription());

        // The completed block is hidden likewise for an empty timestamp; TimeTool converts the
        // timestamp into the value passed to DateUtils.formatDateTime.
        mHolder.v_body2.setVisibility(TextUtils.isEmpty(mItem.getTimestamp()) ? View.GONE : View.VISIBLE);
        mHolder.tv_title_2.setText(R.string.adscend_history_item_completed);
        mHolder.tv_message_2.setText(DateUtils.formatDateTime(mContext, TimeTool.getAdSecondMediaDateTime(mItem
                .getTimestamp()), 524306));

    }

    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void clear() {

    }

    /**
     * A non-static inner class, so its click handler reads the adapter's current mList and
     * listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_type)
        AppCompatTextView tv_type;

        @BindView(R.id.tv_title_1)
        TextView tv_title_1;
        @BindView(R.id.tv_message_1)
        TextView tv_message_1;

        @BindView(R.id.tv_title_2)
        TextView tv_title_2;
        @BindView(R.id.tv_message_2)
        TextView tv_message_2;

        @BindView(R.id.v_report)
        View v_report;

        @BindView(R.id.v_body1)
        View v_body1;
        @BindView(R.id.v_body2)
        View v_body2;

        private AdapterListAdsecondHistoryBinding binding;

        /**
         * Requires a holder made through the binding constructor; the View-only constructor leaves
         * binding null.
         */
        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        public ItemViewHolder(AdapterListAdsecondHistoryBinding binding) {
            // Runs the View constructor first, which binds the fields and the click stream, and
            // only then stores the binding.
            this(binding.getRoot());
            this.binding = binding;
        }

        public ItemViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // Subscribed once per holder, so a recycled holder keeps a single click stream; the
            // position is resolved at click time, not at bind time.
            RxView.clicks(v_report)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((Object o) -> {
                        int position = getLayoutPosition();
                        // Ignores the click when the holder has no layout position (-1) or the
                        // position is past the end of the list.
                        if (mOnListItemClicked != null && getItemCount() > position && position > -1) {
                            mOnListItemClicked.onItemClicked(getLayoutPosition(), mList.get(position));
                        }
                    });
        }

    }

    /**
     * Receives the row position and its transaction when that row's report view is clicked.
     */
    public interface OnItemClickListener {
        public void onItemClicked(int position, DAdScendTransaction item);
    }


}
