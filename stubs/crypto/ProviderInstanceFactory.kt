// Stand-in for Tink's EngineWrapper: gets one JCA engine (Cipher, Mac, ...) from a given provider.
package crypto

import java.security.Provider

fun interface ProviderInstanceFactory {
    fun getInstance(name: String, provider: Provider): Any
}
