/*
 * Shows the first active voting for the student's language and actor type, lets the student pick
 * one option and submit it, and then opens the results screen. onCreate sends getActiveVoting.
 * VotingHandlerListener stores the voting, builds one radio button per option and sends
 * voteBefore, whose listener enables the vote button or greys it out. The vote click maps the
 * checked button back to its option and calls saveVoting, and SaveVotingHandlerListener decides
 * from the reply text whether to open VotingRessultActivity. votingEntity and listOfOptions are
 * shared by these callbacks and the click handlers, and are filled only once the first request
 * returns a voting.
 */
package com.ats.android.jubail.student.app.activity.personal.voting;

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

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.jubail.student.app.entity.personal.voting.VotingOptionEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class VotingActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private Button buttonVote,buttonResult;
    private TextView textViewQuestionTitle,textViewQuestionBody;
    /**
     * Replaced by the voting's own option list in VotingHandlerListener; list order is the radio
     * button order, which the vote click relies on.
     */
    private List<VotingOptionEntity> listOfOptions= new ArrayList<VotingOptionEntity>();
    /**
     * Created by addRadioButtons, so it exists only after an active voting has loaded.
     */
    private RadioGroup rg;
    private RadioButton[] rb;
    private UserSession userPref;
    private LinearLayout dynamicLinearLayout;
    private VotingEntity votingEntity;
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref= new UserSession(VotingActivity.this);
        frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.vote_layout, null));

        textViewQuestionTitle=(TextView) findViewById(R.id.textViewQuestionTitle);
        textViewQuestionBody=(TextView) findViewById(R.id.textViewQuestionBody);
        dynamicLinearLayout=(LinearLayout) findViewById(R.id.dynamicLinearLayout);
        buttonVote=(Button) findViewById(R.id.buttonVote);
        buttonResult=(Button) findViewById(R.id.buttonResult);

        enableEntity=(EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);

        // The language code and actor type are sent as strings built by concatenation, e.g. code 1
        // becomes "1".
        ApiHandler.getInstance(VotingActivity.this).getActiveVoting(""+userPref.retrieveAppLang(), ""+userPref.retrieveStudentDetails().getActorType(), new VotingHandlerListener());

        buttonResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the service entity and the loaded voting so the result screen can draw
                // the option percentages; the no-data branch disables this button when no voting
                // loaded.
                Intent intent=new Intent(VotingActivity.this,VotingRessultActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("VOTING_ENTITY",votingEntity);
                startActivity(intent);
            }
        });

        buttonVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rg.getCheckedRadioButtonId() != -1){
                    progressBar1.setVisibility(View.VISIBLE);
                    // the checked id is a generated view id, so map it back to the option position
                    int checkedIndex=rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
                    // Buttons were added in list order, so the child index picks the matching
                    // option; e.g. with the third button checked the index is 2, which selects
                    // listOfOptions.get(2).
                    VotingOptionEntity optionEntity=listOfOptions.get(checkedIndex);
                    ApiHandler.getInstance(VotingActivity.this).saveVoting(votingEntity.getVoteId(),optionEntity.getOptionId()+"",userPref.retrieveUserId(), new SaveVotingHandlerListener());

                }else{
                    showToast(R.string.msg_please_select_choice);
                }
            }
        });
    }

    /**
     * Builds a new vertical RadioGroup with one button per option, labelled with getOptionAr, and
     * appends it to the dynamic layout; rb and rg are replaced on each call.
     */
    private void addRadioButtons() {
        rb= new RadioButton[this.listOfOptions.size()];
        rg = new RadioGroup(this); //create the RadioGroup
        rg.setOrientation(RadioGroup.VERTICAL);
        //list dynamicly all option in according to the list size
        for (int i=0; i<this.listOfOptions.size(); i++){
            VotingOptionEntity entity=this.listOfOptions.get(i);
            rb[i]  = new RadioButton(this);
            rg.addView(rb[i]); //the RadioButtons are added to the radioGroup instead of the containying linearlayout
            rb[i].setText(entity.getOptionAr());
            rb[i].setTextColor(getResources().getColor(R.color.green_field));
        }
        dynamicLinearLayout.addView(rg); //add the group!
    }

    private class VotingHandlerListener implements ApiHandlerListener<List<VotingEntity>> {
        @Override
        public void onSuccess(List<VotingEntity> response) {

            // Only the first voting in the response is used; an empty list disables the result
            // button because there is nothing to show.
            if(response.size() > 0){
                votingEntity=response.get(0);
                // The progress bar stays visible here; VoteBeforeHandlerListener hides it when its
                // reply arrives.
                ApiHandler.getInstance(VotingActivity.this).voteBefore(votingEntity.getVoteId(),userPref.retrieveUserId(),new VoteBeforeHandlerListener());
                textViewQuestionTitle.setText(votingEntity.getSubjectVotingAr());
                textViewQuestionBody.setText(votingEntity.getQuestionVotingAr());
                listOfOptions=votingEntity.getListOfOptionsEntity();
                addRadioButtons();
            }else{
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
            // Only the exact reply "false", after trimming, enables voting; any other text,
            // including "true" or an error body, leaves the button grey and disabled.
            if(response.trim().equals("false")){
                buttonVote.setBackgroundColor(getResources().getColor(R.color.green_field));
                buttonVote.setEnabled(true);
            }else{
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
            // A reply of "true" in any letter case means the vote was saved and opens the results.
            // An empty or whitespace-only reply is taken as already voted. Any other text is shown
            // to the user as it is.
            if(response.trim().equalsIgnoreCase("true")){
                showToast(R.string.msg_voting_success);
                Intent intent=new Intent(VotingActivity.this,VotingRessultActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("VOTING_ENTITY",votingEntity);
                startActivity(intent);
            }else if(response.trim().equalsIgnoreCase("")){
                showToast(R.string.msg_already_voted);
            }else{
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
