/*
 * Shows a vertical list of plain strings or DCountry names and keeps track of one selected row,
 * coloring it with appColor's circle color while every other row gets the sub-text color. Callers
 * fill the list through getList() and then send the notify call themselves. A click on a row,
 * throttled to one per second, moves selectedIndex, rebinds the old and new rows, and reports the
 * position to the listener. The owner reads the final choice through getSelectedIndex.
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

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterListSingleChoiceBinding;
import gala.mix.place.model.AppColor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public interface OnHomeMenuClicked{
        void onMenuClicked(int position);
    }

    private Context mContext;
    private OnHomeMenuClicked mOnListItemClicked;
    int cardMargin;
    int cardRadius;
    /**
     * Position of the highlighted row. It can point past the list, for example a start index
     * before any items arrive, and then no row matches it.
     */
    int selectedIndex;
    /**
     * Used as all four paddings of each row's root view, not only the bottom.
     */
    int contentPaddingBottomHalf;
    /**
     * Holds String or DCountry items; a row of any other type gets no text set here.
     */
    private List<Object> mList;
    AppColor appColor;

    public SingleChoiceAdapter(Context context, AppColor appColor, int contentPadding, int selectedIndex, OnHomeMenuClicked onHomeMenuClicked) {
        mContext = context;
        mOnListItemClicked = onHomeMenuClicked;
        contentPaddingBottomHalf = contentPadding;
        this.appColor = appColor;
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
        this.selectedIndex = selectedIndex;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AdapterListSingleChoiceBinding binding;
        binding = AdapterListSingleChoiceBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        return itemViewHolder;
    }


    /**
     * Returns the backing list itself, so added items show only after the caller sends a notify
     * call.
     */
    public List<Object> getList() {
        return mList;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, final int position) {
        if(position<0){
            return;
        }
        final ItemViewHolder holder = (ItemViewHolder) _holder;
        // Pushes appColor into the row's data binding and runs it at once, not on the next frame.
        holder.bind(appColor);
        if(mList.get(position) instanceof String){
            String title = (String) mList.get(position);
            holder.tv_title.setText(title);
        }else if(mList.get(position) instanceof DCountry){
            DCountry country = (DCountry) mList.get(position);
            holder.tv_title.setText(country.getName());
        }
        // Rows are recycled, so the color is set in both branches; otherwise a reused row could
        // keep an old highlight.
        if(selectedIndex == position) {
            holder.tv_title.setTextColor(appColor.getCircleA());
        }else {
            holder.tv_title.setTextColor(appColor.getTextSub());
        }
    }



    /**
     * List item view holder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_single_root)
        View v_single_root;
        @BindView(R.id.tv_title)
        TextView tv_title;

        private AdapterListSingleChoiceBinding binding;

        public void bind(AppColor _color) {
            binding.setAppColor(_color);
            binding.executePendingBindings();
        }

        /**
         * Goes through the View constructor first so ButterKnife binding, padding and click
         * handling are set up, then keeps the binding for bind().
         */
        public ItemViewHolder(AdapterListSingleChoiceBinding _binding){
            this(_binding.getRoot());
            binding = _binding;
        }

        public ItemViewHolder(View v) {
            super(v);
            // Fills v_single_root and tv_title, which the padding call on the next line needs.
            ButterKnife.bind(this, v);
            v_single_root.setPadding(contentPaddingBottomHalf, contentPaddingBottomHalf, contentPaddingBottomHalf, contentPaddingBottomHalf);
            // throttleFirst keeps only the first click in each one-second window.
            // getLayoutPosition is read when the click happens, so the position stays right after
            // rows move.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o->setSelected(getLayoutPosition()));
        }

        /**
         * Clicking the row that is already selected does nothing and does not call the listener.
         * Example: selectedIndex 2, click on row 5: rows 2 and 5 are rebound, row 5 takes the
         * highlight, and the listener receives 5.
         */
        private void setSelected(int layoutPosition) {
            if(selectedIndex == layoutPosition) {
                return;
            }
            int oldIndex = selectedIndex;
            selectedIndex = layoutPosition;
            SingleChoiceAdapter.this.notifyItemChanged(oldIndex);
            SingleChoiceAdapter.this.notifyItemChanged(layoutPosition);
            if(mOnListItemClicked!=null) {
                mOnListItemClicked.onMenuClicked(getLayoutPosition());
            }
        }

    }




    @Override
    public int getItemCount() {
        if(mList!=null){
            return mList.size();
        }
        return 0;
    }


    /**
     * Returns the position of the last clicked row, or the constructor's index if no row was
     * clicked.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }
}
