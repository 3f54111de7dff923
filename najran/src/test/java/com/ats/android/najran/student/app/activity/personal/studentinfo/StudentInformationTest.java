/*
 * Covers the student information service (129): the signed-in student's record, the contact rows,
 * and changing the photo through the camera or the gallery. The photo is picked through a two-item
 * dialog; the camera result's bitmap is written under the app-name images folder as profileImage
 * followed by the student number and read back with BitmapManager. A gallery result that cannot be
 * read leaves the stored file and the image in place. The main menu is then paused and resumed,
 * and a new login in the other language opens a fresh menu; both must show the stored photo scaled
 * to 253 pixels high.
 */
package com.ats.android.najran.student.app.activity.personal.studentinfo;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.signIn;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.activity.MainActivity;
import com.ats.android.util.BitmapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Student information (129): the signed-in record, the contacts, and a new photo that the main menu shows too. */
@RunWith(RobolectricTestRunner.class)
public class StudentInformationTest {

	@Test
	public void showsTheRecordTheContactsAndANewPhotoKeptInTheOtherLanguage() throws Exception {
		// The controller is kept, not just its activity, so the same main menu can be paused and
		// resumed later to reload its photo.
		ActivityController<MainActivity> main = signIn("439001234", "najran123");
		Activity screen = openService(main.get(), 129);
		assertEquals("Mohammed Abdullah Alqahtani", text(screen, R.id.textViewStudentName));
		assertEquals("439001234", text(screen, R.id.textViewId));
		assertEquals("Computer Science", text(screen, R.id.textViewMajor));
		assertEquals("Second Semester 1440/1441", text(screen, R.id.textCurrentSemester));
		LinearLayout contacts = (LinearLayout) screen.findViewById(R.id.linearLayoutDynamic);
		// Two contact rows; each reads as name, " - " and phone number.
		assertEquals(2, contacts.getChildCount());
		assertEquals("سعد عبدالله القحطاني - 0557654321", ((TextView) contacts.getChildAt(1)).getText().toString());

		screen.findViewById(R.id.imageViewPerson).performClick();
		// Item 0 of the photo dialog starts the camera, as the next assertion shows; item 1 below
		// starts the gallery.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A solid 40 by 50 bitmap is returned in the "data" extra, where an image-capture result
		// without an output URI carries its thumbnail.
		Bitmap picture = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF2E7D32);
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		// The stored file is read back from the images folder under the app name, using the same
		// name pattern with this student's number.
		Bitmap stored = new BitmapManager(screen, "/" + screen.getString(R.string.app_name) + "/images")
				.getThumbnail("profileImage439001234.png");
		// sameAs compares size, configuration and every pixel, so the stored photo must match
		// exactly.
		assertTrue(stored.sameAs(picture));

		// A picture the gallery's provider cannot resolve to a file leaves the photo as it was.
		screen.findViewById(R.id.imageViewPerson).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		assertTrue(new BitmapManager(screen, "/" + screen.getString(R.string.app_name) + "/images")
				.getThumbnail("profileImage439001234.png").sameAs(picture));
		// The image view still holds a bitmap drawable after the gallery pick fails.
		assertTrue(((ImageView) screen.findViewById(R.id.imageViewPerson)).getDrawable() instanceof BitmapDrawable);

		main.pause().resume();
		ImageView menuPhoto = (ImageView) main.get().findViewById(R.id.imagePerson);
		// The menu shows the photo 253 pixels high, not the 50 it was taken at, so it is scaled
		// when the menu loads it on resume.
		assertEquals(253, ((BitmapDrawable) menuPhoto.getDrawable()).getBitmap().getHeight());

		LoginActivity login = launch();
		// Clearing the queue first means the wait below sees only the activity started by this
		// login.
		shadowOf(login).clearNextStartedActivities();
		// languageMethod(null) switches the app language before signing in again.
		login.languageMethod(null);
		logIn(login, "439001234", "najran123");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity arabic = start(shadowOf(login).getNextStartedActivity());
		menuPhoto = (ImageView) arabic.findViewById(R.id.imagePerson);
		// The new menu in the other language finds the same file, so the photo stays with the
		// student number across the switch.
		assertEquals(253, ((BitmapDrawable) menuPhoto.getDrawable()).getBitmap().getHeight());
	}
}
