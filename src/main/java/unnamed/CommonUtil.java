package unnamed;

import android.text.TextUtils;

import com.ralnetro.gehuohezi.utils.MD5Utils;

public class CommonUtil {

    /**
     * The request token: the app id and the MD5 of path, body, app id, secret and the time in
     * seconds, joined as "appId:time:md5".
     */
    public static String generateToken(String path, String body, String appId, String secret) {
        long time = System.currentTimeMillis() / 1000;
        return appId + ":" + time + ":" + MD5Utils.md5(path + body + appId + secret + time);
    }

    /** Text for a label: "--" where there is none. */
    public static String toDisplayText(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }
}
