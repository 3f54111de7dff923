/*
 * Lists the registered and pending courses named in an exam-overlap response string, with the
 * first entry's date fields shown as a header. The response arrives in the EXCEEDED_EXAMS_RESPONSE
 * extra as '@'-separated entries. onCreate reads fields 3 and 4 of the first entry for the header.
 * getOverlappingCourses then matches every entry against the shared course lists in Constant, and
 * a read-only adapter shows the matches.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExceededExamsActivity extends BaseFragmentActivity {

    private ListView listViewCourses;
    private Context mContext;
    private List<AttemptedCoursesEntity> mCoursesList;
    private FrameLayout frameLayout;
    private TextView textViewHeader;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.exceeded_exams_description_layout, null));
        textViewHeader = (TextView) findViewById(R.id.textViewHeader);
        listViewCourses = (ListView) findViewById(R.id.listViewCourses);

        setHeadertitle(getResources().getString(R.string.overlap_courses_exams_title));

        mContext = this;
        mCoursesList = new ArrayList<>();

        // Entries are separated by '@', their fields by ','
        String response = getIntent().getStringExtra("EXCEEDED_EXAMS_RESPONSE");

        // The extra must be present, and the first entry needs at least five comma fields; for
        // "c,x,s,d1,t1@..." the header becomes "d1 , t1", and a shorter entry throws an index
        // exception.
        List<String> responseEntries = new ArrayList<String>(Arrays.asList(response.split("@")));
        String[] strCourseParams = responseEntries.get(0).split(",");
        String strDate = strCourseParams[3] + " , " + strCourseParams[4];
        textViewHeader.setText(strDate);


        // Fills mCoursesList before the adapter is created and set, so the list already has its
        // rows when it is first drawn.
        getOverlappingCourses(response);

        ExceededExamsAdapter adapter = new ExceededExamsAdapter(mContext, mCoursesList);
        listViewCourses.setAdapter(adapter);
    }

    /**
     * An entry matches a course when field 0 equals its campus id and field 2 equals its section
     * sequence; field 1 is not used here. Every entry needs at least three fields. All
     * attempted-course matches, in entry order, are added before any pending-course matches. A
     * course matched by two entries is added twice.
     */
    public void getOverlappingCourses(String response) {
        String[] strResponse = response.split("@");

        for (int k = 0; k < strResponse.length; k++) {
            String[] strResponseAttr = strResponse[k].split(",");
            for (int i = 0; i < Constant.LIST_OF_ATTEMPTED_COURSES.size(); i++) {
                if (Constant.LIST_OF_ATTEMPTED_COURSES.get(i).getCampusId().equals(strResponseAttr[0]))
                    if (Constant.LIST_OF_ATTEMPTED_COURSES.get(i).getSectionSeq().equals(strResponseAttr[2])) {
                        mCoursesList.add(Constant.LIST_OF_ATTEMPTED_COURSES.get(i));
                    }
            }
        }

        // This is the same matching pass over the pending courses, so their matches follow all the
        // attempted ones.
        for (int k = 0; k < strResponse.length; k++) {
            String[] strResponseAttr = strResponse[k].split(",");
            for (int i = 0; i < Constant.LIST_OF_PENDING_COURSES.size(); i++) {
                if (Constant.LIST_OF_PENDING_COURSES.get(i).getCampusId().equals(strResponseAttr[0]))
                    if (Constant.LIST_OF_PENDING_COURSES.get(i).getSectionSeq().equals(strResponseAttr[2])) {
                        mCoursesList.add(Constant.LIST_OF_PENDING_COURSES.get(i));
                    }
            }
        }

    }

    class ExceededExamsAdapter extends BaseAdapter {

        private List<AttemptedCoursesEntity> mCoursesList;
        private Context mContext;
        private int[] colors = new int[]{
                getResources().getColor(R.color.white_color),
                getResources().getColor(R.color.gray_color2)};


        public ExceededExamsAdapter(Context context, List<AttemptedCoursesEntity> coursesList) {
            mCoursesList = coursesList;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final AttemptedCoursesEntity data = mCoursesList.get(position);
            final ViewHolder holder;

            // A recycled row already holds its ViewHolder in its tag, so the child views are only
            // looked up when a new row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_exceeded_exams_layout, null);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Only name, activity and code are shown; rows have no click handling and no
            // alternating background.
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode;
            TextView textViewCourseName;
            TextView textViewActivity;
        }
    }
}
