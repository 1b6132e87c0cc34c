// Stand-in for the Qiniu PLDroidShortVideo SDK's edit setting (not served by any registry): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String sourceFilepath;
    private String destFilepath;
    private boolean keepOriginFile = true;

    public PLVideoEditSetting setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
        return this;
    }

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    public PLVideoEditSetting setDestFilepath(String destFilepath) {
        this.destFilepath = destFilepath;
        return this;
    }

    /** Without a destination, the edited copy is written beside the source as "<source>_edited.mp4". */
    public String getDestFilepath() {
        return destFilepath != null ? destFilepath : sourceFilepath + "_edited.mp4";
    }

    public PLVideoEditSetting setKeepOriginFile(boolean keepOriginFile) {
        this.keepOriginFile = keepOriginFile;
        return this;
    }

    public boolean isKeepOriginFile() {
        return keepOriginFile;
    }
}
