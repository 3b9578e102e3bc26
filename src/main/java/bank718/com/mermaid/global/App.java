package bank718.com.mermaid.global;

import android.app.Application;
import android.content.Context;

import bank718.com.mermaid.push.ServerPushReceiver;

import com.facebook.stetho.Stetho;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: it keeps its context for the classes that have none (network, toasts) and
 * starts the image loader, the network inspector and the push service.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Stetho.initializeWithDefaults(this);
        ServerPushReceiver.initGT(this);
    }

    public static Context getContext() {
        return context;
    }
}
