/*
 * Sink for messages tied to a file, position, element name and container kind; NoOpReporter
 * reports itself disabled and drops every message.
 */
package diagnostics

interface Reporter {
    val isEnabled: Boolean
    fun report(fileName: String, position: Position, name: String, kind: ContainerKind, message: String)

    object NoOpReporter : Reporter {
        override val isEnabled: Boolean = false

        override fun report(
            fileName: String,
            position: Position,
            name: String,
            kind: ContainerKind,
            message: String
        ) = Unit
    }
}
