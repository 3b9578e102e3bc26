/*
 * Reads this app's own package info from the PackageManager to report its version code and version
 * name, falling back to a fixed value when lookup throws.
 */
package bank718.com.mermaid.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * APP 版本信息
 */
public class Version {
	
	/**
	 * 获取应用版本号
	 * @return 当前版本号
	 */
	public static int getVersionCode(Context context) {
		// Stays 0 when the package lookup fails, so callers get 0, not an exception.
		int versionCode = 0;
		
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionCode;
	}

	/**
	 * 获取应用版本名称
	 * @return 当前版本名称
	 */
	public static String getVersionName(Context context) {
		// Returned unchanged if the lookup throws.
		String versionName = "未知版本";

		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);

			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}
}
