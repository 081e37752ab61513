// Stand-in for the Cordova config type com.peltevio.cordova.AllowNavigation that IConfigProcessor names (empty: nothing uses it).
package com.peltevio.cordova;

public class AllowNavigation {
}
