/*
 * Shows rating questions as a single-choice list. Each row shows a question with a check icon,
 * tinted with the accent color and filled when selected, and with the subdued color and outlined
 * otherwise. Tapping a row stores its position as the selection, redraws the old and new rows, and
 * reports the position through the callback. Rows are inflated with data binding and their fields
 * bound with ButterKnife. The list starts empty; getList returns the live backing list, so callers
 * fill it there and then notify the adapter.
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

import gala.mix.app_cache.realm.netModel.DRatingQuestion;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterListPermissionBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.widget.theme.IconImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RatingQuestionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<DRatingQuestion> mList;
    AppColor appColor;
    private OnMenuClicked mOnListItemClicked;
    /**
     * -1 means no row is selected yet.
     */
    int selectedPosition = -1;
    int contentPaddingBottomHalf;
    int cardMargin;
    int cardRadius;

    public RatingQuestionAdapter(Context context, AppColor appColor,
                                 int contentPaddingBottomHalf,
                                 OnMenuClicked menu) {
        this.mContext = context;
        this.mOnListItemClicked = menu;
        this.contentPaddingBottomHalf = contentPaddingBottomHalf;
        this.appColor = appColor;
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
        this.mList = new ArrayList<>();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.imageView)
        IconImageView imageView;
        @BindView(R.id.v_single_root)
        View v_single_root;
        private AdapterListPermissionBinding binding;

        /**
         * executePendingBindings applies the theme colors now, rather than on the next frame,
         * before onBindViewHolder sets the per-row colors.
         */
        public void bind(AppColor model) {
            binding.setAppColor(model);
            binding.executePendingBindings();
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            v_single_root.setPadding(contentPaddingBottomHalf, contentPaddingBottomHalf, contentPaddingBottomHalf, contentPaddingBottomHalf);
            // getLayoutPosition is read at click time because a holder is reused for different
            // positions; the 1-second throttle ignores repeated taps.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((o) -> {
                setSelected(getLayoutPosition());
            });
        }

        /**
         * Delegates so ButterKnife binds the fields from the binding's root, then keeps the
         * binding for bind().
         */
        public ItemViewHolder(AdapterListPermissionBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Example: with row 2 selected, tapping row 5 sets the selection to 5 and redraws rows 5
         * and 2. With nothing selected, only the tapped row is redrawn. Tapping the selected row
         * again keeps it selected and still fires the callback.
         */
        private void setSelected(int position) {
            int prevPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(position);
            if (prevPosition > -1) notifyItemChanged(prevPosition);

            if (mOnListItemClicked != null) {
                mOnListItemClicked.onMenuClicked(position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterListPermissionBinding binding = AdapterListPermissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    public List<DRatingQuestion> getList() {
        return this.mList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against the negative position a holder has when it is not placed in the list.
        if (position < 0) return;
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bind(appColor);

        DRatingQuestion item = mList.get(position);
        viewHolder.tv_title.setText(item.getQuestion());
        // Only the row matching selectedPosition gets the accent color and the filled check.
        if (position == selectedPosition) {
            viewHolder.tv_title.setTextColor(appColor.getCircleA());
            viewHolder.imageView.setImageColor(appColor.getCircleA());

            viewHolder.imageView.setImageResource(R.drawable.baseline_check_circle_white_24);
        } else {
            viewHolder.tv_title.setTextColor(appColor.getTextSub());
            viewHolder.imageView.setImageColor(appColor.getTextSub());

            viewHolder.imageView.setImageResource(R.drawable.baseline_check_circle_outline_white_24);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when there is no list, instead of throwing.
        if (this.mList != null) {
            return this.mList.size();
        }
        return 0;
    }

    public interface OnMenuClicked {
        public void onMenuClicked(int position);
    }
}
