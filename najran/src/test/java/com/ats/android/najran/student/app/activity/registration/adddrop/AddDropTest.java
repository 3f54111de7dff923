/*
 * Exercises the add-and-drop service (104) end to end, starting each test from the login screen
 * and reaching the tab screen through the registration menu. From there the tests drive the
 * registered and pending tabs, the swipe menus, the offered courses, sections, activities,
 * time-clash, prerequisite and exam screens, and the password dialog. Answers arrive on the main
 * looper, so every wait goes through until, which runs the looper one frame at a time. Each new
 * screen is built by started from the intent its parent started next, so helper calls must follow
 * the order in which the app starts screens. Results are read from the views, the latest toast or
 * dialog, and the static course lists in Constant.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import static android.os.Looper.getMainLooper;
import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.activity.MainActivity;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.ServicesLoaderSinglton;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.util.swipe.SwipeMenuListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Add and drop (104) from the main menu, against the stand-in's student 442002001 (registered in CS 311 with its
 * lab, CS 321 and MATH 102), 442002002 (academic warning: no update, no delete-all), 442002003 (CRF due, no plan)
 * and the halted 441003333.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDropTest {
	/**
	 * The student registered in four rows, used by most tests and by the offered and section
	 * helpers.
	 */
	private static final String STUDENT = "442002001";
	private static final String PASSWORD = "najran2001";

	/** The singleton keeps the first Application it is given; Robolectric makes a new one for each test. */
	@Before
	public void forgetTheLastTestsApplication() {
		// setStaticField writes the private field by reflection, so the name given here must match
		// the singleton's field.
		ReflectionHelpers.setStaticField(ServicesLoaderSinglton.class, "servicesSinglton", null);
	}

	@Test
	public void aStudentNotAllowedGetsTheReasonAndOkCloses() throws Exception {
		// The halted student gets an alert with the reason instead of a course list.
		AddDropMainTabActivity screen = open("441003333", "najran789");
		AlertDialog dialog = alert();
		assertEquals("السجل موقوف لعدم استكمال الوثائق، راجع عمادة القبول والتسجيل",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// isFinishing turns true once finish is called, so the wait ends as soon as OK is handled.
		until(screen::isFinishing);
	}

	@Test
	public void aDueCrfIsConfirmedFirstAndNothingIsLeftToAdd() throws Exception {
		AddDropMainTabActivity screen = open("442002003", "najran2003");
		AlertDialog dialog = alert();
		assertEquals("لم تؤكد نموذج تسجيل المقررات لهذا الفصل، هل تريد تأكيده الآن؟", shadowOf(dialog).getMessage().toString());
		// Accepting the CRF prompt lets the tab screen build its list, whose view only exists
		// after that.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> screen.findViewById(R.id.listView) != null);
		// This student has no registered rows, and the add icon then finds no course to offer.
		assertEquals(0, list(screen).getAdapter().getCount());

		assertEquals(screen.getString(R.string.msg_no_available_course),
				toast(() -> screen.findViewById(R.id.imageViewAddNewCourse).performClick()));
	}

	@Test
	public void theRegisteredCoursesShowWithTheirHoursAndDeleteAllMovesThemToPending() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		// Four rows with 10 attempted hours, within the minimum of 9 and the maximum of 16.
		assertEquals(4, list(screen).getAdapter().getCount());
		assertEquals("10", text(screen, R.id.textViewAttemptedHours));
		assertEquals("9", text(screen, R.id.textViewMinHours));
		assertEquals("16", text(screen, R.id.textViewMaxHours));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewAddNewCourse).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewDeleteAll).getVisibility());

		// Delete-all empties the registered tab at once and moves every row to the pending tab.
		screen.findViewById(R.id.imageViewDeleteAll).performClick();
		assertEquals(0, list(screen).getAdapter().getCount());
		screen.findViewById(R.id.buttonPending).performClick();
		until(() -> list(screen).getAdapter().getCount() == 4);
		// On the pending tab all 10 hours count as deleted and none as loaded.
		assertEquals("10", text(screen, R.id.textViewDeletedHours));
		assertEquals("0", text(screen, R.id.textViewLoadedHourse));

		// The courses pending deletion are not offered again.
		screen.findViewById(R.id.imageViewAddNewCourse).performClick();
		until(() -> shadowOf(screen).peekNextStartedActivity() != null);
		OfferedCoursesActivity offered = started(screen);
		assertEquals(4, ((ListView) offered.findViewById(R.id.listViewOffered)).getAdapter().getCount());
	}

	@Test
	public void aSwipeOffersUpdateAndDeleteAndTheRulesDecideADelete() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		SwipeMenuListView list = list(screen);
		// This student may update, so the swipe menu holds update and then delete.
		assertEquals(List.of(screen.getString(R.string.update), screen.getString(R.string.delete)), swipe(list, 0));

		// Deleting row 1 or row 0 is refused with a toast, the second naming CS 311, and all four
		// rows stay.
		assertEquals(screen.getString(R.string.msg_delete_main_course), toast(() -> tap(list, 1, R.string.delete)));
		assertTrue(toast(() -> tap(list, 0, R.string.delete)).contains("CS 311"));
		assertEquals(4, list.getAdapter().getCount());

		// Row 3 is deleted, and the list drops to three once the answer arrives.
		tap(list, 3, R.string.delete);
		until(() -> list.getAdapter().getCount() == 3);
		// The deleted course leads Constant's static pending list, which the tabs share.
		assertEquals("MATH 102", Constant.LIST_OF_PENDING_COURSES.get(0).getCourseCode());
	}

	@Test
	public void withoutUpdateTheOnlyMenuItemDeletes() throws Exception {
		AddDropMainTabActivity screen = registered("442002002", "najran2002");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.imageViewAddNewCourse).getVisibility());
		// Under academic warning delete-all is hidden while adding is still offered.
		assertEquals(View.GONE, screen.findViewById(R.id.imageViewDeleteAll).getVisibility());
		SwipeMenuListView list = list(screen);
		// The first course is read before deleting, since the delete changes the static lists.
		String course = Constant.LIST_OF_ATTEMPTED_COURSES.get(0).getCourseCode();
		assertEquals(List.of(screen.getString(R.string.delete)), swipe(list, 0));

		tap(list, 0, R.string.delete);
		until(() -> Constant.LIST_OF_PENDING_COURSES.size() == 1);
		assertEquals(course, Constant.LIST_OF_PENDING_COURSES.get(0).getCourseCode());
		// Deleting starts no other screen.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aRowOpensItsMeetingTimes() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		ListView list = list(screen);
		// Tapping a registered row opens its meeting times, two meetings for row 0, in a list with
		// the listViewAbsences id.
		list.performItemClick(list.getChildAt(0), 0, 0);
		TimeDetailsActivity times = started(screen);
		ListView meetings = times.findViewById(R.id.listViewAbsences);
		assertEquals(2, meetings.getAdapter().getCount());
		assertEquals("10:00-11:50", text(meetings.getAdapter().getView(0, null, meetings), R.id.textViewTime));
	}

	@Test
	public void aSectionWithOneSectionPerActivityGoesToPending() throws Exception {
		OfferedCoursesActivity offered = offered();
		assertEquals(4, ((ListView) offered.findViewById(R.id.listViewOffered)).getAdapter().getCount());
		// Section 1016 of CS 331 is chosen, but the course has more than one activity.
		CourseActivitiesActivity activities = section(offered, "CS 331", "1016");
		// Tapping add before every activity has a section is refused.
		assertEquals(activities.getString(R.string.msg_you_must_select_one_section_per_activity),
				toast(() -> activities.findViewById(R.id.buttonAdd).performClick()));
		// Section 1018 is closed, so choosing it shows a toast and selects nothing.
		assertEquals(activities.getString(R.string.msg_this_section_close), toast(() -> choose(activities, "1018")));

		// With 1016 and 1017 each activity has a section, and the add check returns the tab
		// screen.
		AddDropMainTabActivity pending = add(activities, "1016", "1017");
		// FRAGMENT_TYPE 2 is the extra the check sends with the tab screen it starts here, which
		// lists the pending rows.
		assertEquals(2, pending.getIntent().getIntExtra("FRAGMENT_TYPE", 0));
		ListView rows = list(pending);
		assertEquals(2, rows.getAdapter().getCount());
		// Both new rows are marked ready to add.
		assertEquals(pending.getString(R.string.ready_to_add),
				text(rows.getAdapter().getView(0, null, rows), R.id.textViewCourseStatus));
	}

	@Test
	public void deleteAllOnThePendingTabShowsTheRegisteredTabEmptied() throws Exception {
		AddDropMainTabActivity pending = add(section(offered(), "CS 331", "1016"), "1016", "1017");
		// The hours text being filled marks the lists as loaded before delete-all acts on them.
		until(() -> !text(pending, R.id.textViewMaxHours).isEmpty());
		pending.findViewById(R.id.imageViewDeleteAll).performClick();
		assertEquals(0, list(pending).getAdapter().getCount());
		pending.findViewById(R.id.buttonPending).performClick();
		// Six pending rows: the two added sections plus the four registered rows that delete-all
		// moved.
		until(() -> list(pending).getAdapter().getCount() == 6);
	}

	@Test
	public void aTimeClashNamesBothSectionsAndShowsTheirTimes() throws Exception {
		// Section 1015 clashes with registered section 1011, so add returns the overlap screen;
		// the type parameter of add lets the caller name that screen.
		OverLapActivity overlap = add(section(offered(), "CS 331", "1015"), "1015");
		assertEquals(overlap.getString(R.string.msg_time_overlap), text(overlap, R.id.textViewOverlapDesc));
		assertEquals("1015", text(overlap, R.id.textViewSection1));
		assertEquals("1011", text(overlap, R.id.textViewSection2));

		overlap.findViewById(R.id.buttonTimeDetails).performClick();
		OverlapTimeDetailsActivity times = started(overlap);
		assertEquals("10:00-11:50", text(times, R.id.textViewTime1));
		// Both sections meet at 10:00-11:50, which is the clash shown.
		assertEquals("10:00-11:50", text(times, R.id.textViewTime2));
	}

	@Test
	public void anUpdateConfirmedPutsTheChosenSectionInPlace() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		// Row 2 is updated; the sections screen lists its other sections after a request, hence
		// the wait for an adapter.
		tap(list(screen), 2, R.string.update);
		CourseSectionsActivity sections = started(screen);
		ListView others = sections.findViewById(R.id.listViewOffered);
		until(() -> others.getAdapter() != null);
		assertEquals(1, others.getAdapter().getCount());
		// Tapping the only other section starts its activities screen; adding 1022 there returns
		// the tab screen with the row ready to update.
		others.getAdapter().getView(0, null, others).performClick();
		AddDropMainTabActivity pending = add(started(sections), "1022");
		assertEquals(pending.getString(R.string.ready_to_update),
				text(list(pending).getAdapter().getView(0, null, list(pending)), R.id.textViewCourseStatus));

		// The correct password registers the change with a success toast and restarts the tab
		// screen.
		assertEquals(pending.getString(R.string.error_msg_success), toast(() -> confirm(pending, PASSWORD)));
		AddDropMainTabActivity again = started(pending);
		// The restarted screen loads again; four rows mean the registered list is back, now with
		// 1022 in row 2.
		until(() -> again.findViewById(R.id.listView) != null && list(again).getAdapter().getCount() == 4);
		ListView rows = list(again);
		assertEquals("1022", text(rows.getAdapter().getView(2, null, rows), R.id.textViewSection));
	}

	@Test
	public void aCourseWithoutAnotherSectionCannotBeUpdated() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		// Row 3 has no other section, so the sections screen shows an alert and OK finishes it.
		tap(list(screen), 3, R.string.update);
		CourseSectionsActivity sections = started(screen);
		AlertDialog dialog = alert();
		assertEquals(sections.getString(R.string.msg_there_is_no_sections), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(sections::isFinishing);
	}

	@Test
	public void pendingChangesUndoAndTheHoursRule() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		screen.findViewById(R.id.buttonPending).performClick();
		until(() -> screen.findViewById(R.id.buttonConfirm).getVisibility() == View.VISIBLE);
		// With nothing pending, confirm only shows the no-data toast.
		assertEquals(screen.getString(R.string.msg_there_is_no_data),
				toast(() -> screen.findViewById(R.id.buttonConfirm).performClick()));

		screen.findViewById(R.id.buttonAttemptedCourses).performClick();
		until(() -> list(screen).getAdapter().getCount() == 4);
		// Deleting all four rows leaves 0 of the 10 hours, below the minimum of 9, so confirm is
		// refused with the hours toast.
		screen.findViewById(R.id.imageViewDeleteAll).performClick();
		screen.findViewById(R.id.buttonPending).performClick();
		until(() -> list(screen).getAdapter().getCount() == 4);
		assertEquals(screen.getString(R.string.error_total_hours_become_less_min),
				toast(() -> screen.findViewById(R.id.buttonConfirm).performClick()));

		// Undoing row 1 is refused with the main-course toast, while undoing row 0 moves two rows
		// back, leaving two pending and two registered.
		assertEquals(screen.getString(R.string.msg_undo_main_course), toast(() -> tap(list(screen), 1, R.string.undo)));
		tap(list(screen), 0, R.string.undo);
		until(() -> list(screen).getAdapter().getCount() == 2);
		assertEquals(2, screen.getListOfAttemptedCourses().size());
	}

	@Test
	public void tooManyExamsInADayAreShownBeforeThePassword() throws Exception {
		// Adding section 1020 of ARAB 101 puts too many exams on one day, so confirm opens the
		// exceeded-exams screen before any password dialog.
		AddDropMainTabActivity pending = add(section(offered(), "ARAB 101", "1020"), "1020");
		until(() -> !text(pending, R.id.textViewMaxHours).isEmpty());
		pending.findViewById(R.id.buttonConfirm).performClick();
		until(() -> shadowOf(pending).peekNextStartedActivity() != null);
		ExceededExamsActivity exams = started(pending);
		assertEquals("1441/08/22 , 08:00-10:00", text(exams, R.id.textViewHeader));
		// The header names the day and period, and three courses share it.
		assertEquals(3, ((ListView) exams.findViewById(R.id.listViewCourses)).getAdapter().getCount());
	}

	@Test
	public void aWrongPasswordThenAnUnpassedPrerequisiteStopTheRegistration() throws Exception {
		AddDropMainTabActivity pending = add(section(offered(), "CS 341", "1019"), "1019");
		// A wrong password only shows a toast, so the same pending screen can be confirmed again
		// at once.
		assertEquals(pending.getString(R.string.invalid_password), toast(() -> confirm(pending, "wrong")));
		confirm(pending, PASSWORD);
		until(() -> shadowOf(pending).peekNextStartedActivity() != null);
		// With the right password the registration reports that CS 341 needs CS 311, not passed,
		// on the prerequisite screen.
		PrerequisiteActivity prerequisite = started(pending);
		assertEquals("CS 341", text(prerequisite, R.id.textViewCourseCode1));
		assertEquals("CS 311", text(prerequisite, R.id.textViewCourseCode2));
		assertEquals(prerequisite.getString(R.string.course_overlap_type_desc1), text(prerequisite, R.id.textViewReason));
	}

	@Test
	public void aClosedSectionIsRefusedByTheRegistration() throws Exception {
		AddDropMainTabActivity pending = add(section(offered(), "ENG 102", "1021"), "1021");
		// The closed section is only refused when the registration is sent, with the not-open
		// toast.
		assertEquals(pending.getString(R.string.error_section_not_open), toast(() -> confirm(pending, PASSWORD)));
	}

	/** Signs in and taps the registration section's add/drop row: the screen that it starts. */
	private static AddDropMainTabActivity open(String user, String password) throws Exception {
		// Signing in starts the main menu after a request, hence the wait before building it.
		LoginActivity login = launch();
		logIn(login, user, password);
		until(() -> shadowOf(login).peekNextStartedActivity() != null);
		MainActivity main = started(login);
		// Opening the registration slider fills the menu list with EnableServiceEntity items.
		main.findViewById(R.id.linearRegistrationSlider).performClick();
		ListView menu = main.findViewById(R.id.list);
		// The row is found by service index, not position; every row with index 104 is clicked,
		// and started builds the first intent they queued.
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			if (((EnableServiceEntity) menu.getAdapter().getItem(i)).getServiceIndex() == 104) {
				menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
			}
		}
		return started(main);
	}

	/** The add/drop screen once it lists the registered courses and their hours. */
	private static AddDropMainTabActivity registered(String user, String password) throws Exception {
		AddDropMainTabActivity screen = open(user, password);
		// The list view existing and the maximum hours being filled together mark both loading
		// requests as answered.
		until(() -> screen.findViewById(R.id.listView) != null && !text(screen, R.id.textViewMaxHours).isEmpty());
		return screen;
	}

	/** The add icon's list of the main student's offered courses. */
	private static OfferedCoursesActivity offered() throws Exception {
		AddDropMainTabActivity screen = registered(STUDENT, PASSWORD);
		screen.findViewById(R.id.imageViewAddNewCourse).performClick();
		until(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return started(screen);
	}

	/** Taps the offered course (its plan group is asked for first), then its section: the activities screen. */
	private static CourseActivitiesActivity section(OfferedCoursesActivity offered, String code, String section)
			throws Exception {
		// row fails the test if no offered row shows the code; the section lookup on the next
		// screen works the same way.
		row(offered.findViewById(R.id.listViewOffered), R.id.textViewCourseCode, code).performClick();
		until(() -> shadowOf(offered).peekNextStartedActivity() != null);
		CourseSectionsActivity sections = started(offered);
		row(sections.findViewById(R.id.listViewOffered), R.id.textViewSection, section).performClick();
		return started(sections);
	}

	/** Once the activities are listed, chooses the sections and taps add: the screen that the check starts. */
	private static <T extends Activity> T add(CourseActivitiesActivity activities, String... sections)
			throws Exception {
		// Sections are chosen in the order given, all before add is tapped.
		for (String section : sections) {
			choose(activities, section);
		}
		activities.findViewById(R.id.buttonAdd).performClick();
		until(() -> shadowOf(activities).peekNextStartedActivity() != null);
		return started(activities);
	}

	/** Taps the section in its activity's row. */
	private static void choose(CourseActivitiesActivity activities, String section) throws Exception {
		// The activity rows arrive with a request, so their adapter is waited for first.
		until(() -> ((ListView) activities.findViewById(R.id.listViewAbsences)).getAdapter() != null);
		ListView groups = activities.findViewById(R.id.listViewAbsences);
		for (int i = 0; i < groups.getAdapter().getCount(); i++) {
			// Each activity row's parentLayout holds one child per section, and every child whose
			// section text matches is clicked.
			ViewGroup row = groups.getAdapter().getView(i, null, groups).findViewById(R.id.parentLayout);
			for (int j = 0; j < row.getChildCount(); j++) {
				if (text(row.getChildAt(j), R.id.textViewSection).equals(section)) {
					row.getChildAt(j).performClick();
				}
			}
		}
	}

	/** Taps confirm once the hours are known, types the password into the dialog that follows and confirms it. */
	private static void confirm(AddDropMainTabActivity pending, String password) throws Exception {
		until(() -> !text(pending, R.id.textViewMaxHours).isEmpty());
		// The latest dialog is kept so that the wait can tell the new password dialog from one
		// shown before.
		Dialog before = ShadowDialog.getLatestDialog();
		pending.findViewById(R.id.buttonConfirm).performClick();
		until(() -> ShadowDialog.getLatestDialog() != before);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editTextConfirm)).setText(password);
		dialog.findViewById(R.id.buttonConfirm).performClick();
	}

	/** Swipes the row open as a finger does: the titles of its menu. */
	private static List<String> swipe(SwipeMenuListView list, int position) throws Exception {
		// setSelection brings the row into view, and two frames let the layout place it.
		list.setSelection(position);
		idle(2);
		// getChildAt counts only visible children, so the position is taken relative to the first
		// visible one.
		ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		int width = list.getWidth();
		// The finger goes down 10 px from the right edge, moves to 100 and then 250 px from it,
		// and lifts there: a 240 px drag to the left that opens the row's menu.
		for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
				{MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 250}}) {
			touch(list, step[0], width - step[1], y);
		}
		List<String> titles = new ArrayList<>();
		// Child 0 is the row's content; the children after it are the menu items, read as
		// TextViews.
		for (int i = 1; i < row.getChildCount(); i++) {
			titles.add(((TextView) row.getChildAt(i)).getText().toString());
		}
		return titles;
	}

	/** Swipes the row and taps its menu item of that title where it shows. */
	private static void tap(SwipeMenuListView list, int position, int title) throws Exception {
		swipe(list, position);
		ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
		for (int i = 1; i < row.getChildCount(); i++) {
			View item = row.getChildAt(i);
			if (((TextView) item).getText().toString().equals(list.getContext().getString(title))) {
				// x is the item's centre in list coordinates: row left plus item left, less the
				// row's scroll that the open menu leaves, plus half the item's width.
				float x = row.getLeft() + item.getLeft() - row.getScrollX() + item.getWidth() / 2f;
				float y = row.getTop() + row.getHeight() / 2f;
				touch(list, MotionEvent.ACTION_DOWN, x, y);
				// A down and an up at the same point make a tap on the item.
				touch(list, MotionEvent.ACTION_UP, x, y);
			}
		}
	}

	/**
	 * Sends one event with the current uptime to the list, recycles it, and runs one frame so the
	 * list can react before the next event.
	 */
	private static void touch(ListView list, int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		list.dispatchTouchEvent(event);
		event.recycle();
		idle(1);
	}

	/** The list's row whose text view of that id shows the text. */
	private static View row(ListView list, int id, String text) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (text(row, id).equals(text)) {
				return row;
			}
		}
		// A missing row fails the test with the text it looked for.
		throw new AssertionError("no row " + text);
	}

	/** Creates and resumes the activity that the screen started last. */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T started(Activity screen) throws Exception {
		// getNextStartedActivity takes the intent off the queue, so each call builds the next
		// started screen once; with none queued the intent is null and the call throws.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup creates, starts, resumes and shows the activity, so its views are ready when it is
		// returned.
		return (T) Robolectric.buildActivity(type, intent).setup().get();
	}

	private static SwipeMenuListView list(Activity screen) {
		return screen.findViewById(R.id.listView);
	}

	private static AlertDialog alert() throws Exception {
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Unlike Runnable, this lets the steps given to toast throw checked exceptions.
	 */
	private interface Step {
		void run() throws Exception;
	}

	/** The text of the toast that the step shows. */
	private static String toast(Step step) throws Exception {
		// The count taken before the step lets a new toast with the same text as the last one
		// still count as shown.
		int shown = ShadowToast.shownToastCount();
		step.run();
		until(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Runs the main looper a frame at a time (Volley's answers and the layout arrive there). */
	private static void idle(int frames) throws Exception {
		for (int i = 0; i < frames; i++) {
			// Each frame moves the looper's clock 16 ms and runs what falls due; the short sleep
			// gives Volley's worker threads time to post their answers.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(10);
		}
	}

	private static void until(BooleanSupplier done) throws Exception {
		// At most 3000 frames, moving the looper clock 48 s and sleeping at least 30 s, before
		// giving up.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			idle(1);
		}
		// The condition is checked once more, so success on the last frame still passes.
		assertTrue("timed out", done.getAsBoolean());
	}
}
