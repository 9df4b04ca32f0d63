/*
 * Device and app description sent to the server: id, brand, model, versions, package and channel.
 */
package ej.easyjoy.easymirror.vo

data class DeviceInfo(
    var deviceId: String? = null,
    var brand: String? = null,
    var model: String? = null,
    var osVersion: String? = null,
    var appVersion: String? = null,
    var packageName: String? = null,
    var channelId: String? = null
)
