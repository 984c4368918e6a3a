/*
 * Builds each ticker page as a centred, single-line white TextView that reads its text from the
 * fragment arguments, so a subclass only needs its own factory that calls withText.
 */
package gala.mix.place.activity.window.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gala.mix.place.R;
import gala.mix.place.utils.AppThemeTool;

/**
 * One page of the rolling winners ticker: a single line of text. The store and mission tickers
 * use the same page.
 */
public class LotteryStringFragment extends Fragment {

    /**
     * Use this factory instead of the constructor; a null text gives a blank page.
     */
    public static LotteryStringFragment getInstance(String text) {
        return withText(new LotteryStringFragment(), text);
    }

    /**
     * The text goes into the arguments, so a recreated page keeps it.
     */
    protected static <T extends Fragment> T withText(T fragment, String text) {
        Bundle args = new Bundle();
        // "text" is the key that onCreateView reads back.
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // Long entries are cut with an ellipsis at the end, because the line cannot wrap.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(AppThemeTool.getColors(inflater.getContext()).getWhite());
        // The dimension is already in pixels, so the unit must be COMPLEX_UNIT_PX or the size
        // would be scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_04));
        // The arguments are null only when the page was built without withText, and then no text
        // is shown.
        textView.setText(getArguments() != null ? getArguments().getString("text") : null);
        return textView;
    }
}
