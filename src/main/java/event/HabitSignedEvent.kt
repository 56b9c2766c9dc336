package event

/**
 * Posted when the habit at [position] is signed; HabitsProgressFragment counts it.
 */
class HabitSignedEvent(val position: Int)
