/*
 * Lists coin history entries as rows grouped by their date string. getList exposes the backing
 * list, and onBindViewHolder applies theme colors, formats each date and prints signed coin
 * values. It uses the neighboring entries' dates to show a date label only at the start of each
 * group, and spacing and dividers only at its end. Entries sharing the first entry's date get dark
 * labels and sign-based value colors; all others are grey.
 */
package gala.mix.place.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gala.mix.app_cache.realm.netModel.DCoinSummary;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterListCoinHistoryBinding;
import gala.mix.place.model.AppColor;

import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CoinHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int cardMargin;
    int cardRadius;
    AppColor appColor;

    private Context mContext;
    private List<DCoinSummary> mList;

    /**
     * Value colors by sign for the first-date group; colorNutural also colors every value outside
     * that group.
     */
    int colorPositive;
    int colorNutural;
    int colorNegative;
    /**
     * Label colors for entries matching the first entry's date and for all other dates.
     */
    int colorLableToday;
    int colorLablePrevious;
    /**
     * Localized label read once; the DateTime local named today in onBindViewHolder is a separate
     * value.
     */
    String today;

    public CoinHistoryAdapter(Context context, AppColor appColor) {
        this.mContext = context;
        this.appColor = appColor;

        this.cardMargin = context.getResources().getDimensionPixelSize(R.dimen.card_line);
        cardRadius = mContext.getResources().getDimensionPixelSize(R.dimen.list_radius);
        this.mList = new ArrayList<>();

        colorPositive = Color.parseColor("#45d0c5");
        colorNutural = Color.parseColor("#a9a9a9");
        colorNegative = Color.parseColor("#fc5656");

        colorLableToday = Color.parseColor("#414141");
        colorLablePrevious = Color.parseColor("#a9a9a9");
        today = context.getString( R.string.today);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        AdapterListCoinHistoryBinding binding = AdapterListCoinHistoryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);

        return new ItemViewHolder(binding);
    }

    /**
     * Returns the live backing list, not a copy, so changes show up on the next bind.
     */
    public List<DCoinSummary> getList() {
        return mList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position < 0) return;

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // executePendingBindings applies the theme colors immediately rather than on the next
        // frame.
        itemHolder.bind( appColor );

        DCoinSummary item = mList.get(position);

        // Date of the item ("yyyy-MM-dd"), built on the current UTC time
        DateTime today = DateTime.now(DateTimeZone.UTC);

        // Year, month and day come from fixed substrings (0-4, 5-7, 8-10), so the time of day
        // stays the current UTC time; a string shorter than 10 characters throws
        // StringIndexOutOfBoundsException.
        DateTime date = today.withYear(  Integer.valueOf( item.getDate().substring(0, 4)))
                .withMonthOfYear(Integer.valueOf( item.getDate().substring(5, 7)))
                .withDayOfMonth( Integer.valueOf( item.getDate().substring(8, 10)) );
        itemHolder.tv_date.setText(DateUtils.formatDateTime( mContext, date, DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
        itemHolder.tv_name.setText(  item.getName() );
        itemHolder.tv_val.setText( getPrefix( item.getCoins() ));

        // Only entries whose date equals mList.get(0)'s are highlighted, with the value colored by
        // sign: 0 gives colorNutural, 12 colorPositive, -4 colorNegative.
        if ( item.getDate().equals( mList.get(0).getDate() )) {
            itemHolder.tv_date.setTextColor(colorLableToday);
            itemHolder.tv_name.setTextColor(colorLableToday);
            itemHolder.tv_val.setTextColor(item.getCoins() == 0 ? colorNutural : item.getCoins() > 0 ? colorPositive : colorNegative);
        } else {
            itemHolder.tv_date.setTextColor(colorLablePrevious);
            itemHolder.tv_name.setTextColor(colorLablePrevious);
            itemHolder.tv_val.setTextColor(colorNutural);
        }

        // Grouping relies on equal dates being adjacent. For dates A, A, B: row 0 shows its date
        // with no top margin, row 1 hides its date, and row 2 shows both top margin and date.
        itemHolder.top_margin.setVisibility( position != 0 && !item.getDate().equals(mList.get(position - 1).getDate()) ? View.VISIBLE : View.GONE );
        itemHolder.tv_date.setVisibility( position != 0 && item.getDate().equals(mList.get(position - 1).getDate()) ? View.GONE: View.VISIBLE );

        // Same A, A, B trace: row 0 gets neither spacer nor line, row 1 ends group A with both,
        // and row 2 (last) gets the spacer but no line. The last-row check comes first, so
        // mList.get(position + 1) is never reached on the last row.
        itemHolder.v_space_bottom.setVisibility( position != getItemCount() - 1 && item.getDate().equals(mList.get(position + 1).getDate() )? View.GONE : View.VISIBLE );
        itemHolder.v_line_bottom.setVisibility( position == getItemCount() - 1 || item.getDate().equals(mList.get(position + 1).getDate() )? View.GONE : View.VISIBLE );
    }

    /**
     * 5 gives "+5", 0 gives "0", -3 gives "-3"; negatives already carry their sign.
     */
    private String getPrefix(int value) {
        return (value > 0 ? "+" : "" ) + value;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private AdapterListCoinHistoryBinding binding;

        public ItemViewHolder(AdapterListCoinHistoryBinding binding) {
            // Delegating to the View constructor runs ButterKnife.bind on the root before the
            // binding is stored, so the ButterKnife fields and the data binding refer to the same
            // row views.
            this(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AppColor color) {
            binding.setAppColor(color);
            binding.executePendingBindings();
        }

        @BindView(R.id.v_single_root)
        View v_single_root;

        @BindView(R.id.top_margin)
        View top_margin;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_val)
        TextView tv_val;

        @BindView(R.id.v_space_bottom)
        View v_space_bottom;

        @BindView(R.id.v_line_bottom)
        View v_line_bottom;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnHomeMenuClicked {
        void onMenuClicked(int position);
    }
}
