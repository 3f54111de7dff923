/*
 * Shows the signed-in instructor's profile and lets them replace their profile photo. onCreate
 * adds the page to the container, starts an asynchronous profile request, and shows any stored
 * photo at once. InstructorInfoHandlerlistener later fills the text views and hides the progress
 * bar. Tapping the photo opens a dialog that starts the camera or a gallery picker, and
 * onActivityResult sends a successful result to imageFromCamera or imageFromGallery. Both save the
 * new bitmap under the session's photo name, then reload it through the same thumbnail, crop and
 * display steps used at startup, so the view shows what was stored.
 */
package com.ats.android.jubail.instructor.app.activity.personal.instructorinfo;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.instructor.app.entity.instructorinfo.InstructorInfoEntity;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.Util;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiInstructorHandler;
import com.ats.android.util.BitmapManager;

public class InstructorInformation extends BaseFragmentActivity {

    private UserSession userPref;

    private TextView textViewInstructorName, textViewInstructorNumber, textViewId, textViewGender, textViewDegree, textViewNationality, textViewMobile, textViewEmail, textViewDepartment, textViewFaculty, textViewName;
    private ImageView imageViewPerson;

    private FrameLayout frameLayout;

    private BitmapManager bitmapManager;

    /**
     * Filled in onCreate from a string array; positions 0 and 1 choose camera and gallery in the
     * dialog handler, so the array order must match those cases.
     */
    CharSequence[] photoTypes = null;
    private ProgressBar progressBar1;

    /**
     * Built in onCreate from the app name and passed to BitmapManager; every later save and
     * thumbnail read goes through that one manager.
     */
    private String path;

    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult; they
     * only need to differ from each other.
     */
    private static final int IMAGE_CAPTURE = 2;
    private static final int IMAGE_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        // The container and progress bar are looked up before the page layout is added, while the
        // lookups after the inflate reach views of instructor_information_layout once it sits in
        // the container.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.instructor_information_layout, null));

        imageViewPerson = (ImageView) findViewById(R.id.imageViewPerson);
        textViewName = (TextView) findViewById(R.id.textViewName);
        textViewInstructorNumber = (TextView) findViewById(R.id.textViewInstructorNumber);
        textViewInstructorName = (TextView) findViewById(R.id.textViewInstructorName);
        textViewId = (TextView) findViewById(R.id.textViewId);
        textViewGender = (TextView) findViewById(R.id.textViewGender);
        textViewDegree = (TextView) findViewById(R.id.textViewDegree);
        textViewNationality = (TextView) findViewById(R.id.textViewNationality);
        textViewMobile = (TextView) findViewById(R.id.textViewMobile);
        textViewEmail = (TextView) findViewById(R.id.textViewEmail);
        textViewDepartment = (TextView) findViewById(R.id.textViewDepartment);
        textViewFaculty = (TextView) findViewById(R.id.textViewFaculty);


        // Callers must start this activity with extras holding an EnableServiceEntity under
        // "ENABLE_ENITIY"; without any extras getExtras() returns null and this line fails.
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Shown before the request starts and hidden in both onSuccess and onFail, so every
        // finished request clears it.
        progressBar1.setVisibility(View.VISIBLE);

        // The language number is turned into a string with "" + ...; the response arrives later in
        // InstructorInfoHandlerlistener, not in this method.
        ApiInstructorHandler.getInstance(this).instructorInfo(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new InstructorInfoHandlerlistener());

        path = "/" + getString(R.string.app_name) + "/images";
        bitmapManager = new BitmapManager(this, path);

        // A previously saved photo is shown straight away, apart from the profile request; if no
        // thumbnail exists for the session's photo name, the view is left unchanged.
        Bitmap bitmap = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());

        if (bitmap != null) {
            bitmap = Util.getCroppedBitmap(bitmap, imageViewPerson);

            Util.observeImage(imageViewPerson, bitmap);
        }

        photoTypes = getResources().getStringArray(R.array.pivture_type_array);

        imageViewPerson.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(InstructorInformation.this);
                builder.setTitle(getResources().getString(R.string.choose_type));

                builder.setItems(photoTypes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index in photoTypes: 0 asks a camera app for a
                        // picture, 1 opens a chooser over the media store images, and any further
                        // entry does nothing.
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent, IMAGE_CAPTURE);

                                break;

                            case 1:
                                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                pickIntent.setType("image/*");
                                startActivityForResult(
                                        Intent.createChooser(pickIntent, getResources().getString(R.string.choose_picture)),
                                        IMAGE_PICK);

                                break;

                            default:
                                break;
                        }
                    }

                });

                builder.show();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the stored photo and the view stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case IMAGE_PICK:
                    imageFromGallery(resultCode, data);
                    break;

                case IMAGE_CAPTURE:
                    imageFromCamera(resultCode, data);
                    break;

                default:

                    break;
            }
        }
    }

    /**
     * Reads the "data" extra, which the capture intent returns as a small Bitmap because no output
     * location was given. It saves that under the session's photo name, then reloads the saved
     * thumbnail so the view matches what was stored.
     */
    private void imageFromCamera(int resultCode, Intent data) {
        Bitmap photo = (Bitmap) data.getExtras().get("data");

        bitmapManager.saveImageToExternalStorage(photo, userPref.retrievePersonalPhotoName());

        Bitmap bitmap = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());

        if (bitmap != null) {
            bitmap = Util.getCroppedBitmap(bitmap, imageViewPerson);

            Util.observeImage(imageViewPerson, bitmap);
        }
    }

    /**
     * Turns the picked content URI into a file path through the media DATA column. It then decodes
     * that file halved while both sides stay at least the screen width, with 4 bytes per pixel.
     */
    private void imageFromGallery(int resultCode, Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Resolves the content URI to a file path through the DATA column; a null cursor, a
        // missing column or an empty result ends the method without touching the stored photo.
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor == null) {
            return;
        }
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        if (columnIndex < 0 || !cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight, so the
        // sample size can be chosen before any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int target = getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        // Example: a 4000x3000 file on a 1080-pixel-wide screen gives 2000 and 1500 at size 1,
        // both at least 1080, so the size becomes 2. At size 2 the width check gives 1000, below
        // 1080, so the loop stops and the decode yields 2000x1500. An image whose shorter side is
        // under twice the screen width keeps size 1.
        while (options.outWidth / (options.inSampleSize * 2) >= target && options.outHeight / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        // Turned back off so the second decode returns real pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // The decoded bitmap is only used for saving; the view is refreshed from the thumbnail
        // read back from storage, as in imageFromCamera.
        bitmapManager.saveImageToExternalStorage(bitmap, userPref.retrievePersonalPhotoName());

        bitmap = bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());

        if (bitmap != null) {
            bitmap = Util.getCroppedBitmap(bitmap, imageViewPerson);

            Util.observeImage(imageViewPerson, bitmap);
        }
    }

    /**
     * Receives the profile request's result; both callbacks hide the progress bar that onCreate
     * showed.
     */
    private class InstructorInfoHandlerlistener implements ApiHandlerListener<InstructorInfoEntity> {

        @Override
        public void onSuccess(InstructorInfoEntity response) {

            progressBar1.setVisibility(View.GONE);

            // Language 1 shows getStaffNameAr, and any other value shows getStaffNameEn, in both
            // the header name view and the detail name view.
            if ((userPref.retrieveAppLang() == 1)) {
                textViewName.setText(response.getStaffNameAr());
                textViewInstructorName.setText(response.getStaffNameAr());
            } else {
                textViewName.setText(response.getStaffNameEn());
                textViewInstructorName.setText(response.getStaffNameEn());
            }

            String strTemp = "";

            // A null staff number or the literal text "null" becomes an empty string, and the same
            // value goes to both number fields.
            if ((response.getStaffNo() != null) && !(response.getStaffNo().equals("null"))) {
                strTemp = response.getStaffNo();
            }

            textViewInstructorNumber.setText(strTemp);
            textViewId.setText(strTemp);

            textViewGender.setText(response.getGender());
            textViewEmail.setText(response.getEmail());
            textViewDepartment.setText(response.getDept());
            textViewFaculty.setText(response.getFaculty());
            textViewDegree.setText(response.getRank());
            textViewNationality.setText(response.getNationality());
            textViewMobile.setText(response.getMobile());
        }

        @Override
        public void onFail(Exception ex) {
            // The exception message is shown as a toast, and the profile fields keep their layout
            // text.
            showToast(ex.getMessage());
            progressBar1.setVisibility(View.GONE);
        }
    }

}
