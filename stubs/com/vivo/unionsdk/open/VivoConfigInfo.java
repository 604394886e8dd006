// Stand-in: the vivo union SDK is served by no registry.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

    boolean passPrivacy = false;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
