/*
 * Shows the logged-in student's profile from the stored session, a locally stored profile photo,
 * and a list of contacts fetched from the server. onCreate inflates the screen into the base
 * activity's container and fills the labels from UserSession. It then loads the saved thumbnail
 * through BitmapManager and sends the contacts request, whose listener hides the progress bar and
 * adds one text row per contact. Tapping the photo offers camera or gallery, and onActivityResult
 * routes the result by request code to imageFromCamera or imageFromGallery. Both save the new
 * bitmap under the session's photo name, then read the thumbnail back from that same store to
 * display it.
 */
package com.ats.android.najran.student.app.activity.personal.studentinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.najran.student.app.entity.personal.ContactsEntity;
import com.ats.android.najran.student.app.util.Util;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.util.BitmapManager;

import java.util.List;

public class StudentInformation extends BaseFragmentActivity {

    // Views
    private ImageView imageViewPerson;

    //Labels
    private TextView textViewStudentName, textViewStudentNumber, textViewNameAr, textViewId, textViewMajor,
                     textViewDegree, textViewStatus, textViewMobile, textViewEmail, textViewCampus,
                     textViewFaculty, textRegSemester, textCurrentSemester;

    // Layouts
    private LinearLayout linearLayoutDynamic;
    /**
     * Container from the base activity layout; this screen's own layout is inflated into it in
     * onCreate.
     */
    private FrameLayout frameLayout;

    /**
     * Made visible in onCreate before the contacts request, and hidden again by either
     * ContactHandlerListener callback.
     */
    private ProgressBar progressBar1;

    /**
     * Created with the "/<app name>/images" path. It is used both to write a newly chosen photo
     * and to read the thumbnail back, so both go to the same place.
     */
    private BitmapManager bitmapManager;
    private String path;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * gallery results from camera results.
     */
    private static final int IMAGE_PICK = 1;
    private static final int IMAGE_CAPTURE = 2;

    private UserSession userPref;

    /**
     * Dialog item labels loaded from a string array. The click handler treats index 0 as camera
     * and index 1 as gallery, so the array order must follow that.
     */
    CharSequence[] photoTypes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first so that Fragment_Container and progressBar1 exist when
        // they are looked up below.
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) this.findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) this.findViewById(R.id.progressBar1);

        // Adding the inflated layout to the frame before the findViewById calls below is what lets
        // those ids resolve on this activity.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.student_information_layout, null));

        // Image View
        imageViewPerson = (ImageView) findViewById(R.id.imageViewPerson);

        // Labels
        textViewStudentName     = (TextView) findViewById(R.id.textViewStudentName);
        textViewStudentNumber   = (TextView) findViewById(R.id.textViewStudentNumber);
        textViewNameAr          = (TextView) findViewById(R.id.textViewNameAr);
        textViewId              = (TextView) findViewById(R.id.textViewId);
        textViewMajor           = (TextView) findViewById(R.id.textViewMajor);
        textViewDegree          = (TextView) findViewById(R.id.textViewDegree);
        textViewStatus          = (TextView) findViewById(R.id.textViewStatus);
        textViewMobile          = (TextView) findViewById(R.id.textViewMobile);
        textViewEmail           = (TextView) findViewById(R.id.textViewEmail);
        textViewCampus          = (TextView) findViewById(R.id.textViewCampus);
        textViewFaculty         = (TextView) findViewById(R.id.textViewFaculty);
        textRegSemester         = (TextView) findViewById(R.id.textRegSemester);
        textCurrentSemester     = (TextView) findViewById(R.id.textCurrentSemester);

        // Layouts
        linearLayoutDynamic = (LinearLayout) findViewById(R.id.linearLayoutDynamic);

        // Set Person Information from Session
        StudentDetailsEntity studentDetailsEntity = userPref.retrieveStudentDetails();

        // A language value of 1 puts getActorName in both name labels; any other value puts
        // getActorNameEn in both.
        if(userPref.retrieveAppLang() == 1) {
            textViewStudentName.setText(studentDetailsEntity.getActorName());
            textViewNameAr.setText(studentDetailsEntity.getActorName());
        } else {
            textViewStudentName.setText(studentDetailsEntity.getActorNameEn());
            textViewNameAr.setText(studentDetailsEntity.getActorNameEn());
        }

        // The username fills both the student number label and the id label.
        textViewStudentNumber.setText(studentDetailsEntity.getUsername());
        textViewId.setText(studentDetailsEntity.getUsername());
        textViewMajor.setText(studentDetailsEntity.getMajorName());
        textViewEmail.setText(studentDetailsEntity.getEmail());
        textViewCampus.setText(studentDetailsEntity.getCampusName());
        textViewFaculty.setText(studentDetailsEntity.getFacultyName());
        // The semester texts come from a separate session entity, which is retrieved once for each
        // label.
        textRegSemester.setText(userPref.retrieveSemesterEntity().getRegSemesterDesc());
        textCurrentSemester.setText(userPref.retrieveSemesterEntity().getCurrentSemesterDesc());
        textViewDegree.setText(studentDetailsEntity.getDegreeCodeDesc());
        textViewStatus.setText(studentDetailsEntity.getStatusDesc());
        textViewMobile.setText(studentDetailsEntity.getMobile());

        // Get Object from intent
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras()
                .getSerializable("ENABLE_ENITIY");
        // Initialize Views
        initViews(enableEntity);

        // Stays visible until the contacts request started at the end of onCreate reports back.
        progressBar1.setVisibility(View.VISIBLE);
        // Init Bitmap Manager with image path
        path = "/"+getString(R.string.app_name)+"/images";
        // The photo-saving methods below use this same manager, so the file read here is the one
        // they overwrite.
        bitmapManager = new BitmapManager(this, path);

        // Get Images from SDCARD
        Bitmap bitmap = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
        // When no photo has been stored, the thumbnail is null and the image view keeps whatever
        // the layout gives it.
        if (bitmap != null) {
            // Cropped
            bitmap = Util.getCroppedBitmap(bitmap, imageViewPerson);
            // display
            Util.observeImage(imageViewPerson, bitmap);
        }

        // Get Array of Types
        photoTypes = getResources().getStringArray(R.array.pivture_type_array);

        // Each tap builds and shows a new chooser dialog listing photoTypes.
        imageViewPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(StudentInformation.this);
                builder.setTitle(getResources().getString(R.string.choose_type));
                builder.setItems(photoTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position of the tapped label in photoTypes. Positions other
                        // than 0 and 1 do nothing.
                        switch (which) {
                            case 0:
                                // Get Image by camera
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // No output location is given, so the camera app returns only a
                                // small bitmap in the "data" extra, which imageFromCamera reads.
                                startActivityForResult(intent, IMAGE_CAPTURE);
                                break;

                            case 1:
                                Intent photoPickerIntent = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // Restricts the pick to image MIME types. The pick intent is then
                                // wrapped in a system chooser titled with the choose_picture
                                // string.
                                photoPickerIntent.setType("image/*");
                                startActivityForResult(Intent.createChooser(photoPickerIntent,
                                        getResources().getString(R.string.choose_picture)), IMAGE_PICK);
                                break;
                        }
                    }
                });
                builder.show();
            }
        });

        // Sent last in onCreate. Its result arrives on ContactHandlerListener, which fills
        // linearLayoutDynamic.
        ApiHandler.getInstance(this).getContacts(userPref.retrieveUserId(), new ContactHandlerListener());

    }

    /**
     * Turns the contacts response into rows in linearLayoutDynamic, and hides the progress bar
     * whether the call succeeds or fails.
     */
    private class ContactHandlerListener implements ApiHandlerListener<List<ContactsEntity>> {

        @Override
        public void onSuccess(List<ContactsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // A single params object is shared by every row: full width and a fixed height of 30dp
            // converted to pixels.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(StudentInformation.this, 30));
            lparams.setMargins(0, 0, 0, 0);
            for (ContactsEntity contactsEntity: response) {
                // Create Label to show on the page
                TextView tv = new TextView(StudentInformation.this);
                tv.setLayoutParams(lparams);
                // The padding values are raw pixels, not dp, so the visual inset varies with
                // screen density.
                tv.setPadding(40, 0, 40, 0);
                // Language 1 aligns text to the start edge; any other value aligns it to the end
                // edge. Both keep it vertically centred.
                if(userPref.retrieveAppLang() == 1) {
                    tv.setGravity(Gravity.START | Gravity.CENTER);
                } else {
                    tv.setGravity(Gravity.END | Gravity.CENTER);
                }
                tv.setTextColor(getResources().getColor(R.color.green_field));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.customborder));

                // Add Name to the label
                tv.setText(contactsEntity.getContName() + " - " + contactsEntity.getContPhone());
                // Rows are appended in response order after any rows already there. An empty list
                // leaves the area unchanged apart from hiding the progress bar.
                linearLayoutDynamic.addView(tv);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message is shown as a toast, and no rows are added.
            showToast(ex.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored. A request code other than the two constants
        // matches no case and is also ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IMAGE_PICK:
                    imageFromGallery(resultCode, data);
                    break;
                case IMAGE_CAPTURE:
                    imageFromCamera(resultCode, data);
                    break;
            }
        }
    }

    /**
     * Saves the camera bitmap, then shows it by reading the stored thumbnail back and cropping it
     * to the image view, the same path used in onCreate.
     */
    private void imageFromCamera(int resultCode, Intent data) {
        // Reads the small bitmap that the camera app returns in the "data" extra. The result
        // intent is expected to carry extras.
        Bitmap photo = (Bitmap) data.getExtras().get("data");

        // Save Image into SD_CARD
        bitmapManager.saveImageToExternalStorage(photo, userPref.retrievePersonalPhotoName());

        // Get Images from SDCARD
        Bitmap bitmap = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
        if (bitmap != null) {
            // Cropped
            bitmap = Util.getCroppedBitmap(bitmap, imageViewPerson);
            // display
            Util.observeImage(imageViewPerson, bitmap);
        }
    }

    /**
     * Resolves the picked content URI to a file path, decodes a downsampled bitmap from that file,
     * saves it and then displays the stored thumbnail.
     */
    private void imageFromGallery(int resultCode, Intent data) {
        Uri selectedImage = data.getData();

        // Asks the content resolver for the file-path column of the chosen image.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Get the cursor
        Cursor cursor = getContentResolver().query(selectedImage,  filePathColumn, null, null, null);
        // If the query gives no cursor, the method returns and the current photo stays unchanged.
        if (cursor == null) {
            return;
        }

        String filePath;
        try {
            // The index is negative when the column is missing, and moveToFirst fails on an empty
            // result. Either case returns early, and the finally block still closes the cursor.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Move to first row
            if (columnIndex < 0 || !cursor.moveToFirst()) {
                return;
            }

            filePath = cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }

        // Set the Options
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The sample size halves the picture while both sides stay at least the screen width, so
        // 4 bytes per pixel are not spent on the full resolution.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
        // returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int target = getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        // For example, a 4000x3000 photo on a screen 1080 pixels wide: at size 1, 2000 and 1500
        // are both at least 1080, so the size becomes 2. At 2, 1000 is below 1080, so the loop
        // stops and the image decodes at about 2000x1500.
        while (options.outWidth / (options.inSampleSize * 2) >= target && options.outHeight / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        // Switched off so that the second decode returns real pixels.
        options.inJustDecodeBounds = false;

        // Get the bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        // Save Image into SD_CARD
        bitmapManager.saveImageToExternalStorage(bitmap, userPref.retrievePersonalPhotoName());

        // Get Images from SDCARD
        Bitmap bitmap2 = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
        // The thumbnail is read back from storage instead of using the decoded bitmap directly, so
        // the gallery path displays exactly what the camera path and onCreate would show.
        if (bitmap2 != null) {
            // Cropped
            bitmap2 = Util.getCroppedBitmap(bitmap2, imageViewPerson);
            // display
            Util.observeImage(imageViewPerson, bitmap2);
        }
    }
}
