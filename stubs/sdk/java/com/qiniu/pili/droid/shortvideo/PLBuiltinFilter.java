// Stand-in for the Qiniu PLDroidShortVideo SDK's built-in filter (not served by any registry): a named filter whose
// files sit under the app's assets/filters/<name>/.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private final String name;
    private final String assetFilePath;

    public PLBuiltinFilter(String name, String assetFilePath) {
        this.name = name;
        this.assetFilePath = assetFilePath;
    }

    public String getName() {
        return name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
