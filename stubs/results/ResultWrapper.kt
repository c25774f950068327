// Stand-in for kotlin.Result in its boxed form: a value, or a resultutil.Results.Failure.
package results

class ResultWrapper(@JvmField val value: Any?)
