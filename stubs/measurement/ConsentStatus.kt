// Stand-in for Google Analytics' consent status.
package measurement

enum class ConsentStatus { UNINITIALIZED, POLICY, DENIED, GRANTED }
