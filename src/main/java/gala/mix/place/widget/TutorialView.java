/*
 * Shows a speech-bubble tutorial hint. Construction inflates widget_tutorial and keeps its
 * v_content container, and each setText call swaps in a freshly styled message TextView. The tail
 * direction, the view location and, for side tails, the tail gravity choose a bubble drawable. One
 * drawable serves several cases by mirroring or rotating v_content, while the text gets the
 * opposite transform so it still reads upright. Detaching disposes the Rx subscriptions and drops
 * the context, which attaching restores.
 */
package gala.mix.place.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import gala.mix.place.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TutorialView extends RelativeLayout {

    //region LocationType
    public enum ViewLocation {CENTER, LEFT, RIGHT}
    /**
     * UP and DOWN each get their own branch in setText; any other value, SIDE included, takes the
     * side branch.
     */
    public enum Tail {UP, SIDE, DOWN}
    /**
     * TOP and BOTTOM only matter for SIDE tails with a LEFT or RIGHT location; the setTextUp,
     * setTextDown and setTextSide shortcuts always pass CENTER.
     */
    public enum TailGravity {CENTER, LEFT, RIGHT, TOP, BOTTOM}
    //endregion

    Context mContext;
    RelativeLayout v_root, v_content;
    TextView tv_message;

    /**
     * Created in initView and cleared then disposed on detach; _disposableBack is disposed there
     * only if it is still live.
     */
    protected CompositeDisposable _disposables;
    protected Disposable _disposableBack;

    @Override
    protected void onDetachedFromWindow() {
        if (null != _disposables) {
            _disposables.clear();
            _disposables.dispose();
        }
        if (_disposableBack != null && !_disposableBack.isDisposed()) {
            _disposableBack.dispose();
        }

        // setText reads colours, dimensions and the new TextView's context from mContext, so it
        // works only while the view is freshly built or attached.
        mContext = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mContext = getContext();
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TutorialView(Context context) {
        super(context, null);
        initView(context);
    }

    public void initView(Context context) {
        mContext = context;
        _disposables = new CompositeDisposable();

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against this parent with attachToRoot false still gives the root matching
        // layout params, and the addView below is what adds it.
        View view = inflater.inflate(R.layout.widget_tutorial, this, false);
        v_root = view.findViewById(R.id.v_root);
        v_content = view.findViewById(R.id.v_content);
        tv_message = view.findViewById(R.id.tv_message);
        addView(view);
    }

    public void setTextUp(ViewLocation viewLocation, String msg){
        setText(Tail.UP, viewLocation, TailGravity.CENTER, msg);
    }

    public void setTextDown(ViewLocation viewLocation, String msg){
        setText(Tail.DOWN, viewLocation, TailGravity.CENTER, msg);
    }

    public void setTextSide(ViewLocation viewLocation, String msg){
        setText(Tail.SIDE, viewLocation, TailGravity.CENTER, msg);
    }

    public void setText(Tail tail, ViewLocation viewLocation, TailGravity tailGravity, String msg) {
        if(v_content.getChildCount() > 0) {
            v_content.removeAllViews();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv_message = new TextView(mContext);
        tv_message.setLayoutParams(params);
        tv_message.setTextColor(ContextCompat.getColor(mContext, R.color.darkgray));
        // The dimension is already in pixels, so the PX unit keeps it from being scaled a second
        // time.
        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_04));
        tv_message.setTypeface(Typeface.DEFAULT_BOLD);
        // Concatenation turns a null msg into the text null.
        tv_message.setText(msg+"");
        int margin_size = mContext.getResources().getDimensionPixelSize(R.dimen.tutorial_text_margin);
        tv_message.setPadding(margin_size, margin_size, margin_size, margin_size);
        // The reset is needed because the branches below set scale and rotation on only some
        // paths: after an UP, RIGHT call leaves scaleY at -1, a later DOWN, CENTER call would
        // otherwise still draw the bubble flipped.
        v_content.setScaleX(1);
        v_content.setScaleY(1);
        v_content.setRotation(0);

        if (tail == Tail.UP) {
            if (viewLocation == ViewLocation.RIGHT) {
                // The vertical flip moves the tail to the top, and flipping the text too cancels
                // it out.
                v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_oneside);
                v_content.setScaleY(-1);
                tv_message.setScaleY(-1);
            } else if (viewLocation == ViewLocation.LEFT) {
                v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_oneside);
                // Turning 180 degrees moves the tail to the top and to the other side at once;
                // -180 on the text keeps it upright.
                v_content.setRotation(180);
                tv_message.setRotation(-180);
            } else {
                v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_mid);
                v_content.setScaleY(-1);
                tv_message.setScaleY(-1);
            }
        }else if(tail == Tail.DOWN) {
            if (viewLocation == ViewLocation.RIGHT) {
                v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_oneside);
            } else if (viewLocation == ViewLocation.LEFT) {
                v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_oneside);
                // Mirroring horizontally moves the tail to the other side, and the text is
                // mirrored back.
                v_content.setScaleX(-1);
                tv_message.setScaleX(-1);
            } else {
                v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_mid);
            }
        } else{ // tail side
            // Side tails use the left_ drawables unchanged for LEFT with TOP or centre gravity;
            // for RIGHT, TOP mirrors them horizontally, while BOTTOM and centre rotate them by 180
            // degrees.
            if (viewLocation == ViewLocation.RIGHT) {
                if(tailGravity == TailGravity.TOP) {
                    v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_left_oneside);
                    v_content.setScaleX(-1);
                    tv_message.setScaleX(-1);
                } else if(tailGravity == TailGravity.BOTTOM) {
                    v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_left_oneside);
                    v_content.setRotation(180);
                    tv_message.setRotation(-180);
                } else {
                    v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_left_mid);
                    v_content.setRotation(180);
                    tv_message.setRotation(-180);
                }
            } else if (viewLocation == ViewLocation.LEFT) {
                if(tailGravity == TailGravity.TOP) {
                    v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_left_oneside);
                } else if(tailGravity == TailGravity.BOTTOM) {
                    v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_left_oneside);
                    v_content.setScaleY(-1);
                    tv_message.setScaleY(-1);
                } else { //tail center
                    v_content.setBackgroundResource(R.drawable.z_08ect_tutorial_left_mid);
                }
            }
        }

        v_content.addView(tv_message);
    }
}
