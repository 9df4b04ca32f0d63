/*
 * Update-check answer: the update flag, defaulting to no update, and the version details with
 * name, publish time and change text.
 */
package ej.easyjoy.easymirror.vo;

/**
 * isUpdate: -1 none, 0 optional, 1 forced. Read both as a field and as isUpdate().
 */
public class AppUpdateResult {
    public int isUpdate = -1;
    public Version version;

    public int isUpdate() {
        return isUpdate;
    }

    public static class Version {
        public String version;
        public String versionName;
        public String publishTime;
        public String upgradeContent;
    }
}
