/*
 * Defines a fixed set of singleton styles, each with a numeric style code, a lowercase name and a
 * content-type number. findByDes maps a name string back to its singleton.
 */
package com.elrovik.face.ui

import java.io.Serializable

sealed class GraphicsStyle(val style: Int, val des: String, val contentType: Int) :
    Serializable {
    companion object {
        /**
         * Compares with exact, case-sensitive string equality in the order listed, so "Cat" or any
         * unknown name returns null.
         */
        fun findByDes(des: String): GraphicsStyle? {
            if (des == Cat.des) return Cat
            if (des == Dog.des) return Dog
            if (des == Rabbit.des) return Rabbit
            if (des == Sheep.des) return Sheep
            if (des == Bear.des) return Bear
            if (des == Panda.des) return Panda
            if (des == Sloth.des) return Sloth
            if (des == Koala.des) return Koala
            if (des == Lion.des) return Lion
            if (des == Racoon.des) return Racoon
            if (des == Racoon1.des) return Racoon1
            if (des == Alpaca.des) return Alpaca
            if (des == Auto.des) return Auto
            return null
        }
    }

    object Cat : GraphicsStyle(40001, "cat", 21)

    object Dog : GraphicsStyle(40002, "dog", 22)

    object Rabbit : GraphicsStyle(40003, "rabbit", 23)

    object Sheep : GraphicsStyle(40004, "sheep", 25)

    object Bear : GraphicsStyle(40005, "bear", 24)

    object Panda : GraphicsStyle(40006, "panda", 27)

    object Sloth : GraphicsStyle(40007, "sloth", 30)

    object Koala : GraphicsStyle(40008, "koala", 31)

    object Lion : GraphicsStyle(40009, "lion", 26)

    object Racoon : GraphicsStyle(40010, "racoon", 29)

    /**
     * Shares code 40010 and content type 29 with Racoon, so both spellings "racoon" and "raccoon"
     * resolve to styles with equal numbers.
     */
    object Racoon1 : GraphicsStyle(40010, "raccoon", 29)

    object Alpaca : GraphicsStyle(40011, "alpaca", 28)

    object Auto : GraphicsStyle(40099, "auto", -1)
}
