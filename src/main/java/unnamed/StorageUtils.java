package unnamed;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /** The app's folder on external storage, ending with a separator. */
    public static String getStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gehuohezi" + File.separator;
    }
}
