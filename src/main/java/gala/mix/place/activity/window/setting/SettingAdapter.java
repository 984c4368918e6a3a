/*
 * Drives an expandable settings list: SettingAdapter takes its group and child rows from an
 * ExDataProvider and inflates each row through data binding. Its bind methods then show one
 * control per row, chosen by the row's view type: subtitle, arrow, switch, button, km/mile
 * segment, or a grid of theme buttons. User actions flow to the SettingClickListener, to
 * UserSetting and AppThemeTool for the distance unit and theme, and to the step service bus. The
 * two inner holders read the adapter's colours and sizes, so they depend on the constructor having
 * set these first.
 */
package gala.mix.place.activity.window.setting;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

import gala.mix.app_cache.realm.DBWalkDay;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_cache.xml.model.WalkData;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.activity.home.MainActivity;
import gala.mix.place.databinding.AdapterSettingChildBinding;
import gala.mix.place.databinding.AdapterSettingGroupBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.service.StepService;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.widget.drawable.ColorCircleDrawable;
import gala.mix.place.widget.indicator.ExpandableItemIndicator;
import gala.mix.place.widget.theme.IconImageView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;
import gala.mix.place.widget.theme.ThemeTextButton;

/**
 * Both holder classes are inner classes, so each belongs to one adapter instance and reads its
 * mAppColor, stroke and switchRadius.
 */
public class SettingAdapter extends AbstractExpandableItemAdapter<SettingAdapter.MyGroupViewHolder, SettingAdapter.MyChildViewHolder> {

    private static final String TAG = "MyExpandableItemAdapter";
    /**
     * Source of every row: counts, ids and the per-row data objects into which the click handlers
     * write checked state and theme index.
     */
    ExDataProvider mProvider;

    /**
     * Used for UserSetting reads and writes, theme changes and launching MainActivity; the theme
     * click also casts it to BaseActivity.
     */
    private Context mContext;
    private LayoutInflater mInflator;
    private SettingClickListener mSettingClickListener;
    AppColor mAppColor;
    /**
     * Pixel sizes read once from dimension resources in the constructor: stroke is the border
     * width of the selected theme button, and switchRadius is the corner radius of the switch
     * track.
     */
    int stroke;
    int roundRadius;
    int switchRadius;

    /**
     * All fields are assigned here before any holder is created, which the holder constructors
     * need because they read mAppColor and switchRadius.
     */
    public SettingAdapter(Context context, AppColor appColor, ExDataProvider exDataProvider, SettingClickListener listener) {
        mContext = context;
        mAppColor = appColor;
        mInflator = LayoutInflater.from(context);
        mProvider = exDataProvider;
        mSettingClickListener = listener;
        stroke = context.getResources().getDimensionPixelSize(R.dimen.theme_stroke);
        roundRadius = context.getResources().getDimensionPixelSize(R.dimen.list_radius);
        switchRadius = context.getResources().getDimensionPixelSize(R.dimen.switch_radius);
        setHasStableIds(true); // this is required for expandable feature.
    }

    @Override
    public int getGroupCount() {
        // Counts and ids are delegated to the provider without caching, so they reflect its
        // contents at the moment of the call.
        return mProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return mProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This method needs to return a stable group ID
        return mProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method needs to return a stable child ID
        return mProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // All groups share one view type, so onCreateGroupViewHolder ignores viewType and every
        // group row uses one layout; each row's look is set at bind time by toggling visibility.
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // Children likewise share one view type and one layout; theme rows and ordinary rows
        // differ only by which body is visible.
        return 0;
    }

    @Override
    public SettingAdapter.MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, because the RecyclerView attaches the row itself;
        // the binding goes to the holder so that bind can push the colours later.
        AdapterSettingGroupBinding binding = AdapterSettingGroupBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SettingAdapter.MyGroupViewHolder(binding);
    }

    @Override
    public SettingAdapter.MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        AdapterSettingChildBinding binding = AdapterSettingChildBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SettingAdapter.MyChildViewHolder(binding);
    }

    @Override
    public void onBindGroupViewHolder(SettingAdapter.MyGroupViewHolder holder, final int groupPosition, int viewType) {
        // Holders are recycled, so each branch below sets the visibility of all optional controls
        // instead of relying on the layout's defaults.
        final AbstractExTemplate.GroupData group = mProvider.getGroupItem(groupPosition);

        // Applies the colours and flushes pending bindings at once, so the data-bound views are
        // current before the code below overrides text and visibility.
        holder.bind(mAppColor);
        // set text
        holder.tv_title.setText("" + group.getText());
        holder.tv_title.setTextColor(mAppColor.getWhite());

        // Reset for recycled holders: the hint and the click overlay start hidden and the row
        // enabled, and only the types that need them change these again.
        holder.iv_hint.setVisibility(View.GONE);
        holder.v_setting_click.setVisibility(View.GONE);
        holder.itemView.setEnabled(true);
        // Setting a listener also marks itemView clickable, which onCheckCanExpandOrCollapseGroup
        // checks before it lets the group expand.
        holder.itemView.setOnClickListener(v -> {
            // makes the row clickable without an action of its own
        });
        // Arrow rows and rows without a function show only the expand indicator; because this test
        // comes first, a null function overrides every other view type.
        if (group.getViewType() == AbstractExTemplate.ViewType.arrow || group.getFunction() == null) {
            visibleFistView(holder.indicator, holder.tv_subTitle, holder.btn_button, holder.switchView, holder.v_segment, holder.iv_arrow);
        } else if (group.getViewType() == AbstractExTemplate.ViewType.textArrow) {
            // textArrow shows the arrow plus the subtitle, and is one of the types that turns the
            // click overlay back on.
            visibleFistView(holder.iv_arrow, holder.indicator, holder.btn_button, holder.switchView, holder.v_segment);
            holder.v_setting_click.setVisibility(View.VISIBLE);
            holder.tv_subTitle.setVisibility(View.VISIBLE);
            // set text
            if (TextUtils.isEmpty(group.getTextSub())) {
                // TextUtils.isEmpty treats null and "" alike, so a missing subtitle shows blank
                // instead of the text "null" that the concatenation in the else branch would
                // produce.
                holder.tv_subTitle.setText("");
            } else {
                holder.tv_subTitle.setText("" + group.getTextSub());
            }
        } else if (group.getViewType() == AbstractExTemplate.ViewType.text) {
            visibleFistView(holder.tv_subTitle, holder.indicator, holder.btn_button, holder.switchView, holder.v_segment, holder.iv_arrow);
            // set text
            if (TextUtils.isEmpty(group.getTextSub())) {
                holder.tv_subTitle.setText("");
            } else {
                holder.tv_subTitle.setText("" + group.getTextSub());
            }
        } else if (group.getViewType() == AbstractExTemplate.ViewType.inputHint) {
            // inputHint uses the same text handling plus the hint icon; the row is disabled, which
            // also blocks expanding through onCheckCanExpandOrCollapseGroup, while the overlay
            // still takes clicks.
            visibleFistView(holder.tv_subTitle, holder.indicator, holder.btn_button, holder.switchView, holder.v_segment, holder.iv_arrow);
            // set text
            if (TextUtils.isEmpty(group.getTextSub())) {
                holder.tv_subTitle.setText("");
            } else {
                holder.tv_subTitle.setText("" + group.getTextSub());
            }
            holder.iv_hint.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
            holder.v_setting_click.setVisibility(View.VISIBLE);

        } else if (group.getViewType() == AbstractExTemplate.ViewType.switcher) {
            visibleFistView(holder.switchView, holder.tv_subTitle, holder.indicator, holder.btn_button, holder.v_segment, holder.iv_arrow);
            // The old listener is removed first because the holder may come from another row;
            // otherwise this state change would run that row's listener, writing into its data and
            // reporting onCheckBoxClicked without any user action.
            holder.switchView.setOnCheckedChangeListener(null);
            holder.switchView.setCheckedImmediately(group.isChecked());
            holder.v_setting_click.setVisibility(View.VISIBLE);
        } else if (group.getViewType() == AbstractExTemplate.ViewType.button) {
            // tv_button shows the subtitle text, and its click reports onBtnClick with this
            // group's function; the listener is replaced on each bind, so it refers to the current
            // group.
            visibleFistView(holder.btn_button, holder.switchView, holder.tv_subTitle, holder.indicator, holder.v_segment, holder.iv_arrow);
            // set button
            holder.tv_button.setText("" + group.getTextSub());
            holder.tv_button.setFocusable(true);
            // set listener
            holder.tv_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SettingAdapter.this.mSettingClickListener != null)
                        mSettingClickListener.onBtnClick(holder.tv_button, group.getFunction());
                }
            });
        } else if (group.getViewType() == AbstractExTemplate.ViewType.segment) {
            // Both segments get fixed labels, km and mile, and each hidden text view holds the
            // opposite label.
            visibleFistView(holder.v_segment, holder.btn_button, holder.switchView, holder.tv_subTitle, holder.indicator, holder.iv_arrow);
            holder.v_setting_click.setVisibility(View.VISIBLE);
            // set text
            holder.tv_segment1.setText(R.string.km);
            // set text
            holder.tv_segment2.setText(R.string.mile);

            holder.tv_segment1_hidden.setText(R.string.mile);
            holder.tv_segment2_hidden.setText(R.string.km);


            // Unit 0 is treated as km: the km segment gets the circleA colour and the mile segment
            // the button colour, and any other unit swaps them. For example, a tap on the mile
            // segment stores unit 1, and the redraw colours the mile segment circleA.
            if (UserSetting.getDistanceUnit(mContext) == 0) {
                // set color
                holder.btn_segment1.setBackgroundColor(mAppColor.getCircleA());
                holder.btn_segment2.setBackgroundColor(mAppColor.getButton());
            } else {
                // set color
                holder.btn_segment1.setBackgroundColor(mAppColor.getButton());
                holder.btn_segment2.setBackgroundColor(mAppColor.getCircleA());
            }

            // set listener
            holder.btn_segment1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // groupPosition is captured when the row is bound, so the click redraws the
                    // position the row had at that time.
                    setDistanceUnit(groupPosition, 0);
                }
            });
            // set listener
            holder.btn_segment2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDistanceUnit(groupPosition, 1);
                }
            });
        } else {
            // Any other view type hides every optional control and leaves only the title.
            hideAllViews(holder.btn_button, holder.switchView, holder.tv_subTitle, holder.indicator, holder.v_segment, holder.iv_arrow);
        }
        // set listener
        holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Set for every view type, even when the switch is hidden; the new state is stored
                // in the group before the listener hears of it, so a rebind shows the same state.
                group.setChecked(isChecked);
                if (SettingAdapter.this.mSettingClickListener != null)
                    mSettingClickListener.onCheckBoxClicked(holder.switchView, group.getFunction(), isChecked);
            }
        });
        // set listener
        holder.v_setting_click.setOnClickListener(view -> {
            // The overlay handles a click on the whole row: switcher rows flip the stored state
            // and the switch, segment rows swap the unit, and all other types report onItemClick
            // with the group position and id.
            if (group.getViewType() == AbstractExTemplate.ViewType.switcher) {
                boolean check = group.isChecked();
                group.setChecked(!check);
                // Data is flipped first, then the widget; setChecked on the switch also runs the
                // change listener above, which stores the same value again and reports
                // onCheckBoxClicked.
                holder.switchView.setChecked(!check);
            } else if (group.getViewType() == AbstractExTemplate.ViewType.segment) {
                // Toggles between the two units: 0 becomes 1, and any other value becomes 0.
                if (UserSetting.getDistanceUnit(mContext) == 0) {
                    setDistanceUnit(groupPosition, 1);
                } else {
                    setDistanceUnit(groupPosition, 0);
                }
            } else {
                if (SettingAdapter.this.mSettingClickListener != null)
                    mSettingClickListener.onItemClick(holder.itemView, group.getFunction(), groupPosition, group.getGroupId());
            }
        });
        // update the expand/collapse indicator
        final int flags = holder.getExpandStateFlags();

        // The expand-state flags come from the expandable library; the indicator is touched only
        // when the updated flag is set.
        if ((flags & Expandable.STATE_FLAG_IS_UPDATED) != 0) {
            final boolean expanded;
            // The indicator animates only when the expanded state has changed; a plain rebind,
            // such as while scrolling, sets it without animation.
            final boolean animateIndicator = ((flags & Expandable.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);
            expanded = (flags & Expandable.STATE_FLAG_IS_EXPANDED) != 0;

            holder.indicator.setExpandedState(expanded, animateIndicator);
        }
    }

    /**
     * Persists the unit, redraws position and position + 1, then republishes today's walk data on
     * the step service bus. Group segment clicks pass groupPosition; child segment buttons pass
     * groupPosition + childPosition + 1, so group 2, child 0 passes 3 and redraws 3 and 4.
     */
    public void setDistanceUnit(int position, int unit) {
        UserSetting.setDistanceUnit(mContext, unit);
        notifyItemChanged(position);
        notifyItemChanged(position + 1);
        DBWalkDay walkDay = DBWalkDay.getToday();
        // With no record for today there is nothing to republish; the saved unit and the redraw
        // above still take effect.
        if (walkDay == null)
            return;
        WalkData walkData = new WalkData(walkDay);
        // Sends only when the bus has a subscriber, so no WalkData is pushed when nothing would
        // receive it.
        if (StepService.getRxBusSingleton().hasObservers()) {
            StepService.getRxBusSingleton().send(walkData);
        }
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, final int groupPosition, final int childPosition, int viewType) {
        // Child rows follow the group logic but have two bodies: v_body2 holds the theme grid and
        // v_body1 the ordinary controls, and each bind shows exactly one of them.
        final AbstractExTemplate.ChildData child = mProvider.getChildItem(groupPosition, childPosition);
        holder.bind(mAppColor);
        // Reset for recycled holders, since theme rows disable the row and a reused holder would
        // keep that.
        holder.itemView.setEnabled(true);
        holder.itemView.setOnClickListener(v -> {
            // makes the row clickable without an action of its own
        });
        // theme
        if (child.getViewType() == AbstractExTemplate.ViewType.theme) {
            holder.v_body1.setVisibility(View.GONE);
            holder.v_body2.setVisibility(View.VISIBLE);
            // The row itself is disabled on theme rows; the individual theme buttons still take
            // their own clicks.
            holder.itemView.setEnabled(false);
            // set theme
            holder.setCheckBoxes(child.getThemeIndex());
            // to set listener
            holder.tv_theme_1.setDataTag(1);
            // The shared listener below casts view.getTag() to Integer, so each button's number
            // must be readable through getTag. Number 13 gets no number; its button calls
            // onThemePhoto instead.
            holder.tv_theme_2.setDataTag(2);
            holder.tv_theme_3.setDataTag(3);
            holder.tv_theme_4.setDataTag(4);
            holder.tv_theme_5.setDataTag(5);
            holder.tv_theme_6.setDataTag(6);
            holder.tv_theme_7.setDataTag(7);
            holder.tv_theme_8.setDataTag(8);
            holder.tv_theme_9.setDataTag(9);
            holder.tv_theme_10.setDataTag(10);
            holder.tv_theme_11.setDataTag(11);
            holder.tv_theme_12.setDataTag(12);
            holder.tv_theme_14.setDataTag(14);
            holder.tv_theme_15.setDataTag(15);
            holder.tv_theme_16.setDataTag(16);
            holder.tv_theme_17.setDataTag(17);
            holder.tv_theme_18.setDataTag(18);
            holder.tv_theme_19.setDataTag(19);

            // set listener
            View.OnClickListener listener = view -> {
                // One listener serves every numbered button. It saves the tapped number as the app
                // theme, redraws the borders, stores the number in the child data so later binds
                // show it, records a user property and launches MainActivity. For example, tapping
                // the button numbered 7 saves code 7 and gives only tv_theme_7 a border.
                int tag = (Integer) view.getTag();
                AppThemeTool.setAppThemeCode(mContext, tag);
                // to refresh
                holder.setCheckBoxes(tag);
                // to save
                child.setThemeIndex(tag);

                ((BaseActivity) mContext).setAnalyticsUserProperty("buy_shop");
                // Runs only after the theme code is saved and the child updated; the cast just
                // before requires mContext to be a BaseActivity, or it throws ClassCastException.
                MainActivity.launch(mContext, null);
            };
            // Every numbered button gets the same listener instance; the tag alone tells the
            // buttons apart.
            holder.tv_theme_1.setOnClickListener(listener);
            holder.tv_theme_2.setOnClickListener(listener);
            holder.tv_theme_3.setOnClickListener(listener);
            holder.tv_theme_4.setOnClickListener(listener);
            holder.tv_theme_5.setOnClickListener(listener);
            holder.tv_theme_6.setOnClickListener(listener);
            holder.tv_theme_7.setOnClickListener(listener);
            holder.tv_theme_8.setOnClickListener(listener);
            holder.tv_theme_9.setOnClickListener(listener);
            holder.tv_theme_10.setOnClickListener(listener);
            holder.tv_theme_11.setOnClickListener(listener);
            holder.tv_theme_12.setOnClickListener(listener);
            holder.tv_theme_14.setOnClickListener(listener);
            holder.tv_theme_15.setOnClickListener(listener);
            holder.tv_theme_16.setOnClickListener(listener);
            holder.tv_theme_17.setOnClickListener(listener);
            holder.tv_theme_18.setOnClickListener(listener);
            holder.tv_theme_19.setOnClickListener(listener);

            // The button with id tv_theme_13 carries no theme number and only reports
            // onThemePhoto.
            holder.tv_theme_13.setOnClickListener(view -> {
                if (SettingAdapter.this.mSettingClickListener != null)
                    mSettingClickListener.onThemePhoto();
            });
        } else {
            holder.v_body1.setVisibility(View.VISIBLE);
            holder.v_body2.setVisibility(View.GONE);
            // Hidden up front; only the arrow, switcher and segment types show it again.
            holder.v_setting_click.setVisibility(View.GONE);
            // child item
            holder.tv_title.setText("" + child.getText());
            // Rows flagged with transparency draw the title and arrow at 60% opacity, all others
            // at full opacity.
            holder.tv_title.setAlpha(child.hasTransparency() ? 0.6f : 1);
            holder.iv_arrow.setAlpha(child.hasTransparency() ? 0.6f : 1);

            if (child.getViewType() == AbstractExTemplate.ViewType.arrow) {
                // Child arrow rows show the arrow and turn the overlay on; the overlay's click
                // reports onItemClick.
                visibleFistView(holder.iv_arrow, holder.tv_subTitle, holder.tv_button, holder.switchView, holder.v_segment);
                holder.v_setting_click.setVisibility(View.VISIBLE);
            } else if (child.getViewType() == AbstractExTemplate.ViewType.text) {
                visibleFistView(holder.tv_subTitle, holder.iv_arrow, holder.tv_button, holder.switchView, holder.v_segment);
                // set text
                if (TextUtils.isEmpty(child.getTextSub())) {
                    holder.tv_subTitle.setText("");
                } else {
                    holder.tv_subTitle.setText("" + child.getTextSub());
                }
            } else if (child.getViewType() == AbstractExTemplate.ViewType.switcher) {
                visibleFistView(holder.switchView, holder.tv_subTitle, holder.iv_arrow, holder.tv_button, holder.v_segment);
                // set switch
                holder.switchView.setOnCheckedChangeListener(null);
                // The listener was cleared just before, for the same recycling reason as in group
                // rows, so setting the stored state cannot write into another child's data.
                holder.switchView.setCheckedImmediately(child.isChecked());
                holder.v_setting_click.setVisibility(View.VISIBLE);

            } else if (child.getViewType() == AbstractExTemplate.ViewType.button) {
                // Child buttons report onBtnClick with the child's function; the listener is
                // replaced on each bind.
                visibleFistView(holder.tv_button, holder.switchView, holder.tv_subTitle, holder.iv_arrow, holder.v_segment);
                // set button
                holder.tv_button.setText("" + child.getTextSub());
                holder.tv_button.setFocusable(true);
                // set listener
                holder.tv_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SettingAdapter.this.mSettingClickListener != null)
                            mSettingClickListener.onBtnClick(holder.tv_button, child.getFunction());
                    }
                });
            } else if (child.getViewType() == AbstractExTemplate.ViewType.segment) {
                visibleFistView(holder.v_segment, holder.tv_button, holder.switchView, holder.tv_subTitle, holder.iv_arrow);
                holder.v_setting_click.setVisibility(View.VISIBLE);

                // set text
                holder.tv_segment1.setText(R.string.km);
                // set text
                holder.tv_segment2.setText(R.string.mile);

                holder.tv_segment1_hidden.setText(R.string.mile);
                holder.tv_segment2_hidden.setText(R.string.km);


                if (UserSetting.getDistanceUnit(mContext) == 0) {
                    // set color
                    holder.btn_segment1.setBackgroundColor(mAppColor.getCircleA());
                    holder.btn_segment2.setBackgroundColor(mAppColor.getButton());
                } else {
                    // set color
                    holder.btn_segment1.setBackgroundColor(mAppColor.getButton());
                    holder.btn_segment2.setBackgroundColor(mAppColor.getCircleA());
                }

                // set listener
                holder.btn_segment1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position for a child is groupPosition + childPosition + 1; for
                        // example, group 0, child 1 passes 2, and setDistanceUnit redraws 2 and 3.
                        setDistanceUnit(groupPosition + childPosition + 1, 0);
                    }
                });
                // set listener
                holder.btn_segment2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDistanceUnit(groupPosition + childPosition + 1, 1);
                    }
                });
            } else {
                // Any other child view type hides the button, switch, subtitle and arrow, leaving
                // the title.
                hideAllViews(holder.tv_button, holder.switchView, holder.tv_subTitle, holder.iv_arrow, null);
            }

            // set listener
            holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the child's new state before reporting it, so a rebind shows what the
                    // listener was told.
                    child.setChecked(isChecked);
                    if (SettingAdapter.this.mSettingClickListener != null)
                        mSettingClickListener.onCheckBoxClicked(holder.switchView, child.getFunction(), isChecked);
                }
            });

            // set listener
            holder.v_setting_click.setOnClickListener(view -> {
                // Switcher children flip the stored state and the switch, segment children swap
                // the unit, and all other types report onItemClick with groupPosition +
                // childPosition + 1 and the child id; for example, group 1, child 2 reports
                // position 4.
                if (child.getViewType() == AbstractExTemplate.ViewType.switcher) {
                    boolean check = child.isChecked();
                    child.setChecked(!check);
                    holder.switchView.setChecked(!check);
                } else if (child.getViewType() == AbstractExTemplate.ViewType.segment) {
                    if (UserSetting.getDistanceUnit(mContext) == 0) {
                        setDistanceUnit(groupPosition, 1);
                    } else {
                        setDistanceUnit(groupPosition, 0);
                    }
                } else {
                    if (SettingAdapter.this.mSettingClickListener != null)
                        mSettingClickListener.onItemClick(holder.itemView, child.getFunction(), groupPosition + childPosition + 1, child.getChildId());
                }
            });
        }
    }

    /**
     * Asked by the expandable library before a group toggles.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(SettingAdapter.MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Pinned groups never expand or collapse, whatever their row state.
        if (mProvider.getGroupItem(groupPosition).isPinned()) {
            return false;
        } else {
            // Other groups toggle only when the row is both enabled and clickable, so inputHint
            // rows, which are disabled at bind, stay fixed.
            return holder.itemView.isEnabled() && holder.itemView.isClickable();
        }
    }

    /**
     * Shows the first view and sets the rest to GONE, so the hidden views take no space; null
     * arguments are skipped.
     */
    private void visibleFistView(View view1, View view2, View view3, View view4, View view5, View view6) {
        if (view1 != null)
            view1.setVisibility(View.VISIBLE);
        if (view2 != null)
            view2.setVisibility(View.GONE);
        if (view3 != null)
            view3.setVisibility(View.GONE);
        if (view4 != null)
            view4.setVisibility(View.GONE);
        if (view5 != null)
            view5.setVisibility(View.GONE);
        if (view6 != null)
            view6.setVisibility(View.GONE);
    }

    /**
     * Five-view form, used by child rows, which have no expand indicator.
     */
    private void visibleFistView(View view1, View view2, View view3, View view4, View view5) {
        if (view1 != null)
            view1.setVisibility(View.VISIBLE);
        if (view2 != null)
            view2.setVisibility(View.GONE);
        if (view3 != null)
            view3.setVisibility(View.GONE);
        if (view4 != null)
            view4.setVisibility(View.GONE);
        if (view5 != null)
            view5.setVisibility(View.GONE);
    }

    /**
     * Sets every non-null argument to GONE.
     */
    private void hideAllViews(View view1, View view2, View view3, View view4, View view5) {
        if (view1 != null)
            view1.setVisibility(View.GONE);
        if (view2 != null)
            view2.setVisibility(View.GONE);
        if (view3 != null)
            view3.setVisibility(View.GONE);
        if (view4 != null)
            view4.setVisibility(View.GONE);
        if (view5 != null)
            view5.setVisibility(View.GONE);
    }

    /**
     * Six-view form, used by group rows to also cover the indicator.
     */
    private void hideAllViews(View view1, View view2, View view3, View view4, View view5, View view6) {
        if (view1 != null)
            view1.setVisibility(View.GONE);
        if (view2 != null)
            view2.setVisibility(View.GONE);
        if (view3 != null)
            view3.setVisibility(View.GONE);
        if (view4 != null)
            view4.setVisibility(View.GONE);
        if (view5 != null)
            view5.setVisibility(View.GONE);
        if (view6 != null)
            view6.setVisibility(View.GONE);
    }

    /**
     * Callbacks for user actions. Every call site in the adapter checks for null first, so a null
     * listener is accepted and these actions are then ignored.
     */
    public interface SettingClickListener {
        void onItemClick(View v, AbstractExTemplate.Function function, int position, long id);

        void onCheckBoxClicked(View v, AbstractExTemplate.Function function, boolean isCheck);

        void onBtnClick(View v, AbstractExTemplate.Function function);

        void onThemePhoto();
    }

    public class MyGroupViewHolder extends AbstractExpandableItemViewHolder {

        @BindView(R.id.v_setting_click)
        View v_setting_click;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_arrow)
        View iv_arrow;
        @BindView(R.id.tv_subTitle)
        TextView tv_subTitle;
        @BindView(R.id.btn_button)
        ThemeRelativeLayoutButton btn_button;
        @BindView(R.id.tv_button)
        AppCompatTextView tv_button;
        @BindView(R.id.recycler_item_sb)
        SwitchButton switchView;
        @BindView(R.id.indicator)
        ExpandableItemIndicator indicator;
        @BindView(R.id.v_segment)
        View v_segment;
        @BindView(R.id.btn_segment1)
        ThemeRelativeLayoutButton btn_segment1;
        @BindView(R.id.tv_segment1)
        TextView tv_segment1;
        @BindView(R.id.tv_segment1_hidden)
        TextView tv_segment1_hidden;
        @BindView(R.id.btn_segment2)
        ThemeRelativeLayoutButton btn_segment2;
        @BindView(R.id.tv_segment2)
        TextView tv_segment2;
        @BindView(R.id.tv_segment2_hidden)
        TextView tv_segment2_hidden;
        @BindView(R.id.iv_hint)
        View iv_hint;

        /**
         * Set only by the binding constructor, after the View constructor has returned; bind()
         * needs it, so a holder built through the View-only constructor cannot be given colours.
         */
        private AdapterSettingGroupBinding binding;

        /**
         * Pushes the colours into the data-bound layout and runs the bindings now instead of on
         * the next frame.
         */
        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        public MyGroupViewHolder(AdapterSettingGroupBinding binding) {
            // Chains to the View constructor first, which binds the views and styles the switch;
            // the binding is stored afterwards.
            this(binding.getRoot());
            this.binding = binding;
        }

        public MyGroupViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which must happen before switchView is used below.
            ButterKnife.bind(this, itemView);

            // Track background: sub colour when checked, background colour otherwise, both with
            // switchRadius corners.
            GradientDrawable uncheckBg = new GradientDrawable();
            uncheckBg.setColor(mAppColor.getBg());
            uncheckBg.setCornerRadius(switchRadius);

            GradientDrawable checkBg = new GradientDrawable();
            checkBg.setColor(mAppColor.getSub());
            checkBg.setCornerRadius(switchRadius);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // The checked entry is added before the empty state set, because StateListDrawable
            // uses the first matching entry and the empty set matches every state.
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkBg);
            stateListDrawable.addState(new int[]{}, uncheckBg);
            // set back drawable
            switchView.setBackDrawable(stateListDrawable);

            // Thumb: circleA colour when checked, sub colour otherwise, in the same first-match
            // order.
            StateListDrawable circle = new StateListDrawable();
            circle.addState(new int[]{android.R.attr.state_checked}, new ColorCircleDrawable(mAppColor.getCircleA()));
            circle.addState(new int[]{}, new ColorCircleDrawable(mAppColor.getSub()));
            // set thumb drawable
            switchView.setThumbDrawable(circle);
        }
    }

    /**
     * Child row holder: it holds both the ordinary controls and the theme grid, and has no custom
     * switch styling, unlike the group holder.
     */
    public class MyChildViewHolder extends AbstractExpandableItemViewHolder {

        @BindView(R.id.v_root)
        View v_root;
        @BindView(R.id.v_body1)
        View v_body1;
        @BindView(R.id.v_body2)
        View v_body2;

        @BindView(R.id.v_setting_click)
        View v_setting_click;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_arrow)
        IconImageView iv_arrow;
        @BindView(R.id.tv_subTitle)
        TextView tv_subTitle;
        @BindView(R.id.tv_button)
        ThemeTextButton tv_button;
        @BindView(R.id.recycler_item_sb)
        SwitchButton switchView;
        @BindView(R.id.v_segment)
        View v_segment;
        @BindView(R.id.btn_segment1)
        ThemeRelativeLayoutButton btn_segment1;
        @BindView(R.id.tv_segment1)
        TextView tv_segment1;
        @BindView(R.id.tv_segment1_hidden)
        TextView tv_segment1_hidden;
        @BindView(R.id.btn_segment2)
        ThemeRelativeLayoutButton btn_segment2;
        @BindView(R.id.tv_segment2)
        TextView tv_segment2;
        @BindView(R.id.tv_segment2_hidden)
        TextView tv_segment2_hidden;

        @BindView(R.id.tv_theme_1)
        ThemeRelativeLayoutButton tv_theme_1;
        @BindView(R.id.tv_theme_2)
        ThemeRelativeLayoutButton tv_theme_2;
        @BindView(R.id.tv_theme_3)
        ThemeRelativeLayoutButton tv_theme_3;
        @BindView(R.id.tv_theme_4)
        ThemeRelativeLayoutButton tv_theme_4;
        @BindView(R.id.tv_theme_5)
        ThemeRelativeLayoutButton tv_theme_5;
        @BindView(R.id.tv_theme_6)
        ThemeRelativeLayoutButton tv_theme_6;
        @BindView(R.id.tv_theme_7)
        ThemeRelativeLayoutButton tv_theme_7;
        @BindView(R.id.tv_theme_8)
        ThemeRelativeLayoutButton tv_theme_8;
        @BindView(R.id.tv_theme_9)
        ThemeRelativeLayoutButton tv_theme_9;
        @BindView(R.id.tv_theme_10)
        ThemeRelativeLayoutButton tv_theme_10;
        @BindView(R.id.tv_theme_11)
        ThemeRelativeLayoutButton tv_theme_11;
        @BindView(R.id.tv_theme_12)
        ThemeRelativeLayoutButton tv_theme_12;
        @BindView(R.id.tv_theme_14)
        ThemeRelativeLayoutButton tv_theme_14;
        @BindView(R.id.tv_theme_15)
        ThemeRelativeLayoutButton tv_theme_15;
        @BindView(R.id.tv_theme_16)
        ThemeRelativeLayoutButton tv_theme_16;
        @BindView(R.id.tv_theme_17)
        ThemeRelativeLayoutButton tv_theme_17;
        @BindView(R.id.tv_theme_18)
        ThemeRelativeLayoutButton tv_theme_18;
        @BindView(R.id.tv_theme_19)
        ThemeRelativeLayoutButton tv_theme_19;

        @BindView(R.id.tv_theme_13)
        ImageButton tv_theme_13;

        /**
         * Set only by the binding constructor; bind() needs it.
         */
        private AdapterSettingChildBinding binding;

        public void bind(AppColor appColor) {
            binding.setAppColor(appColor);
            binding.executePendingBindings();
        }

        /**
         * Binds the views through the View constructor first, then keeps the binding for bind().
         */
        public MyChildViewHolder(AdapterSettingChildBinding binding) {
            this(binding.getRoot());
            this.binding = binding;
        }

        public MyChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Gives every numbered theme button a white background and puts a border of stroke pixels
         * only on the button whose number equals index. For example, index 3 borders only
         * tv_theme_3; an index with no numbered button, such as 0 or 13, leaves all of them
         * without a border.
         */
        private void setCheckBoxes(int index) {

            int bgColor;

            bgColor = mAppColor.getWhite();

            tv_theme_1.setBgColorWithStroke(0, bgColor, index == 1 ? stroke : 0);
            tv_theme_2.setBgColorWithStroke(0, bgColor, index == 2 ? stroke : 0);
            tv_theme_3.setBgColorWithStroke(0, bgColor, index == 3 ? stroke : 0);
            tv_theme_4.setBgColorWithStroke(0, bgColor, index == 4 ? stroke : 0);
            tv_theme_5.setBgColorWithStroke(0, bgColor, index == 5 ? stroke : 0);
            tv_theme_6.setBgColorWithStroke(0, bgColor, index == 6 ? stroke : 0);
            tv_theme_7.setBgColorWithStroke(0, bgColor, index == 7 ? stroke : 0);
            tv_theme_8.setBgColorWithStroke(0, bgColor, index == 8 ? stroke : 0);
            tv_theme_9.setBgColorWithStroke(0, bgColor, index == 9 ? stroke : 0);
            tv_theme_10.setBgColorWithStroke(0, bgColor, index == 10 ? stroke : 0);
            tv_theme_11.setBgColorWithStroke(0, bgColor, index == 11 ? stroke : 0);
            tv_theme_12.setBgColorWithStroke(0, bgColor, index == 12 ? stroke : 0);
            tv_theme_14.setBgColorWithStroke(0, bgColor, index == 14 ? stroke : 0);
            tv_theme_15.setBgColorWithStroke(0, bgColor, index == 15 ? stroke : 0);
            tv_theme_16.setBgColorWithStroke(0, bgColor, index == 16 ? stroke : 0);
            tv_theme_17.setBgColorWithStroke(0, bgColor, index == 17 ? stroke : 0);
            tv_theme_18.setBgColorWithStroke(0, bgColor, index == 18 ? stroke : 0);
            tv_theme_19.setBgColorWithStroke(0, bgColor, index == 19 ? stroke : 0);
        }
    }

    /**
     * Private alias that inherits the constants of ExpandableItemConstants, so the bind code can
     * write Expandable.STATE_FLAG_ names.
     */
    private interface Expandable extends ExpandableItemConstants {
    }
}
