/*
 * File helpers: reading a whole asset as UTF-8 text, and making sure a directory exists.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /** The asset's text, or null where it can't be read. */
    public static String readAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtil.closeQuietly(in);
        }
    }

    public static boolean makeDirs(String path) {
        File dir = new File(path);
        // mkdirs returns false for a directory that already exists, so that case is checked first.
        // false therefore means the path is a file or could not be created.
        return dir.isDirectory() || dir.mkdirs();
    }
}
