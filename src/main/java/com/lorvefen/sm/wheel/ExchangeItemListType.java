package com.lorvefen.sm.wheel;

import com.google.gson.reflect.TypeToken;
import com.lorvefen.sm.wheel.model.ExchangeItem;

import java.util.List;

/**
 * 兑换记录
 */
class ExchangeItemListType extends TypeToken<List<ExchangeItem>> {
}
