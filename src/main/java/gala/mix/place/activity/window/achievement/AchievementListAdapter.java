/*
 * Shows a list of DAchievement items in a RecyclerView in one of two layouts: a full row with
 * badge, title, message, date and coin count, or a badge-only cell. The list-mode flag picks the
 * view type for every position, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder fills the holder from mList. Callers edit mList in place through getList and
 * then notify the adapter. Sizes and paddings are read from dimension resources once in the
 * constructor, and isPopup switches between the larger popup styling and the compact list styling.
 * Each holder passes throttled clicks to the optional OnMenuClicked with the position and its
 * item.
 */
package gala.mix.place.activity.window.achievement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.DAchievement;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterAchievementDetailBinding;
import gala.mix.place.databinding.AdapterAchievementListBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import gala.mix.place.widget.theme.ThemeRelativeLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

public class AchievementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<DAchievement> mList;
    private OnMenuClicked mOnListItemClicked;
    /**
     * Glide drawable builder shared by all binds; each bind clones it, so per-load options do not
     * change the shared builder.
     */
    private GlideRequest<Drawable> requestBuilder;
    /**
     * Pixel sizes read once from dimension resources; the small badge and icon sizes are used
     * outside popups and the large ones inside popups.
     */
    private int bgSmall, bgLarge, iconSmall, iconLarge, strokeSize;
    boolean isPopup, isLargeScreen;
    AppColor appColor;
    /**
     * true gives every item the full row layout, false gives every item the badge-only cell.
     */
    boolean list_mode = true;
    int paddingList, paddingDetail, heightList;
    /**
     * Flag set passed to DateUtils.formatDateTime when the completion date is shown.
     */
    final int timeFlag = 524306;
    /**
     * Time suffix of a date-only completion value; when present, the date is parsed by hand as
     * year, month and day.
     */
    final String prefix = "T00:00:00";
    private final int TYPE_LIST = 1;
    private final int TYPE_DETAIL = 2;

    /**
     * onListItemClicked may be null; then clicks are ignored and rows are drawn without a border
     * stroke.
     */
    public AchievementListAdapter(@NonNull Context context,
                            @NonNull GlideRequests requestManager,
                            @NonNull AppColor _appColor,
                            boolean _isPopup,
                            boolean _isLargeScreen,
                            @Nullable final OnMenuClicked onListItemClicked) {
        this.mContext = context;
        this.requestBuilder = requestManager.asDrawable();
        this.mOnListItemClicked = onListItemClicked;
        this.appColor = _appColor;
        this.isPopup = _isPopup;
        this.isLargeScreen = _isLargeScreen;
        mList = new ArrayList<>();
        bgSmall = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_badge_bg_small);
        bgLarge = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_badge_bg_large);
        iconSmall = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_badge_icon_small);
        iconLarge = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_badge_icon_large);
        strokeSize = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_stroke_size);
        paddingList = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_padding_list);
        paddingDetail = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_padding_detail);
        heightList = mContext.getResources().getDimensionPixelSize(R.dimen.achievement_height_list);
    }
    /**
     * Only changes what getItemViewType returns; holders already created keep their layout, so the
     * list must be refreshed for the new mode to appear.
     */
    public void setListMode(boolean _list_mode) {
        this.list_mode = _list_mode;
    }

    public boolean isListMode() {
        return this.list_mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the whole list switches layout together.
        return list_mode ? TYPE_LIST : TYPE_DETAIL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_LIST, including TYPE_DETAIL, builds the badge-only cell.
        if (viewType == TYPE_LIST) {
            AdapterAchievementListBinding binding = AdapterAchievementListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ListViewHolder(binding);
        } else {
            AdapterAchievementDetailBinding binding = AdapterAchievementDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DetailViewHolder(binding);
        }
    }

    /**
     * Returns the backing list itself, not a copy; changes made through it show only after a
     * notify call.
     */
    public ArrayList<DAchievement> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A negative position would make mList.get throw, so it is skipped.
        if (position < 0) { return; }

        // List holders get the full row. Detail holders get the badge colour and icon.
        if (holder instanceof ListViewHolder) {
            final ListViewHolder viewHolder = (ListViewHolder) holder;
            viewHolder.bind(this.appColor);
            // The badge background is kept square: isPopup picks the small or large width and the
            // height copies it. The cast requires the parent to be a RelativeLayout.
            ViewGroup.LayoutParams layoutParams = viewHolder.v_img_bg.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).width = !isPopup ? bgSmall : bgLarge;
            ((RelativeLayout.LayoutParams) layoutParams).height = ((RelativeLayout.LayoutParams) layoutParams).width;
            viewHolder.v_img_bg.setLayoutParams(layoutParams);

            // The icon inside the badge is sized the same way, from the icon dimensions.
            ViewGroup.LayoutParams lp = viewHolder.iv_img.getLayoutParams();
            ((RelativeLayout.LayoutParams) lp).width = !isPopup ? iconSmall : iconLarge;
            ((RelativeLayout.LayoutParams) lp).height = ((RelativeLayout.LayoutParams) lp).width;
            viewHolder.iv_img.setLayoutParams(lp);

            // Outside popups the border uses the sub colour. The border is strokeSize wide only
            // when a click listener exists, so rows that cannot be clicked show no border.
            viewHolder.v_box.setStrokeColorAndSize(!isPopup? appColor.getSub() : 0, mOnListItemClicked != null ? strokeSize : 0);
            viewHolder.v_box.setStrokeColorAndSize(!isPopup? appColor.getSub() : 0, mOnListItemClicked != null ? strokeSize : 0);
            final DAchievement dAchievement = mList.get(position);
            // In popups the title uses the font_11 size, and its colour depends on the badge:
            // always-dark-grey with a coloured badge, the secondary text colour without one.
            if (isPopup) {
                viewHolder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_11));
                if (TextUtils.isEmpty(dAchievement.getIconColor())) {
                    viewHolder.tv_title.setTextColor(appColor.getTextSub());
                } else {
                    viewHolder.tv_title.setTextColor(appColor.getAlwaysDarkGray());
                }

                viewHolder.tv_titleSub.setTextColor(appColor.getTextSub());
                viewHolder.tv_date.setTextColor(appColor.getTextSub());
            } else {
                // Outside popups the title uses the font_04 size in white, and the message and
                // date use the sub colour.
                viewHolder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_04));
                viewHolder.tv_title.setTextColor(appColor.getWhite());
                viewHolder.tv_titleSub.setTextColor(appColor.getSub());
                viewHolder.tv_date.setTextColor(appColor.getSub());
            }

            // The coin view is shown only in popups and only for a positive bonus; a bonus of 0
            // hides it even in a popup.
            if (!isPopup || dAchievement.getBonusCoin() <= 0) {
                viewHolder.coinView.setVisibility(View.GONE);
            } else {
                viewHolder.coinView.setVisibility(View.VISIBLE);
                viewHolder.coinView.getSubCoin3(mContext.getResources().getDimensionPixelSize(R.dimen.font_13));
            }
            // The icon colour is hex without a leading '#': "FF8800" becomes "#FF8800" and fills a
            // circle behind the icon. An empty colour removes the background, so a recycled row
            // does not keep the previous colour. A value that is not valid hex makes
            // Color.parseColor throw.
            if (TextUtils.isEmpty(dAchievement.getIconColor())) {
                viewHolder.v_img_bg.setBackground(null);
            } else {
                viewHolder.v_img_bg.setBackground(new ColorCircleDrawable(Color.parseColor("#" + dAchievement.getIconColor())));
            }
            // On large screens the "/x/" path segment is replaced with "/xxx/" to load another
            // icon size. A failed load shows the no-image drawable, and skipping the memory cache
            // makes each bind load the icon again instead of reusing an in-memory copy.
            requestBuilder.clone()
                    .load(isLargeScreen ? dAchievement.getIconUrl().replace("/x/", "/xxx/") : dAchievement.getIconUrl())
                    .error(R.drawable.a_03shop_noimage_list)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .into(viewHolder.iv_img);
            // With an empty name the old text stays, but the title is hidden further down.
            if (!TextUtils.isEmpty(dAchievement.getName())) {
                viewHolder.tv_title.setText(dAchievement.getName());
            }
            // An empty completion date or the fixed placeholder value hides the date line.
            if (TextUtils.isEmpty(dAchievement.getCompleteDate()) || dAchievement.getCompleteDate().equals("0001-01-01T00:00:00")) {
                viewHolder.tv_date.setVisibility(View.GONE);
            } else {
                viewHolder.tv_date.setVisibility(View.VISIBLE);
                // A "yyyy-MM-ddT00:00:00" value loses its suffix and is split on '-' into year,
                // month and day. These replace the fields of the current date-time, so the time of
                // day is the current one. A split that does not give three parts is shown raw, and
                // a part that is not a number makes Integer.valueOf throw.
                if (dAchievement.getCompleteDate().indexOf(prefix) > -1) {
                    String[] data = dAchievement.getCompleteDate().replace(prefix, "").split("-");
                    if (data != null && data.length == 3) {
                        DateTime _dateTime = JodaTimeMaker.getDateTimeNow().withYear(Integer.valueOf(data[0]))
                                .withMonthOfYear(Integer.valueOf(data[1]))
                                .withDayOfMonth(Integer.valueOf(data[2]));
                        String strDate = DateUtils.formatDateTime(mContext, _dateTime, timeFlag);
                        viewHolder.tv_date.setText(strDate);
                    } else {
                        viewHolder.tv_date.setText(dAchievement.getCompleteDate());
                    }
                } else {
                    // Other formats are parsed by TimeTool.getAchievementTime before formatting.
                    DateTime _dateTime = TimeTool.getAchievementTime(dAchievement.getCompleteDate());
                    String strDate = DateUtils.formatDateTime(mContext, _dateTime, timeFlag);
                    viewHolder.tv_date.setText(strDate);
                }
            }
            // An empty message clears the text, so a recycled row does not show the previous
            // item's message.
            if (!TextUtils.isEmpty(dAchievement.getMessage())) {
                viewHolder.tv_titleSub.setText(dAchievement.getMessage());
            } else {
                viewHolder.tv_titleSub.setText("");
            }
            viewHolder.tv_title.setVisibility(TextUtils.isEmpty(dAchievement.getName()) ? View.GONE : View.VISIBLE);
            // The message line is shown only in popups.
            viewHolder.tv_titleSub.setVisibility(!isPopup ? View.GONE : View.VISIBLE);

            // The coin amount is set even when the coin view is hidden.
            viewHolder.coinView.setCoin(dAchievement.getBonusCoin());
        } else if (holder instanceof DetailViewHolder) {
            final DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.bind(this.appColor);
            final DAchievement dAchievement = mList.get(position);
            // The badge cell follows the same colour-circle and URL size rules as the row, but
            // without skipping the memory cache.
            viewHolder.img.setBackground(TextUtils.isEmpty(dAchievement.getIconColor()) ? null
                    : new ColorCircleDrawable(Color.parseColor("#" + dAchievement.getIconColor())));
            requestBuilder.clone()
                    .load(isLargeScreen ? dAchievement.getIconUrl().replace("/x/", "/xxx/") : dAchievement.getIconUrl())
                    .error(R.drawable.a_03shop_noimage_list)
                    .dontAnimate()
                    .into(viewHolder.img);
        }
    }

    /**
     * Row holder whose views are filled by ButterKnife and whose colours come from data binding.
     * Padding and height are fixed at creation from isPopup, which the adapter sets only in its
     * constructor.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_box)
        ThemeRelativeLayout v_box;
        @BindView(R.id.v_text)
        LinearLayout v_text;

        @BindView(R.id.v_img_bg)
        View v_img_bg;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_titleSub)
        TextView tv_titleSub;
        @BindView(R.id.coinView)
        CoinView coinView;
        @BindView(R.id.tv_date)
        TextView tv_date;

        private AdapterAchievementListBinding binding;
        /**
         * Applies the colour set to the layout at once, so the explicit colours set later in
         * onBindViewHolder are not overwritten by a pending binding.
         */
        public void bind(AppColor _appColor) {
            binding.setAppColor(_appColor);
            binding.executePendingBindings();
        }

        /**
         * bind needs binding, which only this constructor sets; it is assigned after the View
         * constructor returns.
         */
        public ListViewHolder(AdapterAchievementListBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Popups use the detail padding and a wrap-content height; lists use the list padding
            // and a fixed row height.
            if (AchievementListAdapter.this.isPopup) {
                v_box.setPadding(paddingDetail);
                v_text.setPadding(paddingDetail, 0, 0, 0);
            } else {
                v_box.setPadding(paddingList);
                v_text.setPadding(paddingList, 0, 0, 0);
            }
            if (AchievementListAdapter.this.isPopup) {
                v_box.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                v_box.setHeight(heightList);
            }

            // Only the first click in each 200 ms window passes. The position is read when the
            // click arrives, and the item is looked up in mList at that moment.
            RxView.clicks(itemView)
                    .throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe(click -> {
                        int index = getLayoutPosition();
                        if (mOnListItemClicked != null) {
                            mOnListItemClicked.onMenuClicked(index, mList.get(index));
                        }
                    });
        }
    }

    /**
     * Badge-only holder with the same binding and click setup, except that clicks are throttled to
     * one per second.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_box)
        RelativeLayout v_box;
        @BindView(R.id.img)
        ImageView img;

        private AdapterAchievementDetailBinding binding;
        public void bind(AppColor _appColor) {
            binding.setAppColor(_appColor);
            binding.executePendingBindings();
        }

        public DetailViewHolder(AdapterAchievementDetailBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            RxView.clicks(itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(click -> {
                        if (mOnListItemClicked != null) {
                            mOnListItemClicked.onMenuClicked(getLayoutPosition(), mList.get(getLayoutPosition()));
                        }
                    });
        }
    }

    /**
     * Callback that receives the clicked position and the item at that position.
     */
    public interface OnMenuClicked {
        void onMenuClicked(final int position, final DAchievement dAchievement);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }
}
