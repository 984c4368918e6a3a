/*
 * Shows three main and three sub text values in the widget_walk_info layout. The attribute
 * constructor reads texts, sizes and colours from XML into fields. initView then inflates the
 * data-bound layout, binds the six TextViews through ButterKnife and copies the stored fields onto
 * them. After that, the public setters change texts or colours on the views directly, and empty
 * texts show as a dash placeholder.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import gala.mix.place.R;
import gala.mix.place.databinding.WidgetWalkInfoBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;

public class WalkInfoView extends RelativeLayout {

    private Context mContext;
    private Unbinder unbinder;
    AppColor mAppColor;

    /**
     * Filled from XML attributes and applied once by the private initView; the later text setters
     * write to the views, not to these fields.
     */
    String main1_text;
    String main2_text;
    String main3_text;

    int main_textSize;
    int sub_textSize;

    int main_textColor;

    String sub1_text;
    String sub2_text;
    String sub3_text;

    int sub_textColor;

    @Override
    protected void onDetachedFromWindow() {
        mContext = null;
        super.onDetachedFromWindow();
    }

    public WalkInfoView(Context context) {
        super(context);
        // Without attributes, the text, size and colour fields keep Java defaults (null and 0),
        // and initView applies them as they are.
        mAppColor = AppThemeTool.getColors(context);
        initView(context);
    }

    public WalkInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppColor = AppThemeTool.getColors(context);

        // The indices as read here are 0 to 2 for main texts, 3 for main colour, 4 for main size,
        // 5 to 7 for sub texts, 8 for sub colour and 9 for sub size. Sizes fall back to font_05
        // and font_02, and colours fall back to the theme's white.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WalkInfoView);
        if(a != null) {
            main1_text = a.getString(0);
            main2_text = a.getString(1);
            main3_text = a.getString(2);

            main_textSize = a.getDimensionPixelSize(4, context.getResources().getDimensionPixelSize(R.dimen.font_05));
            sub_textSize = a.getDimensionPixelSize(9, context.getResources().getDimensionPixelSize(R.dimen.font_02));

            main_textColor = a.getColor(3, mAppColor.getWhite());
            sub1_text = a.getString(5);
            sub2_text = a.getString(6);
            sub3_text = a.getString(7);

            sub_textColor = a.getColor(8, mAppColor.getWhite());

        }
        initView(context);
    }

    public void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WidgetWalkInfoBinding v = DataBindingUtil.inflate(inflater, R.layout.widget_walk_info, this, false);
        v.setAppColor(mAppColor);
        View view = v.getRoot();
        // Binding has to come before initView() below, since it fills the tv_ fields that initView
        // dereferences.
        unbinder = ButterKnife.bind(this, view);
        addView(view);

        initView();
    }

    /**
     * Stored texts are set directly here, so an empty XML text stays empty rather than becoming
     * the dash placeholder.
     */
    private void initView(){
        tv_main1.setText(main1_text);
        tv_main2.setText(main2_text);
        tv_main3.setText(main3_text);

        tv_sub1.setText(sub1_text);
        tv_sub2.setText(sub2_text);
        tv_sub3.setText(sub3_text);

        tv_main1.setTextSize(TypedValue.COMPLEX_UNIT_PX, main_textSize);
        tv_main2.setTextSize(TypedValue.COMPLEX_UNIT_PX, main_textSize);
        tv_main3.setTextSize(TypedValue.COMPLEX_UNIT_PX, main_textSize);

        tv_sub1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub_textSize);
        tv_sub2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub_textSize);
        tv_sub3.setTextSize(TypedValue.COMPLEX_UNIT_PX, sub_textSize);

        setMain_textColor(main_textColor);
        setSub_textColor(sub_textColor);
    }

    /**
     * Package-private so that WalkInfoView_ViewBinding can assign them from the same package.
     */
    @BindView(R.id.tv_main1)
    TextView tv_main1;
    @BindView(R.id.tv_main2)
    TextView tv_main2;
    @BindView(R.id.tv_main3)
    TextView tv_main3;

    @BindView(R.id.tv_sub1)
    TextView tv_sub1;
    @BindView(R.id.tv_sub2)
    TextView tv_sub2;
    @BindView(R.id.tv_sub3)
    TextView tv_sub3;

    /**
     * Stores the colour and pushes it to all three main views; setSub_textColor does the same for
     * the sub row.
     */
    public void setMain_textColor(int color) {
        main_textColor = color;
        tv_main1.setTextColor(main_textColor);
        tv_main2.setTextColor(main_textColor);
        tv_main3.setTextColor(main_textColor);
    }

    public void setSub_textColor(int color) {
        sub_textColor = color;
        tv_sub1.setTextColor(sub_textColor);
        tv_sub2.setTextColor(sub_textColor);
        tv_sub3.setTextColor(sub_textColor);
    }

    public void setMain1Text(String main1_text) {
        setText(tv_main1, main1_text);
    }
    public void setMain2Text(String main2_text) {
        setText(tv_main2, main2_text);
    }
    public void setMain3Text(String main3_text) {
        setText(tv_main3, main3_text);
    }

    public void setSub1Text(String sub1_text) {
        setText(tv_sub1, sub1_text);
    }
    public void setSub2Text(String sub2_text) {
        setText(tv_sub2, sub2_text);
    }
    public void setSub3Text(String sub3_text) {
        setText(tv_sub3, sub3_text);
    }

    public void setText(TextView textView, String set_text) {
        // TextUtils.isEmpty covers both null and an empty string, so setSub2Text(null) and
        // setSub2Text("") both show -, while "3 km" shows unchanged.
        String setText = TextUtils.isEmpty(set_text) ? getNone():set_text;
        textView.setText(setText);
    }

    /**
     * Public and non-final, so a subclass can override the placeholder that setText uses.
     */
    public String getNone() {
        return "-";
    }
}
