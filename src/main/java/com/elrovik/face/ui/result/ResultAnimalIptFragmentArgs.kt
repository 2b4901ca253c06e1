/*
 * Turns a Bundle into the four interpretation strings that ResultAnimalIptFragment shows. Each key
 * is required and must hold a non-null string. fromBundle checks the keys in declaration order and
 * throws IllegalArgumentException at the first one that fails.
 */
package com.elrovik.face.ui.result

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All four properties are non-null, which matches the checks in fromBundle.
 */
data class ResultAnimalIptFragmentArgs(
  val appearance: String,
  val character: String,
  val inner: String,
  val inSummary: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultAnimalIptFragmentArgs {
      bundle.classLoader = ResultAnimalIptFragmentArgs::class.java.classLoader
      val __appearance : String?
      if (bundle.containsKey("appearance")) {
        // getString returns null both for a stored null and for a value of another type under this
        // key, so either case reaches the null check below.
        __appearance = bundle.getString("appearance")
        if (__appearance == null) {
          throw IllegalArgumentException("Argument \"appearance\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appearance\" is missing and does not have an android:defaultValue")
      }
      val __character : String?
      if (bundle.containsKey("character")) {
        __character = bundle.getString("character")
        if (__character == null) {
          throw IllegalArgumentException("Argument \"character\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"character\" is missing and does not have an android:defaultValue")
      }
      val __inner : String?
      if (bundle.containsKey("inner")) {
        __inner = bundle.getString("inner")
        if (__inner == null) {
          throw IllegalArgumentException("Argument \"inner\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inner\" is missing and does not have an android:defaultValue")
      }
      val __inSummary : String?
      if (bundle.containsKey("inSummary")) {
        __inSummary = bundle.getString("inSummary")
        if (__inSummary == null) {
          throw IllegalArgumentException("Argument \"inSummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inSummary\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle with appearance, character and inner but no inSummary reads the first
      // three, then throws the missing-argument message naming inSummary.
      return ResultAnimalIptFragmentArgs(__appearance, __character, __inner, __inSummary)
    }
  }
}
