// Stand-in for LINE SDK's ManifestParser: builds the LineEnvConfig class named in the app's manifest meta-data
// ("com.linecorp.linesdk.LineEnvConfig"), or answers null when there is none.
package com.linecorp.linesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import com.linecorp.linesdk.api.LineEnvConfig;

public class ManifestParser {
    static final String ENV_CONFIG_KEY = "com.linecorp.linesdk.LineEnvConfig";

    public LineEnvConfig parse(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String className = info.metaData == null ? null : info.metaData.getString(ENV_CONFIG_KEY);
            if (className == null) {
                return null;
            }
            return (LineEnvConfig) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
