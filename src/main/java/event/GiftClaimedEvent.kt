package event

/**
 * Posted when the gift of 20 signed habits is claimed; HabitsProgressFragment stops its animation.
 */
class GiftClaimedEvent
