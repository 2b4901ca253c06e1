/*
 * A base class for pet rewards that holds the pet id and a private reward type passed up by
 * subclasses.
 */
package com.elrovik.face.data.pet

open class PetReward(open val petId: Long, private val rewardType: Int) {
    companion object
}
