/*
 * Holds one style's display and purchase settings as an immutable value object that Java
 * serialization can write and read whole. Every property is a String, so values such as prices,
 * the close-button alpha or switch flags stay as text, and any parsing is left to the callers that
 * read them.
 */
package com.elrovik.face.ui

import java.io.Serializable

/**
 * Only styleName has to be given. Every other property defaults to an empty string, except
 * payType, which defaults to ALIPAY; StyleData(styleName = "a") yields payType "ALIPAY" and skuid
 * "". As a data class it gets equals, hashCode, copy and componentN over all these properties in
 * declaration order, so reordering them changes positional calls.
 */
data class StyleData(
    val styleId: String = "",
    val styleName: String,
    val userTypeId: String = "",
    val description1: String = "",
    val button1: String = "",

    //关闭弹窗透明度
    val closeButtonAlpha: String = "",
    val skuid: String = "",
    val skuid1: String = "",
    val skuid2: String = "",
    val login: String = "",
    val agreement: String = "",
    val skutype1: String = "",
    val skutype2: String = "",
    //退出前再次确认
    val reconfirm: String = "",
    val renew: String = "",
    val renew1: String = "",
    val renew2: String = "",
    val price1: String = "",
    val price2: String = "",
    val title1: String = "",
    val title: String = "",

    val description2: String = "",

    val description3: String = "",

    val description4: String = "",

    val description5: String = "",

    val description6: String = "",

    val button1_description: String = "",

    val button2: String = "",

    val button2_description: String = "",

    val switch1: String = "",

    val switch2: String = "",

    val payType: String = "ALIPAY",

    val button: String = "",

    val button1_description1: String = "",
    val button1_description2: String = "",
    val button1_description3: String = "",
    val button1_description4: String = "",

    val button2_description1: String = "",
    val button2_description2: String = "",
    val button2_description3: String = "",
    val button2_description4: String = "",

    val button1Text1: String = "",
    val button2Text1: String = "",
    val button3: String = "",
    val button3_description1: String = "",
    val button3_description2: String = "",
    val button3Text1: String = "",


    val buttonText1: String = "",
    val button3_description3: String = "",

    val button5Text1: String = "",
    val button4Text1: String = "",
    val button6Text1: String = "",
    val tick: String = "",

    val nextTime: String = "",

    val nextClose: String = "",

    val nextDiscount: String = "",
    //取消订阅
    val unsubscribe:String="",

) : Serializable
