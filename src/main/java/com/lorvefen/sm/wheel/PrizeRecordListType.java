package com.lorvefen.sm.wheel;

import com.google.gson.reflect.TypeToken;
import com.lorvefen.sm.wheel.model.PrizeRecord;

import java.util.List;

/**
 * 奖品记录
 */
class PrizeRecordListType extends TypeToken<List<PrizeRecord>> {
}
