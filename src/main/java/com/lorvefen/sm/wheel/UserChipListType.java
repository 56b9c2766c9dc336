package com.lorvefen.sm.wheel;

import com.google.gson.reflect.TypeToken;
import com.lorvefen.sm.wheel.model.UserChip;

import java.util.List;

/**
 * 碎片记录
 */
class UserChipListType extends TypeToken<List<UserChip>> {
}
