// Stand-in for wildma IDCardCamera's camera screen (the real one drives the device camera with a card frame): it has
// the device camera app take the photo into a file of its own and answers the caller with RESULT_CODE and the path.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class CameraActivity extends Activity {
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(getCacheDir(), "idcard");
        dir.mkdirs();
        photo = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".idcardcamera", photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && photo.length() > 0) {
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, photo.getPath()));
        }
        finish();
    }
}
