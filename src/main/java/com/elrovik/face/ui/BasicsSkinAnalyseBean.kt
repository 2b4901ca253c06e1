/*
 * Carries a skin analysis result: an image path, a message, a skin score and a potential score.
 */
package com.elrovik.face.ui

data class BasicsSkinAnalyseBean (val imgPath:String? = "",
                                   val message:String? = "",
                                   val skinScore:Int? = 0,
                                   val potentialScore:Int? = 0)
