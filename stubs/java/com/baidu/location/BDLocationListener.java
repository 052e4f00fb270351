// Stand-in for the Baidu location SDK's BDLocationListener: plain stand-in (see LocationClient).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
