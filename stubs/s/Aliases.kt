// Stand-in for Flutter's BinaryMessenger.TaskQueue.
package s

interface a_2
