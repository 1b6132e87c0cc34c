// Stand-in for the NewbieGuide library (com.github.huburt-Hu:NewbieGuide): a guide page is a layout laid over the screen.
package com.app.hubert.guide.model;

public class GuidePage {
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int resId, int... clickIds) {
        this.layoutRes = resId;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
