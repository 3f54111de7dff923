/*
 * Shows the first active vote from the server, lets the student choose one option and submit it,
 * and opens the results screen. onCreate requests active votes. VotingHandlerListener keeps the
 * first vote, fills the question texts, builds a radio group from its options and asks the server
 * whether this user has already voted. VoteBeforeHandlerListener then enables or greys out the
 * vote button. The vote button maps the checked radio button to an option by its position and
 * sends saveVoting; a "true" reply opens VotingRessultActivity. votingEntity and listOfOptions are
 * shared between these callbacks and the click handlers.
 */
package com.ats.android.najran.student.app.activity.personal.voting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.najran.student.app.entity.personal.voting.VotingOptionEntity;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class VotingActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private TextView textViewQuestionTitle, textViewQuestionBody;
    private UserSession userPref;
    private LinearLayout dynamicLinearLayout;

    private Button buttonVote ,buttonResult ;
    /**
     * Set from the first element of the active-voting response. It supplies the vote id for
     * voteBefore and saveVoting and is passed to the results screen.
     */
    private VotingEntity votingEntity;
    /**
     * Starts empty and is replaced by the vote's options. Its positions line up with the radio
     * buttons added by addRadioButtons.
     */
    private List<VotingOptionEntity> listOfOptions = new ArrayList<VotingOptionEntity>();
    private ProgressBar progressBar1;
    private EnableServiceEntity enableEntity;
    /**
     * Stays null until addRadioButtons runs, which is why the vote button checks it first.
     */
    private RadioGroup rg;
    private RadioButton[] rb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) this.findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) this.findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.vote_layout, null));

        textViewQuestionTitle       = (TextView) findViewById(R.id.textViewQuestionTitle);
        textViewQuestionBody        = (TextView) findViewById(R.id.textViewQuestionBody);
        dynamicLinearLayout         = (LinearLayout) findViewById(R.id.dynamicLinearLayout);
        buttonVote                  = (Button) findViewById(R.id.buttonVote);
        buttonResult                = (Button) findViewById(R.id.buttonResult);

        // Get Object from intent
        enableEntity = (EnableServiceEntity) getIntent().getExtras()
                .getSerializable("ENABLE_ENITIY");
        // Initialize Views
        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
        // The language and actor type are sent as strings built by concatenating with an empty
        // string.
        ApiHandler.getInstance(this).getActiveVoting(
                "" + userPref.retrieveAppLang(), "" + userPref.retrieveStudentDetails().getActorType()
                , new VotingHandlerListener()
        );

        buttonResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(VotingActivity.this, VotingRessultActivity.class);
                inte.putExtra("ENABLE_ENITIY", enableEntity);
                inte.putExtra("VOTING_ENTITY", votingEntity);
                startActivity(inte);
            }
        });

        buttonVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when no option is checked, so the request is
                // only sent with a choice made.
                if (rg != null && rg.getCheckedRadioButtonId() != -1) {
                    progressBar1.setVisibility(View.VISIBLE);
                    // Radio button ids are generated, so find the option by its position in the group
                    int checkedIndex = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
                    // The child index equals the list index because addRadioButtons adds exactly
                    // one button per option, in list order, and nothing else to the group.
                    VotingOptionEntity voteOp = listOfOptions.get(checkedIndex);
                    // The selected option's id is sent as a string. The reply goes to
                    // SaveVotingHandlerListener, which hides the progress bar.
                    ApiHandler.getInstance(VotingActivity.this).saveVoting(votingEntity.getVoteId(),
                            "" + voteOp.getOptionId(), userPref.retrieveUserId(), new SaveVotingHandlerListener()
                    );
                } else {
                    showToast(R.string.msg_please_select_choice);
                }
            }
        });
    }

    private void addRadioButtons() {
        // Sized to the option count. A vote with no options yields an empty group, so the vote
        // button can never find a checked choice.
        rb = new RadioButton[listOfOptions.size()];
        rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < listOfOptions.size(); i++) {
            VotingOptionEntity vote = listOfOptions.get(i);
            rb[i] = new RadioButton(this);
            // Buttons are added in list order, so each button's position in the group matches its
            // option's index.
            rg.addView(rb[i]);
            // Each button shows the option's getOptionAr text.
            rb[i].setText(vote.getOptionAr());
            rb[i].setTextColor(getResources().getColor(R.color.green_field));
        }
        // A new group is appended each time this method runs.
        dynamicLinearLayout.addView(rg);
    }

    /**
     * Only the first vote in the response is used. The progress bar is hidden by
     * VoteBeforeHandlerListener when a vote came back.
     */
    private class VotingHandlerListener implements ApiHandlerListener<List<VotingEntity>> {

        @Override
        public void onSuccess(List<VotingEntity> response) {
            // An empty list hides the progress bar, disables the results button and shows a
            // message. No voteBefore call is made, so the vote button keeps its layout state.
            if (response.size() > 0) {
                votingEntity = response.get(0);
                // The status check starts before the question is shown. Its listener is what hides
                // the progress bar on this path.
                ApiHandler.getInstance(VotingActivity.this).voteBefore(
                        votingEntity.getVoteId(), userPref.retrieveUserId(), new VoteBeforeHandlerListener()
                );
                textViewQuestionTitle.setText(votingEntity.getSubjectVotingAr());
                textViewQuestionBody.setText(votingEntity.getQuestionVotingAr());
                listOfOptions = votingEntity.getListOfOptionsEntity();
                addRadioButtons();
            } else {
                progressBar1.setVisibility(View.GONE);
                buttonResult.setEnabled(false);
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class VoteBeforeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            // response = true -> you are NOT able to vote
            // response = false -> you are able to vote
            if (response.trim().equals("false")) {
                // button is enable
                buttonVote.setBackgroundColor(getResources().getColor(R.color.green_field));
                buttonVote.setEnabled(true);
            } else {
                // Any reply other than exactly "false" after trimming, such as "true", an empty
                // string or "FALSE", lands here, because equals is case-sensitive.
                buttonVote.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonVote.setEnabled(false);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class SaveVotingHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            // Matches "true" in any letter case after trimming, shows the success message and
            // opens the results screen with the same extras as the results button.
            if (response.trim().equalsIgnoreCase("true")) {
                showToast(R.string.msg_voting_success);
                // navigate to voteing result
                Intent inte = new Intent(VotingActivity.this, VotingRessultActivity.class);
                inte.putExtra("ENABLE_ENITIY", enableEntity);
                inte.putExtra("VOTING_ENTITY", votingEntity);
                startActivity(inte);
            } else if (response.trim().equalsIgnoreCase("")) {
                // A reply that is blank after trimming is reported as already voted.
                showToast(R.string.msg_already_voted);
            } else {
                // Any other reply text is shown to the user as it is.
                showToast(response);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }
}
