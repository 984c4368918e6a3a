/*
 * Feeds one RecyclerView from a single mixed list of Objects: menu entries, rewards, ready-made ad
 * layouts, a disclaimer string and offers from four networks. getItemViewType turns each element's
 * class into a type code, using position as well for LinearLayouts. onCreateViewHolder inflates
 * the data-binding layout for that code, and onBindViewHolder fills the row by testing which
 * holder class it received. Each constructor sets one or two click listeners. The non-static inner
 * holders read the adapter's mList, listeners, selectedPosition, heightCell and adColor directly.
 */
package gala.mix.place.activity.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.github.mikephil.charting.utils.Utils;
import com.jakewharton.rxbinding2.view.RxView;

import es.dmoral.toasty.Toasty;

import gala.mix.app_cache.realm.netModel.DReward;
import gala.mix.place.R;
import gala.mix.place.activity.window.offerwall.network.DAdScendOffer;
import gala.mix.place.activity.window.offerwall.network.DAnnecyOffer;
import gala.mix.place.activity.window.offerwall.network.DFyberOffer;
import gala.mix.place.activity.window.offerwall.network.DToroListOffer;
import gala.mix.place.databinding.AdapterAdjoeBinding;
import gala.mix.place.databinding.AdapterDisclaimerBinding;
import gala.mix.place.databinding.AdapterFacebookNativeAdBinding;
import gala.mix.place.databinding.AdapterListMenuBinding;
import gala.mix.place.databinding.AdapterListMissionBinding;
import gala.mix.place.databinding.AdapterListProductBinding;
import gala.mix.place.databinding.AdapterMafBinding;
import gala.mix.place.databinding.AdapterSurveyBinding;
import gala.mix.place.databinding.AdapterVideoAdBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.IconImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "HomeAdapter";
    private Context mContext;
    /**
     * Click handlers in the holders index this list by layout position. The list constructor
     * stores the caller's list itself rather than a copy, so the caller and getList share one
     * instance.
     */
    private ArrayList<Object> mList;

    /**
     * The codes only need to differ from each other. onCreateViewHolder sends any code it does not
     * recognise, TYPE_MISSION included, to the mission row branch.
     */
    private final int TYPE_MENU = 2;
    private final int TYPE_PRODUCT = 3;
    private final int TYPE_MISSION = 4;
    private final int TYPE_FACEBOOK_NATIVE_BANNER = 6;
    private final int TYPE_VIDEO_AD = 7;
    private final int TYPE_ADJOE = 9;
    private final int TYPE_SURVEY = 10;
    private final int TYPE_DISCLAIMER = 12;
    /**
     * Only the listener or listeners passed to the chosen constructor are set. The rest stay null,
     * and taps on rows of those kinds then do nothing.
     */
    private OnHomeMenuClicked mOnListItemClicked;
    private OnProductClicked mOnProductClicked;
    private OnFyberMissionClicked mOnFyberMissionClicked;
    private OnAdScendMissionClicked mOnAdSecondMissionClicked;
    private OnToroMissionClicked mOnToroMissionClicked;
    private OnAnnecyMissionClicked mOnAnnecyMissionClicked;

    /**
     * Menu row height in pixels, or -1 to keep the layout's own height. A MenuItemViewHolder reads
     * it when it is constructed.
     */
    int heightCell = -1;
    /**
     * Adapter position of the highlighted mission row, with -1 meaning none. A click on any
     * mission row resets it to -1.
     */
    int selectedPosition = -1;
    int cardMargin;

    /**
     * Splits a total height evenly across all rows using integer division. For example, 601 px
     * over 4 rows gives 150 each, and the remaining pixel is dropped. The list must not be empty,
     * since dividing by zero throws ArithmeticException.
     */
    public void setHeightCell(int height){
        heightCell = height / getItemCount();
        // Rebinds every row after the height changes.
        notifyItemRangeChanged(0, getItemCount());
    }

    public int getHeightCell(){
        return heightCell;
    }

    /**
     * Shared Glide drawable request. Each bind clones it, so the per-row URL, listener and
     * transform are applied to the copy and not to this builder.
     */
    private GlideRequest<Drawable> requestBuilder;
    AppColor appColor;
    int radius;
    boolean twoLineTemp;

    /**
     * Base setup that every other constructor runs first. It starts with an empty list, keeps the
     * theme colours and reads two dimensions in pixels.
     */
    public HomeAdapter(Context context, GlideRequests glide, AppColor color) {
        super();
        mContext = context;
        requestBuilder = glide.asDrawable();
        appColor = color;
        mList = new ArrayList<Object>();
        cardMargin = mContext.getResources().getDimensionPixelSize(R.dimen.card_line);
        // radius feeds the RoundedCorners transform used for every product and offer icon.
        radius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
    }

    /**
     * Menu mode constructor. heightCell is derived from the size of the given list, so that list
     * must already be non-empty.
     */
    public HomeAdapter(Context context, GlideRequests glide, AppColor color, ArrayList<Object> list, int height, OnHomeMenuClicked onListItemClicked) {
        this(context, glide, color);
        mOnListItemClicked = onListItemClicked;
        mList = list;
        heightCell = height / getItemCount();
        twoLineTemp = false;
    }

    public HomeAdapter(Context context, GlideRequests glide, AppColor color, OnProductClicked onItemClicked) {
        this(context, glide, color);
        mOnProductClicked = onItemClicked;
    }

    /**
     * Mission mode constructors take one network's listener and a row to highlight. A tapped row
     * calls the listener only when its offer class matches that network.
     */
    public HomeAdapter(Context context, GlideRequests glide, AppColor color, int selected, OnFyberMissionClicked onItemClicked) {
        this(context, glide, color);
        mOnFyberMissionClicked = onItemClicked;
        selectedPosition = selected;
    }

    public HomeAdapter(Context context, GlideRequests glide, AppColor color, int selected, OnAdScendMissionClicked onItemClicked) {
        this(context, glide, color);
        mOnAdSecondMissionClicked = onItemClicked;
        selectedPosition = selected;
    }

    public HomeAdapter(Context context, GlideRequests glide, AppColor color, int selected, OnToroMissionClicked onItemClicked) {
        this(context, glide, color);
        mOnToroMissionClicked = onItemClicked;
        selectedPosition = selected;
    }

    public HomeAdapter(Context context, GlideRequests glide, AppColor color,  int selected, OnAnnecyMissionClicked onItemClicked) {
        this(context, glide, color);
        mOnAnnecyMissionClicked = onItemClicked;
        selectedPosition = selected;
    }

    /**
     * When true, mission rows use the always dark grey and text sub colours instead of white and
     * sub. It is set only by the constructor that takes two listeners.
     */
    boolean adColor;

    /**
     * Registers both the Annecy and the AdScend listener, so one adapter can route taps for either
     * offer class.
     */
    public HomeAdapter(Context context, GlideRequests glide, AppColor color, OnAnnecyMissionClicked annecyClicked, OnAdScendMissionClicked adScendClicked) {
        this(context, glide, color);
        mOnAnnecyMissionClicked = annecyClicked;
        mOnAdSecondMissionClicked = adScendClicked;
        adColor = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first match wins. Anything that matches none of
        // them, such as a DFyberOffer, gets TYPE_MISSION.
        if (mList.get(position) instanceof HomeMenu)
            return TYPE_MENU;
        else if (mList.get(position) instanceof DReward)
            return TYPE_PRODUCT;
        else if (mList.get(position) instanceof RelativeLayout)
            return TYPE_FACEBOOK_NATIVE_BANNER;
        else if (mList.get(position) instanceof String)
            return TYPE_DISCLAIMER;
        else if (mList.get(position) instanceof LinearLayout) {
            // the position of a LinearLayout item decides which ad type it is
            switch (position){
                // For example, a LinearLayout at index 0 becomes the video ad row, one at index 1
                // the survey row, and one at index 5 the Adjoe row. These layouts therefore have
                // to sit at matching indices.
                case 0:
                    return TYPE_VIDEO_AD;
                case 1:
                    return TYPE_SURVEY;
                default:
                    return TYPE_ADJOE;
            }
        }
        else
            return TYPE_MISSION;
    }

    /**
     * Each branch inflates its layout with attachToRoot false, since RecyclerView attaches the row
     * itself, and wraps the binding in the matching holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == TYPE_MENU) {
            AdapterListMenuBinding binding = AdapterListMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new MenuItemViewHolder(binding);
        } else if (viewType == TYPE_PRODUCT) {
            AdapterListProductBinding binding = AdapterListProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new ProductViewHolder(binding);
        } else if (viewType == TYPE_FACEBOOK_NATIVE_BANNER) {
            AdapterFacebookNativeAdBinding binding = AdapterFacebookNativeAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new FacebookNativeAdViewHolder(binding);
        } else if (viewType == TYPE_VIDEO_AD) {
            AdapterVideoAdBinding binding = AdapterVideoAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new VideoAdViewHolder(binding);
        } else if (viewType == TYPE_SURVEY) {
            AdapterSurveyBinding binding = AdapterSurveyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new SurveyViewHolder(binding);
        } else if (viewType == TYPE_ADJOE) {
            AdapterAdjoeBinding binding = AdapterAdjoeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new AdjoeViewHolder(binding);
        } else if (viewType == TYPE_DISCLAIMER) {
            AdapterDisclaimerBinding binding = AdapterDisclaimerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new DisclaimerViewHolder(binding);
        } else {
            AdapterListMissionBinding binding = AdapterListMissionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new MissionViewHolder(binding);
        }
        return viewHolder;
    }

    /**
     * Returns the live list. Edits made through it appear only after the caller notifies the
     * adapter.
     */
    public ArrayList<Object> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early for a negative position. Any other index is assumed to be valid for mList.
        if (position < 0) return;

        // The branch is chosen by holder class, not view type. Every branch calls bind(appColor)
        // first, so the binding applies theme colours before row-specific values overwrite them.
        if (holder instanceof MenuItemViewHolder) {
            MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
            viewHolder.bind(appColor);

            HomeMenu offer = (HomeMenu) mList.get(position);

            viewHolder.tv_title.setText(offer.getTitle());
            // twoLineTemp is only ever assigned false here, so menu subtitles stay hidden. Their
            // text is still set below.
            if (!twoLineTemp)
                viewHolder.tv_sub.setVisibility(View.GONE);

            viewHolder.tv_sub.setText(offer.getTitleSub());

            // getIcon is used as a drawable resource id and is set directly, without Glide.
            viewHolder.iv_icon.setImageResource(offer.getIcon());

        } else if (holder instanceof FacebookNativeAdViewHolder) {

            FacebookNativeAdViewHolder viewHolder = (FacebookNativeAdViewHolder) holder;
            viewHolder.bind(appColor);
            // The list holds the ad view itself, so that one view instance moves into whichever
            // holder binds this position.
            RelativeLayout mAdLayout = (RelativeLayout) mList.get(position);

            ViewGroup root = (ViewGroup) viewHolder.itemView;
            // Removes any ad that this recycled holder showed before.
            root.removeAllViews();

            // A View can have only one parent, and addView throws IllegalStateException if the ad
            // is still attached to the holder that showed it earlier.
            if (mAdLayout.getParent() != null) {
                ((ViewGroup) mAdLayout.getParent()).removeView(mAdLayout);
            }
            root.addView(mAdLayout);

        }else if (holder instanceof VideoAdViewHolder) {

            // The video, survey and Adjoe rows repeat the same steps (empty the root, detach the
            // ad, add it) with a LinearLayout taken from the list.
            VideoAdViewHolder viewHolder = (VideoAdViewHolder) holder;
            viewHolder.bind(appColor);
            LinearLayout mAdLayout = (LinearLayout) mList.get(position);

            ViewGroup root = (ViewGroup) viewHolder.itemView;
            root.removeAllViews();

            if (mAdLayout.getParent() != null) {
                ((ViewGroup) mAdLayout.getParent()).removeView(mAdLayout);
            }
            root.addView(mAdLayout);

        }else if (holder instanceof SurveyViewHolder) {

            SurveyViewHolder viewHolder = (SurveyViewHolder) holder;
            viewHolder.bind(appColor);
            LinearLayout mAdLayout = (LinearLayout) mList.get(position);

            ViewGroup root = (ViewGroup) viewHolder.itemView;
            root.removeAllViews();

            if (mAdLayout.getParent() != null) {
                ((ViewGroup) mAdLayout.getParent()).removeView(mAdLayout);
            }
            root.addView(mAdLayout);

        }else if (holder instanceof AdjoeViewHolder) {

            AdjoeViewHolder viewHolder = (AdjoeViewHolder) holder;
            viewHolder.bind(appColor);
            LinearLayout mAdLayout = (LinearLayout) mList.get(position);

            ViewGroup root = (ViewGroup) viewHolder.itemView;
            root.removeAllViews();

            if (mAdLayout.getParent() != null) {
                ((ViewGroup) mAdLayout.getParent()).removeView(mAdLayout);
            }
            root.addView(mAdLayout);

        }else if (holder instanceof MafViewHolder) {

            MafViewHolder viewHolder = (MafViewHolder) holder;
            viewHolder.bind(appColor);
            LinearLayout mAdLayout = (LinearLayout) mList.get(position);

            ViewGroup root = (ViewGroup) viewHolder.itemView;
            root.removeAllViews();

            if (mAdLayout.getParent() != null) {
                ((ViewGroup) mAdLayout.getParent()).removeView(mAdLayout);
            }
            root.addView(mAdLayout);

        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            viewHolder.bind(appColor);

            DReward offer = (DReward) mList.get(position);

            // Skips the memory cache and applies fit-center, then rounded corners. The listener
            // only recolours the icon's round background: the no-image colour on failure, white on
            // success. It returns false, so Glide still sets the error drawable or the loaded
            // image.
            requestBuilder
                    .clone()
                    .load(offer.getIconUrl())
                    .error(R.drawable.a_03shop_noimage_list)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(radius)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewHolder.iv_icon.setRoundColor(appColor.getNoImage());
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            viewHolder.iv_icon.setRoundColor(appColor.getWhite());

                            return false;
                        }
                    })
                    .into(viewHolder.iv_icon);
            // Utils here is the charting library's helper, not butterknife's, and formats the coin
            // amount before it is shown.
            viewHolder.tv_title.setText(offer.getName());
            viewHolder.coinView.setCoin(Utils.formatNumber(offer.getCoins()));

            // Both branches set the colour filter, alpha and both text colours, so a recycled
            // holder never keeps the other stock state.
            if (offer.getHasActiveItem()) {
                viewHolder.iv_icon.setColorFilter(null);
                viewHolder.iv_icon.setImageAlpha(255);
                viewHolder.tv_title.setTextColor(appColor.getWhite());
                viewHolder.coinView.setTextColor(appColor.getWhite());
            } else {
                // out of stock: grey out the icon
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 makes the icon greyscale. The alpha of 128 out of 255 below makes
                // it about half transparent.
                colorMatrix.setSaturation(0);

                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
                viewHolder.iv_icon.setColorFilter(colorMatrixColorFilter);
                viewHolder.iv_icon.setImageAlpha(128);
                viewHolder.tv_title.setTextColor(appColor.getSub());
                viewHolder.coinView.setTextColor(appColor.getSub());
            }

            // Hidden for local type 1 and shown for every other item, so a reused holder always
            // gets the right state.
            if (offer.getLocalType() == 1)
                viewHolder.coinView.setVisibility(View.GONE);
            else
                viewHolder.coinView.setVisibility(View.VISIBLE);

        } else if (holder instanceof DisclaimerViewHolder) {
            ((DisclaimerViewHolder) holder).bind(appColor);
        } else if (holder instanceof MissionViewHolder) {
            MissionViewHolder viewHolder = (MissionViewHolder) holder;
            viewHolder.bind(appColor);

            // Colour 0 is fully transparent, so only the row at selectedPosition gets the off
            // colour. Because this runs on every bind, a recycled row also loses an old highlight.
            viewHolder.v_item.setBackgroundColor(position != selectedPosition ? 0 : appColor.getOff());
            // All four offer branches follow the same steps: title, subtitle and payout come from
            // the offer's own fields, both offer type badges are hidden, and the icon goes through
            // the same Glide pipeline as product icons.
            if (mList.get(position) instanceof DFyberOffer) {
                DFyberOffer offer = (DFyberOffer) mList.get(position);

                viewHolder.tv_title.setText(offer.getTitle());
                viewHolder.tv_titleSub.setText(offer.getRequired_actions());
                viewHolder.coinView.setCoin(offer.getPayout());
                viewHolder.v_offer_type_1.setVisibility(View.GONE);
                viewHolder.v_offer_type_2.setVisibility(View.GONE);

                // Fyber offers load the hires image from their thumbnail.
                requestBuilder
                        .clone()
                        .load(offer.getThumbnail().getHires())
                        .error(R.drawable.a_03shop_noimage_list)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(radius)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getNoImage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getWhite());
                                return false;
                            }
                        })
                        .into(viewHolder.iv_icon);
            } else if (mList.get(position) instanceof DToroListOffer) {
                DToroListOffer offer = (DToroListOffer) mList.get(position);

                viewHolder.tv_title.setText(offer.getOffer_name());
                viewHolder.tv_titleSub.setText(offer.getOffer_desc());
                viewHolder.coinView.setCoin(offer.getAmount());
                viewHolder.v_offer_type_1.setVisibility(View.GONE);
                viewHolder.v_offer_type_2.setVisibility(View.GONE);

                requestBuilder
                        .clone()
                        .load(offer.getImage_url())
                        .error(R.drawable.a_03shop_noimage_list)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(radius)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getNoImage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getWhite());
                                return false;
                            }
                        })
                        .into(viewHolder.iv_icon);
            }else if (mList.get(position) instanceof DAnnecyOffer) {
                DAnnecyOffer offer = (DAnnecyOffer) mList.get(position);

                viewHolder.tv_title.setText(offer.getTitle());
                viewHolder.tv_titleSub.setText(offer.getText());
                // Credits is turned into text with toString before it goes to the coin view.
                viewHolder.coinView.setCoin(offer.getCredits().toString());
                viewHolder.v_offer_type_1.setVisibility(View.GONE);
                viewHolder.v_offer_type_2.setVisibility(View.GONE);

                requestBuilder
                        .clone()
                        .load(offer.getImage_url())
                        .error(R.drawable.a_03shop_noimage_list)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(radius)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getNoImage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getWhite());
                                return false;
                            }
                        })
                        .into(viewHolder.iv_icon);
            } else {
                // Any mission item that is not a Fyber, Toro or Annecy offer is cast to
                // DAdScendOffer. Mission rows must therefore hold only these four offer classes,
                // or the cast throws ClassCastException.
                DAdScendOffer offer = (DAdScendOffer) mList.get(position);

                viewHolder.tv_title.setText(offer.getName());
                viewHolder.tv_titleSub.setText(offer.getDescription());
                viewHolder.coinView.setCoin(offer.getCurrency_count());
                viewHolder.v_offer_type_1.setVisibility(View.GONE);
                viewHolder.v_offer_type_2.setVisibility(View.GONE);

                requestBuilder
                        .clone()
                        .load(offer.getCreative_url())
                        .error(R.drawable.a_03shop_noimage_list)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .transform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(radius)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getNoImage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewHolder.iv_icon.setRoundColor(appColor.getWhite());
                                return false;
                            }
                        })
                        .into(viewHolder.iv_icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list is set.
        if (mList != null)
            return mList.size();
        return 0;
    }

    public void clear() {
    }

    /**
     * Receives the layout position and reward of an in-stock product row. Taps on out-of-stock
     * rows never reach it.
     */
    public interface OnProductClicked {
        public void onItemClicked(int position, DReward gift);
    }

    /**
     * Called with the HomeMenu entry at the tapped position.
     */
    public interface OnHomeMenuClicked {
        public void onMenuClicked(HomeMenu offer);
    }

    public interface OnFyberMissionClicked {
        public void onFyberItemClicked(DFyberOffer offer);
    }

    public interface OnAdScendMissionClicked {
        public void onAdSecondItemClicked(DAdScendOffer offer);
    }

    public interface OnToroMissionClicked {
        public void onTorItemClicked(DToroListOffer offer);
    }

    public interface OnAnnecyMissionClicked {
        public void onAnnecyItemClicked(DAnnecyOffer offer);
    }

    /**
     * Menu row holder. Being non-static, its click handler reads the adapter's mList and menu
     * listener directly.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_menu_root)
        View btn_menu_root;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_sub)
        TextView tv_sub;

        /**
         * Still null while the View constructor runs, because the binding constructor assigns it
         * only after delegating. bind must therefore not be called from inside that constructor.
         */
        private AdapterListMenuBinding binding;

        public void bind(AppColor color) {

            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public MenuItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // throttleFirst passes the first click and drops any others within the next second, so
            // a double tap produces one callback.
            RxView.clicks(btn_menu_root).throttleFirst(1, TimeUnit.SECONDS).subscribe(ignored -> {
                int position = getLayoutPosition(); // gets item position
                // getLayoutPosition returns -1 while the holder is not laid out, and the size
                // check rejects positions past the end of the current list.
                if (mOnListItemClicked != null && getItemCount() > position && position > -1)
                    mOnListItemClicked.onMenuClicked((HomeMenu) mList.get(position));
            });

            // Height is applied once, at creation, using whatever heightCell holds at that moment,
            // and -1 leaves the layout height alone. The cast requires the root's parent to be a
            // RelativeLayout.
            if(heightCell > -1){
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btn_menu_root.getLayoutParams();
                param.height = heightCell;
                btn_menu_root.setLayoutParams(param);
            }
        }

        /**
         * Delegates first so the fields and the click subscription are set up on the binding root,
         * then keeps the binding for bind.
         */
        public MenuItemViewHolder(AdapterListMenuBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder with no fields of its own. Its root is emptied and refilled with the list's ad view
     * on each bind.
     */
    public class FacebookNativeAdViewHolder extends RecyclerView.ViewHolder {
        private AdapterFacebookNativeAdBinding binding;

        public void bind(AppColor color) {
            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public FacebookNativeAdViewHolder(View view) {
            super(view);
        }

        public FacebookNativeAdViewHolder(AdapterFacebookNativeAdBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    public class VideoAdViewHolder extends RecyclerView.ViewHolder {
        private AdapterVideoAdBinding binding;

        public void bind(AppColor color) {
            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public VideoAdViewHolder(View view) {
            super(view);
        }

        public VideoAdViewHolder(AdapterVideoAdBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder {
        private AdapterSurveyBinding binding;

        public void bind(AppColor color) {
            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public SurveyViewHolder(View view) {
            super(view);
        }

        public SurveyViewHolder(AdapterSurveyBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AdjoeViewHolder extends RecyclerView.ViewHolder {
        private AdapterAdjoeBinding binding;

        public void bind(AppColor color) {
            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public AdjoeViewHolder(View view) {
            super(view);
        }

        public AdjoeViewHolder(AdapterAdjoeBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    public class MafViewHolder extends RecyclerView.ViewHolder {
        private AdapterMafBinding binding;

        public void bind(AppColor color) {
            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public MafViewHolder(View view) {
            super(view);
        }

        public MafViewHolder(AdapterMafBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Reward row holder. Taps on rewards without an active item shake the row and show a toast
     * instead of calling the listener.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_menu_root)
        RelativeLayout btn_menu_root;
        @BindView(R.id.iv_icon)
        IconImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.coinView)
        CoinView coinView;

        private AdapterListProductBinding binding;

        public void bind(AppColor color) {

            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public ProductViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            coinView.getSubCoin3();

            RxView.clicks(btn_menu_root).throttleFirst(1, TimeUnit.SECONDS).subscribe(ignored -> {
                int position = getLayoutPosition(); // gets item position
                // Uses the same position checks as the menu row, then getHasActiveItem decides
                // between the callback and the out-of-stock feedback.
                if (mOnProductClicked != null && getItemCount() > position && position > -1){
                    DReward offer = (DReward) mList.get(position);
                    if (offer.getHasActiveItem())
                        mOnProductClicked.onItemClicked(getLayoutPosition(), offer);
                    else {
                        shakeProductView(view);

                        Toasty.normal(mContext, mContext.getString(R.string.out_of_stock), Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

        /**
         * Plays three timed animations on the whole row after a haptic tick. With the emitted 500
         * ms, the row rises 25 px during 0 to 100 ms, shakes sideways with swings shrinking from
         * 25 to 15 to 6 px during 100 to 600 ms, and drops back during 600 to 700 ms.
         */
        private void shakeProductView(View view) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            // observeOn delivers the emitted duration on the main thread, where the animators are
            // then started.
            new CompositeDisposable().add(Observable.just(500)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Integer>() {
                        @Override
                        public void onNext(Integer duration) {
                            int delay = 100;
                            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0, -25).setDuration(delay);
                            anim.start();

                            // Ten keyframes give nine equal steps, so each step takes about 500 /
                            // 9 ≈ 55 ms.
                            ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(duration);
                            anim1.setStartDelay(delay);
                            anim1.start();

                            ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "translationY", -25, 0).setDuration(delay);
                            // Starts once the lift and the shake are done, at 100 + 500 = 600 ms.
                            anim2.setStartDelay(delay + duration);
                            anim2.start();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }

        public ProductViewHolder(AdapterListProductBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Offer row holder shared by the Fyber, AdScend, Toro and Annecy offers. Its palette depends
     * on the adapter-wide adColor flag.
     */
    public class MissionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_menu_root)
        RelativeLayout btn_menu_root;
        @BindView(R.id.iv_icon)
        IconImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_titleSub)
        TextView tv_titleSub;
        @BindView(R.id.tv_offer_type_1)
        TextView tv_offer_type_1;
        @BindView(R.id.v_offer_type_1)
        View v_offer_type_1;
        @BindView(R.id.tv_offer_type_2)
        TextView tv_offer_type_2;
        @BindView(R.id.v_offer_type_2)
        View v_offer_type_2;
        @BindView(R.id.coinView)
        CoinView coinView;
        @BindView(R.id.v_item)
        View v_item;
        @BindView(R.id.iv_arrow)
        IconImageView iv_arrow;

        private AdapterListMissionBinding binding;

        public void bind(AppColor color) {

            // Theme colours go into the binding first. The direct colour calls below then override
            // the icon, text, coin and arrow colours for this row.
            binding.setAppColor(color);
            binding.executePendingBindings();

            if (adColor) {
                iv_icon.setRoundColor(color.getAlwaysDarkGray());
                tv_title.setTextColor(color.getAlwaysDarkGray());
                tv_titleSub.setTextColor(color.getTextSub());
                coinView.setTextColor(color.getAlwaysDarkGray());
                iv_arrow.setImageColor(color.getTextSub());
            } else {
                iv_icon.setRoundColor(color.getWhite());
                tv_title.setTextColor(color.getWhite());
                tv_titleSub.setTextColor(color.getSub());
                coinView.setTextColor(color.getWhite());
                iv_arrow.setImageColor(color.getSub());
            }
        }

        public MissionViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            coinView.getSubCoin3();

            // Calls at most one listener: the first one that is set and whose offer class matches
            // the tapped item.
            RxView.clicks(btn_menu_root).throttleFirst(1, TimeUnit.SECONDS).subscribe(ignored -> {
                int position = getLayoutPosition(); // gets item position
                if (mOnFyberMissionClicked != null && getItemCount() > position && position > -1 && mList.get(position) instanceof DFyberOffer)
                    mOnFyberMissionClicked.onFyberItemClicked((DFyberOffer) mList.get(position));
                else if (mOnAdSecondMissionClicked != null && getItemCount() > position && position > -1 && mList.get(position) instanceof DAdScendOffer)
                    mOnAdSecondMissionClicked.onAdSecondItemClicked((DAdScendOffer) mList.get(position));
                else if (mOnToroMissionClicked != null && getItemCount() > position && position > -1 && mList.get(position) instanceof DToroListOffer)
                    mOnToroMissionClicked.onTorItemClicked((DToroListOffer) mList.get(position));
                else if (mOnAnnecyMissionClicked != null && getItemCount() > position && position > -1 && mList.get(position) instanceof DAnnecyOffer)
                    mOnAnnecyMissionClicked.onAnnecyItemClicked((DAnnecyOffer) mList.get(position));

                // Any tap, even one no listener handled, clears the initial highlight. For
                // example, with selectedPosition 3, it is set to -1 before row 3 is rebound, so
                // that bind paints colour 0.
                if(selectedPosition > -1){
                    int oldSelectedPosition = selectedPosition;
                    selectedPosition = -1;
                    notifyItemChanged(oldSelectedPosition);
                }
            });
        }

        /**
         * Delegates first so the fields and the click subscription exist before the binding is
         * stored.
         */
        public MissionViewHolder(AdapterListMissionBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row for a String item. The string itself is never read, and binding only applies the theme
     * colours.
     */
    public class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        private AdapterDisclaimerBinding binding;

        public void bind(AppColor color) {

            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        public DisclaimerViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        public DisclaimerViewHolder(AdapterDisclaimerBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }
    }
}
