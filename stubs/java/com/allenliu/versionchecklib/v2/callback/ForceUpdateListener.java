// Stand-in for AllenVersionChecker 2.x's ForceUpdateListener: called when the user turns down an
// update that the app treats as mandatory.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
