// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.ppt;

/** A permission the teacher grants or revokes: type "voice", "paint" or "speaker"; status "1" granted. */
public class PolyvPPTAuthentic {
    public String type;
    public String userId;
    public String status;

    public boolean hasVoicePermission() { return "voice".equals(type) && "1".equals(status); }

    public boolean hasPPTOrAboveType() { return "paint".equals(type) || "speaker".equals(type); }

    public boolean hasNoAthuentic() { return !"1".equals(status); }

    public boolean hasTeacherAthuentic() { return hasPPTOrAboveType() && "1".equals(status); }
}
