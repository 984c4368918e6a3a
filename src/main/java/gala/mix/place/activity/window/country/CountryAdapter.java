/*
 * Shows a list of countries as rows whose title colour marks the single selected index. Rows come
 * from a data-binding layout, and each holder then binds its own title and root fields through
 * ButterKnife. Clicks on a row are throttled and passed to the listener with the row's position
 * and country. The owner fills the list through getList(), moves the selection with
 * setSelectedIndex(), and must notify the changed rows itself.
 */
package gala.mix.place.activity.window.country;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hookedonplay.decoviewlib.DecoView;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DCountry;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterCountryBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private GlideRequest<Drawable> requestBuilder;
    private OnItemClicked mOnItemClicked;
    private ArrayList<DCountry> mList;
    AppColor appColor;
    int cardMargin, cardRadius;
    /**
     * Starts at 0, so once data arrives the first country is highlighted and is what
     * getSelectedCountry() returns.
     */
    int selectedIndex = 0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public CountryAdapter(Context base, GlideRequests glide, AppColor aC, OnItemClicked listener) {
        this.mContext = base;
        this.requestBuilder = glide.asDrawable();
        this.mOnItemClicked = listener;
        this.appColor = aC;
        mList = new ArrayList<>();
        // Pixel sizes read once from resources, so they follow the device density.
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets an ItemViewHolder; the cast in onBindViewHolder
        // depends on this.
        AdapterCountryBinding binding = AdapterCountryBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ItemViewHolder(binding);
    }

    public ArrayList<DCountry> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        if (position < 0) return;
        ItemViewHolder holder = (ItemViewHolder) baseHolder;
        // Data binding pushes the colour set into the row layout before the title colour is set by
        // hand below.
        holder.bind(appColor);
        DCountry oEntry = mList.get(position);
        holder.tv_title.setText(oEntry.getName());
        // With selectedIndex 2, row 2 is drawn white and every other row uses the off colour.
        if(selectedIndex==position){
            holder.tv_title.setTextColor(appColor.getWhite());
        }else{
            holder.tv_title.setTextColor(appColor.getOff());
        }
    }

    public DCountry getSelectedCountry(){
        // Returns null for an empty list, so callers must handle having nothing to submit.
        if(mList!=null && mList.size()>0) {
            return mList.get(selectedIndex);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public interface OnItemClicked {
        void onMenuClicked(int position, DCountry entry);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.decoView)
        DecoView decoView;

        public HeaderViewHolder(View base) {
            super(base);
            ButterKnife.bind(this, base);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_country_root)
        RelativeLayout btn_country_root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        private AdapterCountryBinding binding;

        /**
         * executePendingBindings applies the colours at once rather than on the next frame, so a
         * recycled row shows no stale colour.
         */
        public void bind(AppColor aC) {
            binding.setAppColor(aC);
            binding.executePendingBindings();
        }

        public ItemViewHolder(final AdapterCountryBinding aBinding) {
            // The delegated constructor binds views and subscribes to clicks before binding is
            // assigned; bind() must not be called until this constructor returns.
            this(aBinding.getRoot());
            this.binding = aBinding;
        }

        public ItemViewHolder(View baseRow) {
            super(baseRow);
            ButterKnife.bind(this, baseRow);
            // throttleFirst passes the first tap and drops any further taps in the next second.
            RxView.clicks(btn_country_root)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        int position = getLayoutPosition();
                        // getLayoutPosition is -1 when the holder is not laid out, and the list
                        // can shrink, so both bounds are checked before indexing mList.
                        if (mOnItemClicked != null && getItemCount() > position && position > -1) {
                            mOnItemClicked.onMenuClicked(position, mList.get(position));
                        }
                    });
        }
    }
}
