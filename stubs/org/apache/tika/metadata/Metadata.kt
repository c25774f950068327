// Stand-in for Apache Tika's Metadata: named, multi-valued properties.
package org.apache.tika.metadata

class Metadata {
    private val values = LinkedHashMap<String, MutableList<String>>()

    fun add(name: String, value: String) {
        values.getOrPut(name) { ArrayList() }.add(value)
    }

    fun getValues(name: String): Array<String> = values[name]?.toTypedArray() ?: emptyArray()
}
