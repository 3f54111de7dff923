/*
 * Lists equivalent courses passed in through the intent. onCreate puts the absences layout into
 * the base container and takes the serialized list stored under "EQUEVELENT_COURSES". It sets the
 * screen title, then binds the list to an adapter. The adapter shows semester, course code, course
 * name and credit hours per row, reusing row views through a cached ViewHolder.
 */
package com.ats.android.jubail.student.app.activity.academic.transcript;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.academic.loans.EquivalentCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class EquevelentCoursesActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    /**
     * The empty list is replaced in onCreate by the one from the intent extras.
     */
    private List<EquivalentCoursesEntity> listOfEquevelent = new ArrayList<>();
    private TranscripsAdapter adapter;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        LayoutInflater inflater = LayoutInflater.from(EquevelentCoursesActivity.this);
        // The absences layout must be added before the listViewAbsences lookup, which searches the
        // activity's view tree.
        frameLayout.addView(inflater.inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The sender must have stored an ArrayList under this exact key; any other runtime type
        // makes the cast throw ClassCastException.
        listOfEquevelent = (ArrayList<EquivalentCoursesEntity>) getIntent().getExtras().getSerializable("EQUEVELENT_COURSES");

        setHeadertitle(getResources().getString(R.string.equivelant_courses));
        // Set the Adapter
        adapter = new TranscripsAdapter(this, listOfEquevelent);
        // Unlike the course tab, there is no empty check; an empty list simply shows zero rows.
        listViewAbsences.setAdapter(adapter);
    }

    private class TranscripsAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private Context context;
        List<EquivalentCoursesEntity> list;

        TranscripsAdapter(Context context, List<EquivalentCoursesEntity> list) {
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
            // The position serves as the id, so ids follow list order rather than course identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            EquivalentCoursesEntity contact = list.get(position);

            // When no recycled row is offered, the row is inflated and its four text views are
            // cached in a ViewHolder set as the row's tag; otherwise the holder is read back from
            // the tag.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.cell_equevelent_course_layout, parent,
                        false);
                holder = new ViewHolder();

                holder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewHourse = (TextView) convertView.findViewById(R.id.textViewHourse);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every field is rewritten on each call, so recycled rows never keep text from an
            // earlier position.
            holder.textViewSemester.setText(contact.getSemesterDesc());
            holder.textViewCourseCode.setText(contact.getCourseCode());
            holder.textViewCourseName.setText(contact.getCourseName());
            holder.textViewHourse.setText(contact.getCrdHrs());

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode;
            TextView textViewCourseName;
            TextView textViewHourse;
            TextView textViewSemester;

        }


    }
}
