// Stand-in for the Install Referrer library's InstallReferrerStateListener.
package listeners

interface InstallListener
