// Stand-in for ZXingLite 1.x com.king.zxing.camera.FrontLightMode.
package com.king.zxing.camera;

/** When the torch is offered: AUTO by the ambient light. */
public enum FrontLightMode {
    AUTO
}
