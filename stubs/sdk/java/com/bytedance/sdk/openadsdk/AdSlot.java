// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int adCount;
    private final int imgWidth;
    private final int imgHeight;
    private final float expressWidth;
    private final float expressHeight;

    AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        imgWidth = b.imgWidth;
        imgHeight = b.imgHeight;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    /**
     * The image and express sizes are only read back through toString here; the SDK's AdSlot has
     * getters such as getImgAcceptedWidth.
     */
    public String getCodeId() { return codeId; }

    public int getAdCount() { return adCount; }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", adCount=" + adCount + ", img=" + imgWidth + "x" + imgHeight
                + ", express=" + expressWidth + "x" + expressHeight + "}";
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private int imgWidth;
        private int imgHeight;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }

        public Builder setImageAcceptedSize(int width, int height) { imgWidth = width; imgHeight = height; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { expressWidth = width; expressHeight = height; return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
