// Stand-in for the MSA OAID SDK (not served by any registry): the identifiers a device reports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
