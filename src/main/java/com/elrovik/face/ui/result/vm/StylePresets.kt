/*
 * Fixed catalogues of style choices, grouped into age, cartoon, expression and gender lists of
 * four, five, six and two entries. Each entry pairs a FaceEffect with the drawable that previews
 * it and leaves isSelect at its false default, so no entry starts selected. The lists are
 * read-only and live in a singleton object, so every caller shares the same instances.
 */
package com.elrovik.face.ui.result.vm

import com.elrovik.face.ui.FaceEffect
import com.animalface.camera.R

/**
 * Every field of ConfigResultEffect is a val, so these shared entries always keep isSelect false.
 * A selected entry has to be a separate copy.
 */
object StylePresets {
    val ageStyles = listOf(
        ConfigResultEffect(FaceEffect.Effect18, R.drawable.style_age_18),
        ConfigResultEffect(FaceEffect.Effect30, R.drawable.style_age_30),
        ConfigResultEffect(FaceEffect.Effect60, R.drawable.style_age_60),
        ConfigResultEffect(FaceEffect.Effect80, R.drawable.style_age_80),
    )
    val cartoonStyles = listOf(
        ConfigResultEffect(FaceEffect.Effect37, R.drawable.style_cartoon_37),
        ConfigResultEffect(FaceEffect.Effect70, R.drawable.style_cartoon_70),
        ConfigResultEffect(FaceEffect.Effect11, R.drawable.style_cartoon_doll),
        ConfigResultEffect(FaceEffect.Effect36, R.drawable.style_cartoon_rickie),
        ConfigResultEffect(FaceEffect.Effect21, R.drawable.style_cartoon_zombie)
    )

    val expressionStyles = listOf(
        ConfigResultEffect(FaceEffect.Effect10021, R.drawable.style_expression_dirty_look),
        ConfigResultEffect(FaceEffect.Effect10016, R.drawable.style_expression_smile),
        ConfigResultEffect(FaceEffect.Effect10014, R.drawable.style_expression_beep),
        ConfigResultEffect(FaceEffect.Effect10018, R.drawable.style_expression_orangutan),
        ConfigResultEffect(FaceEffect.Effect10019, R.drawable.style_expression_shock),
        ConfigResultEffect(FaceEffect.Effect10012, R.drawable.style_expression_sadness),
    )

    val genderStyles = listOf(
        ConfigResultEffect(FaceEffect.Effect2, R.drawable.style_gender_woman),
        ConfigResultEffect(FaceEffect.Effect1, R.drawable.style_gender_man),
    )
}
