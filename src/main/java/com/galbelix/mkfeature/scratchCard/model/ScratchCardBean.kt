package com.galbelix.mkfeature.scratchCard.model

/**
 * The scratch card's config, read from assets/config_scratch_card.json: the coins a completed
 * card pays, the top reward shown on the card, and which of the six icon sets the card shows.
 */
class ScratchCardBean(
    var rewardCount: Int = 0,
    var maxRewardCount: Int = 0,
    var currentGiftIndex: Int = 0
)
