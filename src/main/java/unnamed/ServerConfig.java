/*
 * Holds the server settings and lazily builds one Retrofit shared by ShopApi and FigureApi. The
 * Retrofit is rebuilt whenever the configured base URL changes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralnetro.commonres.ui.MyScrollview;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerConfig {
    public static MyScrollview scrollView;

    public static final String APP_ID = "gehuohezi";
    public static final String APP_SECRET = "gehuohezi-secret";

    /** The backend's base URL: the system property gehuo.server, by default this machine. */
    public static String getBaseUrl() {
        // Retrofit needs a base URL ending in "/", as the default does; otherwise the builder
        // throws.
        return System.getProperty("gehuo.server", "http://127.0.0.1:8090/");
    }

    private static Retrofit retrofit;

    /** Callbacks come on the main thread. */
    static synchronized Retrofit retrofit() {
        String url = getBaseUrl();
        // Compares against the built URL's text, so a new gehuo.server value takes effect on the
        // next request.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Call.enqueue callbacks are posted to the main looper, so they may
                            // touch views directly.
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
