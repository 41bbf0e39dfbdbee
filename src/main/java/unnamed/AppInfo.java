/*
 * Reads the installed app's versionCode through AppContext's Application, giving 0 if the package
 * lookup fails.
 */
package unnamed;

import android.content.pm.PackageManager;

public class AppInfo {

    public static int getVersionCode() {
        try {
            return AppContext.get().getPackageManager().getPackageInfo(AppContext.get().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
