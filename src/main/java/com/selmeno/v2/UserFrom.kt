/*
 * Numeric user-source codes stored in TTKInfo.userFrom; 5 is unassigned.
 */
package com.selmeno.v2

enum class UserFrom(val value: Int) {
    Organic(-1),
    GABuy(1),
    FBAUTO(2),
    FB(3),
    ADWORDSAUTO(4),
    ADWORDS(6),
}
