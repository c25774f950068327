// Stand-in for Google Mobile Ads' OnPaidEventListener binder wrapper.
package adsconfig

import app.adapter.EventHandler

class PaidEventListenerWrapper(@JvmField val listener: EventHandler)
