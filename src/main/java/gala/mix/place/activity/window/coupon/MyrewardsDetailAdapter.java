/*
 * Adapter for a reward's detail notes, where every row uses one layout. That layout shows either a
 * numbered how-to-redeem step (type 1) or a terms-and-conditions block (type 2). The caller fills
 * the list returned by getList() and sends the change notifications itself, because the adapter
 * has no other data source. Each row holder is built from a data-binding inflate, and ButterKnife
 * binds its fields. On every bind, the app colour is applied first and then the type decides which
 * parts are visible.
 */
package gala.mix.place.activity.window.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gala.mix.place.R;
import gala.mix.place.databinding.AdapterDetailMyrewardsBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

import java.util.ArrayList;

public class MyrewardsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    AppColor appColor;
    private ArrayList<MyRewardsDetailNote> mList;


    int cardMargin;
    int cardRadius;

    public MyrewardsDetailAdapter(Context mContext, AppColor appColor) {
        this.mContext = mContext;
        this.appColor = appColor;
        mList = new ArrayList<>();

        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterDetailMyrewardsBinding typeBinding = AdapterDetailMyrewardsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(typeBinding);
    }

    /**
     * Returns the live backing list rather than a copy, so changes show up only after the caller
     * notifies the adapter.
     */
    public ArrayList<MyRewardsDetailNote> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Guards against a negative position before the list lookup.
        if (position < 0) return;

        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        // Re-applies the app colour on every bind, since recycled holders may be reused for rows
        // of either type.
        holder.bind(appColor);

        // note type 1: how-to-redeem step, type 2: terms and conditions
        MyRewardsDetailNote item = mList.get(position);
        // The header appears on the first row and on every terms row. For example, notes [step,
        // step, term] give "how to redeem" on row 0, no header on row 1 and "terms" on row 2. Any
        // type other than 1 gets the terms header text.
        holder.tv_header.setVisibility((position == 0 || item.type == 2) ? View.VISIBLE : View.GONE);
        holder.v_num.setVisibility(item.type == 1 ? View.VISIBLE : View.GONE);
        holder.tv_title.setVisibility(item.type == 1 ? View.VISIBLE : View.GONE);
        holder.v_terms.setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);

        if (item.type == 1) {
            holder.tv_header.setText(R.string.how_to_redeem);
        } else {
            holder.tv_header.setText(R.string.setting_terms_and_conditions);
        }

        // Numbers come from the position, so steps are numbered 1, 2, … only when they start the
        // list; terms rows also get a number, but its view is hidden.
        holder.tv_num.setText(String.valueOf(position + 1));
        holder.tv_title.setText(item.text);
        holder.tv_terms.setText(item.text);

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return mList != null ? mList.size() : 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private AdapterDetailMyrewardsBinding binding;


        /**
         * executePendingBindings applies the colour right away instead of on the next frame, so
         * the row is drawn with the right colours.
         */
        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        public ItemViewHolder(AdapterDetailMyrewardsBinding binding) {
            // Delegates first so that ButterKnife binds the fields from the binding's root, and
            // only then stores the binding that bind() uses.
            this(binding.getRoot());
            this.binding = binding;

        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        @BindView(R.id.tv_num) TextView tv_num;
        @BindView(R.id.v_num) ThemeRelativeLayout v_num;
        @BindView(R.id.tv_title) TextView tv_title;

        @BindView(R.id.tv_header) TextView tv_header;

        @BindView(R.id.v_terms) LinearLayout v_terms;
        @BindView(R.id.tv_terms_and_conditions) TextView tv_terms;

    }
}
