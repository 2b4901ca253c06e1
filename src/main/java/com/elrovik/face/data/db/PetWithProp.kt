/*
 * Pairs one pet row with every prop row whose pet_id equals that pet's id, as loaded by
 * observePetWithProps. Equality and hashing cover both the pet and its prop list.
 */
package com.elrovik.face.data.db

import androidx.room.Embedded
import androidx.room.Relation

class PetWithProp(
    @Embedded
    val pet: Pet,

    @Relation(parentColumn = "id", entityColumn = "pet_id")
    val props: List<Prop>
) {
    override fun toString(): String {
        return "PetWithProp(pet=$pet, props=$props)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PetWithProp) return false

        if (pet != other.pet) return false
        if (props != other.props) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pet.hashCode()
        result = 31 * result + props.hashCode()
        return result
    }
}
