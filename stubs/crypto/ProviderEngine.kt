// Stand-in for Tink's EngineFactory policy: gets an engine instance by algorithm name.
package crypto

import java.security.GeneralSecurityException

fun interface ProviderEngine<T> {
    @Throws(GeneralSecurityException::class)
    fun getInstanceFromProvider(name: String): T
}
