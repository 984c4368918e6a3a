/*
 * Shows a list of reward shops as selectable icon cards in a RecyclerView. Each row's holder is
 * built from a data binding whose root view is also bound by ButterKnife. onBindViewHolder styles
 * a card by comparing its position with the shared selected index, then loads the shop icon
 * through a cloned Glide request. Tapping a card reports the position and shop to the listener,
 * moves selected to that row and rebinds every row, so only one card stays highlighted.
 */
package gala.mix.place.activity.window.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hookedonplay.decoviewlib.DecoView;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DRewardShop;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterRetailerBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProductRetailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted row: the first row by default, changed by setSelected or a tap.
     */
    int selected = 0;
    private Context mContext;
    private OnHomeMenuClicked mOnListItemClicked;
    private GlideRequest<Drawable> requestBuilder;
    AppColor appColor;
    private ArrayList<DRewardShop> mList;
    int strokeWidthOn;
    int strokeWidthOff;
    int cardRadius;

    public ProductRetailerAdapter(Context context, GlideRequests requests, AppColor appColor, OnHomeMenuClicked onListItemClicked) {
        this.mContext = context;
        this.requestBuilder = requests.asDrawable();
        this.mOnListItemClicked = onListItemClicked;
        this.appColor = appColor;
        this.mList = new ArrayList<>();
        // Highlight stroke width in pixels for the selected card. Other cards use strokeWidthOff,
        // zero, so they show no stroke.
        strokeWidthOn = mContext.getResources().getDimensionPixelSize(R.dimen.retailer_card_margin);
        strokeWidthOff = 0;
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Stores the index without notifying, so rows already on screen keep their old highlight until
     * they are rebound.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterRetailerBinding adapterRetailerBinding = AdapterRetailerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every row is an ItemViewHolder, which is why onBindViewHolder casts without checking
        // viewType.
        return new ItemViewHolder(adapterRetailerBinding);
    }

    /**
     * Returns the live list, not a copy, so changes made through it change what the adapter binds.
     * The adapter does not notify RecyclerView of them.
     */
    public ArrayList<DRewardShop> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position < 0) return;
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.bind(appColor);

        // With selected 2, row 2 gets a circleB stroke at strokeWidthOn and a circleB icon. Every
        // other row gets a transparent zero-width stroke and a white icon.
        if (selected == position) {
            viewHolder.cardview_out.setStrokeColorAndSize(appColor.getCircleB(), strokeWidthOn);
            viewHolder.imageView.setImageColor(appColor.getCircleB());
        } else {
            viewHolder.cardview_out.setStrokeColorAndSize(Color.TRANSPARENT, strokeWidthOff);
            viewHolder.imageView.setImageColor(appColor.getWhite());
        }


        DRewardShop model = mList.get(position);

        // Both callbacks return false, so Glide goes on with its normal handling. On failure the
        // error drawable is still shown, centered on the no-image round color.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                viewHolder.imageView.setRoundColor(appColor.getNoImage());
                viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        // Cloning keeps this row's load, listener and target from changing the shared
        // requestBuilder.
        requestBuilder.clone().load(model.getIconUrl())
                .error(R.drawable.a_03shop_noimage_list)
                .dontAnimate()
                .fitCenter()
                .listener(requestListener)
                .into(viewHolder.imageView)
                .getSize((width, height) -> {
                    Mylog.i("ProductRetailerAdapter", "position:" + position + ", width: " + width + ", height: " + height);
                });
    }

    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    public void refreshValue() {
        if (mContext == null) return;
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
    }

    public void clear() {
    }


    public interface OnHomeMenuClicked {
        void onMenuClicked(int position, DRewardShop shop);
    }


    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.decoView)
        DecoView decoView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterRetailerBinding binding;

        @BindView(R.id.cardView_out)
        ThemeRelativeLayoutButton cardview_out;

        @BindView(R.id.imageView)
        IconImageView imageView;

        /**
         * Needs the constructor that takes a binding, because the View constructor leaves binding
         * null. executePendingBindings applies appColor at once, rather than at the next frame.
         */
        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        public ItemViewHolder(AdapterRetailerBinding binding) {
            // Delegates so that ButterKnife fills cardview_out and imageView, and the click stream
            // is wired, before binding is assigned.
            this(binding.getRoot());
            this.binding = binding;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // throttleFirst passes the first click and drops any others within the next 300 ms, so
            // a double tap is reported once.
            RxView.clicks(cardview_out).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                // Clicks are ignored while the row has no layout position (NO_POSITION, negative).
                int position = getLayoutPosition();
                if (position < 0) return;

                Mylog.i("storeListClick", "===== 0 ===");
                // The listener runs before selected changes, so during the callback getSelected
                // still returns the previous row.
                if (mOnListItemClicked != null) {
                    mOnListItemClicked.onMenuClicked(position, mList.get(position));
                }
                Mylog.i("storeListClick", "===== 1 ===");

                // Tapping row 3 while row 1 is selected sets selected to 3. The full rebind then
                // removes row 1's stroke and draws row 3's.
                selected = position;
                notifyDataSetChanged();
                Mylog.i("storeListClick", "===== 2 ===");
            });


        }

    }

}
