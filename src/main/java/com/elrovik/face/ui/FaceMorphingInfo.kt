/*
 * Carries one animal name read from the JSON key animal_name.
 */
package com.elrovik.face.ui

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FaceMorphingInfo(@SerializedName("animal_name") val animalName: String) : Serializable
