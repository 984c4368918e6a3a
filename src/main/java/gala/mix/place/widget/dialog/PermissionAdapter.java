/*
 * Shows a list of device settings as rows with a check icon, and forwards row taps and main-button
 * presses to a listener. The owner fills the list returned by getList and notifies the adapter,
 * and each row is colored by its selected flag when it is bound. Row taps go through onMenuClicked
 * with the tapped position, while clickMainBtn picks the first unselected row and reports it
 * through onSettingCalled.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DDeviceBatterySetting;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterListPermissionBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    int cardMargin;
    int cardRadius;
    /**
     * Applied as equal padding on all four sides of every row's root view when its holder is
     * created.
     */
    int contentPaddingBottomHalf;
    private List<DDeviceBatterySetting> mList;

    AppColor appColor;

    /**
     * Reports the first row whose setting is not yet selected; for example, with flags [true,
     * false, false] it passes 1. When all rows are selected it passes the last index, and with an
     * empty list that index is -1.
     */
    public void clickMainBtn() {
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isSelected()) {
                if (mOnListItemClicked != null) {
                    mOnListItemClicked.onSettingCalled(i);
                }
                return;
            }
        }
        if (mOnListItemClicked != null) {
            mOnListItemClicked.onSettingCalled(mList.size() - 1);
        }

    }

    public interface OnMenuClicked {
        void onMenuClicked(int position);
        void onSettingCalled(int position);
    }

    private OnMenuClicked mOnListItemClicked;

    public PermissionAdapter(Context context, AppColor appColor, int contentPaddingBottomHalf, OnMenuClicked onListItemClicked) {
        mContext = context;
        mOnListItemClicked = onListItemClicked;
        this.contentPaddingBottomHalf = contentPaddingBottomHalf;
        this.appColor = appColor;
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterListPermissionBinding binding = AdapterListPermissionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }


    public List<DDeviceBatterySetting> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;
        ItemViewHolder item = (ItemViewHolder) holder;
        item.bind(appColor);
        // Selected rows get the circleA color and a filled check icon, and the others get the
        // textSub color and an outlined icon, so each rebind after a flag change updates the row.
        DDeviceBatterySetting perm = mList.get(position);
        item.tv_title.setText(perm.getTitle());
        if (perm.isSelected()) {
            item.tv_title.setTextColor(appColor.getCircleA());
            item.imageView.setImageColor(appColor.getCircleA());
            item.imageView.setImageResource(R.drawable.baseline_check_circle_white_24);
        } else {
            item.tv_title.setTextColor(appColor.getTextSub());
            item.imageView.setImageColor(appColor.getTextSub());
            item.imageView.setImageResource(R.drawable.baseline_check_circle_outline_white_24);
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
        @BindView(R.id.imageView)
        IconImageView imageView;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.v_single_root)
        View v_single_root;

        private AdapterListPermissionBinding binding;
        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        /**
         * The binding constructor runs the View constructor first, so the binding is still null
         * during view lookup and is stored only afterwards; bind works only on holders made this
         * way.
         */
        public ItemViewHolder(AdapterListPermissionBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            v_single_root.setPadding(contentPaddingBottomHalf, contentPaddingBottomHalf
                    , contentPaddingBottomHalf, contentPaddingBottomHalf);
            // Taps within one second after an accepted tap are dropped, and the position is read
            // at tap time through getLayoutPosition, so it reflects the row's current place in the
            // list.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        setSelected(getLayoutPosition());
                    });
        }

        private void setSelected(int position) {
            if (mOnListItemClicked != null) mOnListItemClicked.onMenuClicked(getLayoutPosition());
        }

    }
}
