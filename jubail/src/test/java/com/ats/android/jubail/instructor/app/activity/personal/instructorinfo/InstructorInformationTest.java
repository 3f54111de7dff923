package com.ats.android.jubail.instructor.app.activity.personal.instructorinfo;

import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.util.BitmapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The instructor's information (402): the record from the stand-in and a new photo, kept for the main menu too. */
@RunWith(RobolectricTestRunner.class)
public class InstructorInformationTest {

	@Test
	public void showsTheRecordAndANewPhotoThatTheMenuShowsToo() throws Exception {
		ActivityController<MainActivity> main = signInJic("10450", "inst12345");
		InstructorInformation screen = (InstructorInformation) open(tapService(main.get(), 402));
		assertEquals("Ahmed Saleh Alghamdi", text(screen, R.id.textViewInstructorName));
		assertEquals("10450", text(screen, R.id.textViewId));
		assertEquals("Assistant Professor", text(screen, R.id.textViewDegree));

		screen.findViewById(R.id.imageViewPerson).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888)));
		BitmapManager photos = new BitmapManager(screen, "/" + screen.getString(R.string.app_name) + "/images");
		assertEquals(50, photos.getThumbnail("profileImage10450.png").getHeight());
		pickFromGallery(screen);
		assertEquals(50, photos.getThumbnail("profileImage10450.png").getHeight());

		main.pause().resume();
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) main.get().findViewById(R.id.imagePerson)).getDrawable();
		assertEquals(253, shown.getBitmap().getHeight());
	}

	/** Picks a picture from the gallery that its provider cannot resolve to a file: the photo stays as it was. */
	public static void pickFromGallery(Activity screen) {
		screen.findViewById(R.id.imageViewPerson).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
	}

	/** Signs the user in at jic (college 1), in English, and starts the main menu as the sign-in does. */
	public static ActivityController<MainActivity> signInJic(String user, String password) throws Exception {
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		Intent started = signIn(launch(), 1, user, password);
		assertNotNull(started);
		return Robolectric.buildActivity(MainActivity.class, started).setup();
	}

	/** Taps the main menu's row of the service, in whichever section holds it: the screen's intent. */
	public static Intent tapService(MainActivity main, int serviceIndex) {
		for (int slider : new int[] { R.id.linearPersonalSlider, R.id.linearAcademicSlider }) {
			main.findViewById(slider).performClick();
			ListView list = main.findViewById(R.id.list);
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (((EnableServiceEntity) list.getAdapter().getItem(i)).getServiceIndex() == serviceIndex) {
					return tapRow(main, list, i);
				}
			}
		}
		return null;
	}

	/** Taps a row of a list: the intent of the screen it starts. */
	public static Intent tapRow(Activity activity, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the screen of the intent and waits until its progress bar is gone. */
	public static Activity open(Intent intent) throws Exception {
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		View progress = screen.findViewById(R.id.progressBar1);
		idleUntil(() -> progress.getVisibility() == View.GONE, 3000);
		return screen;
	}

	/** The text of a TextView in a screen or a list row. */
	public static String text(Object parent, int id) {
		View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		return ((TextView) view).getText().toString();
	}
}
