/*
 * Keeps the single Application object in a static field, so helpers without a Context can reach it
 * through get(). get() returns null before onCreate runs.
 */
package unnamed;

import android.app.Application;

import com.ralnetro.gehuohezi.app.CloudListener;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.library.GlCloud;

/**
 * The Application: opens the database and registers the cloud listener.
 */
public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the two calls below, so any code they reach can already use get().
        instance = this;
        DBHelperGehuo.init(this);
        GlCloud.getInstance().setCallback(new CloudListener());
    }
}
