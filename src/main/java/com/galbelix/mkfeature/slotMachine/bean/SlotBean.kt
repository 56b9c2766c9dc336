package com.galbelix.mkfeature.slotMachine.bean

/**
 * The slot machine's config, read from assets/config_slot_machine.json: the symbols on each
 * reel, and the coins a spin pays: tripleRewards[i] when all three reels stop on symbol i,
 * pairReward when two match, missReward when none do.
 */
class SlotBean(
    var symbols: List<String> = emptyList(),
    var tripleRewards: List<Int> = emptyList(),
    var pairReward: Int = 0,
    var missReward: Int = 0
)
