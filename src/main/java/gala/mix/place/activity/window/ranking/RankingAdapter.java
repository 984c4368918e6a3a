/*
 * Binds each DRanking in mList to a data-bound row: the palette is applied through the binding
 * first, then the text and the circular face image are set by hand. The adapter never notifies
 * itself, so whoever changes the list from getList() must call the notify methods.
 */
package gala.mix.place.activity.window.ranking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.utils.Utils;

import gala.mix.app_cache.realm.netModel.DRanking;
import gala.mix.place.R;
import gala.mix.place.databinding.AdapterRankingBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.network.GlideRequest;
import gala.mix.place.network.GlideRequests;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.widget.drawable.ColorCircleDrawable;

import java.util.ArrayList;

/**
 * Ranking rows: rank, face, nickname, country and coins, drawn like the user's own row in
 * RankingListFragment. Callers fill the live list from getList().
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ItemViewHolder> {
    private final Context mContext;
    private final GlideRequest<Drawable> requestBuilder;
    private final AppColor appColor;
    /**
     * This is the only list instance; getList returns it as is and it is never replaced.
     */
    private final ArrayList<DRanking> mList = new ArrayList<>();
    private final OnCommand mOnCommand;

    public interface OnCommand {
        void onCommand(int commandId, Object data);
    }

    public RankingAdapter(Context context, GlideRequests glideRequests, AppColor appColor, OnCommand onCommand) {
        mContext = context;
        // Built once; onBindViewHolder clones it for each row so the shared builder is never
        // changed.
        requestBuilder = glideRequests.asDrawable();
        this.appColor = appColor;
        mOnCommand = onCommand;
    }

    public ArrayList<DRanking> getList() {
        return mList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(AdapterRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        DRanking item = mList.get(position);
        AdapterRankingBinding binding = holder.binding;
        binding.setAppColor(appColor);
        // Runs the layout's bindings now, before the fields below are set by hand, instead of on
        // the next frame.
        binding.executePendingBindings();

        binding.tvNum.setText(String.valueOf(item.getRank()));
        binding.tvTitle.setText(item.getNickname());
        binding.tvCountry.setText(item.getCountryName());
        binding.tvCoin.setText(Utils.formatNumber(item.getCoins()));
        // Draws a circle in the palette's white behind the face image.
        binding.vFace.setBackground(new ColorCircleDrawable(appColor.getWhite()));
        binding.ivFace.setCircleColor(appColor.getNoImage());
        // An empty or null photo path gives a null model. Since the placeholder and error
        // drawables are the same, empty and failed photos both show the default face.
        String iconUrl = TextUtils.isEmpty(item.getPhotoUrl()) ? null : URLMaker.getInstance().getImgUrl(mContext, item.getPhotoUrl());
        // dontAnimate keeps recycled rows from fading when they load a new image.
        requestBuilder.clone().load(iconUrl)
                .placeholder(R.drawable.a_05statistic_unsetmy_ranking)
                .error(R.drawable.a_05statistic_unsetmy_ranking)
                .circleCrop()
                .dontAnimate()
                .into(binding.ivFace);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AdapterRankingBinding binding;

        ItemViewHolder(AdapterRankingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
