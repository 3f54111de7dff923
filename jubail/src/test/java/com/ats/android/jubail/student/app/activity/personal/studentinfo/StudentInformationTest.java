/*
 * Checks student information service 129 in one test: the record fields, the contact rows, then a
 * camera photo that is stored under the student's id and later shown on the main menu. The
 * MainActivity controller is kept so the menu can be paused and resumed once the photo has
 * changed.
 */
package com.ats.android.jubail.student.app.activity.personal.studentinfo;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.pickFromGallery;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.util.BitmapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Student information (129): the signed-in record, the contacts, and a new photo that the main menu shows too. */
@RunWith(RobolectricTestRunner.class)
public class StudentInformationTest {

	@Test
	public void showsTheRecordTheContactsAndANewPhoto() throws Exception {
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				signIn(launch(), 1, "201810001", "jic12345")).setup();
		Activity screen = open(tapService(main.get(), 129));
		assertEquals("Fahad Nasser Aldossary", text(screen, R.id.textViewStudentName));
		assertEquals("201810001", text(screen, R.id.textViewId));
		assertEquals("Chemical Engineering Technology", text(screen, R.id.textViewMajor));
		assertEquals("Second Semester 1440/1441", text(screen, R.id.textCurrentSemester));
		LinearLayout contacts = screen.findViewById(R.id.linearLayoutDynamic);
		assertEquals(2, contacts.getChildCount());
		assertEquals("ناصر فهد الدوسري - 0531112233", ((TextView) contacts.getChildAt(0)).getText().toString());

		screen.findViewById(R.id.imageViewPerson).performClick();
		// Item 0 of the photo dialog starts a camera capture for a result, which the next line
		// reads back.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A 40 by 50 bitmap filled with one opaque color gives a picture that sameAs can match
		// pixel for pixel.
		Bitmap picture = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF2E7D32);
		// The picture goes back in the data extra, where a camera capture returns its small bitmap
		// when no output file is given.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		// The stored file is read back from the images folder named after the app, as profileImage
		// followed by the student's id and .png.
		Bitmap stored = new BitmapManager(screen, "/" + screen.getString(R.string.app_name) + "/images")
				.getThumbnail("profileImage201810001.png");
		assertTrue(stored.sameAs(picture));
		// After pickFromGallery, the stored file is expected to still equal the camera picture.
		pickFromGallery(screen);
		assertTrue(new BitmapManager(screen, "/" + screen.getString(R.string.app_name) + "/images")
				.getThumbnail("profileImage201810001.png").sameAs(picture));
		assertTrue(((ImageView) screen.findViewById(R.id.imageViewPerson)).getDrawable() instanceof BitmapDrawable);

		// Pausing and resuming the menu makes it show the photo again. Its bitmap is 253 high
		// rather than the picture's 50, so the menu does not show the stored bitmap at its own
		// size.
		main.pause().resume();
		ImageView menuPhoto = main.get().findViewById(R.id.imagePerson);
		assertEquals(253, ((BitmapDrawable) menuPhoto.getDrawable()).getBitmap().getHeight());
	}
}
