/*
 * Wraps one animal name, which Gson reads from the JSON key animal_name.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FaceMorphingInfo(@SerializedName("animal_name") val animalName:String):Serializable
