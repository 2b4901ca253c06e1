/*
 * Maps an animal-face result name to four string resources describing appearance, character,
 * psychological traits and a summary. findByStyle builds a fixed table of FaceEffect entries on
 * each call. It returns the entry whose effect name equals the given text, and falls back to the
 * last entry when none matches.
 */
package com.elrovik.face.ui

import androidx.annotation.StringRes
import com.animalface.camera.R

/**
 * The four Int fields are string resource ids, not text, so showing them needs a resource lookup.
 */
data class Interpretation(
    val effect: FaceEffect,
    @StringRes val appearance: Int,
    @StringRes val character: Int,
    @StringRes val psychological: Int,
    @StringRes val summarize: Int,

    ) {
    companion object {
        /**
         * The match uses String equality on the effect's name property, so it is exact and
         * case-sensitive. Example: a style equal to FaceEffect.Dog's name returns the Dog entry,
         * while any unlisted style returns the Koala entry.
         */
        fun findByStyle(style: String): Interpretation {
            // The list is rebuilt on every call. Its order matters because find returns the first
            // match and the fallback is the final element, currently Koala, so appending an entry
            // changes the fallback. Racoon and Raccoon are distinct effects sharing the same four
            // racoon strings, so either spelling gives identical text.
            val interpretationList = listOf(
                Interpretation(
                    FaceEffect.Cat,
                    R.string.result_pet_appearance_cat,
                    R.string.result_pet_character_cat,
                    R.string.result_pet_psychological_cat,
                    R.string.result_pet_summarize_cat
                ),
                Interpretation(
                    FaceEffect.Dog,
                    R.string.result_pet_appearance_dog,
                    R.string.result_pet_character_dog,
                    R.string.result_pet_psychological_dog,
                    R.string.result_pet_summarize_dog
                ),
                Interpretation(
                    FaceEffect.Sheep,
                    R.string.result_pet_appearance_sheep,
                    R.string.result_pet_character_sheep,
                    R.string.result_pet_psychological_sheep,
                    R.string.result_pet_summarize_sheep
                ),
                Interpretation(
                    FaceEffect.Bear,
                    R.string.result_pet_appearance_bear,
                    R.string.result_pet_character_bear,
                    R.string.result_pet_psychological_bear,
                    R.string.result_pet_summarize_bear
                ),
                Interpretation(
                    FaceEffect.Rabbit,
                    R.string.result_pet_appearance_rabbit,
                    R.string.result_pet_character_rabbit,
                    R.string.result_pet_psychological_rabbit,
                    R.string.result_pet_summarize_rabbit
                ),
                Interpretation(
                    FaceEffect.Lion,
                    R.string.result_pet_appearance_lion,
                    R.string.result_pet_character_lion,
                    R.string.result_pet_psychological_lion,
                    R.string.result_pet_summarize_lion
                ),
                Interpretation(
                    FaceEffect.Alpaca,
                    R.string.result_pet_appearance_alpaca,
                    R.string.result_pet_character_alpaca,
                    R.string.result_pet_psychological_alpaca,
                    R.string.result_pet_summarize_alpaca
                ),
                Interpretation(
                    FaceEffect.Racoon,
                    R.string.result_pet_appearance_racoon,
                    R.string.result_pet_character_racoon,
                    R.string.result_pet_psychological_racoon,
                    R.string.result_pet_summarize_racoon
                ),
                Interpretation(
                    FaceEffect.Raccoon,
                    R.string.result_pet_appearance_racoon,
                    R.string.result_pet_character_racoon,
                    R.string.result_pet_psychological_racoon,
                    R.string.result_pet_summarize_racoon
                ),
                Interpretation(
                    FaceEffect.Sloth,
                    R.string.result_pet_appearance_sloth,
                    R.string.result_pet_character_sloth,
                    R.string.result_pet_psychological_sloth,
                    R.string.result_pet_summarize_sloth
                ),
                Interpretation(
                    FaceEffect.Koala,
                    R.string.result_pet_appearance_koala,
                    R.string.result_pet_character_koala,
                    R.string.result_pet_psychological_koala,
                    R.string.result_pet_summarize_koala
                ),
            )
            // find scans in list order and stops at the first equal name, so if two entries shared
            // a name only the earlier could be returned. The elvis fallback means this method
            // never returns null.
            return interpretationList.find { it.effect.name == style } ?: interpretationList.last()
        }
    }
}
