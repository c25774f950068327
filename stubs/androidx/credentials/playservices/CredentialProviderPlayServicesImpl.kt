// Stand-in for androidx.credentials' Play-services provider: the R8 bridges that run its Task success lambdas.
package androidx.credentials.playservices

class CredentialProviderPlayServicesImpl {
    companion object {
        @JvmStatic
        fun `$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(onSuccess: c1.e_2, value: Any?) = onSuccess.invoke(value)

        @JvmStatic
        fun `$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(onSuccess: c1.g_2, value: Any?) = onSuccess.invoke(value)

        @JvmStatic
        fun `$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(onSuccess: c1.i_2, value: Any?) = onSuccess.invoke(value)
    }
}
