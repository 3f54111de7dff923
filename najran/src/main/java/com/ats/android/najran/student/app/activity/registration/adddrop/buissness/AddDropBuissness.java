package com.ats.android.najran.student.app.activity.registration.adddrop.buissness;

import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The Class AddDropBuissness.
 */
public class AddDropBuissness {

	/**
	 * Group activities.
	 *
	 * @param listOfActivitiesAndSections the list of activities and sections
	 * @return the map
	 */
	public Map<String,AttemptedCoursesEntity>  groupActivities(List<AttemptedCoursesEntity> listOfActivitiesAndSections) {

		// One entry per activity code. A later entity with the same code replaces the earlier one,
		// and the HashMap keeps no input order.
		Map <String,AttemptedCoursesEntity> map =  new HashMap<String, AttemptedCoursesEntity>();

		for(AttemptedCoursesEntity entity:listOfActivitiesAndSections){
			map.put(entity.getActivityCode(),entity);
		}

		return map;
	}

	/**
	 * Gets the group of activies.
	 *
	 * @param listOfOffered the list of offered
	 * @return the group of activies
	 */
	public List<AttemptedCoursesEntity> getGroupOfActivies(List<AttemptedCoursesEntity> listOfOffered) {
		List<AttemptedCoursesEntity> listOfNewActivities = new ArrayList<AttemptedCoursesEntity>();
		List<AttemptedCoursesEntity> listOfSections = new ArrayList<AttemptedCoursesEntity>() ;
		Map<String, List<AttemptedCoursesEntity>> sectionsByCode = new HashMap<String, List<AttemptedCoursesEntity>>();

		// This empties the passed list through it.remove(), so the caller's list must support
		// Iterator.remove and is consumed.
		Iterator<AttemptedCoursesEntity> it = listOfOffered.iterator() ;
		while(it.hasNext()){
			AttemptedCoursesEntity s = it.next();
			// The first offered entity starts the result, and its section list begins with itself.
			if(listOfNewActivities.size() == 0){
				listOfNewActivities.add(s) ;
				listOfSections.add(s) ;
				listOfNewActivities.get(0).setListOfSections(listOfSections);
				sectionsByCode.put(s.getActivityCode(), listOfSections);
			}
			else{
				listOfSections = sectionsByCode.get(s.getActivityCode());
				if(listOfSections == null){
					listOfNewActivities.add(s) ;
					listOfSections = new ArrayList<AttemptedCoursesEntity>(); 
					s.setListOfSections(listOfSections);
					sectionsByCode.put(s.getActivityCode(), listOfSections);
				}
				listOfSections.add(s);

			}
			it.remove();
		}
		return listOfNewActivities;
	}

	/**
	 * Gets the course sections by course id.
	 *
	 * @param listOfOffered the list of offered
	 * @param selectedCourse the selected course
	 * @return the course sections by course id
	 */
	public List<AttemptedCoursesEntity> getCourseSectionsByCourseId(List<AttemptedCoursesEntity> listOfOffered,
			AttemptedCoursesEntity selectedCourse) {
		List<AttemptedCoursesEntity> listOfSections = new ArrayList<AttemptedCoursesEntity>();
		// Keeps input order. An empty input gives an empty list, and selectedCourse must have a
		// non-null course id.
		for(AttemptedCoursesEntity entity:listOfOffered){
			if(selectedCourse.getCourseId().equals(entity.getCourseId())){
				listOfSections.add(entity) ;
			}
		}
		return listOfSections ;
	}

	/**
	 * Group offered courses.
	 *
	 * @param listOfOffered the list of offered
	 * @return the list
	 */
	public List<AttemptedCoursesEntity> groupOfferedCourses(List<AttemptedCoursesEntity> listOfOffered) 
	{
		List<AttemptedCoursesEntity> listOfNew = new ArrayList<AttemptedCoursesEntity>();
		// Keeps one entity per course id, the last one in the input for each id. The result
		// follows HashMap order, not input order.
		Iterator<Map.Entry<String, AttemptedCoursesEntity>> it = map(listOfOffered).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String,AttemptedCoursesEntity> pair = it.next();
			AttemptedCoursesEntity entity = pair.getValue();
			listOfNew.add(entity) ;
			// This removes from the temporary map only; listOfOffered is left unchanged.
			it.remove();
		}
		return listOfNew;
	}

	/**
	 * Map.
	 *
	 * @param listOfOffered the list of offered
	 * @return the map
	 */
	public Map<String,AttemptedCoursesEntity> map(List<AttemptedCoursesEntity> listOfOffered){
		Map <String,AttemptedCoursesEntity> map =  new HashMap<String, AttemptedCoursesEntity>();
		for(AttemptedCoursesEntity entity:listOfOffered){
			// Keyed by course id, so duplicates collapse to the last entity with that id.
			map.put(entity.getCourseId(),entity);
		}
		return map;
	}

	/**
	 * Removes the course from pending.
	 *
	 * @param entity the entity
	 */
	public synchronized void removeCourseFromPending(AttemptedCoursesEntity entity) {
		// A registered course is marked NOACTION and its pending entries are moved back to
		// attempted. For any other type the matching pending entries are simply dropped.
		if(entity.getRegistrationType() == RegistrationTypes.REGISTERED_COURSE.getValue()){
			entity.setOperationType(OperationTypes.NOACTION.getValue());
			Iterator<AttemptedCoursesEntity> it = Constant.LIST_OF_PENDING_COURSES.iterator();
			while (it.hasNext()) {
				AttemptedCoursesEntity s = it.next();
				// Only the pending entry's id is trimmed, so the argument's id must already be
				// trimmed to match. Every match is handled, not just the first.
				if(s.getCourseId().trim().equals(entity.getCourseId())){
					Constant.LIST_OF_ATTEMPTED_COURSES.add(s);
					it.remove();
				}
			}
		}else{
			Iterator<AttemptedCoursesEntity> it = Constant.LIST_OF_PENDING_COURSES.iterator();
			while (it.hasNext()) {
				AttemptedCoursesEntity s = it.next();
				if(s.getCourseId().trim().equals(entity.getCourseId())){
					it.remove();
				}
			}
		}
	}

	/**
	 * Removes the course from attempted.
	 *
	 * @param entity the entity
	 */
	public synchronized void removeCourseFromAttempted(AttemptedCoursesEntity entity) {

		// This marks the passed entity only. The entries moved below keep their own operation type
		// unless they are the same object.
		entity.setOperationType(OperationTypes.DELETE.getValue());

		Iterator<AttemptedCoursesEntity> it = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();
		while (it.hasNext()) {
			AttemptedCoursesEntity s = it.next();
			if(s.getCourseId().trim().equals(entity.getCourseId())){
				// Every attempted entry with this course id is moved to pending.
				Constant.LIST_OF_PENDING_COURSES.add(s);
				it.remove();
			}
		}
	}

	/**
	 * Adds the course to pending.
	 *
	 * @param selectedAttemptedMap the selected attempted map
	 */
	public void addCourseToPending(Map<Integer, AttemptedCoursesEntity> selectedAttemptedMap) {
		// Map keys are ignored. Every value is appended with no duplicate check, so re-adding an
		// entity lists it twice.
		Iterator<Map.Entry<Integer, AttemptedCoursesEntity>> it = selectedAttemptedMap.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer,AttemptedCoursesEntity> pair = it.next();
			AttemptedCoursesEntity entity = pair.getValue();
			Constant.LIST_OF_PENDING_COURSES.add(entity);
		}

	}

	/**
	 * Removes the all course attempted.
	 */
	public synchronized void removeAllCourseAttempted() {
		// Afterwards the attempted list is empty, and each moved entry is marked DELETE before it
		// joins pending.
		Iterator<AttemptedCoursesEntity> it = Constant.LIST_OF_ATTEMPTED_COURSES.iterator();
		while (it.hasNext()) {
			AttemptedCoursesEntity s = it.next();
			s.setOperationType(OperationTypes.DELETE.getValue());
			Constant.LIST_OF_PENDING_COURSES.add(s);
			it.remove();
		}
	}
}
