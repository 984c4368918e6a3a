/*
 * Feeds a RecyclerView grid of gallery thumbnails, where null list entries become a toggle cell
 * for switching between remote and local pictures. Cell heights come from the screen width
 * computed in refreshValue. Thumbnails load through a cloned Glide request, and its caching
 * depends on the loadFromRemote flag. Clicks flow back through OnMenuClicked: image taps send the
 * position and picture, and toggle taps only signal the switch. Callers fill the list through
 * getList and flip the flag, and the toggle's icon and label follow the flag on the next bind.
 */
package gala.mix.place.activity.imagePicker;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.place.R;
import gala.mix.place.databinding.AdapterImagePickerBinding;
import gala.mix.place.databinding.AdapterImagePickerToggleBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.model.GalleryPicture;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImagePickerGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True by default. At bind time it picks both the toggle's icon and label and the thumbnail
     * caching, so a change shows only on cells that are bound again.
     */
    boolean loadFromRemote = true;
    private final int TYPE_TOGGLE = 1;
    private final int TYPE_IMAGE = 2;

    private Context mContext;
    AppColor appColor;
    private List<GalleryPicture> mList;
    private OnMenuClicked mOnListItemClicked;
    private GlideRequest<Drawable> requestBuilder;
    public void setLoadFromRemote(boolean loadFromRemote) {
        this.loadFromRemote = loadFromRemote;
    }
    public boolean isLoadFromRemote() {
        return loadFromRemote;
    }

    public ImagePickerGalleryAdapter(Context mContext, GlideRequests glideRequests, AppColor appColor, OnMenuClicked onMenuClicked) {
        this.mContext = mContext;
        // Kept as a template. Each bind clones it, so per-image settings never build up on the
        // shared builder.
        this.requestBuilder = glideRequests.asDrawable();
        this.mOnListItemClicked = onMenuClicked;
        this.appColor = appColor;
        mList = new ArrayList<>();
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = this.mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
        refreshValue();
    }

    public void refreshValue() {
        if (mContext == null) {
            return;
        }
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Thumbnail heights for a three- and a four-column grid. For a 1080 px wide screen and an
        // mGridMargin of 6, (1080 - 12) / 3 = 356 and (1080 - 18) / 4 = 265, with integer division
        // dropping the half.
        mGridHeight3 = (size.x - mGridMargin * 2) / 3;
        mGridHeight4 = (size.x - mGridMargin * 3) / 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the toggle cell.
        if (mList.get(position) == null) {
            return TYPE_TOGGLE;
        }
        return TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Toggle rows and image rows use different layouts, and any other type falls through to an
        // image row.
        if (i == TYPE_TOGGLE) {
            AdapterImagePickerToggleBinding binding =
                    AdapterImagePickerToggleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ToggleHolder(binding);
        }

        AdapterImagePickerBinding binding =
                AdapterImagePickerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemViewHolder(binding);
    }


    /**
     * Hands out the live backing list, not a copy. Edits show only after the adapter is notified,
     * and a null entry adds a toggle cell.
     */
    public List<GalleryPicture> getList() {
        return mList;
    }

    int cardMargin;
    int cardRadius;

    int mGridHeight3;
    int mGridHeight4;
    int mGridMargin;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        if (holder instanceof ToggleHolder) {
            ((ToggleHolder) holder).bind(appColor);

            View itemView = ((ToggleHolder) holder).v_box;
            // Both cell types get the three-column height, so the toggle lines up with the
            // thumbnails.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mGridHeight3);
            itemView.setLayoutParams(lp);

            // The icon and label are chosen from the current mode, with a different pair for
            // remote and local.
            if (isLoadFromRemote()) {
                ((ToggleHolder) holder).iv_toggle.setImageResource(R.drawable.a_04_setting_mygallery);
                ((ToggleHolder) holder).tv_toggle.setText(R.string.theme_bg_toggle_local);
            } else {
                ((ToggleHolder) holder).iv_toggle.setImageResource(R.drawable.a_04_setting_presetgallery);
                ((ToggleHolder) holder).tv_toggle.setText(R.string.theme_bg_toggle_remote);
            }
        }else {
            ((ItemViewHolder) holder).bind(appColor);
            GalleryPicture image = mList.get(position);
            View itemView = ((ItemViewHolder) holder).v_box;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mGridHeight3);
            itemView.setLayoutParams(lp);
            // Both modes skip the memory cache. Local pictures also skip the disk cache, while
            // remote ones keep Glide's default disk caching.
            if (loadFromRemote) {
                requestBuilder.clone()
                        .load(image.getThumbnail())
                        .skipMemoryCache(true)
                        .centerCrop()
                        .into(((ItemViewHolder) holder).img);
            } else {
                requestBuilder.clone()
                        .load(image.getThumbnail())
                        .skipMemoryCache(true)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(((ItemViewHolder) holder).img);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Null toggle entries count as cells too.
        return mList != null ? mList.size() : 0;
    }

    public class ToggleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_toggle)
        ImageView iv_toggle;
        @BindView(R.id.tv_toggle)
        TextView tv_toggle;
        @BindView(R.id.v_box)
        RelativeLayout v_box;

        private AdapterImagePickerToggleBinding binding;

        /**
         * The holder must have been built from a binding object, because the View-only constructor
         * leaves binding null.
         */
        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }


        public ToggleHolder(AdapterImagePickerToggleBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public ToggleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Taps within 200 ms of an accepted tap are dropped. The listener is checked on each
            // tap, and a null listener means nothing happens.
            RxView.clicks(itemView).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(o -> {
                if (mOnListItemClicked != null) {
                    mOnListItemClicked.onToggleClicked();
                }
            });
        }

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.v_box)
        RelativeLayout v_box;

        private AdapterImagePickerBinding binding;

        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }


        public ItemViewHolder(AdapterImagePickerBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Image taps are throttled to one per second and report the holder's layout position
            // with the list entry at that position. The list must still hold that position when
            // the tap arrives.
            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (mOnListItemClicked != null) {
                    mOnListItemClicked.onMenuClicked(getLayoutPosition(), mList.get(getLayoutPosition()));
                }
            });
        }
    }


    /**
     * Callback for grid taps: image cells report their position and picture, and the toggle cell
     * reports only that it was tapped.
     */
    public interface OnMenuClicked {
        void onMenuClicked(int position, GalleryPicture path);
        void onToggleClicked();
    }
}
