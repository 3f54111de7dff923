/*
 * Course tab of the transcript screen, shown inside TabActivity. onCreateView casts the host to
 * TabActivity and reads its AllTranscriptEntity. When the semester detail list has entries, it
 * binds them to a ListView with one row per course. The inner adapter renders each row with the
 * view-holder pattern: row views are inflated once and their child lookups cached, then only the
 * texts are refreshed on reuse.
 */
package com.ats.android.jubail.student.app.activity.academic.transcript;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.TransSemDtlTableEntity;

import java.util.List;

public class CourseDetailsFragmentTab extends Fragment {

    private TabActivity activity;
    private ListView listViewAbsences;
    /**
     * Only a placeholder; onCreateView replaces it with the host activity's entity before any use.
     */
    private AllTranscriptEntity allTranscriptEntity=new AllTranscriptEntity();
    private TranscripsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be hosted by TabActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (TabActivity) getActivity();
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.absences, container, false);

        // The generic absences layout is reused; its listViewAbsences view holds the course rows.
        listViewAbsences = (ListView) rootView.findViewById(R.id.listViewAbsences);

        allTranscriptEntity = activity.getAllTranscriptEntity();

        // Set the Adapter
        if (allTranscriptEntity.getListOfTransSemDtlTableEntity().size() > 0) {
            // If the list is empty, no adapter is set and the list view stays blank.
            adapter = new TranscripsAdapter(getActivity(), allTranscriptEntity.getListOfTransSemDtlTableEntity());
            listViewAbsences.setAdapter(adapter);
        }

        return rootView;
    }

    private class TranscripsAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context context;
        /**
         * The adapter reads from the list it was given, so getCount and getView always reflect
         * that list's current size and contents.
         */
        List<TransSemDtlTableEntity> list;

        TranscripsAdapter(Context context, List<TransSemDtlTableEntity> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable if the list contents change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            TransSemDtlTableEntity contact = list.get(position);

            // A null convertView means no recycled row is available. The row is inflated and its
            // five text views are stored in a ViewHolder tagged onto it, so later reuse skips
            // findViewById.
            if (convertView == null) {

                // Passing the parent with attach set to false applies the parent's layout params
                // without adding the row; the ListView adds it itself.
                convertView = mInflater.inflate(R.layout.cell_course_details_transcript, parent,
                        false);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewMark = (TextView) convertView.findViewById(R.id.textViewMark);
                holder.textViewPoints = (TextView) convertView.findViewById(R.id.textViewPoints);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // All five fields are set on every call, because a recycled row still shows the
            // previous position's text. The mark column shows the grade description and the points
            // column shows the quality points.
            holder.textViewCourseName.setText(contact.getCourseName());
            holder.textViewCreditHours.setText(contact.getCrdtHrs());
            holder.textViewMark.setText(contact.getGradeDesc());
            holder.textViewPoints.setText(contact.getQltyPoints());
            holder.textViewCourseCode.setText(contact.getCourseCode());

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCreditHours;
            TextView textViewMark;
            TextView textViewPoints;
            TextView textViewCourseCode;
        }


    }
}
