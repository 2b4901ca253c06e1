/*
 * Defines a closed set of face effects, each a singleton pairing a style string with a code
 * string. findByStyle maps an incoming style to one of these objects by exact, case-sensitive
 * match. toFunction maps an object's code to a FaceFunction built from a group number and the
 * object's name. The two lookups chain: an unknown style becomes Empty, whose empty code matches
 * no group, so toFunction returns null.
 */
package com.elrovik.face.ui

/**
 * A face effect: [name] is the style it is looked up by, [code] selects its [FaceFunction].
 */
sealed class FaceEffect(val name: String, val code: String) {

    /**
     * Fallback result of findByStyle; its empty code reaches the else branch of toFunction, giving
     * null.
     */
    object Empty : FaceEffect("", "")

    object Alpaca : FaceEffect("alpaca", "95")
    object Bear : FaceEffect("bear", "96")
    object Panda : FaceEffect("panda", "97")
    object Sloth : FaceEffect("sloth", "98")
    object Cat : FaceEffect("cat", "99")
    object Dog : FaceEffect("dog", "100")
    object Koala : FaceEffect("koala", "101")
    object Lion : FaceEffect("lion", "102")
    object Rabbit : FaceEffect("rabbit", "103")
    object Sheep : FaceEffect("sheep", "104")
    /**
     * Shares code 116 with Raccoon, so both spellings land in group 1 while each keeps its own
     * name.
     */
    object Racoon : FaceEffect("racoon", "116")


    object Raccoon : FaceEffect("raccoon", "116")


    object Effect18 : FaceEffect("18", "105")
    object Effect30 : FaceEffect("30", "106")
    object Effect60 : FaceEffect("60", "107")
    object Effect80 : FaceEffect("80", "108")

    /**
     * Codes here are not in name order: 10014 has 110 and 10012 has 111. toFunction groups by
     * code, so all three still give group 5.
     */
    object Effect10016 : FaceEffect("10016", "109")
    object Effect10012 : FaceEffect("10012", "111")
    object Effect10014 : FaceEffect("10014", "110")

    object Effect10021 : FaceEffect("10021", "129")
    object Effect10018 : FaceEffect("10018", "127")
    object Effect10019 : FaceEffect("10019", "128")


    object Effect21 : FaceEffect("21", "122")

    object Effect1 : FaceEffect("1", "117")
    object Effect2 : FaceEffect("2", "118")

    object Effect11 : FaceEffect("11", "125")
    object Effect36 : FaceEffect("36", "126")

    object Effect37 : FaceEffect("37", "124")
    object Effect70 : FaceEffect("70", "123")


    companion object {

        /**
         * Chooses the group by code set, not by object, and passes the effect's own name through;
         * for example Effect37 has code 124, giving FaceFunction(4, "37").
         */
        fun toFunction(effect: FaceEffect): FaceFunction? {
            return when (effect.code) {
                "95", "96", "97", "98", "99", "100", "101", "102", "103", "104", "116" -> {
                    FaceFunction(1, effect.name)
                }

                "105", "106", "107", "108" -> {
                    FaceFunction(2, effect.name)
                }

                "109", "110", "111", "127", "128", "129" -> {
                    FaceFunction(5, effect.name)
                }


                "123", "124", "122", "125", "126" -> {
                    FaceFunction(4, effect.name)
                }

                "117", "118" -> {
                    FaceFunction(3, effect.name)
                }

                else -> null
            }
        }

        /**
         * Exact string match on the style, so "Cat" or " cat" returns Empty rather than throwing.
         */
        fun findByStyle(style: String): FaceEffect {
            return when (style) {
                "alpaca" -> Alpaca
                "bear" -> Bear
                "panda" -> Panda
                "sloth" -> Sloth
                "cat" -> Cat
                "dog" -> Dog
                "koala" -> Koala
                "lion" -> Lion
                "rabbit" -> Rabbit
                "sheep" -> Sheep
                "racoon" -> Racoon
                "raccoon" -> Raccoon

                "18" -> Effect18
                "30" -> Effect30
                "60" -> Effect60
                "80" -> Effect80

                "10016" -> Effect10016
                "10012" -> Effect10012
                "10014" -> Effect10014

                "10021" -> Effect10021
                "10018" -> Effect10018
                "10019" -> Effect10019

                "21" -> Effect21

                "1" -> Effect1
                "2" -> Effect2

                "11" -> Effect11
                "36" -> Effect36

                "37" -> Effect37
                "70" -> Effect70


                else -> Empty
            }
        }

    }

}
