// Stand-in for OkHttp's Call.
package okhttp3

interface Call
