/*
 * Thin wrappers around Android framework calls: system-service lookups, runtime permission
 * requests and checks, AudioTrack building and routing, and the cleartext-traffic policy query.
 * Apart from the empty noOp, every function hands its arguments to one platform call and returns
 * that call's result unchanged. No state is shared and no call order is needed.
 */
package azul.checker

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioTrack
import android.os.UserManager
import android.security.NetworkSecurityPolicy

import azul.service.PingService

fun getUserManager(context: Context): Any? {
    return context.getSystemService(UserManager::class.java)
}

fun getNotificationManagerFromContext(context: Context): Any? {
    return context.getSystemService(NotificationManager::class.java)
}

fun getNotificationManagerFromService(service: PingService): Any? {
    return service.getSystemService(NotificationManager::class.java)
}

fun noOp() {}

fun setPreferredDevice(track: AudioTrack, info: AudioDeviceInfo) = track.setPreferredDevice(info)

/**
 * 12345 is the request code, and the result comes back to the activity's
 * onRequestPermissionsResult with that same code.
 */
fun requestPermissions(activity: Activity, permissions: Array<String>) =
    activity.requestPermissions(permissions, 12345)

/**
 * Returns the Int PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a Boolean.
 */
fun checkAccessMediaLocationPermission(context: Context) =
    context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION")

fun checkUpdateDeviceStatsPermission(context: Context) =
    context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS")

fun isCleartextTrafficPermitted(it: NetworkSecurityPolicy) = it.isCleartextTrafficPermitted

fun newAudioTrackBuilder() = AudioTrack.Builder()

fun withTransferMode(builder: AudioTrack.Builder) = builder.setTransferMode(AudioTrack.MODE_STREAM)
