/*
 * Shows one survey as a ListView of questions, with a header holding the short description, a
 * footer holding the long description, an expiry label, a delete action and a submit button. The
 * survey and message-status services are bound lazily: each action checks the connection, binds if
 * its service is missing and returns, and the connection callback resumes the work through
 * isSubmitPending, isDeletePending or a plain reload. Each question gets one prebuilt view whose
 * tag holds its input widget or widget list, and collectAnswers reads those tags back in question
 * order. Service results arrive through the SurveyListener and MessageStatusListener callbacks,
 * which close the progress dialog and then either finish or show an error.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivitySurveyPageBinding;
import com.ce.android.base.app.databinding.FragmentSurveyPageCardBinding;
import com.ce.android.base.app.databinding.SurveyListItemForCheckBoxBinding;
import com.ce.android.base.app.databinding.SurveyListItemForCommentBinding;
import com.ce.android.base.app.databinding.SurveyListItemForRadioButtonBinding;
import com.ce.android.base.app.databinding.SurveyListItemForRatingBarBinding;
import com.ce.android.base.app.databinding.SurveyMultiChoiceListItemBinding;
import com.ce.android.base.app.databinding.SurveyPageFooterBinding;
import com.ce.android.base.app.databinding.SurveyPageHeaderBinding;
import com.ce.android.base.app.databinding.SurveySingleChoiceListItemBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.survey.SurveyAnswer;
import com.ce.sdk.domain.survey.SurveyAnswersRequest;
import com.ce.sdk.domain.survey.SurveyQuestion;
import com.ce.sdk.domain.survey.SurveyResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.message.MessageStatusListener;
import com.ce.sdk.services.message.MessageStatusService;
import com.ce.sdk.services.survey.SurveyListener;
import com.ce.sdk.services.survey.SurveyService;
import com.ce.sdk.util.LocalBinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A survey sent to the inbox (extras "survey_id", "survey_title", "survey_short_description",
 * "survey_long_description", the survey message's "message_id", "message_status" and
 * "message_expiration_date"). The questions come from SurveyService and are answered with a
 * rating, a comment, one choice or several choices. Submitting sends the answers and closes with
 * RESULT_OK (the caller started it for request 1024); the survey message can also be deleted where
 * the brand allows it. Both ask the inbox lists to refresh.
 */
public class SurveyPageActivity extends RootActivity implements SurveyListener, MessageStatusListener {

    /**
     * Compared against the question type after upper-casing; any other type is shown as a comment
     * question.
     */
    private static final String TYPE_RATING = "RATING";
    private static final String TYPE_SINGLE_CHOICE = "SINGLE_CHOICE";
    private static final String TYPE_MULTIPLE_CHOICE = "MULTIPLE_CHOICE";

    /**
     * Content card inflated into the activity layout; it holds the question list, expiry label,
     * delete view and submit button.
     */
    private FragmentSurveyPageCardBinding contentBinding;
    private String surveyId;
    private String messageId;
    private String messageStatus;
    /**
     * Expiry in epoch milliseconds; 0 when the extra is absent, which hides the date label.
     */
    private long expirationDate;

    /**
     * questions and questionViews are parallel lists, so index i of one belongs to index i of the
     * other; both are rebuilt together in onGetSurveySuccess.
     */
    private final List<SurveyQuestion> questions = new ArrayList<>();
    private final List<View> questionViews = new ArrayList<>();
    private QuestionAdapter questionAdapter;

    private SurveyService surveyService;
    private MessageStatusService messageStatusService;
    /**
     * Set when submit or delete had to bind its service first, so the connection callback reruns
     * that action.
     */
    private boolean isSubmitPending = false;
    private boolean isDeletePending = false;

    private final ServiceConnection surveyConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocalBinder to reach the service object directly.
            surveyService = ((LocalBinder<SurveyService>) service).getService();
            // A bind started by submitSurvey resumes the submit; any other bind came from
            // loadSurvey, so the survey is loaded.
            if (isSubmitPending) {
                isSubmitPending = false;
                submitSurvey();
            } else {
                loadSurvey();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the next action binds again.
            surveyService = null;
        }
    };

    private final ServiceConnection messageStatusConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            messageStatusService = ((LocalBinder<MessageStatusService>) service).getService();
            // This connection is bound only for deletion, so nothing runs when the flag is unset.
            if (isDeletePending) {
                isDeletePending = false;
                deleteSurveyMessage();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messageStatusService = null;
        }
    };

    /**
     * Used for errors that leave nothing to show (no survey id, no connection at load, a failed
     * load): confirming or dismissing the dialog closes the screen.
     */
    private final CustomAlertDialog.CustomAlertDialogListener closeOnOkListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.OK || event == CustomAlertDialog.ButtonEvent.DISMISS) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySurveyPageBinding viewBinding = ActivitySurveyPageBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // The card is attached inside the activity's activitySurveyPage container rather than
        // being the content view itself.
        contentBinding = FragmentSurveyPageCardBinding.inflate(getLayoutInflater(), viewBinding.activitySurveyPage, true);

        surveyId = getIntent().getStringExtra("survey_id");
        messageId = getIntent().getStringExtra("message_id");
        messageStatus = getIntent().getStringExtra("message_status");
        expirationDate = getIntent().getLongExtra("message_expiration_date", 0L);
        String title = getIntent().getStringExtra("survey_title");

        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }

        SurveyPageHeaderBinding headerBinding = SurveyPageHeaderBinding.inflate(getLayoutInflater(), contentBinding.lvSurveyQuestionList, false);
        CommonUtils.setTextViewStyle(this, headerBinding.tvShortDescription, TextViewUtils.TextViewTypes.SHORT_DESCRIPTION);
        headerBinding.tvShortDescription.setText(getIntent().getStringExtra("survey_short_description"));
        // Header and footer are added as non-selectable rows before the adapter is set.
        contentBinding.lvSurveyQuestionList.addHeaderView(headerBinding.getRoot(), null, false);

        SurveyPageFooterBinding footerBinding = SurveyPageFooterBinding.inflate(getLayoutInflater(), contentBinding.lvSurveyQuestionList, false);
        CommonUtils.setTextViewStyle(this, footerBinding.tvLongDescription, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
        footerBinding.tvLongDescription.setText(getIntent().getStringExtra("survey_long_description"));
        contentBinding.lvSurveyQuestionList.addFooterView(footerBinding.getRoot(), null, false);
        questionAdapter = new QuestionAdapter();
        contentBinding.lvSurveyQuestionList.setAdapter(questionAdapter);

        CommonUtils.setTextViewStyle(this, contentBinding.messageExpireDate, TextViewUtils.TextViewTypes.LABELS);
        // Expired takes precedence over a date: a status containing EXPIRED shows the expired
        // label even with a future date. Otherwise a positive date is shown as MM/dd/yyyy in the
        // device locale, and 0 hides the label.
        if (isExpired()) {
            contentBinding.messageExpireDate.setText(getString(R.string.expire_label_expired_text));
        } else if (expirationDate > 0) {
            String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date(expirationDate));
            contentBinding.messageExpireDate.setText(getString(R.string.expires_on_text, date));
        } else {
            contentBinding.messageExpireDate.setVisibility(View.GONE);
        }

        CommonUtils.setTextViewStyle(this, contentBinding.txtDelete, TextViewUtils.TextViewTypes.SHARE_MSG_DETAILS_ACTIONS);
        contentBinding.txtDelete.setText(CommonUtils.getFormattedText(getString(R.string.offer_action_delete_text)));
        // Delete appears only for a survey opened with a message id and only when the brand
        // enables the delete button.
        contentBinding.viewDelete.setVisibility(messageId != null
                && IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOfferMessageDeleteButtonEnable()
                ? View.VISIBLE : View.GONE);
        contentBinding.viewDelete.setOnClickListener(v -> deleteSurveyMessage());

        CommonUtils.setTextViewStyle(this, contentBinding.bottomAction.tvBottomAction, TextViewUtils.TextViewTypes.BUTTON);
        contentBinding.bottomAction.tvBottomAction.setText(CommonUtils.getFormattedText(getString(R.string.survey_submit_button_text)));
        // An expired survey can still be read but no longer answered.
        contentBinding.bottomAction.getRoot().setVisibility(View.GONE);
        contentBinding.bottomAction.viewBottomAction.setOnClickListener(v -> submitSurvey());

        // With no service bound yet, this first call only binds; loading continues in
        // onServiceConnected.
        loadSurvey();
    }

    @Override
    protected void onDestroy() {
        // Only connections that delivered a service are unbound; exceptions from unbinding are
        // swallowed, so super.onDestroy is always reached.
        if (surveyService != null) {
            try {
                unbindService(surveyConnection);
            } catch (Exception ignore) {
            }
        }
        if (messageStatusService != null) {
            try {
                unbindService(messageStatusConnection);
            } catch (Exception ignore) {
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isExpired() {
        // Expired when the status contains EXPIRED in any letter case, or when a set expiry lies
        // before the current time.
        return (messageStatus != null && messageStatus.toUpperCase(Locale.US).contains("EXPIRED"))
                || (expirationDate > 0 && expirationDate < System.currentTimeMillis());
    }

    /**
     * Fetches the questions; binds the service on first use, and the connection calls back here.
     */
    private void loadSurvey() {
        // Without an id there is nothing to load, so the error dialog closes the screen.
        if (surveyId == null) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), closeOnOkListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // Returns after binding; onServiceConnected calls loadSurvey again once the service
        // exists.
        if (surveyService == null) {
            bindService(new Intent(this, SurveyService.class), surveyConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        showCustomProgressDialog(getString(R.string.prog_title_loading));
        try {
            // The listener is set before each call because the service reports its result through
            // it.
            surveyService.setSurveyListener(this);
            surveyService.getSurvey(surveyId);
        } catch (IncentivioException e) {
            // A failure thrown at once takes the same path as a reported one, closing the progress
            // dialog and then the screen.
            onGetSurveyError(e);
        }
    }

    @Override
    public void onGetSurveySuccess(SurveyResponse response) {
        closeCustomProgressDialog();
        // Both lists are cleared and refilled in step so their indexes stay aligned; a null
        // response or a null question list leaves them empty.
        questions.clear();
        questionViews.clear();
        if (response != null && response.getQuestions() != null) {
            for (SurveyQuestion question : response.getQuestions()) {
                questions.add(question);
                questionViews.add(createQuestionView(question));
            }
        }
        questionAdapter.notifyDataSetChanged();
        // Submit shows only with at least one question and a survey that has not expired, checked
        // against the clock again here.
        contentBinding.bottomAction.getRoot().setVisibility(!questions.isEmpty() && !isExpired() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetSurveyError(IncentivioException exception) {
        closeCustomProgressDialog();
        // A failed load closes the screen once the dialog is confirmed or dismissed.
        showError(exception, closeOnOkListener);
    }

    /**
     * Builds the answer view of a question: a rating bar, one radio button per choice, one check
     * box per choice, or a comment field.
     */
    private View createQuestionView(SurveyQuestion question) {
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = contentBinding.lvSurveyQuestionList;
        // A null type becomes empty and, like any unknown type, gets the comment layout; Locale.US
        // keeps the upper-casing independent of the device language.
        String type = question.getType() != null ? question.getType().toUpperCase(Locale.US) : "";
        // Null options act as an empty list, so such a choice question gets no buttons.
        List<String> options = question.getOptions() != null ? question.getOptions() : Collections.emptyList();
        switch (type) {
            case TYPE_RATING: {
                SurveyListItemForRatingBarBinding binding = SurveyListItemForRatingBarBinding.inflate(inflater, parent, false);
                CommonUtils.setTextViewStyle(this, binding.tvRatingChoiceQuestion, TextViewUtils.TextViewTypes.LABELS);
                binding.tvRatingChoiceQuestion.setText(question.getText());
                // A max value of 0 or less falls back to five stars; a step of 1 keeps ratings
                // whole.
                binding.rbSurveyRatingBar.setNumStars(question.getMaxValue() > 0 ? question.getMaxValue() : 5);
                binding.rbSurveyRatingBar.setStepSize(1f);
                // The tag is what collectAnswers reads: this RatingBar, a list of radio buttons, a
                // list of check boxes, or the comment EditText.
                binding.getRoot().setTag(binding.rbSurveyRatingBar);
                return binding.getRoot();
            }
            case TYPE_SINGLE_CHOICE: {
                SurveySingleChoiceListItemBinding binding = SurveySingleChoiceListItemBinding.inflate(inflater, parent, false);
                CommonUtils.setTextViewStyle(this, binding.tvSingleChoiceQuestion, TextViewUtils.TextViewTypes.LABELS);
                binding.tvSingleChoiceQuestion.setText(question.getText());
                List<RadioButton> radioButtons = new ArrayList<>();
                for (String option : options) {
                    SurveyListItemForRadioButtonBinding optionBinding =
                            SurveyListItemForRadioButtonBinding.inflate(inflater, binding.llRadioGroupContainer, true);
                    optionBinding.rbSurveyTitle.setText(option);
                    radioButtons.add(optionBinding.rbSurveyRadioButton);
                    // Exclusivity is kept by hand: tapping a button or its title checks that
                    // button and unchecks every other button of this question.
                    View.OnClickListener select = v -> {
                        for (RadioButton radioButton : radioButtons) {
                            radioButton.setChecked(radioButton == optionBinding.rbSurveyRadioButton);
                        }
                    };
                    optionBinding.rbSurveyRadioButton.setOnClickListener(select);
                    optionBinding.rbSurveyTitle.setOnClickListener(select);
                }
                binding.getRoot().setTag(radioButtons);
                return binding.getRoot();
            }
            case TYPE_MULTIPLE_CHOICE: {
                SurveyMultiChoiceListItemBinding binding = SurveyMultiChoiceListItemBinding.inflate(inflater, parent, false);
                CommonUtils.setTextViewStyle(this, binding.tvMultiChoiceQuestion, TextViewUtils.TextViewTypes.LABELS);
                binding.tvMultiChoiceQuestion.setText(question.getText());
                // The nested list view is hidden; the options are laid out as check-box rows in
                // llCheckBoxContainer instead.
                binding.lvMultiChoiceList.setVisibility(View.GONE);
                List<CheckBox> checkBoxes = new ArrayList<>();
                for (String option : options) {
                    SurveyListItemForCheckBoxBinding optionBinding =
                            SurveyListItemForCheckBoxBinding.inflate(inflater, binding.llCheckBoxContainer, true);
                    optionBinding.cbSurveyTitle.setText(option);
                    // Tapping the title toggles its check box, so a second tap unchecks it.
                    optionBinding.cbSurveyTitle.setOnClickListener(v ->
                            optionBinding.cbSurveyCheckBox.setChecked(!optionBinding.cbSurveyCheckBox.isChecked()));
                    checkBoxes.add(optionBinding.cbSurveyCheckBox);
                }
                binding.getRoot().setTag(checkBoxes);
                return binding.getRoot();
            }
            default: {
                SurveyListItemForCommentBinding binding = SurveyListItemForCommentBinding.inflate(inflater, parent, false);
                CommonUtils.setTextViewStyle(this, binding.tvCommentChoiceQuestion, TextViewUtils.TextViewTypes.LABELS);
                CommonUtils.setTextViewStyle(this, binding.etSurveyComment, TextViewUtils.TextViewTypes.EDIT_TEXT);
                binding.tvCommentChoiceQuestion.setText(question.getText());
                binding.getRoot().setTag(binding.etSurveyComment);
                return binding.getRoot();
            }
        }
    }

    /**
     * The answers given: the rating, the comment, or the chosen option texts. A rating or choice
     * question left unanswered makes the result null.
     */
    @SuppressWarnings("unchecked")
    private List<SurveyAnswer> collectAnswers() {
        List<SurveyAnswer> answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            SurveyQuestion question = questions.get(i);
            // The tag set in createQuestionView decides how the answer is read.
            Object input = questionViews.get(i).getTag();
            List<String> values = new ArrayList<>();
            List<String> options = question.getOptions() != null ? question.getOptions() : Collections.emptyList();
            if (input instanceof RatingBar) {
                // Rounded to a whole star; 0 means unrated. For example, a rating of 0.4 rounds to
                // 0 and blocks the submit.
                int rating = Math.round(((RatingBar) input).getRating());
                if (rating <= 0) {
                    return null;
                }
                values.add(String.valueOf(rating));
            } else if (input instanceof EditText) {
                // The trimmed text is kept when not empty; a blank comment is allowed and sends an
                // empty value list.
                String comment = ((EditText) input).getText().toString().trim();
                if (!comment.isEmpty()) {
                    values.add(comment);
                }
            } else if (input instanceof List) {
                // Radio buttons and check boxes are both CompoundButtons, so one loop reads either
                // list.
                List<? extends android.widget.CompoundButton> buttons = (List<? extends android.widget.CompoundButton>) input;
                // Index j maps a button to the option it was built from, and the loop stops at the
                // shorter of the two lists. For example, options [A, B, C] with B and C checked
                // give the values [B, C].
                for (int j = 0; j < buttons.size() && j < options.size(); j++) {
                    if (buttons.get(j).isChecked()) {
                        values.add(options.get(j));
                    }
                }
                // A choice question with nothing chosen, including one that has no options, makes
                // the whole result null.
                if (values.isEmpty()) {
                    return null;
                }
            }
            // One answer per question, in question order.
            answers.add(new SurveyAnswer(question.getQuestionId(), values));
        }
        return answers;
    }

    private void submitSurvey() {
        // Answers are checked before the connection and the service, so an incomplete form never
        // binds; a resumed submit collects the answers again when the service arrives.
        List<SurveyAnswer> answers = collectAnswers();
        if (answers == null) {
            // No listener here, so the dialog leaves the screen open for the answers to be
            // completed.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.survey_answer_all_questions_text));
            return;
        }
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (surveyService == null) {
            // Tells onServiceConnected to resubmit rather than reload.
            isSubmitPending = true;
            bindService(new Intent(this, SurveyService.class), surveyConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        showCustomProgressDialog(getString(R.string.prog_title_loading));
        try {
            surveyService.setSurveyListener(this);
            surveyService.submitSurvey(surveyId, new SurveyAnswersRequest(answers));
        } catch (IncentivioException e) {
            onSubmitSurveyError(e);
        }
    }

    @Override
    public void onSubmitSurveySuccess() {
        closeCustomProgressDialog();
        Toast.makeText(this, getString(R.string.survey_submit_success_text), Toast.LENGTH_SHORT).show();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(OfferDetailActivity.ACTION_DETAIL_VIEW_REFRESH));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitSurveyError(IncentivioException exception) {
        closeCustomProgressDialog();
        // A failed submit keeps the screen and its answers, so the survey can be sent again.
        showError(exception, null);
    }

    /**
     * Deletes the survey message; binds the service on first use.
     */
    private void deleteSurveyMessage() {
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (messageStatusService == null) {
            // The message connection's onServiceConnected resumes the delete when this flag is
            // set.
            isDeletePending = true;
            bindService(new Intent(this, MessageStatusService.class), messageStatusConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        showCustomProgressDialog(getString(R.string.prog_title_loading));
        try {
            messageStatusService.setMessageStatusListener(this);
            // The survey's message is what gets deleted, by setting its status to "DELETED".
            messageStatusService.updateMessageStatus(messageId, "DELETED");
        } catch (IncentivioException e) {
            onMessageStatusUpdateError(e);
        }
    }

    @Override
    public void onMessageStatusUpdateSuccess() {
        closeCustomProgressDialog();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(OfferDetailActivity.ACTION_DETAIL_VIEW_REFRESH));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMessageStatusUpdateError(IncentivioException exception) {
        closeCustomProgressDialog();
        // As with submit errors, the screen stays open.
        showError(exception, null);
    }

    private void showError(IncentivioException exception, CustomAlertDialog.CustomAlertDialogListener listener) {
        // A description is shown as a custom error unless the error message contains
        // INTERNAL_SERVER_ERROR; without a description, or for that server error, the generic
        // dialog is used. getErrorMessage is reached only when the description is non-null, which
        // needs a non-null exception.
        String description = exception != null ? exception.getErrorDescription(this) : null;
        if (description != null && (exception.getErrorMessage() == null || !exception.getErrorMessage().contains("INTERNAL_SERVER_ERROR"))) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), listener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, description);
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), listener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED, so the caller sees RESULT_OK only after a submit or a
        // delete.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * One row per question. Each row keeps its own view, so answers survive scrolling; the rows are
     * not recycled.
     */
    private class QuestionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts the views rather than the questions; after a load both lists have the same
            // size.
            return questionViews.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning ITEM_VIEW_TYPE_IGNORE is what keeps ListView from offering these rows for
            // reuse.
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored; the prebuilt view for the position is always returned.
            return questionViews.get(position);
        }
    }
}
