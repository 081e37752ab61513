/*
 * Declares a class whose only member is an empty companion object.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils

class MoneryUtil{
    companion object
}
