/*
 * Draws one row per option of the VotingEntity passed in by VotingActivity, with the option text,
 * a progress bar set to the option's percentage, and the percentage as text. Both the
 * ENABLE_ENITIY and VOTING_ENTITY extras must be present; VotingActivity supplies both from its
 * result button and after a successful save.
 */
package com.ats.android.jubail.student.app.activity.personal.voting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.jubail.student.app.entity.personal.voting.VotingOptionEntity;

public class VotingRessultActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar,secondCustomProgress;
    private TextView secondProgressDispaly;
    private LinearLayout parentLayout;
    private EnableServiceEntity enableEntity;
    private VotingEntity votingEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.vote_result_layout, null));
        parentLayout=(LinearLayout) findViewById(R.id.parentLayout);

        // getting Enable Service Object
        Bundle bundle=getIntent().getExtras();
        enableEntity=(EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        votingEntity=(VotingEntity) bundle.getSerializable("VOTING_ENTITY");
        initViews(enableEntity);

        int i=0;
        // Rows are appended in option-list order, and i tracks the position. Each pass allocates
        // new arrays of list size but fills only slot i.
        for(VotingOptionEntity votingOptionEntity :votingEntity.getListOfOptionsEntity()){
            TextView[] textViewOptionDesc=new TextView[votingEntity.getListOfOptionsEntity().size()];
            ProgressBar[] secondCustomProgress=new ProgressBar[votingEntity.getListOfOptionsEntity().size()];
            TextView[] secondProgressDispaly=new TextView[votingEntity.getListOfOptionsEntity().size()];
            View[] view=new View[votingEntity.getListOfOptionsEntity().size()];
            view[i]=LayoutInflater.from(this).inflate(R.layout.sub_layout, null);
            textViewOptionDesc[i]= (TextView)view[i].findViewById(R.id.textViewOptionDesc);
            secondCustomProgress[i]=(ProgressBar) view[i].findViewById(R.id.secondCustomProgress);
            secondProgressDispaly[i]=(TextView) view[i].findViewById(R.id.secondProgressDisplay);

            // The percentage string is parsed and truncated, e.g. "66.7" sets progress 66 while
            // the label shows "66.7%"; a non-numeric string throws NumberFormatException.
            secondCustomProgress[i].setProgress((int)Double.parseDouble(votingOptionEntity.getPercentage()));
            secondProgressDispaly[i].setText(votingOptionEntity.getPercentage()+"%");
            textViewOptionDesc[i].setText(votingOptionEntity.getOptionAr());
            parentLayout.addView(view[i]);
            i++;
        }
    }
}
