// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves: the members the app calls only. No device identifier is available.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
