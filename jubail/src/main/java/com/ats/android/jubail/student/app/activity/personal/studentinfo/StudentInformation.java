/*
 * Shows the logged-in student's profile from values already held in UserSession, lets the student
 * replace the profile photo, and lists personal contacts fetched from the server. onCreate fills
 * the text views at once, loads any saved photo through BitmapManager, wires a tap on the photo to
 * a camera-or-gallery dialog, and then starts the contacts request with the progress bar showing.
 * A camera or gallery result comes back through onActivityResult. It is saved under the session's
 * photo name and read back as a thumbnail, so in both paths the image on screen comes from
 * storage. ContactHandlerListener hides the progress bar and appends one row per contact.
 */
package com.ats.android.jubail.student.app.activity.personal.studentinfo;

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

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.jubail.student.app.entity.personal.ContactsEntity;
import com.ats.android.jubail.student.app.util.Util;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.util.BitmapManager;

import java.util.List;

/**
 * Depends on the BaseFragmentActivity layout providing Fragment_Container and progressBar1, which
 * onCreate looks up right after super.onCreate.
 */
public class StudentInformation extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private LinearLayout linearLayoutDynamic;
    /**
     * Session store that supplies the student details, semester descriptions, language code, user
     * id and photo file name; it is created first in onCreate because every later step reads from
     * it.
     */
    private UserSession userPref;
    private ImageView imageViewPerson;
    private TextView textViewStudentName,textViewStudentNumber,textViewNameAr,textViewId,textViewMajor,textViewDegree,textViewStatus,textViewMobile,textViewEmail,
    textViewCampus,textViewFaculty,textRegSemester,textCurrentSemester;
    /**
     * Reads and writes the profile photo under the folder held in path; the same instance serves
     * the first load and both picture results.
     */
    private BitmapManager bitmapManager;
    private String path;
    /**
     * Request codes that onActivityResult uses to tell the camera result from the gallery result.
     */
    private static final int  IMAGE_CAPTURE= 2;
    private static final int IMAGE_PICK = 1;
    /**
     * Dialog labels from a string array resource; the dialog handler treats position 0 as camera
     * and position 1 as gallery, so the array order must match.
     */
    CharSequence[] photoTypes = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref= new UserSession(this);
        frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
        // The student layout is placed inside the shared container, so the findViewById calls
        // below only find their views after this inflate and addView.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.student_information_layout, null));

        // initializing..
        imageViewPerson=(ImageView) findViewById(R.id.imageViewPerson);
        textViewStudentName=(TextView) findViewById(R.id.textViewStudentName);
        textViewStudentNumber=(TextView) findViewById(R.id.textViewStudentNumber);
        textViewNameAr=(TextView) findViewById(R.id.textViewNameAr);
        textViewId=(TextView) findViewById(R.id.textViewId);
        textViewMajor=(TextView) findViewById(R.id.textViewMajor);
        textViewDegree=(TextView) findViewById(R.id.textViewDegree);
        textViewStatus=(TextView) findViewById(R.id.textViewStatus);
        textViewMobile=(TextView) findViewById(R.id.textViewMobile);
        textViewEmail=(TextView) findViewById(R.id.textViewEmail);
        textViewCampus=(TextView) findViewById(R.id.textViewCampus);
        textViewFaculty=(TextView) findViewById(R.id.textViewFaculty);
        textRegSemester=(TextView) findViewById(R.id.textRegSemester);
        textCurrentSemester=(TextView) findViewById(R.id.textCurrentSemester);
        linearLayoutDynamic=(LinearLayout) findViewById(R.id.linearLayoutDynamic);

        // assigning student information values.
        StudentDetailsEntity studentDetailsEntity=userPref.retrieveStudentDetails();
        // With language code 1 the actor name goes into both name fields; any other code puts the
        // English name into both.
        if(userPref.retrieveAppLang() == 1){
            textViewStudentName.setText(studentDetailsEntity.getActorName());
            textViewNameAr.setText(studentDetailsEntity.getActorName());
        }else{
            textViewStudentName.setText(studentDetailsEntity.getActorNameEn());
            textViewNameAr.setText(studentDetailsEntity.getActorNameEn());
        }
        textViewStudentNumber.setText(studentDetailsEntity.getUsername());
        textViewId.setText(studentDetailsEntity.getUsername());
        textViewMajor.setText(studentDetailsEntity.getMajorName());
        textViewEmail.setText(studentDetailsEntity.getEmail());
        textViewCampus.setText(studentDetailsEntity.getCampusName());
        textViewFaculty.setText(studentDetailsEntity.getFacultyName());
        // Semester descriptions come from a separate session entity, not from
        // studentDetailsEntity.
        textRegSemester.setText(userPref.retrieveSemesterEntity().getRegSemesterDesc());
        textCurrentSemester.setText(userPref.retrieveSemesterEntity().getCurrentSemesterDesc());
        textViewDegree.setText(studentDetailsEntity.getDegreeCodeDesc());
        textViewStatus.setText(studentDetailsEntity.getStatusDesc());
        textViewMobile.setText(studentDetailsEntity.getMobile());

        // getting Enable service object
        EnableServiceEntity enableEntity=(EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        // Callers must supply the ENABLE_ENITIY extra as a serializable EnableServiceEntity, which
        // initViews receives; the progress bar shown next stays visible until the contacts request
        // answers.
        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);

        // getting image from local storage
        this.path="/"+getString(R.string.app_name)+"/images";
        this.bitmapManager= new BitmapManager(StudentInformation.this,path);
        // A null thumbnail means no photo has been saved yet, and the image view keeps whatever
        // the layout gives it.
        Bitmap bitmap=bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
        if(bitmap != null){
            Bitmap croppedBitmap=Util.getCroppedBitmap(bitmap,imageViewPerson);
            Util.observeImage(imageViewPerson,croppedBitmap);
        }

        photoTypes = getResources().getStringArray(R.array.pivture_type_array);

        // onclick images that will be called a dailog that hold the type,
        // then from the selected type, it will decide whether the image should be taken from the gallery or the camera.
        imageViewPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // creating the dialog and showing it.
                AlertDialog.Builder builder = new AlertDialog.Builder(StudentInformation.this);
                builder.setTitle(getResources().getString(R.string.choose_type));
                builder.setItems(photoTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped item in photoTypes.
                        switch (which) {
                            case 0://take photo type

                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Without an output URI the camera returns only a small bitmap in
                                // the result's "data" extra, which imageFromCamera reads.
                                startActivityForResult(intent, IMAGE_CAPTURE);

                                break;
                            case 1://choose from gallery type

                                Intent intent2 = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent2.setType("image/*");
                                // The chooser lets the user pick which gallery app answers; the
                                // result still arrives under IMAGE_PICK.
                                startActivityForResult(Intent.createChooser(intent2,getResources().getString(R.string.choose_picture)), IMAGE_PICK);

                                break;
                        }
                    }
                });

                builder.show();
            }
        });

        // request to get personal contacts.
        ApiHandler.getInstance(StudentInformation.this).getContacts(userPref.retrieveUserId(), new ContactHandlerListener());
    }

    // handling onActivity result when the user take a picture from camera or take it from the gallery.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored, so the current photo stays unchanged; for both handled
        // codes a non-null data intent is expected.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case IMAGE_PICK:
                    imageFromGallery(resultCode,data);
                    break;
                case IMAGE_CAPTURE:
                    imageFromCamera(resultCode,data);
                    break;
            }
        }
    }

    private void imageFromCamera(int resultCode,Intent data) {

        // Saves the returned bitmap under the session photo name, replacing the previous file,
        // then reloads it as a thumbnail so the displayed image matches what was stored.
        Bitmap mImageBitmap = (Bitmap) data.getExtras().get("data");
        bitmapManager.saveImageToExternalStorage(mImageBitmap,userPref.retrievePersonalPhotoName());
        Bitmap bitmap=bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
        if(bitmap != null){
            Bitmap croppedBitmap=Util.getCroppedBitmap(bitmap,imageViewPerson);
            Util.observeImage(imageViewPerson,croppedBitmap);
        }
    }

    /**
     * Resolves the picked content URI to a file path through the MediaStore DATA column, decodes
     * that file at reduced size and stores it as the profile photo.
     */
    private void imageFromGallery(int resultCode,Intent data) {

        // Let's read picked image data - its URI
        Uri pickedImage = data.getData();
        // Let's read picked image path using content resolver
        String[] filePath = { MediaStore.Images.Media.DATA };
        // A null cursor, a missing DATA column or an empty result ends the method and keeps the
        // current photo.
        Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
        if (cursor == null) {
            return;
        }
        int columnIndex = cursor.getColumnIndex(filePath[0]);
        if (columnIndex < 0 || !cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String imagePath = cursor.getString(columnIndex);
        // The cursor is closed before decoding because only the path string is needed from it.
        cursor.close();

        // Get the image bitmap
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The sample size halves the picture while both sides stay at least the screen width, so
        // ARGB_8888 at 4 bytes per pixel is not spent on the full resolution.
        opt.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels; on a
        // decode error both are -1, the loop below does not run and inSampleSize stays 1.
        BitmapFactory.decodeFile(imagePath, opt);
        int target = getResources().getDisplayMetrics().widthPixels;
        opt.inSampleSize = 1;
        // Example: a 4000x3000 picture on a 1080-pixel-wide screen. 4000/2=2000 and 3000/2=1500
        // are both at least 1080, so inSampleSize becomes 2. Next, 4000/4=1000 is below 1080, so
        // the loop stops and the picture decodes at about 2000x1500. The loop only ever yields
        // powers of two.
        while (opt.outWidth / (opt.inSampleSize * 2) >= target && opt.outHeight / (opt.inSampleSize * 2) >= target) {
            opt.inSampleSize *= 2;
        }
        opt.inJustDecodeBounds = false;
        // The second pass decodes the pixels with the chosen sample size; bm is null if the file
        // cannot be decoded.
        Bitmap bm = BitmapFactory.decodeFile(imagePath, opt);

        // As in the camera path, the stored file, not bm, is what gets displayed.
        bitmapManager.saveImageToExternalStorage(bm,userPref.retrievePersonalPhotoName());
        Bitmap bitmap=bitmapManager.getThumbnail(userPref.retrievePersonalPhotoName());
        if(bitmap != null){
            Bitmap croppedBitmap=Util.getCroppedBitmap(bitmap,imageViewPerson);
            Util.observeImage(imageViewPerson,croppedBitmap);
        }

    }

    /**
     * Receives the contact list for the user id sent in onCreate and turns each entry into one
     * text row.
     */
    private class ContactHandlerListener implements ApiHandlerListener<List<ContactsEntity>> {
        @Override
        public void onSuccess(List<ContactsEntity> response) {
            // Hidden first, so the bar disappears even when the list is empty and no rows are
            // added.
            progressBar1.setVisibility(View.GONE);

            // creating layout params
            LinearLayout.LayoutParams lparams=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, Util.dpToPx(StudentInformation.this, 30));
            // One params object, full width and 30 dp tall, is shared by every row.
            lparams.setMargins(0,0,0,0);

            // looping over all the response and add them to the dynamic layout.
            for(ContactsEntity entity:response){
                TextView tv=new TextView(StudentInformation.this);
                tv.setLayoutParams(lparams);
                tv.setPadding(40, 0, 40, 0);
                // checks the language and set the gravity of th text view.
                if(userPref.retrieveAppLang() == 1){
                    tv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }else{
                    tv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
                // Color, size and bordered background are the same for every row; only the text
                // and the gravity vary.
                tv.setTextColor(getResources().getColor(R.color.green_field));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.customborder));
                // Each row reads as name then phone, e.g. name "A" and phone "123" give "A - 123".
                tv.setText(entity.getContName()+" - "+entity.getContPhone());
                linearLayoutDynamic.addView(tv);

            }
        }

        @Override
        public void onFail(Exception ex) {
            // A failed request leaves the contacts area empty and shows the exception message as a
            // toast.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }
}
