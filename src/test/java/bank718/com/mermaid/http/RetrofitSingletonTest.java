/*
 * Checks the Retrofit client that RetrofitSingleton builds, against TestBackend, which records
 * each update check it receives. homeUpdateCheck opens MainActivity and polls that record until
 * its checks counter passes the value read before. It therefore returns the check made by this
 * start, not an older one. The tests cover the device query and the token the client adds, a
 * String reply read raw while other types go through Gson, and a reply served from cache with no
 * network.
 */
package bank718.com.mermaid.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import bank718.com.mermaid.AppTest;
import bank718.com.mermaid.TestBackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrolin.xinyi.MainActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The requests the app sends: device query and login header; String replies before Gson. */
public class RetrofitSingletonTest extends AppTest {

    /** A reply read as text. */
    interface RawUpdate {
        /**
         * A String return type on the update path, so the body arrives as untouched text.
         */
        @GET("api/app/update")
        Call<String> checkUpdate();
    }

    /** The query and login token of the last update check, as the stand-in saw them. */
    private static JsonObject lastUpdateCheck() {
        // Each call fetches the record afresh, so it reflects the latest check.
        return new Gson().fromJson(TestBackend.call("GET", "backoffice/lastUpdateCheck"), JsonObject.class);
    }

    /** Opens the home tab and waits for its update check; gives the stand-in's record of it. */
    private static JsonObject homeUpdateCheck() {
        // A missing checks field counts as 0, so the very first check still moves past it.
        final int before = lastUpdateCheck().has("checks") ? lastUpdateCheck().get("checks").getAsInt() : 0;
        start(MainActivity.class);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                JsonObject check = lastUpdateCheck();
                return check.has("checks") && check.get("checks").getAsInt() > before;
            }
        });
        return lastUpdateCheck();
    }

    @Test
    public void everyRequestNamesTheDeviceAndABearerTokenGoesOnlyWithAStoredLogin() {
        JsonObject out = homeUpdateCheck();
        assertEquals(Build.DEVICE, out.getAsJsonObject("query").get("equipmentType").getAsString());
        assertEquals("Android", out.getAsJsonObject("query").get("os").getAsString());
        // With no stored login, the record has no token at all or a JSON null one.
        assertTrue(!out.has("token") || out.get("token").isJsonNull());

        // After login, the next check carries the stored token.
        String token = loggedIn("13900000007", "abc123456", null, null).get("token").getAsString();
        assertEquals(token, homeUpdateCheck().get("token").getAsString());
    }

    @Test
    public void aStringMethodGetsTheRawTextWhileOtherTypesGoThroughGson() throws IOException {
        String raw = RetrofitSingleton.getRetrofit(context()).create(RawUpdate.class).checkUpdate().execute().body();
        assertEquals("{\"status\":0,\"msg\":\"成功\",\"data\":{\"versionCode\":\"20\",\"downloadUrl\":\"http://www.lender.example/download/xinyi.apk\"}}", raw);
        // The same reply through the service's typed method, parsed into data.versionCode.
        assertEquals("20", RetrofitSingleton.getService(context()).checkUpdate().execute().body().data.versionCode);
    }

    @Test
    public void offlineARequestIsAnsweredFromTheCache() throws IOException {
        RetrofitInterface service = RetrofitSingleton.getService(context());
        assertEquals("20", service.checkUpdate().execute().body().data.versionCode);
        // The server now offers version 21, but with no active network the reply still reads 20,
        // so it came from the cache filled by the first call.
        TestBackend.call("POST", "backoffice/release?versionCode=21&downloadUrl=http://www.lender.example/download/xinyi-21.apk");
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("20", service.checkUpdate().execute().body().data.versionCode);
    }
}
