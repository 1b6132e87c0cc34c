// Stand-in for the Qiniu PLDroidShortVideo SDK's edit setting (not served by any registry): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String sourceFilepath;

    public PLVideoEditSetting setSourceFilepath(String sourceFilepath) {
        this.sourceFilepath = sourceFilepath;
        return this;
    }

    public String getSourceFilepath() {
        return sourceFilepath;
    }

    /** No destination is set by the app, so the edited copy is written beside the source as "<source>_edited.mp4". */
    public String getDestFilepath() {
        return sourceFilepath + "_edited.mp4";
    }

    /** The stand-in never touches the source, so whether to keep it changes nothing. */
    public PLVideoEditSetting setKeepOriginFile(boolean keepOriginFile) {
        return this;
    }
}
