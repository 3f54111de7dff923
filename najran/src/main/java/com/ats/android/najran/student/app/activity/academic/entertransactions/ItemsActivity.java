/*
 * Lists the transaction items available to the logged-in user as a column of generated buttons.
 * onCreate adds the items layout to the container, reads the EnableServiceEntity extra and
 * requests the items. ItemsHandlerListener builds one styled button per item inside dynamicLayout.
 * A click opens ApologyActivity with both the EnableServiceEntity and the chosen ItemsEntity, then
 * finishes this activity. When the item's semester is empty or the text "null", the click shows a
 * not-allowed message instead.
 */
package com.ats.android.najran.student.app.activity.academic.entertransactions;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ItemsActivity extends BaseFragmentActivity
{
	private UserSession userPref;

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;

	/**
	 * Container that receives the generated item buttons.
	 */
	private LinearLayout dynamicLayout;

	private EnableServiceEntity enableEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.transaction_items_layout, null));
		dynamicLayout = (LinearLayout) findViewById(R.id.dynamicLayout);

		Bundle bnd = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) bnd.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		progressBar1.setVisibility(View.VISIBLE);

		ApiAcademicHandler.getInstance(this).items(userPref.retrieveUserId(),
				 	userPref.retrieveAppLang() + "",
				new ItemsHandlerListener());

	}

	private class ItemsHandlerListener implements ApiHandlerListener<List<ItemsEntity>>
	{

		@Override
		public void onSuccess(List<ItemsEntity> response)
		{
			progressBar1.setVisibility(View.GONE);

			// One button per transaction item
			Button[] myButton = new Button[response.size()];

			// One LayoutParams object is shared by every button; the margins are raw pixels, 5 on
			// the left, top and right and 0 at the bottom.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(5, 5, 5, 0);

			int i = 0;
			// An empty response adds no buttons and shows no message, leaving the layout blank.
			if (myButton.length > 0)
			{
				for (final ItemsEntity entity : response)
				{
					myButton[i] = new Button(ItemsActivity.this);
					myButton[i].setText(entity.getItemDesc() + "");
					
					myButton[i].setTextColor(ItemsActivity.this.getResources().getColor(R.color.white_color));
					// getDimension already returns pixels, so the size is applied as
					// COMPLEX_UNIT_PX to avoid scaling it a second time.
					myButton[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, ItemsActivity.this.getResources().getDimension(R.dimen.app_standard_font_size));

					myButton[i].setBackgroundColor(ItemsActivity.this.getResources().getColor(R.color.orange_button));

					// View ids are the list positions, 0 for the first item, 1 for the second and
					// so on.
					myButton[i].setId(i);

					myButton[i].setLayoutParams(params);

					dynamicLayout.addView(myButton[i]);

					// entity is final, so each listener captures its own item rather than the
					// loop's last one.
					myButton[i].setOnClickListener(new View.OnClickListener()
					{

						@Override
						public void onClick(View v)
						{
							// The transaction is only allowed when the item has a semester
							if(!entity.getSemester().equals("null") && entity.getSemester().length()!=0)
							{
								Intent intent = new Intent(ItemsActivity.this, ApologyActivity.class);
								intent.putExtra("ENABLE_ENITIY", enableEntity);
								intent.putExtra("ITEM_ENNTITY", entity);
								startActivity(intent);
								
							    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
								// Finishing here takes the items list off the back stack, so
								// leaving ApologyActivity does not return to it.
								finish();
							}
							else
							{
								showToast(R.string.err_msg_transaction_not_allowed);
							}
							
						}
					});

					i++;
				}
			}

		}

		@Override
		public void onFail(Exception ex)
		{
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

}
