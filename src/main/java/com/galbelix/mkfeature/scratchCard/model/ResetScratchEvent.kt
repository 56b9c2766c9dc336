package com.galbelix.mkfeature.scratchCard.model

/**
 * Posted when the scratch card's reward has been dealt with: the card is covered again for the
 * next play.
 */
class ResetScratchEvent
