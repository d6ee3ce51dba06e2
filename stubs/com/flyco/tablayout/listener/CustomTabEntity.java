// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served here): one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
