/*
 * Holds a menu entry's name and an Int image value, both mutable.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model

class MenuItemModel(var name:String,
                    var image:Int) {
}
