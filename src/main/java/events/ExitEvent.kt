package events

/**
 * Posted when a game page closes; name says which page ("SlotMachine").
 */
class ExitEvent(val name: String)
