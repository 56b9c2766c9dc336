package events

/**
 * Asks the open slot machine for a spin, as its spin button does.
 */
class SpinEvent
