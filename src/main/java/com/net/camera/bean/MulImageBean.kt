/*
 * Mutable holder of a background image string and a nullable list of CustomCommonBean entries.
 */
package com.net.camera.bean

class MulImageBean  {
    var bgImage:String?=null
    var list:List<CustomCommonBean>?=null

}
