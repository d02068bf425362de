/*
 * Holds access credentials and location fields, all starting null; the token expiry stays an
 * unparsed string.
 */
package com.net.camera.bean

class StsConfigBean {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var appPoint: String? = null
    var bucketName: String? = null
    var endPoint: String? = null
    var fileDir: String? = null
    var securityToken: String? = null
    var tokenExpireTime: String? = null
}
