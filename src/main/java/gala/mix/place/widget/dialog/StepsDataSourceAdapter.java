/*
 * Shows a fixed pair of step-data-source rows in a RecyclerView and tracks which row is selected.
 * The row count comes from the size of mList, which the owner fills through getList. The row
 * contents come only from the position: row 0 gets the phone icon and texts, and every other row
 * gets the Google Fit ones. selectedIndex is shared between the adapter and its holders; a
 * throttled row click moves it, redraws the old and new rows, and reports the new position to the
 * OnHomeMenuClicked callback.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.databinding.AdapterListStepsDataSourceBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Choose the steps data source
 * 0 Phone
 * 1 Google fit
 *
 */
public class StepsDataSourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only for counting rows; onBindViewHolder never reads its elements.
     */
    private List<Object> mList;
    private OnHomeMenuClicked mOnListItemClicked;
    private Context mContext;

    int contentPaddingBottomHalf;
    AppColor appColor;
    int cardMargin;
    int cardRadius;
    /**
     * Position of the highlighted row; it starts as the constructor argument and changes only in
     * ItemViewHolder.setSelected.
     */
    int selectedIndex;

    public StepsDataSourceAdapter(Context context, AppColor appColor, int contentPaddingBottomHalf, int selectedIndex,
                                  OnHomeMenuClicked onListItemClicked) {
        this.mContext = context;
        this.mOnListItemClicked = onListItemClicked;
        this.contentPaddingBottomHalf = contentPaddingBottomHalf;
        this.appColor = appColor;
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
        this.selectedIndex = selectedIndex;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the data-binding layout unattached, because RecyclerView attaches the row
        // itself; the holder then binds its ButterKnife fields from the same root.
        AdapterListStepsDataSourceBinding binding = AdapterListStepsDataSourceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds to it must also notify the
     * adapter.
     */
    public List<Object> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position<0)
            return;

        ((ItemViewHolder) holder).bind(appColor);

        if (position==0){
            ((ItemViewHolder) holder).iv_icon.setImageResource(R.drawable.android_phone_icon_96);
            ((ItemViewHolder) holder).tv_title.setText(mContext.getString(R.string.setting_steps_data_source_phone));
            ((ItemViewHolder) holder).tv_titleSub.setText(mContext.getString(R.string.setting_steps_data_source_phone_description));
        }else {
            ((ItemViewHolder) holder).iv_icon.setImageResource(R.drawable.google_fit_512dp);
            ((ItemViewHolder) holder).tv_title.setText(mContext.getString(R.string.setting_steps_data_source_google_fit));
            ((ItemViewHolder) holder).tv_titleSub.setText(mContext.getString(R.string.setting_steps_data_source_google_fit_description));
        }

        // Runs on every bind, so a recycled row never keeps the highlight of the position it
        // showed before; the selected row uses the accent colour and the rest use the subtext
        // colour.
        if (selectedIndex == position){
            ((ItemViewHolder) holder).tv_title.setTextColor(appColor.getCircleA());
            ((ItemViewHolder) holder).tv_titleSub.setTextColor(appColor.getCircleA());
        }else {
            ((ItemViewHolder) holder).tv_title.setTextColor(appColor.getTextSub());
            ((ItemViewHolder) holder).tv_titleSub.setTextColor(appColor.getTextSub());
        }
    }


    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_single_root)
        View v_single_root;

        @BindView(R.id.iv_icon)
        IconImageView iv_icon;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_titleSub)
        TextView tv_titleSub;

        private AdapterListStepsDataSourceBinding binding;

        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        public ItemViewHolder(AdapterListStepsDataSourceBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            v_single_root.setPadding(contentPaddingBottomHalf, contentPaddingBottomHalf, contentPaddingBottomHalf, contentPaddingBottomHalf);

            // A tap within one second of an accepted tap is dropped, so a double tap selects only
            // once; the row's layout position is read at click time, not at creation.
            RxView.clicks(itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> setSelected(getLayoutPosition()));
        }

        private void setSelected(int layoutPosition) {
            // Clicking the row that is already selected does nothing and does not call the
            // callback.
            if (selectedIndex == layoutPosition)
                return;
            int lastSelectedIndex = selectedIndex;
            selectedIndex = layoutPosition;
            // Both positions are refreshed so the old row loses the accent colour and the new one
            // gains it; for example, moving from 0 to 1 rebinds rows 0 and 1.
            notifyItemChanged(lastSelectedIndex);
            notifyItemChanged(selectedIndex);
            if (mOnListItemClicked != null) {
                mOnListItemClicked.onMenuClicked(getLayoutPosition());
            }
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    public interface OnHomeMenuClicked {
        void onMenuClicked(int position);
    }

}
