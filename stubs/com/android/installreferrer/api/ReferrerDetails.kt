// Stand-in for the Install Referrer library's ReferrerDetails: the referrer bundle (a).
package com.android.installreferrer.api

import android.os.Bundle

class ReferrerDetails(@JvmField val a: Bundle)
