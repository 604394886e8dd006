// Stand-in: the vivo union SDK is served by no registry.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
