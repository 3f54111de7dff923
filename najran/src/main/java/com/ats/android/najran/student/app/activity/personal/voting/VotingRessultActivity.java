/*
 * Shows each option of the vote passed in the intent with its percentage as a progress bar and
 * label. onCreate reads the enable entity and the voting entity from the extras, sets up the base
 * views, then inflates one sub_layout row per option and appends them to parentLayout in list
 * order.
 */
package com.ats.android.najran.student.app.activity.personal.voting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.najran.student.app.entity.personal.voting.VotingOptionEntity;

public class VotingRessultActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private VotingEntity votingEntity;
    private ProgressBar progressBar;
    private LinearLayout parentLayout;
    private ProgressBar secondCustomProgress;
    private TextView  secondProgressDispaly;
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) this.findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.vote_result_layout, null));
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        Bundle b = getIntent().getExtras();
        // Both extras are read with the same keys that VotingActivity uses when starting this
        // screen.
        enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        votingEntity = (VotingEntity) b.getSerializable("VOTING_ENTITY");

        initViews(enableEntity);

        // i is the position of the current option and selects the array slot used in the loop.
        int i=0;
        for (VotingOptionEntity votingOptionEntity: votingEntity.getListOfOptionsEntity()) {
            // These arrays are made anew on each pass, sized to the option count, and only slot i
            // is filled. The row's views are kept only by the row added to parentLayout.
            TextView[] textViewOptionDesc = new TextView[votingEntity.getListOfOptionsEntity().size()];
            ProgressBar[] secondCustomProgress = new ProgressBar[votingEntity.getListOfOptionsEntity().size()];
            TextView[] secondProgressDispaly = new TextView[votingEntity.getListOfOptionsEntity().size()];
            View[] view = new View[votingEntity.getListOfOptionsEntity().size()];
            view[i] = LayoutInflater.from(this).inflate(R.layout.sub_layout, null);
            textViewOptionDesc[i] =(TextView)view[i].findViewById(R.id.textViewOptionDesc);
            secondCustomProgress[i] = (ProgressBar)view[i].findViewById(R.id.secondCustomProgress);
            secondProgressDispaly[i] = (TextView)view[i].findViewById(R.id.secondProgressDisplay);
            // set percentage
            secondCustomProgress[i].setProgress((int) Double.parseDouble(votingOptionEntity.getPercentage()));
            secondProgressDispaly[i].setText(votingOptionEntity.getPercentage() + "%");
            textViewOptionDesc[i].setText(votingOptionEntity.getOptionAr());
            // Rows are appended in the order of the option list.
            parentLayout.addView(view[i]);
            i++;
        }
    }
}
