/*
 * Checks the camera-or-gallery screen through a receiver on the success action that collects the
 * photo path of each broadcast. A taken photo must yield one path to a decodable image 64 pixels
 * wide, and a gallery pick that comes back cancelled must add no path and leave the screen
 * finishing.
 */
package bank718.com.mermaid.biz.camer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import bank718.com.mermaid.biz.financing.Borrowing;
import bank718.com.mermaid.utils.BroadcastUtil;

import com.velrolin.xinyi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera or gallery: a taken picture comes back as a JPEG path in the broadcast, a cancel sends nothing. */
public class OpenCameraOrGellaryActivityTest extends Borrowing {

    @Test
    public void pictureIsBroadcastAndCancelSendsNothing() {
        // Filled by the receiver, so its size counts the success broadcasts.
        final List<String> paths = new ArrayList<>();
        BroadcastUtil.registerReceiver(context(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                paths.add(intent.getStringExtra("extra_temp_photo_path"));
            }
        }, "com.bazzarstar.apps.ui.photo.SUCCESS");
        // A plain activity is the launcher, so the screens it starts can be followed from it.
        Activity screen = start(Activity.class, new Intent());
        OpenCameraOrGellaryActivity.launchForCrop(screen);
        photo(screen);
        assertEquals(1, paths.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // A bounds-only decode reads the width without loading pixels, which is enough to show the
        // path names a real image.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(0), size);
        assertEquals(64, size.outWidth);

        OpenCameraOrGellaryActivity.launchForCrop(screen);
        OpenCameraOrGellaryActivity gallery = follow(screen, OpenCameraOrGellaryActivity.class);
        click(gallery, R.id.btn_gallery);
        ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick request is answered as cancelled with no data, and the main looper is idled so
        // the screen reacts before the checks.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        // Still one path: the cancel broadcast nothing.
        assertEquals(1, paths.size());
        assertTrue(gallery.isFinishing());
    }
}
