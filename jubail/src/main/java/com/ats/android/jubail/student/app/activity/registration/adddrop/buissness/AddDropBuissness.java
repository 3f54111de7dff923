/*
 * Moves course entities between two shared static lists in Constant, the attempted list and the
 * pending list, and sets an OperationTypes code on the way. Entries leaving attempted for pending
 * are marked DELETE, and registered courses taken back out of pending return to attempted. The
 * remaining methods group offered course rows by course id or activity code so that there is one
 * representative per key.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop.buissness;

import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddDropBuissness {

    /**
     * Matches on course id. Every matching pending entry is removed. For a registered course,
     * those entries go back to the attempted list; otherwise they are discarded.
     */
    public synchronized void removeCourseFromPending(AttemptedCoursesEntity entity) {

        // registered courses go back to the attempted list, others are simply dropped
        if(entity.getRegistrationType() == RegistrationTypes.REGISTERED_COURSE.getValue()){

            // NOACTION is set on the argument only, not on the list entries that are moved, unless
            // they are the same object.
            entity.setOperationType(OperationTypes.NOACTION.getValue());
            Iterator<AttemptedCoursesEntity> itr = Constant.LIST_OF_PENDING_COURSES.iterator();

            while (itr.hasNext()) {
                AttemptedCoursesEntity s = itr.next();


                // Only the list entry's id is trimmed, so a pending id "CS101 " matches an
                // argument id "CS101", but a padded argument id never matches.
                if (s.getCourseId().trim().equals(entity.getCourseId())) {
                    Constant.LIST_OF_ATTEMPTED_COURSES.add(s);
                    // Removing through the iterator rather than the list keeps the loop valid
                    // while entries are deleted.
                    itr.remove();
                }
            }

        }else{

            Iterator<AttemptedCoursesEntity> itr = Constant.LIST_OF_PENDING_COURSES.iterator();

            while (itr.hasNext()) {
                AttemptedCoursesEntity s = itr.next();
                if (s.getCourseId().trim().equals(entity.getCourseId())) {
                   itr.remove();
                }
            }

        }

    }


    /**
     * Marks the argument DELETE, then moves each attempted entry with the same trimmed course id
     * to the end of the pending list.
     */
    public synchronized void removeCourseFromAttempted(AttemptedCoursesEntity entity) {

        entity.setOperationType(OperationTypes.DELETE.getValue());

        Iterator<AttemptedCoursesEntity> itr = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();

        while (itr.hasNext()) {
            AttemptedCoursesEntity s = itr.next();


            if (s.getCourseId().trim().equals(entity.getCourseId())) {
                Constant.LIST_OF_PENDING_COURSES.add(s);
                itr.remove();
            }
        }
    }


    /**
     * Each attempted entry is marked DELETE and appended to pending, so attempted ends empty and
     * pending grows by its former size.
     */
    public synchronized void removeAllCourseAttempted() {

        Iterator<AttemptedCoursesEntity> itr = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();

        while (itr.hasNext()) {
            AttemptedCoursesEntity s = itr.next();
            s.setOperationType(OperationTypes.DELETE.getValue());
            Constant.LIST_OF_PENDING_COURSES.add(s);
            itr.remove();
        }
    }


    /**
     * Returns one row per distinct course id. Three rows for course A and one for B give two
     * entries, and the order follows the HashMap rather than the input.
     */
    public List<AttemptedCoursesEntity> groupOfferedCourses(List<AttemptedCoursesEntity> listOfOffered) {

        List<AttemptedCoursesEntity> listOfNew = new ArrayList<>();

        Iterator groupedOffered = map(listOfOffered).entrySet().iterator();

        while (groupedOffered.hasNext()) {

            AttemptedCoursesEntity entity;
            Map.Entry pair = (Map.Entry) groupedOffered.next();

            entity = (AttemptedCoursesEntity) pair.getValue();

            listOfNew.add(entity);

            groupedOffered.remove(); // avoids a ConcurrentModificationException
        }

        return listOfNew;
    }


    /**
     * A later row with the same course id replaces the earlier one, so the last row per course
     * wins.
     */
    public Map<String,AttemptedCoursesEntity> map(List<AttemptedCoursesEntity> listOfOffered) {


        Map<String, AttemptedCoursesEntity> map = new HashMap<>();

        for (AttemptedCoursesEntity entity : listOfOffered) {
            map.put(entity.getCourseId(), entity);
        }

        return map;
    }

    /**
     * Keyed by activity code, with the last row per code kept.
     */
    public Map<String,AttemptedCoursesEntity> groupActivities(List<AttemptedCoursesEntity> listOfActivitiesAndSections) {


        Map<String, AttemptedCoursesEntity> map = new HashMap<>();

        for (AttemptedCoursesEntity entity : listOfActivitiesAndSections) {
            map.put(entity.getActivityCode(), entity);
        }

        return map;
    }


    public List<AttemptedCoursesEntity> getCourseSectionsByCourseId(List<AttemptedCoursesEntity> listOfOffered, AttemptedCoursesEntity selectedCourse) {

        List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();

        for (AttemptedCoursesEntity entity : listOfOffered) {
           // The ids are not trimmed here, so they must match exactly.
           if(selectedCourse.getCourseId().equals(entity.getCourseId()))
                listOfSections.add(entity);
        }

        return listOfSections;
    }

    /**
     * The first row seen for an activity code becomes a returned head, and its section list
     * collects that row plus every later row with the same code. For codes L1, L1, T1 this gives
     * two heads, with L1 holding two sections.
     */
    public List<AttemptedCoursesEntity> getGroupOfActivies(List<AttemptedCoursesEntity> listOfOffered) {

        List<AttemptedCoursesEntity> listOfNewActivities = new ArrayList<>();

        List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();

        Map<String, List<AttemptedCoursesEntity>> sectionsByCode = new HashMap<>();

        Iterator<AttemptedCoursesEntity> itr = listOfOffered.iterator();

        while (itr.hasNext()) {
            AttemptedCoursesEntity s = itr.next();
            int i = 0;

            // The first row always starts a group, so the map lookup only applies from the second
            // row on.
            if(listOfNewActivities.size()==0){
                listOfNewActivities.add(s);
                listOfSections.add(s);
                listOfNewActivities.get(i).setListOfSections(listOfSections);
                sectionsByCode.put(s.getActivityCode(), listOfSections);
            }else {

                List<AttemptedCoursesEntity> existing = sectionsByCode.get(s.getActivityCode());
                if (existing != null) {

                    existing.add(s);

                }else{
                    listOfNewActivities.add(s);
                    listOfSections = new ArrayList<>();
                    listOfSections.add(s);
                    s.setListOfSections(listOfSections);
                    sectionsByCode.put(s.getActivityCode(), listOfSections);
                }

            }

            // Each row is removed as it is read, which leaves the caller's listOfOffered empty
            // afterwards.
            itr.remove();

        }

        return listOfNewActivities;
    }


    /**
     * Appends every map value to pending in iteration order, without a duplicate check and without
     * setting an operation type.
     */
    public void addCourseToPending(Map<Integer, AttemptedCoursesEntity> selectedAttemptedMap) {

        Iterator attemptedGrouped = selectedAttemptedMap.entrySet().iterator();

        while (attemptedGrouped.hasNext()) {

            AttemptedCoursesEntity entity;
            Map.Entry pair = (Map.Entry) attemptedGrouped.next();

            entity = (AttemptedCoursesEntity) pair.getValue();

            Constant.LIST_OF_PENDING_COURSES.add(entity);
        }
    }

}
