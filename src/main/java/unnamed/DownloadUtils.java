/*
 * Streams an HTTP response into a file in 8 KB chunks and posts progress through EventBus while
 * copying. It ends with onSuccess, or with onFail on any IOException, including a bad URL. A
 * failed download removes the partial file.
 */
package unnamed;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file on the calling thread, posting the progress as "NN%" under
 * "notifyDownloadProgress".
 */
public class DownloadUtils {

    public static void download(String url, String path, DownloadCallback callback) {
        File file = new File(path);
        InputStream in = null;
        OutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length; progress is then a single "0%" post.
            long total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
                done += len;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Posts only when the whole percent changes; for example, 250 of 1000 bytes posts
                // "25%" once.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    EventBus.getDefault().post(percent + "%", "notifyDownloadProgress");
                }
            }
            // Closed here so that a flush failure reaches onFail before onSuccess runs. Closing a
            // FileOutputStream a second time has no further effect.
            out.close();
            callback.onSuccess(path);
        } catch (IOException e) {
            // Removes the partial file so a failed download leaves nothing behind at path.
            file.delete();
            callback.onFail(e.getMessage());
        } finally {
            StreamUtil.closeQuietly(in);
            StreamUtil.closeQuietly(out);
        }
    }
}
