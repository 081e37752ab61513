// Stand-in for the Cordova config type com.peltevio.cordova.Splash that IConfigProcessor names (empty: nothing uses it).
package com.peltevio.cordova;

public class Splash {
}
