/*
 * Shows a support-ticket form where the user picks one of three subjects, fills in email and full
 * name, and adds either a message or an offer name with a credit date, then submits it to the
 * offerwall ticket endpoint. initView wires throttled click streams into selectRadio, the date
 * picker and report. selectRadio keeps selectedSubjectId, the radio tints and the checked states
 * in step. report first runs hasAllValues, which refreshes every warning label through
 * displayWardning and then shakes the first failing field. It then copies the inputs and sends
 * them through Retrofit on the io scheduler, and an optional DAdScendTransaction supplies the
 * offer name and hides that input.
 */
package gala.mix.place.activity.window.offerwall;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.nineoldandroids.animation.ObjectAnimator;

import gala.mix.app_cache.xml.UserSetting;
import gala.mix.app_com.JodaTimeMaker;
import gala.mix.place.MasterApplication;
import gala.mix.place.R;
import gala.mix.place.activity.window.BaseContainerFragment;
import gala.mix.place.activity.window.offerwall.network.DAdScendTransaction;
import gala.mix.place.activity.window.offerwall.network.RTickets;
import gala.mix.place.constant.AppBuildType;
import gala.mix.place.constant.CAdScendMedia;
import gala.mix.place.databinding.FragmentAdsecondReportBinding;
import gala.mix.place.network.RequestMaker;
import gala.mix.place.network.api.APIOfferwall;
import gala.mix.place.network.constant.URLMaker;
import gala.mix.place.utils.Mylog;
import gala.mix.place.widget.dialog.DialogFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * The form layout depends on dAdSecondTransaction, which initView reads only once, so the
 * transaction must be set before the view is created; getInstance(DAdScendTransaction) does this.
 */
public class AdScendReportFragment extends BaseContainerFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls all
     * the bound view fields below.
     */
    private Unbinder unbinder;

    @BindView(R.id.tv_header) TextView tv_header;

    @BindView(R.id.v_radio_1) View v_radio_1;
    @BindView(R.id.radioButton1) AppCompatRadioButton radioButton1;
    @BindView(R.id.v_radio_2) View v_radio_2;
    @BindView(R.id.radioButton2) AppCompatRadioButton radioButton2;
    @BindView(R.id.v_radio_3) View v_radio_3;
    @BindView(R.id.radioButton3) AppCompatRadioButton radioButton3;

    @BindView(R.id.v_input_email) View v_input_email;
    @BindView(R.id.et_input_email) EditText et_input_email;
    @BindView(R.id.v_input_fullname) View v_input_fullname;
    @BindView(R.id.et_input_fullname) EditText et_input_fullname;
    @BindView(R.id.v_input_message) View v_input_message;
    @BindView(R.id.et_input_message) EditText et_input_message;
    @BindView(R.id.v_input_offer_name) View v_input_offer_name;
    @BindView(R.id.et_input_offer_name) EditText et_input_offer_name;

    @BindView(R.id.v_input_date) View v_input_date;
    @BindView(R.id.tv_input_date) TextView tv_input_date;

    @BindView(R.id.tv_warning_email) TextView tv_warning_email;
    @BindView(R.id.tv_warning_fullname) TextView tv_warning_fullname;
    @BindView(R.id.tv_warning_message) TextView tv_warning_message;
    @BindView(R.id.tv_warning_offer_name) TextView tv_warning_offer_name;

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.v_submit) View v_submit;
    @BindView(R.id.v_radio) View v_radio;
    @BindView(R.id.tv_guide) TextView tv_guide;

    /**
     * Pending delayed shake, kept so that a new shake or the view's destruction can cancel it
     * before its callback touches a view.
     */
    Disposable mDisposableShake;
    /**
     * Window in milliseconds for throttleFirst on the radio clicks: the first click passes and any
     * further clicks within 300 ms are dropped.
     */
    final int clickInterval = 300;
    /**
     * 0 means no subject chosen yet, which hasAllValues rejects; 1 to 3 match the three radio rows
     * and are sent as the ticket subject.
     */
    int selectedSubjectId = 0;
    /**
     * Null for the general form; when set, its offer name is shown in the title and sent in place
     * of a typed one.
     */
    DAdScendTransaction dAdSecondTransaction;

    public static BaseContainerFragment getInstance() {
        return new AdScendReportFragment();
    }

    /**
     * Ties the report to one transaction so the user does not have to type the offer name.
     */
    public static BaseContainerFragment getInstance(DAdScendTransaction dAdSecond) {
        AdScendReportFragment fragment = new AdScendReportFragment();
        fragment.setdAdSecondTransaction(dAdSecond);
        return fragment;
    }

    public void setdAdSecondTransaction(DAdScendTransaction dAdSecondTransaction) {
        this.dAdSecondTransaction = dAdSecondTransaction;
    }

    @Override
    public String getTAG() {
        return AdScendReportFragment.class.getCanonicalName();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.offerwall_more);
    }

    /**
     * The shake timer is disposed before unbinding because its callback animates a view that
     * unbind would release.
     */
    @Override
    public void onDestroyView() {
        if(mDisposableShake != null && !mDisposableShake.isDisposed()) {
            mDisposableShake.dispose();
        }
        if(unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with data binding so the layout can read the app colour, then the same root is
        // handed to ButterKnife for the field bindings.
        FragmentAdsecondReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adsecond_report, container, false);

        binding.setAppColor(getBaseActivity().getAppColor());

        View view = binding.getRoot();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView runs here, after onCreateView has bound every view it touches.
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // set guide text
        final String topic_1 = getString(R.string.adscend_report_guide_topic_1);
        final String topic_2 = getString(R.string.adscend_report_guide_topic_2);
        final String guideStr = String.format(getString(R.string.adscend_report_guide_intro), getString(R.string.mission_adscend_title))
                + "\n\n"
                + topic_1
                + "\n"
                + getString(R.string.adscend_report_guide_body_1)
                + "\n\n"
                + topic_2
                + "\n"
                + getString(R.string.adscend_report_guide_body_2);

        Spannable spannable = new SpannableString(guideStr);
        // Each bold span starts at the first occurrence of the topic text in the assembled string,
        // so if the intro contained the same words the span would land there instead.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), guideStr.indexOf(topic_1), guideStr.indexOf(topic_1) + topic_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), guideStr.indexOf(topic_2), guideStr.indexOf(topic_2) + topic_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_guide.setText(spannable);

        // With a transaction the offer name comes from it, so the name input and its warning are
        // hidden, and hasAllValues skips that field.
        if(dAdSecondTransaction != null) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(String.format(getString(R.string.adscend_report_item_text_offerName),dAdSecondTransaction.getOffer_name()));
            v_input_offer_name.setVisibility(View.GONE);
            tv_warning_offer_name.setVisibility(View.GONE);
        }

        // The header also depends only on whether a transaction is set.
        if(dAdSecondTransaction != null) {
            tv_header.setText(R.string.adscend_report_title);
        }else {
            tv_header.setText(R.string.adscend_history_report_other_issues);
        }

        // A tap on a row container does not check its button, so the button is checked by hand
        // before the subject is recorded.
        _disposables.add(RxView
                .clicks(v_radio_1)
                .throttleFirst(clickInterval, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    radioButton1.setChecked(true);
                    selectRadio(1);
                }));

        _disposables.add(RxView
                .clicks(v_radio_2)
                .throttleFirst(clickInterval, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    radioButton2.setChecked(true);
                    selectRadio(2);
                }));

        _disposables.add(RxView
                .clicks(v_radio_3)
                .throttleFirst(clickInterval, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    radioButton3.setChecked(true);
                    selectRadio(3);
                }));

        // A tap on a button checks that button already, so only the shared state is updated here.
        _disposables.add(RxView
                .clicks(radioButton1)
                .throttleFirst(clickInterval, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    selectRadio(1);
                }));

        _disposables.add(RxView
                .clicks(radioButton2)
                .throttleFirst(clickInterval, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    selectRadio(2);
                }));

        _disposables.add(RxView
                .clicks(radioButton3)
                .throttleFirst(clickInterval, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    selectRadio(3);
                }));

        // Submit is throttled to one click per second, so a quick double tap results in a single
        // report call.
        _disposables.add(RxView
                .clicks(v_submit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    report();
                }));

        _disposables.add(RxView
                .clicks(v_input_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {

                    // The listener does nothing; the positive button below reads the picker itself
                    // and writes the formatted date.
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        }
                    };

                    /** Sets datePicker **/
                    int year, month, day;
                    if (tv_input_date.getText().toString().length() == 10) {
                        // text is in yyyy-MM-dd form; the picker month is zero-based
                        String current = tv_input_date.getText().toString();
                        year = Integer.valueOf(current.substring(0, 4));
                        month = Integer.valueOf(current.substring(5, 7)) - 1;
                        day = Integer.valueOf(current.substring(8, 10));
                    } else {
                        // With no 10-character date yet, the picker opens on today, with the month
                        // shifted to the picker's zero-based form.
                        DateTime today = JodaTimeMaker.getDateTimeNow();
                        year = today.getYear();
                        month = today.getMonthOfYear() - 1;
                        day = today.getDayOfMonth();
                    }

                    final DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, date, year, month, day);
                    // The maximum is the current time, so future days cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // Replaces the dialog's positive button so the chosen date is written to
                    // tv_input_date; dismissing or cancelling leaves the text as it was.
                    datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                DatePicker datePickerSettled = datePickerDialog.getDatePicker();
                                date.onDateSet(datePickerSettled, datePickerSettled.getYear(), datePickerSettled.getMonth(), datePickerSettled.getDayOfMonth());
                                // Picker months are zero-based, so month index 2 with day 7
                                // becomes "-03-07", and the year is padded to four digits; this
                                // gives the 10-character form that the opening branch parses back.
                                String mStartDate = String.format("%04d", datePickerSettled.getYear()) + "-" + String.format("%02d", datePickerSettled.getMonth() + 1) + "-" +
                                        String.format("%02d", datePickerSettled.getDayOfMonth());

                                tv_input_date.setText(mStartDate);
                            }
                        }
                    });
                    datePickerDialog.show();
                }));
    }

    /**
     * Single entry point for a subject change: it records the subject, retints all three buttons
     * and unchecks the other two, leaving only the chosen one checked.
     */
    private void selectRadio(final int subjectId) {
        selectedSubjectId = subjectId;
        changeColor(subjectId);
        disableOtherRadio(subjectId);
    }

    private void changeColor(int selectedSubjectId) {
        // The chosen button takes getCircleA from the app colour and the other two take
        // getTextSub.
        CompoundButtonCompat.setButtonTintList(radioButton1, ColorStateList.valueOf(1 == selectedSubjectId ? mActivity.getAppColor().getCircleA() : mActivity.getAppColor().getTextSub()));
        CompoundButtonCompat.setButtonTintList(radioButton2, ColorStateList.valueOf(2 == selectedSubjectId ? mActivity.getAppColor().getCircleA() : mActivity.getAppColor().getTextSub()));
        CompoundButtonCompat.setButtonTintList(radioButton3, ColorStateList.valueOf(3 == selectedSubjectId ? mActivity.getAppColor().getCircleA() : mActivity.getAppColor().getTextSub()));
    }

    private void disableOtherRadio(int selectedSubjectId) {
        if (selectedSubjectId != 1)
            radioButton1.setChecked(false);
        if (selectedSubjectId != 2)
            radioButton2.setChecked(false);
        if (selectedSubjectId != 3)
            radioButton3.setChecked(false);
    }

    /**
     * Checks fields in a fixed order, stops at the first failure and shakes only that field; the
     * warnings for all fields are refreshed first. Subject 1 needs a credit date and, without a
     * transaction, an offer name of 1 to 90 characters, but no message. Subjects 2 and 3 need a
     * message of 1 to 200 characters. Email and full name need 1 to 80 characters in every case.
     * For example, subject 2 with an empty email shakes v_input_email and returns false.
     */
    private boolean hasAllValues() {

        displayWardning();

        if(selectedSubjectId == 0) {
            shakeView(v_radio);
            return false;
        } else if(selectedSubjectId == 1 && dAdSecondTransaction == null && (TextUtils.isEmpty(et_input_offer_name.getText().toString()) || et_input_offer_name.getText().toString().length() > 90)) {
            shakeView(v_input_offer_name);
            return false;
        } else if(selectedSubjectId == 1 && TextUtils.isEmpty(tv_input_date.getText().toString())) {
            shakeView(v_input_date);
            return false;
        } else if(TextUtils.isEmpty(et_input_email.getText().toString()) || et_input_email.getText().toString().length() > 80) {
            shakeView(v_input_email);
            return false;
        } else if(TextUtils.isEmpty(et_input_fullname.getText().toString()) || et_input_fullname.getText().toString().length() > 80) {
            shakeView(v_input_fullname);
            return false;
        } else if(selectedSubjectId != 1 && (TextUtils.isEmpty(et_input_message.getText().toString()) || et_input_message.getText().toString().length() > 200)) {
            shakeView(v_input_message);
            return false;
        }
        return true;
    }

    /**
     * Sets a length-range hint under each text field that is empty or too long and clears it
     * otherwise; it ignores the subject, so the message hint can appear for subject 1 even though
     * hasAllValues does not require a message there.
     */
    private void displayWardning() {

        if(TextUtils.isEmpty(et_input_email.getText().toString()) || et_input_email.getText().toString().length() > 80) {
            tv_warning_email.setText("1 - 80");
        } else {
            tv_warning_email.setText("");
        }

        if(TextUtils.isEmpty(et_input_fullname.getText().toString()) || et_input_fullname.getText().toString().length() > 80) {
            tv_warning_fullname.setText("1 - 80");
        } else {
            tv_warning_fullname.setText("");
        }

        if(TextUtils.isEmpty(et_input_message.getText().toString()) || et_input_message.getText().toString().length() > 200) {
            tv_warning_message.setText("1 - 200");
        } else {
            tv_warning_message.setText("");
        }

        // && binds tighter than ||, so this hint appears when there is no transaction and the name
        // is empty, or whenever the name field holds more than 90 characters.
        if(dAdSecondTransaction == null && TextUtils.isEmpty(et_input_offer_name.getText().toString()) || et_input_offer_name.getText().toString().length() > 90) {
            tv_warning_offer_name.setText("1 - 90");
        } else {
            tv_warning_offer_name.setText("");
        }
    }

    /**
     * Runs only after validation passes and shows a blocking loader that both callbacks hide; the
     * screen closes only on HTTP 201.
     */
    private void report() {

        if(!hasAllValues())
            return;

        mActivity.showStrictLoading();

        // The inputs are copied into finals on the main thread because the request is built inside
        // flatMap on the io scheduler, where Android views should not be read.
        final int subjectId = selectedSubjectId;
        final String fullName = et_input_fullname.getText().toString();
        final String email = et_input_email.getText().toString();
        final String desc = et_input_message.getText().toString();
        final String offer_name = dAdSecondTransaction != null ? dAdSecondTransaction.getOffer_name() : et_input_offer_name.getText().toString();
        final String creditAwardedDate = tv_input_date.getText().toString();

        // The app-level API single only triggers the chain and its value is ignored; the ticket
        // goes through a new Retrofit client to a URL built from the stored user id.
        _disposables.add(
                MasterApplication
                        .getInstance()
                        .getApiObservable()
                        .subscribeOn(Schedulers.io())
                        .flatMap((api) ->
                                RequestMaker
                                        .getNewRetrofit(mActivity)
                                        .create(APIOfferwall.class)
                                        .setAdSecondMediaTickets(URLMaker.partnerUrl(CAdScendMedia.getTicketURL(UserSetting.getTokenObject(mActivity).getUserId())),
                                                subjectId, fullName, email, desc, offer_name, creditAwardedDate)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableSingleObserver<retrofit2.Response<RTickets>>() {
                                    @Override
                                    public void onSuccess(retrofit2.Response<RTickets> view) {

                                        // update ui
                                        RTickets rTickets = view.body();

                                        Mylog.i(getTAG(), "view.code: " + view.code());
                                        mActivity.hideLoading();

                                        // 200 only logs the body and keeps the screen open, 201
                                        // confirms and goes back, and any other code is handled as
                                        // an error.
                                        if(view.code() == 200) {

                                            String j = new Gson().toJson(rTickets);
                                            Mylog.i(getTAG(), "view.body: " + j);

                                        } else if(view.code() == 201){
                                            Toast.makeText(mActivity, R.string.adscend_report_sent, Toast.LENGTH_SHORT).show();
                                            mActivity.onBackPressed();
                                        } else {

                                            try {

                                                // The error body is read as a string; an IOException
                                                // while reading it is only printed, and no dialog is
                                                // shown.
                                                String errorMsg = view.errorBody().string();

                                                if(!TextUtils.isEmpty(errorMsg)) {

                                                    // Takes the text between the first quote after the
                                                    // first colon and the next quote. For example, in
                                                    // {"message":"Bad"} the colon is at 10 and the
                                                    // quotes are at 11 and 15, so Bad is shown. With no
                                                    // colon the search starts at index 0, and the text
                                                    // is shown only if at least one character follows
                                                    // the closing quote.
                                                    int startIndex = errorMsg.indexOf("\"", errorMsg.indexOf(":"));
                                                    int endIndex = errorMsg.indexOf("\"", startIndex + 1);

                                                    if(startIndex > -1 && endIndex > -1 && errorMsg.length() > endIndex + 1 && startIndex < endIndex) {
                                                        DialogFactory.show(mActivity, errorMsg.substring(startIndex + 1, endIndex));
                                                    }
                                                }

                                                Mylog.e(getTAG(), "view.error.body: " + errorMsg);

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Stack traces print only on non-official builds; in every
                                        // case the loader is hidden and no message is shown to the
                                        // user.
                                        if(!AppBuildType.isOfficial()) {
                                            e.printStackTrace();
                                        }
                                        mActivity.hideLoading();
                                    }
                                }));


    }

    /**
     * Vibrates for 50 ms and cancels any shake still waiting. After 200 ms it swings the view
     * sideways in shrinking steps; the 500 carried by the Single becomes the animation length in
     * milliseconds.
     */
    private void shakeView(final View view) {

        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);

        if(mDisposableShake != null && !mDisposableShake.isDisposed()) {
            mDisposableShake.dispose();
        }

        mDisposableShake = Single.just(500)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Integer>() {

                    @Override
                    public void onSuccess(Integer integer) {
                        ObjectAnimator
                                .ofFloat(view, "translationX",
                                        0, 25, -25, 25, -25, 15, -15, 6, -6, 0)
                                .setDuration(integer)
                                .start();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
