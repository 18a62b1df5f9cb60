package com.dorlano.huantubiao.fingerprint

import android.service.notification.NotificationListenerService

/**
 * Notification access, one of the permissions the fingerprint lock asks for
 * (app.util.PermissionChecker), can only be granted to an app that declares a listener; this is
 * that listener. It reads no notifications.
 */
class FingerprintNotificationListener : NotificationListenerService()
