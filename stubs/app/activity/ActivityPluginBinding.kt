// Stand-in for Flutter's ActivityPluginBinding; only named as a type.
package app.activity

interface ActivityPluginBinding
