// Stand-in for Google Play services' identity-credentials client.
package identity

import clientbase.BaseClient

class IdentityCredentialClient(service: IdentityCredentialService) : BaseClient(service)
