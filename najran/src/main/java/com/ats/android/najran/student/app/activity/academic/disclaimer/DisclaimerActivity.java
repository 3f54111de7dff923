/*
 * Shows a student's disclaimer items in a read-only list, loaded through two chained server calls.
 * onCreate adds the disclaimer layout to the shared container, reads the EnableServiceEntity extra
 * for initViews and starts the message request. DisclaimerMsgHandlerListener toasts the returned
 * message and only then starts the item request. StudentDisclaimerHandlerListener then binds the
 * items to DisclamerAdapter, or toasts a no-disclaimer message when the list is empty. Both
 * listeners share progressBar1: it is hidden when each call ends and shown again for the second
 * call. The adapter renders each entity's description and its checked state in a disabled
 * checkbox.
 */
package com.ats.android.najran.student.app.activity.academic.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class DisclaimerActivity extends BaseFragmentActivity
{

	/**
	 * Supplies the user id and app language sent with both requests.
	 */
	private UserSession userPref;

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;

	private ListView listViewDisclaimer;
	/**
	 * Created only once a non-empty item list arrives, so it stays null when the list is empty or
	 * a call fails.
	 */
	private DisclamerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		// Both views are looked up before the disclaimer layout is added, so they come from the
		// activity's existing content view.
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.disclaimer_layout, null));
		// This lookup works only because the inflated layout was added to the container on the
		// line above.
		listViewDisclaimer = (ListView) findViewById(R.id.listViewDisclaimer);

		progressBar1.setVisibility(View.VISIBLE);

		// The launching activity must put extras holding ENABLE_ENITIY, since getExtras returns
		// null when no extras were put.
		Bundle bnd = getIntent().getExtras();
		final EnableServiceEntity enableEntity = (EnableServiceEntity) bnd.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);
		
		// Show the disclaimer message first, then load the student's disclaimer items
		ApiAcademicHandler.getInstance(this).disclaimerMsg(userPref.retrieveUserId(),
				 	userPref.retrieveAppLang() + "",
				new DisclaimerMsgHandlerListener());

	}

	private class DisclaimerMsgHandlerListener implements ApiHandlerListener<String>
	{

		@Override
		public void onSuccess(String response)
		{
			// The message is toasted as returned, then the spinner is shown again while the second
			// request runs.
			progressBar1.setVisibility(View.GONE);
			showToast(response);

			progressBar1.setVisibility(View.VISIBLE);
			// Items are requested only after the message call succeeds, so a failed message call
			// leaves the list empty.
			ApiAcademicHandler.getInstance(DisclaimerActivity.this).studentDisclaimer(userPref.retrieveUserId(),
					userPref.retrieveAppLang() + "",
					new StudentDisclaimerHandlerListener());
		}

		@Override
		public void onFail(Exception ex)
		{
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}

	}

	private class StudentDisclaimerHandlerListener implements ApiHandlerListener<List<DisclaimerEntity>>
	{

		@Override
		public void onSuccess(List<DisclaimerEntity> response)
		{
			progressBar1.setVisibility(View.GONE);
			// An empty list leaves the ListView without an adapter and only shows the
			// no-disclaimer message.
			if (response.size() > 0)
			{
				adapter = new DisclamerAdapter(DisclaimerActivity.this, response);
				listViewDisclaimer.setAdapter(adapter);

			}
			else
			{
				showToast(R.string.err_msg_no_disclaimer);
			}
		}

		@Override
		public void onFail(Exception ex)
		{
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * 
	 * This Adapter populates a disclaimer's description and its read-only checked state
	 * 
	 */
	private class DisclamerAdapter extends BaseAdapter
	{

		private LayoutInflater mInflater;
		/**
		 * Kept by reference as passed in; getCount, getItem and getView all read this same list.
		 */
		List<DisclaimerEntity> list;
		private Context context;

		/**
		 * 
		 * @param context
		 *            Our context we will use to create our LayoutInflater.
		 * @param list
		 *            Our list of disclaimer entities to display.
		 */
		DisclamerAdapter(Context context, List<DisclaimerEntity> list)
		{
			this.context = context;
			this.list = list;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			// return the number of records in your list
			return list.size();
		}

		@Override
		public Object getItem(int position)
		{
			// return the object at the specified position in your list
			return list.get(position);
		}

		/**
		 * Row ids are simply positions, so an id changes if the list order changes.
		 */
		@Override
		public long getItemId(int position)
		{
			// return the id of the item at the specificed position in your list
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			final DisclaimerEntity contact = list.get(position);
			// A row is inflated only when the ListView offers no recycled view; recycled rows
			// carry their ViewHolder in the tag set below.
			ViewHolder holder = null;
			// check if view is null
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.cell_disclaimer_layout, parent, false);
				holder = new ViewHolder();
				holder.textViewDisclaimerDesc = (TextView) convertView.findViewById(R.id.textViewDisclaimerDesc);
				holder.checkBoxChecked = (CheckBox) convertView.findViewById(R.id.checkBoxChecked);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			holder.textViewDisclaimerDesc.setText(contact.getDisclaimerDesc());
			// Disabled so the user cannot toggle it; the shown state comes only from the entity.
			holder.checkBoxChecked.setEnabled(false);

			// Both branches set the state explicitly because a recycled row would otherwise keep
			// the previous row's checked state.
			if (contact.isChecked())
			{
				holder.checkBoxChecked.setChecked(true);
			}
			else
			{
				holder.checkBoxChecked.setChecked(false);
			}

			return convertView;
		}

		/**
		 * 
		 * Holder class so we can quickly get the views we want without having
		 * to keep calling findViewById.
		 * 
		 */
		class ViewHolder
		{

			TextView textViewDisclaimerDesc;
			CheckBox checkBoxChecked;

		}
	}

}
