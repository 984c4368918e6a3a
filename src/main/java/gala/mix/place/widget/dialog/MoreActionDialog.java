/*
 * Bottom-sheet-style dialog fragment offering ways to earn coins: watch an ad, spend coins on a
 * lottery, open missions, take a survey, or invite friends. A caller builds it through getInstance
 * and the setters, which must run before the view is created because initView reads type,
 * surveyCoins, mHasClose and consumingCoin once. Each button click stores a choice in index and
 * dismisses; onDestroyView then reports that choice to the ClickListener, so the caller acts only
 * after the dialog is gone. While the ad cooldown is running, a once-per-second timer shows the
 * remaining time and the ad button shakes instead of closing.
 */
package gala.mix.place.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.jakewharton.rxbinding2.view.RxView;

import gala.mix.app_cache.realm.netModel.RToken;
import gala.mix.app_cache.xml.UserSetting;
import gala.mix.place.R;
import gala.mix.place.activity.BaseActivity;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAppLovin;
import gala.mix.place.databinding.WidgetDialogMoreActionBinding;
import gala.mix.place.model.AppColor;
import gala.mix.place.utils.AppThemeTool;
import gala.mix.place.utils.TimeTool;
import gala.mix.place.widget.CoinView;
import gala.mix.place.widget.theme.ThemeRelativeLayoutButton;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class MoreActionDialog extends FragmentDialogBase
{
	View v_root;
	TextView tv_title;
	TextView tv_title2;
	TextView tv_time;
	View v_dimmed;
	Context mContext;
	View v_content;
	View btn_close;
	View tv_coin_advice;
	ThemeRelativeLayoutButton btn_lottery;
	TextView tv_lottery;

	ThemeRelativeLayoutButton btn_survey;
	ThemeRelativeLayoutButton btn_ad;
	ThemeRelativeLayoutButton btn_mission;
	ThemeRelativeLayoutButton btn_invite;

	AppColor mAppColor;
	CoinView coinView_survey;

	/**
	 * Countdown subscription kept apart from _disposables so the tick handler can dispose just
	 * this one when the cooldown ends; onDestroyView disposes it too.
	 */
	Disposable _disposableGraph;
	/**
	 * Receives at most one callback per dialog, from onDestroyView, and is then set to null.
	 */
	ClickListener mClickListener;

	/**
	 * Sets the type, consumingCoin, listener and activity name only; surveyCoins and hasClose keep
	 * their defaults (0 and true) unless their setters are called before the dialog is shown.
	 */
	public static MoreActionDialog getInstance(BaseActivity activity, int type, int consumingCoin, ClickListener clickListener)
	{
		MoreActionDialog dialog = new MoreActionDialog();
		dialog.setType(type);
		dialog.setConsumingCoin(consumingCoin);
		dialog.setClickListener(clickListener);
		dialog.activityName = activity.getActivityName();
		return dialog;
	}

	private int type;
	private int consumingCoin;
	protected CompositeDisposable _disposables;
	/**
	 * Touches released on the root view dismiss the dialog only while this is true.
	 */
	private boolean mCancelable = false;
	/**
	 * When false, the close button becomes INVISIBLE rather than GONE, so it still takes up layout
	 * space; the back key still dismisses.
	 */
	private boolean mHasClose = true;
	/**
	 * The survey button is shown only for Type.WITH_NOTHING with a value above 0; the value is
	 * also shown in coinView_survey.
	 */
	private int surveyCoins;

	public void setType(int type)
	{
		this.type = type;
	}

	public void setConsumingCoin(int consumingCoin)
	{
		this.consumingCoin = consumingCoin;
	}

	public void setClickListener(ClickListener clickListener)
	{
		mClickListener = clickListener;
	}

	public void setSurveyCoins(int surveyCoins) {
		this.surveyCoins = surveyCoins;
	}

	public void setHasClose(boolean hasClose) {
		mHasClose = hasClose;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mContext = getActivity();
		// An empty theme background string selects the default palette; any other value makes
		// AppThemeTool return the colors for theme index 5.
		if (TextUtils.isEmpty(AppThemeTool.getAppThemeBg(mContext)))
		{
			mAppColor = AppThemeTool.getColors(mContext);
		}
		else
		{
			mAppColor = AppThemeTool.getColors(5, mContext);
		}

		// The binding receives the palette before initView runs, so the colors are in place when
		// the views are wired.
		WidgetDialogMoreActionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_dialog_more_action, null, false);
		dialogBinding.setAppColor(mAppColor);
		View view = dialogBinding.getRoot();

		initView(view);

		return view;
	}

	/**
	 * 初始化view
	 */
	private void initView(View view)
	{
		// With no activity attached, the inflated view is returned without listeners, visibility
		// rules or the cooldown timer.
		if (mContext == null)
		{
			return;
		}

		Dialog dialog = getDialog();//不显示dialog的标题
		if (dialog != null)
		{
			// requestFeature only works before window content is added, which is why it runs while
			// the view is still being created.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}

		// A new container for each created view; onDestroyView clears and disposes it.
		_disposables = new CompositeDisposable();

		v_root = view.findViewById(R.id.v_root);
		tv_title = view.findViewById(R.id.tv_title);
		tv_title2 = view.findViewById(R.id.tv_title2);
		tv_time = view.findViewById(R.id.tv_time);
		v_dimmed = view.findViewById(R.id.v_dimmed);
		btn_close = view.findViewById(R.id.btn_close);
		tv_coin_advice = view.findViewById(R.id.tv_coin_advice);
		btn_lottery = view.findViewById(R.id.btn_lottery);
		tv_lottery = view.findViewById(R.id.tv_lottery);

		if (!mHasClose) {
			View close = view.findViewById(R.id.btn_close);
			close.setVisibility(View.INVISIBLE);
		}

		btn_mission = view.findViewById(R.id.btn_mission);
		btn_survey = view.findViewById(R.id.btn_survey);
		btn_ad = view.findViewById(R.id.btn_ad);
		btn_invite = view.findViewById(R.id.btn_invite);

		coinView_survey = view.findViewById(R.id.coinView_survey);

		// Consumes every touch on the root; a finger lift dismisses only when mCancelable is set.
		view.findViewById(R.id.v_root).setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				if (motionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					if (mCancelable)
					{
						dismissAllowingStateLoss();
					}
				}
				return true;
			}
		});

		// Visibility by type: WITH_VIDEO_COIN (2) shows title, ad button and coin advice but hides
		// title2, mission and invite; WITH_NOTHING (0) hides title, ad button and coin advice and
		// shows title2, mission and invite; WITH_VIDEO (1) shows title, ad, title2, mission and
		// invite and hides coin advice.
		tv_title.setVisibility((type == Type.WITH_NOTHING) ? GONE : VISIBLE);
		btn_ad.setVisibility((type == Type.WITH_NOTHING) ? GONE : VISIBLE);
		tv_coin_advice.setVisibility((type == Type.WITH_VIDEO_COIN) ? VISIBLE : GONE);
		tv_title2.setVisibility((type == Type.WITH_VIDEO_COIN) ? GONE : VISIBLE);
		btn_mission.setVisibility((type == Type.WITH_VIDEO_COIN) ? GONE : VISIBLE);
		btn_invite.setVisibility((type == Type.WITH_VIDEO_COIN) ? GONE : VISIBLE);

		btn_survey.setVisibility((type == Type.WITH_NOTHING && surveyCoins > 0) ? VISIBLE : GONE);
		coinView_survey.setCoin(surveyCoins);

		// The lottery button is decided only for WITH_VIDEO_COIN; other types keep the layout's
		// default visibility. Example: 120 total coins against a minimum of 100 shows it, labelled
		// with consumingCoin rather than the minimum; 80 coins or no token hides it.
		if (type == Type.WITH_VIDEO_COIN)
		{
			RToken token = UserSetting.getTokenObject(mContext);
			if (token != null)
			{
				int myCoin = token.getTotalIncomeCoins();
				int minimumCoin = token.getMinCoinsForCoinLottery();
				if (myCoin >= minimumCoin)
				{
					tv_lottery.setText(String.format(mContext.getString(R.string.use_x_coins), consumingCoin));
					btn_lottery.setVisibility(VISIBLE);
				}
				else
				{
					btn_lottery.setVisibility(GONE);
				}
			}
			else
			{
				btn_lottery.setVisibility(GONE);
			}
		}

		v_content = view.findViewById(R.id.v_content);
		// The panel swallows every touch so it does not fall through to the views beneath it.
		v_content.setOnTouchListener(new View.OnTouchListener()
		{
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				return true;
			}
		});

		// Each button uses throttleFirst, so repeated taps within one second count as one. Close
		// leaves index at -1, so no listener method is called.
		this._disposables.add(RxView.clicks(btn_close)
		                            .throttleFirst(1, TimeUnit.SECONDS)
		                            .subscribe(view1 -> {
			                            dismissAllowingStateLoss();
		                            }));

		// During cooldown the ad button vibrates and shakes and the dialog stays open; otherwise
		// index 0 is recorded and onDestroyView calls onClickedWatchAd.
		this._disposables.add(RxView.clicks(btn_ad)
		                            .throttleFirst(1, TimeUnit.SECONDS)
		                            .subscribe(view1 -> {
			                            if (isInCoolTime(mContext))
			                            {
				                            btn_ad.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				                            shakeAddView();
			                            }
			                            else
			                            {
				                            index = 0;
				                            dismissAllowingStateLoss();
			                            }

		                            }));

		this._disposables.add(RxView.clicks(btn_lottery)
		                            .throttleFirst(1, TimeUnit.SECONDS)
		                            .subscribe(view1 -> {

			                            // When getFirstLotteryMessage returns true, recording
			                            // index 1 and dismissing are deferred to the passed click
			                            // listener; when it returns false, both happen at once.
			                            if ((DialogFactory.getFirstLotteryMessage(mContext, new View.OnClickListener()
			                            {
				                            @Override
				                            public void onClick(View v)
				                            {
					                            index = 1;
					                            dismissAllowingStateLoss();
				                            }
			                            })))
			                            {
			                            }
			                            else
			                            {
				                            index = 1;
				                            dismissAllowingStateLoss();
			                            }
		                            }));

		// Indices 2, 3 and 4 map to onClickedMission, onClickedSurvey and onClickedInvite in
		// onDestroyView.
		this._disposables.add(RxView.clicks(btn_mission)
		                            .throttleFirst(1, TimeUnit.SECONDS)
		                            .subscribe(view1 -> {
			                            index = 2;
			                            dismissAllowingStateLoss();
		                            }));

		this._disposables.add(RxView.clicks(btn_survey)
		                            .throttleFirst(1, TimeUnit.SECONDS)
		                            .subscribe(view1 -> {
			                            index = 3;
			                            dismissAllowingStateLoss();
		                            }));

		this._disposables.add(RxView.clicks(btn_invite)
								.throttleFirst(1, TimeUnit.SECONDS)
								.subscribe(view1 -> {
									index = 4;
									dismissAllowingStateLoss();
								}));

		// Sizes are derived from the screen width once it is known. Example at 1080 px: content
		// width (int)(943.5)=943, padding 83, padding2 35, margin 35, and title2's top margin
		// 5*35=175.
		v_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				try
				{
					float width = 0.87361f;
					Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
					Point pt = new Point();
					display.getSize(pt);
					int screenWidth = pt.x;

					// content width is a fixed share of the screen width
					RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) v_content.getLayoutParams();
					contentLp.width = (int) (screenWidth * width);
					v_content.setLayoutParams(contentLp);

					int padding = (int) (screenWidth * 0.0777f);
					int padding2 = (int) (screenWidth * 0.03333f);
					v_content.setPadding(0, padding, 0, padding);

					int margin = (int) (screenWidth * 0.033f);

					// Only types with a visible title pad the title and set title2's margins; for
					// WITH_NOTHING the title is gone, so title2 takes the bottom padding.
					if (type != Type.WITH_NOTHING)
					{
						tv_title.setPadding(0, 0, 0, padding2);

						ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tv_title2.getLayoutParams();
						lp.topMargin = margin * 5;
						lp.leftMargin = padding;
						lp.rightMargin = padding;
						lp.bottomMargin = margin;
						tv_title2.setLayoutParams(lp);
					}
					else
					{
						tv_title2.setPadding(0, 0, 0, padding2);
					}

					// Every button gets the same side margins (padding) and bottom margin
					// (margin), whether or not it is visible.
					ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) btn_ad.getLayoutParams();
					lp.bottomMargin = margin;
					lp.leftMargin = padding;
					lp.rightMargin = padding;
					btn_ad.setLayoutParams(lp);

					lp = (ConstraintLayout.LayoutParams) btn_lottery.getLayoutParams();
					lp.bottomMargin = margin;
					lp.leftMargin = padding;
					lp.rightMargin = padding;
					btn_lottery.setLayoutParams(lp);

					lp = (ConstraintLayout.LayoutParams) btn_mission.getLayoutParams();
					lp.bottomMargin = margin;
					lp.leftMargin = padding;
					lp.rightMargin = padding;
					btn_mission.setLayoutParams(lp);

					lp = (ConstraintLayout.LayoutParams) btn_survey.getLayoutParams();
					lp.bottomMargin = margin;
					lp.leftMargin = padding;
					lp.rightMargin = padding;
					btn_survey.setLayoutParams(lp);

					lp = (ConstraintLayout.LayoutParams) btn_invite.getLayoutParams();
					lp.bottomMargin = margin;
					lp.leftMargin = padding;
					lp.rightMargin = padding;
					btn_invite.setLayoutParams(lp);

					coinView_survey.getSubCoin3();
					// The listener removes itself only after every step succeeds; if an exception
					// is thrown earlier, it stays registered and runs again on the next layout
					// pass.
					v_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				catch (Exception e)
				{
					if (!AppBuildType.isOfficial())
					{
						e.printStackTrace();
					}
				}

			}
		});

		// Runs last because it needs btn_ad, tv_time and mAppColor to be set.
		setCoolTime();
	}

	/**
	 * A developer flag turns cooldown off. With a token that has lottery enabled, the result is
	 * true only while the next video date is in the future (for example, 90 s ahead gives l=90000,
	 * so true), and a missing date gives false. No token, or lottery disabled, gives true, which
	 * keeps the ad button locked.
	 */
	public static boolean isInCoolTime(Context context)
	{
		if (CAppLovin.disableCooltimeForDev())
		{
			return false;
		}

		RToken token = UserSetting.getTokenObject(context);
		if (token != null && token.isEnablesLottery())
		{
			Date nextVideoViewDate = TimeTool.getLocalDate(token.getNextVideoViewDate());
			if (nextVideoViewDate == null)
			{
				return false;
			}
			long l = nextVideoViewDate.getTime() - System.currentTimeMillis();
			return (l > 0);
		}

		return true;
	}

	/**
	 * During cooldown the ad button turns grey and the timer appears. Ticks start at once (delay
	 * 0), are produced on the io scheduler and handled on the main thread; onBackpressureDrop
	 * discards ticks while the main thread is behind.
	 */
	private void setCoolTime()
	{
		if (isInCoolTime(mContext))
		{
			btn_ad.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_light_tab_off_bg));
			tv_time.setVisibility(VISIBLE);

			_disposableGraph = Flowable.interval(0, 1, TimeUnit.SECONDS)
			                           .subscribeOn(Schedulers.io())
			                           .flatMap(aLong -> Flowable.just(true))
			                           .onBackpressureDrop()
			                           .observeOn(AndroidSchedulers.mainThread())
			                           .subscribeWith(new DisposableSubscriber<Boolean>()
			                           {
				                           @Override
				                           public void onNext(Boolean aBoolean)
				                           {
					                           if (aBoolean)
					                           {
						                           // The token is read again on every tick, so a change
						                           // in the stored next-video date shows up within a
						                           // second.
						                           RToken token = UserSetting.getTokenObject(mContext);
						                           Date nextVideoViewDate = (token != null) ? TimeTool.getLocalDate(token.getNextVideoViewDate()) : null;
						                           long l = (nextVideoViewDate != null) ? nextVideoViewDate.getTime() - System.currentTimeMillis() : 0;

						                           if (isInCoolTime(mContext))
						                           {
							                           // Example: l=3,725,400 ms gives timeDelay 3725 s and
							                           // min 62, so hour 1, minDisplay 2 and secDisplay 5,
							                           // shown as "(1:02:05)". Hours are neither padded nor
							                           // wrapped at 24.
							                           int timeDelay = (int) (l / 1000);
							                           int min = timeDelay / 60;
							                           int hour = min / 60;
							                           int hourDisplay = hour;
							                           int minDisplay = min % 60;
							                           int secDisplay = timeDelay % 60;

							                           tv_time.setText(String.format("(%1$d:%2$s:%3$s)",
							                                                         hourDisplay,
							                                                         String.format("%02d", minDisplay),
							                                                         String.format("%02d", secDisplay)));
						                           }
						                           else
						                           {
							                           // When the cooldown ends the subscription disposes
							                           // itself and the button returns to the same state
							                           // the non-cooldown branch sets up.
							                           if ((_disposableGraph != null) && (!_disposableGraph.isDisposed()))
							                           {
								                           _disposableGraph.dispose();
							                           }
							                           tv_time.setVisibility(GONE);
							                           btn_ad.setBackgroundColor(mAppColor.getCircleB());
						                           }
					                           }
				                           }

				                           @Override
				                           public void onError(Throwable t)
				                           {

				                           }

				                           @Override
				                           public void onComplete()
				                           {

				                           }
			                           });
		}
		else
		{
			btn_ad.setBackgroundColor(mAppColor.getCircleB());
			tv_time.setVisibility(GONE);
		}
	}

	/**
	 * Three timed animations on btn_ad: a 25 px lift over 0–100 ms, a horizontal shake of
	 * shrinking width over 100–600 ms, and a drop back over 600–700 ms. The drop's delay
	 * (integer+100) lines up with the end of the shake only while duration1 is 100.
	 */
	private void shakeAddView()
	{
		int duration1 = 100;
		int duration2 = 500;

		// The shake duration is passed through Observable.just so the animation runs on the main
		// thread and is tracked in _disposables.
		_disposables.add(Observable.just(duration2)
		                           .observeOn(AndroidSchedulers.mainThread())
		                           .subscribeWith(new DisposableObserver<Integer>()
		                           {
			                           @Override
			                           public void onNext(Integer integer)
			                           {
				                           ValueAnimator animatorIn = ObjectAnimator.ofFloat(btn_ad, "translationY", new float[] {0f, -25f}).setDuration(duration1);
				                           animatorIn.start();

				                           ValueAnimator animatorShake = ObjectAnimator.ofFloat(btn_ad, "translationX", new float[] {0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f}).setDuration(integer);
				                           animatorShake.setStartDelay(duration1);
				                           animatorShake.start();

				                           ValueAnimator animatorOut = ObjectAnimator.ofFloat(btn_ad, "translationY", new float[] {-25f, 0f}).setDuration(duration1);
				                           animatorOut.setStartDelay(integer + 100);
				                           animatorOut.start();
			                           }

			                           @Override
			                           public void onError(Throwable e)
			                           {

			                           }

			                           @Override
			                           public void onComplete()
			                           {

			                           }
		                           }));
	}

	/**
	 * The recorded choice is dispatched here, after the view is torn down. Close, back key or root
	 * tap leave index at -1, so no callback is made. After that the listener, timers,
	 * subscriptions and context are released. Exceptions are printed only in non-official builds,
	 * and super.onDestroyView still runs.
	 */
	@Override
	public void onDestroyView()
	{
		try
		{
			if (index > -1)
			{
				if (mClickListener != null)
				{
					if (index == 0)
					{
						mClickListener.onClickedWatchAd();
					}
					else if (index == 1)
					{
						mClickListener.onClickedPlayLottery();
					}
					else if (index == 2)
					{
						mClickListener.onClickedMission();
					}
					else if (index == 3)
					{
						mClickListener.onClickedSurvey();
					}
					else if (index == 4)
					{
						mClickListener.onClickedInvite();
					}
				}
			}
			mClickListener = null;

			if (_disposableGraph != null)
			{
				_disposableGraph.dispose();
			}
			_disposableGraph = null;

			if (_disposables != null)
			{
				_disposables.clear();
				_disposables.dispose();
			}

			mContext = null;
			super.dismiss();
		}
		catch (Exception e)
		{
			if (!AppBuildType.isOfficial())
			{
				e.printStackTrace();
			}
		}
		super.onDestroyView();
	}

	/**
	 * Choice made by a click handler just before dismissing: -1 none, 0 ad, 1 lottery, 2 mission,
	 * 3 survey, 4 invite.
	 */
	int index = -1;

	@Override
	public void onResume()
	{
		super.onResume();
		Dialog dialog = getDialog();
		if (dialog != null)
		{
			// The dialog exists by onResume, so the key listener is attached here. Returning true
			// consumes every key; back dismisses without recording a choice.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
			{
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event)
				{
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						dismissAllowingStateLoss();
					}
					return true;
				}
			});
		}
	}

	/**
	 * Compared against type in initView; WITH_VIDEO is never named in the checks and falls into
	 * each branch that is not WITH_NOTHING or WITH_VIDEO_COIN.
	 */
	public static class Type
	{
		public static final int WITH_NOTHING = 0;
		public static final int WITH_VIDEO = 1;
		public static final int WITH_VIDEO_COIN = 2;
	}

	/**
	 * Implemented by the caller; at most one of these methods runs per dialog, chosen by index in
	 * onDestroyView.
	 */
	public interface ClickListener
	{
		void onClickedWatchAd();

		void onClickedPlayLottery();

		void onClickedMission();

		void onClickedSurvey();

		void onClickedInvite();
	}
}
