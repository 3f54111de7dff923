/*
 * Course-details tab of the transcript screen, listing each course row of the transcript held by
 * its host activity. onCreateView inflates the absences layout, takes the AllTranscriptEntity from
 * TabActivity and, when its course-detail list is non-empty, binds that list to the list view
 * through the inner adapter. The adapter maps each TransSemDtlTableEntity to one recycled cell
 * showing the course name, code, credit hours, grade and quality points.
 */
package com.ats.android.najran.student.app.activity.academic.transcript;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.najran.student.app.entity.academic.transcrips.TransSemDtlTableEntity;

import java.util.List;

public class CourseDetailsFragmentTab extends Fragment {

    /**
     * Host activity, cast in onCreateView; the fragment must be attached to a TabActivity or the
     * cast throws ClassCastException.
     */
    private TabActivity activity;
    private ListView listViewAbsences;

    private TranscripsAdapter adapter;
    /**
     * This default is replaced in onCreateView by the host's entity.
     */
    private AllTranscriptEntity allTranscriptEntity = new AllTranscriptEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        activity = (TabActivity) getActivity();

        View rootView = inflater.inflate(R.layout.absences, container, false);

        /*InitViews*/
        listViewAbsences = (ListView) rootView.findViewById(R.id.listViewAbsences);
        // Reads the entity the host loaded from its intent, so the host must have set it before
        // this view is created.
        allTranscriptEntity = activity.getAllTranscriptEntity();
        // An empty course list leaves the list view with no adapter, so the tab shows nothing.
        if (allTranscriptEntity.getListOfTransSemDtlTableEntity().size() > 0) {
            adapter = new TranscripsAdapter(getActivity(), allTranscriptEntity.getListOfTransSemDtlTableEntity());
            listViewAbsences.setAdapter(adapter);
        }

        return rootView;
    }

    /*Transcrips Adapter*/
    private class TranscripsAdapter extends BaseAdapter {

        private Context context;

        List<TransSemDtlTableEntity> list;
        private LayoutInflater mInflater;

        /**
         * Holds the given list by reference and gets its inflater from the context's layout
         * inflater service.
         */
        TranscripsAdapter(Context c, List<TransSemDtlTableEntity> list) {
            context = c;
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder;

            // The row's entity is fetched first, whether the cell ends up newly inflated or
            // recycled.
            final TransSemDtlTableEntity contact = list.get(position);

            // A null view means there is no cell to reuse: one is inflated and its five text views
            // are cached in a holder tag, so later reuse skips the findViewById lookups.
            if (view == null) {
                view = mInflater.inflate(R.layout.cell_course_details_transcript, parent, false);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewCreditHours = (TextView) view.findViewById(R.id.textViewCreditHours);
                holder.textViewMark = (TextView) view.findViewById(R.id.textViewMark);
                holder.textViewPoints = (TextView) view.findViewById(R.id.textViewPoints);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every field is set on every call, so a recycled cell never keeps text from the row
            // it showed before.
            holder.textViewCourseName.setText(contact.getCourseName());
            holder.textViewCreditHours.setText(contact.getCrdtHrs());
            // The grade description is what fills the mark view.
            holder.textViewMark.setText(contact.getGradeDesc());
            holder.textViewPoints.setText(contact.getQltyPoints());
            holder.textViewCourseCode.setText(contact.getCourseCode());

            return view;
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
