// Stand-in for OneSignal's marker for its own activities.
package com.onesignal.core.internal.application

interface OneSignalInternalActivity
