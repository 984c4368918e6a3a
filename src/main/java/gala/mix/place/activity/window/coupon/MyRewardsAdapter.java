/*
 * Shows a list of user rewards in a RecyclerView, with each row holding an icon loaded through
 * Glide, the reward name and its add date. Rows come from the list exposed by getList, which the
 * adapter itself only reads. Each holder is built from a data-bound layout whose views ButterKnife
 * also binds. A throttled tap on a row's button passes that row's position and reward to the
 * OnHomeMenuClicked callback given to the constructor.
 */
package gala.mix.place.activity.window.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DUserReward;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterListMyrewardsBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.theme.IconImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.danlew.android.joda.DateUtils;

public class MyRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared base request; onBindViewHolder clones it for each row so that per-row options are not
     * written into this one.
     */
    private GlideRequest<Drawable> requestBuilder;
    private Context mContext;
    private ArrayList<DUserReward> mList;
    /**
     * Pixel sizes are read once from dimension resources; cardRadius sets how much the icon
     * corners are rounded.
     */
    int cardRadius, cardMargin;
    AppColor appColor;

    private OnHomeMenuClicked mOnListItemClicked;

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it appear the
     * next time rows are bound.
     */
    public ArrayList<DUserReward> getList() {
        return mList;
    }

    public MyRewardsAdapter(Context context, GlideRequests glideRequests, AppColor appColor, OnHomeMenuClicked mOnListItemClicked) {
        mContext = context;
        requestBuilder = glideRequests.asDrawable();
        this.mOnListItemClicked = mOnListItemClicked;
        this.appColor = appColor;
        mList = new ArrayList<>();

        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
    }

    public void clear() {
    }

    /**
     * Receives the layout position and the reward at that position when a row's button is tapped.
     */
    public interface OnHomeMenuClicked {
        void onMenuClicked(int position, DUserReward object);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterListMyrewardsBinding binding = AdapterListMyrewardsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // Applies the app colour to the row's data binding before the rest of the row is filled.
        viewHolder.bind(appColor);

        DUserReward item = mList.get(position);

        // error shows a placeholder drawable when loading fails, skipMemoryCache keeps each bind
        // from reusing an image held in memory, and the transform first fits the image and then
        // rounds its corners by cardRadius.
        requestBuilder.clone().load(item.getIconUrl()).error(R.drawable.a_03shop_noimage_list)
                .dontAnimate()
                .skipMemoryCache(true)
                .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(cardRadius)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // default image
                        viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
                        // On failure the placeholder is centred at its own size on the no-image
                        // colour; returning false lets Glide still place the error drawable in the
                        // view.
                        viewHolder.imageView.setRoundColor(appColor.getNoImage());

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A loaded icon gets a white background; returning false leaves setting
                        // the drawable to Glide.
                        viewHolder.imageView.setRoundColor(appColor.getWhite());
                        return false;
                    }
                })
                .into(viewHolder.imageView);
        viewHolder.tv_title.setText(item.getName());
        // abbreviated date with weekday
        viewHolder.tv_titleSub.setText(DateUtils.formatDateTime(mContext, TimeTool.getLocalDateTime(item.getAddDate()),
                524306));

        // Alpha is set on every bind so that a reused row always starts fully opaque.
        viewHolder.btn_menu_root.setAlpha(1);
    }

    @Override
    public int getItemCount() {
        return (mList != null) ? mList.size() : 0;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterListMyrewardsBinding binding;

        @BindView(R.id.btn_menu_root)
        View btn_menu_root;

        @BindView(R.id.imageView)
        IconImageView imageView;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_titleSub)
        TextView tv_titleSub;

        @BindView(R.id.iv_arrow)
        View iv_arrow;

        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        /**
         * Delegates to the view constructor, which binds the views and the click handler, and then
         * stores the binding that bind() uses.
         */
        public ItemViewHolder(AdapterListMyrewardsBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("CheckResult")
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Taps within one second of the first are dropped, and the position is read at tap
            // time so that it matches the row's current place in the layout.
            RxView.clicks(btn_menu_root).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                int position = getLayoutPosition();
                // getLayoutPosition returns -1 while the holder is not laid out, and the size
                // check guards against a list that has shrunk since layout; in either case the tap
                // is ignored.
                if (mOnListItemClicked != null && getItemCount() > position && position > -1) {
                    mOnListItemClicked.onMenuClicked(getLayoutPosition(), mList.get(position));
                }
            });
        }
    }
}
