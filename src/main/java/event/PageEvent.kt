package event

/**
 * Posted when a game page closes; name says which page ("ScratchCard").
 */
class PageEvent(val name: String)
