package bank718.com.mermaid.biz.camer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import bank718.com.mermaid.utils.BroadcastUtil;
import bank718.com.mermaid.utils.ToastUtil;

import com.velrolin.xinyi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the system camera or picks one from the gallery, scales it down and writes
 * it as a temporary JPEG in the cache dir. The path goes out as the local broadcast
 * ACTION_PHOTO_SUCCESS with the extra EXTRA_TEMP_PHOTO_PATH; a cancelled pick sends nothing.
 */
public class OpenCameraOrGellaryActivity extends Activity implements View.OnClickListener {

    public static final String ACTION_PHOTO_SUCCESS = "com.bazzarstar.apps.ui.photo.SUCCESS";
    public static final String EXTRA_TEMP_PHOTO_PATH = "extra_temp_photo_path";

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /** The longer side of the written picture is brought down to about this many pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * The caller learns of the picture only through the broadcast, so a plain start is enough.
     */
    public static void launchForCrop(Activity activity) {
        activity.startActivity(new Intent(activity, OpenCameraOrGellaryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_camera_or_gellary);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int requestCode;
        if (v.getId() == R.id.btn_camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getCameraFile()));
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            requestCode = REQUEST_GALLERY;
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast(this, "无法打开相机或相册");
            finish();
        }
    }

    /**
     * The camera writes here; the name is fixed so that it survives a recreation of this screen.
     */
    private File getCameraFile() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(dir, "camera_source.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            File source = null;
            if (requestCode == REQUEST_CAMERA) {
                source = getCameraFile();
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                source = copyToCache(data.getData());
            }
            String path = source == null ? null : scaleToTempJpeg(source);
            if (path != null) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_TEMP_PHOTO_PATH, path);
                BroadcastUtil.sendBroadcast(this, intent, ACTION_PHOTO_SUCCESS);
            } else {
                ToastUtil.showShortToast(this, "图片读取失败");
            }
        }
        finish();
    }

    /**
     * Copies the picked content into the cache dir, as it has to be read twice to decode it
     * scaled down.
     */
    private File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "gallery_source");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decodes the picture with a power-of-two inSampleSize that brings its longer side to
     * MAX_SIDE or under, and writes it as a new JPEG in the cache dir.
     *
     * @return the JPEG's path, or null if the file is not a picture or cannot be written
     */
    private String scaleToTempJpeg(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        OutputStream out = null;
        try {
            File file = File.createTempFile("photo_", ".jpg", getCacheDir());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            try {
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }
    }
}
