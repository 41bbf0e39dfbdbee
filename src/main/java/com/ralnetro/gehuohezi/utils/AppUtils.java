/*
 * Holds shared helpers: a double-click guard, self-update APK handling, a null-to-empty helper,
 * string lookup and a check of a shop's service period. Update files live in the storage "apk"
 * folder. A cached file is accepted only if it is named app name plus the latest version code from
 * preferences, its MD5 matches the stored one, and that version is newer than the installed one.
 * Non-matching .apk files are deleted as they are scanned. checkAPK and checkAPKFromStart return
 * the path to download to, or null when a valid APK is already there; downloadNewStart uses the
 * latter to decide whether to download on the thread pool.
 */
package com.ralnetro.gehuohezi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.db.model.ShopInfo;

import java.io.File;
import java.util.Date;

import unnamed.PrefsManager;
import unnamed.AppInfo;
import unnamed.ToastUtil;
import unnamed.AppContext;
import unnamed.StorageUtils;
import unnamed.ThreadPool;
import unnamed.DownloadCallback;
import unnamed.DownloadUtils;
import unnamed.FileUtil;
import unnamed.DateUtil;

public class AppUtils {

    //用于防止重复点击
    private static long lastClickTime = -600;

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // Example: with a click accepted at 1000, a call at 1400 gives 400 and returns true,
        // leaving 1000 stored; a call at 1700 gives 700 and is accepted. A difference of zero or
        // less also counts as a new click.
        if (0 < timeD && timeD < 600) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Returns true only when the background download was queued: no valid cached APK was found and
     * the latest version is newer than the installed one.
     */
    public static boolean downloadNewStart(final Activity activity) {
        final String updateUrl = PrefsManager.getUpdateUrl();
        final String path = AppUtils.checkAPKFromStart(activity);
        if (!TextUtils.isEmpty(path)) {
            if (PrefsManager.getLastVersion() > AppInfo.getVersionCode()) {
                ThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The download goes to the path checkAPKFromStart just returned. On
                        // success, a forced update reruns that check so it verifies the new file
                        // and opens the installer; download failure is ignored.
                        DownloadUtils.download(updateUrl, path, new DownloadCallback() {
                            @Override
                            public void onSuccess(String msg) {
                                // The toast and startActivity inside checkAPKFromStart are run on
                                // the main thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (PrefsManager.isForce())
                                            checkAPKFromStart(activity);
                                    }
                                });
                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
                    }
                });
                return true;
            }
        }
        return false;
    }

    public static String fillNull(String s) {
        if (s == null) {
            s = "";
        }
        return s;
    }

    /**
     * A type above 0 installs a valid cached APK with a toast; a type above 1 also shows the
     * no-new-version toast when none is found, so type 0 stays silent. The loop returns at the
     * first valid file, so files after it are neither checked nor deleted.
     */
    public static String checkAPK(Activity activity, int type) {
        int lastVersion = PrefsManager.getLastVersion();
        int currentVersion = AppInfo.getVersionCode();
        // The name carries the latest version code, so an APK for an earlier announced version
        // never matches and gets deleted.
        String apkName = getString(R.string.app_name) + lastVersion + ".apk";
        String apkDir = StorageUtils.getStorageDir() + "apk" + File.separator;
        FileUtil.makeDirs(apkDir);
        File apkPath = new File(apkDir);
        String downloadUrl = apkDir + apkName;
        File[] apks = apkPath.listFiles();
        if (apks != null) {
            for (File apk : apks) {
                String md5File = MD5Utils.MD5File(apk);
                String appMd5 = PrefsManager.getAppMd5();
                String filename = apk.getName();
                // If the latest version is not newer than the installed one, this fails for every
                // file and each .apk is deleted.
                if (lastVersion > currentVersion && filename.equals(apkName) && md5File.equals(appMd5)) {
                    if (type > 0) {
                        ToastUtil.show(R.string.toast_version_new);
                        installApk(activity, downloadUrl);
                    }
                    return null;
                } else {
                    if (filename.endsWith(".apk")) {
                        apk.delete();
                    }
                }
            }
        }
        if (type > 1) {
            ToastUtil.show(R.string.toast_version_no_new);
        }
        return downloadUrl;
    }

    /**
     * Same test as checkAPK, but the loop visits every file, so all non-matching .apk files are
     * removed; the installer opens only for a forced update.
     */
    public static String checkAPKFromStart(Activity activity) {
        int lastVersion = PrefsManager.getLastVersion();
        int currentVersion = AppInfo.getVersionCode();
        String apkName = getString(R.string.app_name) + lastVersion + ".apk";
        String apkDir = StorageUtils.getStorageDir() + "apk" + File.separator;
        FileUtil.makeDirs(apkDir);
        File apkPath = new File(apkDir);
        String downloadUrl = apkDir + apkName;
        File[] apks = apkPath.listFiles();
        String result = downloadUrl;
        if (apks != null) {
            for (File apk : apks) {
                String filename = apk.getName();
                if (lastVersion > currentVersion && filename.equals(apkName)
                        && MD5Utils.MD5File(apk).equals(PrefsManager.getAppMd5())) {
                    //只有强制的时候才会弹安装框
                    if (PrefsManager.isForce()) {
                        ToastUtil.show(R.string.toast_version_force);
                        installApk(activity, downloadUrl);
                    }
                    // The loop keeps going after a match so the remaining stale files are still
                    // cleaned up.
                    result = null;
                } else {
                    if (filename.endsWith(".apk")) {
                        apk.delete();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns an empty string when no application context is available, so an APK name built from
     * it would be just the version plus ".apk".
     */
    public static String getString(int stringId) {
        Context context = AppContext.get();
        String text = "";
        if (context != null) {
            text = context.getString(stringId);
        }
        return text;
    }

    /**
     * Does nothing when the file is missing.
     */
    private static void installApk(Activity activity, String downloadUrl) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apk = new File(downloadUrl);
        if (apk.exists()) {
            Uri uri = Uri.fromFile(apk);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android7.0之后需要通过Provider访问
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时权限
                String authority = activity.getString(R.string.file_provider);
                File file = new File(downloadUrl);
                // The authority comes from resources and must match the FileProvider declared for
                // the app, or getUriForFile throws.
                uri = FileProvider.getUriForFile(activity, authority, file);
            }
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(it);
        }
    }

    public static boolean isOutDate(ShopInfo shopInfo) {
        return isOutDate(shopInfo, true);
    }

    /**
     * Returns true when there is no start date or today falls outside start to end plus one day.
     * The isShow flag only controls the toasts. The showBig preference is set on every call.
     */
    public static boolean isOutDate(ShopInfo shopInfo, boolean isShow) {
        boolean isOutDate = true;
        Date start = DateUtil.parseDate(shopInfo.getStart());
        Date end = DateUtil.parseDate(shopInfo.getEnd());
        Date today = new Date();
        //没有购买
        if (start == null) {
            if (isShow)
                ToastUtil.show(R.string.toast_tips_unbuy_service);
        } else {
            // One day is added so the whole last day counts: an end that parses to 00:00 on that
            // day stays valid until 00:00 the next day.
            end = new Date(end.getTime() + 60 * 60 * 24 * 1000);
            if (today.after(end) || today.before(start)) {
                if (isShow)
                    ToastUtil.show(R.string.toast_tips_service_out_date);
            } else {
                isOutDate = false;
            }
        }
        // Big-data display is turned on only for an active service whose level is not "1".
        PrefsManager.setShowBig(!(isOutDate || "1".equals(shopInfo.getLevel())));
        return isOutDate;
    }

}
