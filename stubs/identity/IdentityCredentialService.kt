// Stand-in for Google Play services' AIDL IIdentityCredentialService.
package identity

import android.os.IInterface

interface IdentityCredentialService : IInterface
