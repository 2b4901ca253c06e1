/*
 * Turns face-analysis records, prop inventories and pet records into the beans, label strings,
 * drawable ids and PAG animations that screens display, all on one singleton object. Most methods
 * map integer codes to resources: looks types 0 to 11, attribute types 1 to 14, prop types in
 * groups of ten (1–3, 11–13 … 51–53) and status codes 1 to 6. Pet level thresholds of 2 and 3
 * decide which entries are locked or loaded. The only shared mutable state is contentTypes, filled
 * once at init, and the two label maps, which getStickerLabel fills on first use through
 * initStyleNames. JSON strings are parsed with Gson, and a failed parse is printed and returned as
 * null.
 */
package com.elrovik.face.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import com.elrovik.face.App
import com.elrovik.face.data.db.AnalyseResult
import com.elrovik.face.data.db.Pet
import com.elrovik.face.data.db.Prop
import com.elrovik.face.utils.AppUtil
import com.elrovik.face.utils.PrivilegeManager
import com.elrovik.face.utils.SharedPrefsUtil
import com.elrovik.face.utils.TimeUtil
import com.animalface.camera.R
import com.google.gson.Gson
import org.libpag.PAGFile

/**
 * Kotlin object, so every member here is shared process-wide and the init block below runs once,
 * on first access.
 */
object FaceUiHelper {
    /**
     * Returns this same singleton, so callers written as FaceUiHelper.instance.x and
     * FaceUiHelper.x reach identical state.
     */
    val instance get() = this

    /**
     * Filled in a fixed order of twelve entries by the init block. Positions in this list
     * therefore follow that order, and Racoon and Racoon1 each take their own slot. The list is
     * public and mutable, so any caller that adds or removes entries changes it for every other
     * reader.
     */
    val contentTypes = ArrayList<Int>()

    /**
     * Runs once when the object is first touched, so contentTypes is already populated before any
     * caller can read it.
     */
    init {
        contentTypes.add(GraphicsStyle.Cat.contentType)
        contentTypes.add(GraphicsStyle.Dog.contentType)
        contentTypes.add(GraphicsStyle.Rabbit.contentType)
        contentTypes.add(GraphicsStyle.Sheep.contentType)
        contentTypes.add(GraphicsStyle.Bear.contentType)
        contentTypes.add(GraphicsStyle.Panda.contentType)
        contentTypes.add(GraphicsStyle.Sloth.contentType)
        contentTypes.add(GraphicsStyle.Koala.contentType)
        contentTypes.add(GraphicsStyle.Lion.contentType)
        contentTypes.add(GraphicsStyle.Racoon.contentType)
        contentTypes.add(GraphicsStyle.Racoon1.contentType)
        contentTypes.add(GraphicsStyle.Alpaca.contentType)
    }

    /**
     * Style key to localized name. It starts empty and is filled only by initStyleNames.
     * getStickerLabel reads it for the two animal FaceFunction types.
     */
    private val styleNames = mutableMapOf<String, String>()

    /**
     * Sticker style string ("1" to "10") to localized sticker text. It is filled by initStyleNames
     * and read by getStickerLabel for the ins-sticker type.
     */
    private val stickerNames = mutableMapOf<String, String>()

    /**
     * Restores a ChoiceQ saved as JSON in shared preferences. It returns null when nothing was
     * stored, when the stored value is empty, or when Gson throws on malformed JSON.
     */
    fun getLongProcessFaceData(): ChoiceQ? {
        // A missing key yields the empty default, which the next check treats the same as no data.
        val data = SharedPrefsUtil.getStringWithDefault("LONG_PROCESS_FACE_DATA", "")
        // isNullOrEmpty also covers a null return from the helper, so Gson is never handed null or
        // an empty string here.
        return if (!data.isNullOrEmpty()) {
            try {
                // A fresh Gson instance per call. Any mismatch between the stored JSON and
                // ChoiceQ's fields surfaces as an exception caught just below.
                Gson().fromJson(data, ChoiceQ::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * Deserializes a FaceFunction from JSON. Malformed input is printed and yields null instead of
     * propagating, so callers must handle null.
     */
    fun parseFaceFunction(jsonString: String): FaceFunction? {
        return try {
            Gson().fromJson(jsonString, FaceFunction::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Flattens one AnalyseResult into the display bean. Each looks code goes through
     * getLooksTypeIcon, getLooksTypeName or getAnalyseName, and each attribute code goes through
     * getAttributeTypeName. Strings come from App.application, not a caller context. Percent
     * fields are built by string templating, so a stored value of 72 becomes "72%". Nullable
     * scores fall back to 0 (or 0F for lead, femaleScore and maleScore), so the bean never carries
     * null for them.
     */
    fun buildLooksTypeResult(analyseResult: AnalyseResult): LooksTypeResult {
        // Fully qualified constructor call. Arguments are passed by name, so the order below need
        // not match the constructor's parameter order.
        return com.elrovik.face.ui.LooksTypeResult(
            imgPath = analyseResult.imgPath,
            looksType = analyseResult.looksType,
            gender = analyseResult.gender,
            looksTypeImgResId = getLooksTypeIcon(analyseResult.looksType),
            looksTypeText = getLooksTypeName(App.application, analyseResult.looksType),
            looksTypeTextDes = getAnalyseName(App.application, analyseResult.looksType),
            looksEye1TypeImgResId = getLooksTypeIcon(analyseResult.eyeLooksType1),
            looksEye2TypeImgResId = getLooksTypeIcon(analyseResult.eyeLooksType2),
            looksEye3TypeImgResId = getLooksTypeIcon(analyseResult.eyeLooksType3),
            looksTypeEye1 = getLooksTypeName(App.application, analyseResult.eyeLooksType1),
            looksTypeEye1Value = "${analyseResult.eyeLooksTypeValue1}%",
            looksTypeEye2 = getLooksTypeName(App.application, analyseResult.eyeLooksType2),
            looksTypeEye2Value = "${analyseResult.eyeLooksTypeValue2}%",
            looksTypeEye3 = getLooksTypeName(App.application, analyseResult.eyeLooksType3),
            looksTypeEye3Value = "${analyseResult.eyeLooksTypeValue3}%",
            looksTypeNose1 = getLooksTypeName(App.application, analyseResult.noseLooksType1),
            looksTypeNose1Value = "${analyseResult.noseLooksTypeValue1}%",
            looksTypeNose2 = getLooksTypeName(App.application, analyseResult.noseLooksType2),
            looksTypeNose2Value = "${analyseResult.noseLooksTypeValue2}%",
            looksTypeNose3 = getLooksTypeName(App.application, analyseResult.noseLooksType3),
            looksTypeNose3Value = "${analyseResult.noseLooksTypeValue3}%",
            looksTypeLip1 = getLooksTypeName(App.application, analyseResult.lipLooksType1),
            looksTypeLip1Value = "${analyseResult.lipLooksTypeValue1}%",
            looksTypeLip2 = getLooksTypeName(App.application, analyseResult.lipLooksType2),
            looksTypeLip2Value = "${analyseResult.lipLooksTypeValue2}%",
            looksTypeLip3 = getLooksTypeName(App.application, analyseResult.lipLooksType3),
            looksTypeLip3Value = "${analyseResult.lipLooksTypeValue3}%",
            looksTypeFace1 = getLooksTypeName(App.application, analyseResult.faceLooksType1),
            looksTypeFace1Value = "${analyseResult.faceLooksTypeValue1}%",
            looksTypeFace2 = getLooksTypeName(App.application, analyseResult.faceLooksType2),
            looksTypeFace2Value = "${analyseResult.faceLooksTypeValue2}%",
            looksTypeFace3 = getLooksTypeName(App.application, analyseResult.faceLooksType3),
            looksTypeFace3Value = "${analyseResult.faceLooksTypeValue3}%",
            attribute1 = getAttributeTypeName(App.application, analyseResult.attributeType1),
            attributeValue1 = analyseResult.attributeTypeValue1,
            attribute2 = getAttributeTypeName(App.application, analyseResult.attributeType2),
            attributeValue2 = analyseResult.attributeTypeValue2,
            attribute3 = getAttributeTypeName(App.application, analyseResult.attributeType3),
            attributeValue3 = analyseResult.attributeTypeValue3,
            compositeScore = analyseResult.compositeScore ?: 0,
            lead = analyseResult.lead ?: 0F,
            faceScore = analyseResult.faceScore ?: 0,
            potentialScore = analyseResult.potentialScore ?: 0,
            skinScore = analyseResult.skinScore ?: 0,
            femaleScore = analyseResult.femaleScore ?: 0F,
            maleScore = analyseResult.maleScore ?: 0F,
        )
    }

    /**
     * Same null-on-failure Gson parse as parseFaceFunction, for a ShareDetailBean.
     */
    fun parseShareDetail(jsonString: String): ShareDetailBean? {
        return try {
            Gson().fromJson(jsonString, ShareDetailBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps attribute codes 1 to 14 to their string resources. Any other code, including 0 or a
     * negative value, falls back to the string for code 1, so an unknown code still renders a
     * label rather than failing.
     */
    fun getAttributeTypeName(context: Context, type: Int): String {
        return when (type) {
            1 -> context.getString(R.string.attribute_type_1)
            2 -> context.getString(R.string.attribute_type_2)
            3 -> context.getString(R.string.attribute_type_3)
            4 -> context.getString(R.string.attribute_type_4)
            5 -> context.getString(R.string.attribute_type_5)
            6 -> context.getString(R.string.attribute_type_6)
            7 -> context.getString(R.string.attribute_type_7)
            8 -> context.getString(R.string.attribute_type_8)
            9 -> context.getString(R.string.attribute_type_9)
            10 -> context.getString(R.string.attribute_type_10)
            11 -> context.getString(R.string.attribute_type_11)
            12 -> context.getString(R.string.attribute_type_12)
            13 -> context.getString(R.string.attribute_type_13)
            14 -> context.getString(R.string.attribute_type_14)
            else -> context.getString(R.string.attribute_type_1)
        }
    }

    /**
     * Builds eleven sticker entries in a fixed order. Each entry decodes two bitmaps from
     * resources, so one call decodes 22 bitmaps and should be kept off hot paths. The first three
     * entries always get true as their first argument. The remaining eight get isPro, so that flag
     * decides their first field. Each entry's FaceFunction style string matches a key in
     * stickerNames, except the first entry's "-1".
     */
    fun buildStickerList(resources: Resources, isPro: Boolean): List<InsData> {
        val stickers = mutableListOf<InsData>()
        // Entry 0 reuses the same sticker_no drawable for all three image slots and both bitmaps,
        // and carries style "-1". initStyleNames has no key for "-1", so getStickerLabel returns
        // the empty fallback for it.
        stickers.add(
            InsData(
                true,
                R.drawable.model_sticker_no,
                R.drawable.sticker_no,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_no),
                R.drawable.sticker_no,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_no),
                resources.getString(R.string.sticker_text_0),
                FaceFunction(9, "-1")
            )
        )
        // From here on, each entry pairs sticker_N with sticker_2_N as its second image and
        // carries style "N". Entries 1 and 2 keep true as their first argument regardless of
        // isPro.
        stickers.add(
            InsData(
                true,
                R.drawable.model_sticker_1,
                R.drawable.sticker_1,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_1),
                R.drawable.sticker_2_1,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_1),
                resources.getString(R.string.sticker_text_1),
                FaceFunction(9, "1")
            )
        )
        stickers.add(
            InsData(
                true,
                R.drawable.model_sticker_2,
                R.drawable.sticker_2,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2),
                R.drawable.sticker_2_2,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_2),
                resources.getString(R.string.sticker_text_2),
                FaceFunction(9, "2")
            )
        )
        // Entries 3 to 10 pass isPro as the first argument, so the same list is built for both
        // values and differs only in this flag.
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_3,
                R.drawable.sticker_3,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_3),
                R.drawable.sticker_2_3,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_3),
                resources.getString(R.string.sticker_text_3),
                FaceFunction(9, "3")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_4,
                R.drawable.sticker_4,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_4),
                R.drawable.sticker_2_4,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_4),
                resources.getString(R.string.sticker_text_4),
                FaceFunction(9, "4")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_5,
                R.drawable.sticker_5,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_5),
                R.drawable.sticker_2_5,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_5),
                resources.getString(R.string.sticker_text_5),
                FaceFunction(9, "5")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_6,
                R.drawable.sticker_6,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_6),
                R.drawable.sticker_2_6,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_6),
                resources.getString(R.string.sticker_text_6),
                FaceFunction(9, "6")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_7,
                R.drawable.sticker_7,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_7),
                R.drawable.sticker_2_7,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_7),
                resources.getString(R.string.sticker_text_7),
                FaceFunction(9, "7")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_8,
                R.drawable.sticker_8,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_8),
                R.drawable.sticker_2_8,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_8),
                resources.getString(R.string.sticker_text_8),
                FaceFunction(9, "8")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_9,
                R.drawable.sticker_9,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_9),
                R.drawable.sticker_2_9,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_9),
                resources.getString(R.string.sticker_text_9),
                FaceFunction(9, "9")
            )
        )
        stickers.add(
            InsData(
                isPro,
                R.drawable.model_sticker_10,
                R.drawable.sticker_10,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_10),
                R.drawable.sticker_2_10,
                BitmapFactory.decodeResource(resources, R.drawable.sticker_2_10),
                resources.getString(R.string.sticker_text_10),
                FaceFunction(9, "10")
            )
        )
        // A new list on every call; the object does not cache it.
        return stickers
    }

    /**
     * Maps looks codes to icons. The initial value is the cat icon and code 0 has no branch, so 0
     * and any code outside 1 to 11 both return the cat icon. This keeps it in step with
     * getLooksTypeName and getAnalyseName, which also map 0 and unknown codes to cat.
     */
    fun getLooksTypeIcon(looksType: Int): Int {
        // Default kept when no branch below matches.
        var resId = R.drawable.ic_looks_type_cat
        when(looksType) {
            1 -> resId = R.drawable.ic_looks_type_fox
            2 -> resId = R.drawable.ic_looks_type_dog
            3 -> resId = R.drawable.ic_looks_type_wolf
            4 -> resId = R.drawable.ic_looks_type_catfish
            5 -> resId = R.drawable.ic_looks_type_pig
            6 -> resId = R.drawable.ic_looks_type_bird
            7 -> resId = R.drawable.ic_looks_type_frog
            8 -> resId = R.drawable.ic_looks_type_deer
            9 -> resId = R.drawable.ic_looks_type_rabbit
            10 -> resId = R.drawable.ic_looks_type_swan
            11 -> resId = R.drawable.ic_looks_type_snake
        }
        return resId
    }

    /**
     * Same 0 to 11 code table as getLooksTypeIcon, returning the short name. Adding a looks type
     * means extending all three tables together, or the icon, name and description will disagree.
     */
    fun getLooksTypeName(context: Context, looksType: Int): String {
        return when (looksType) {
            0 -> context.getString(R.string.looks_type_cat)
            1 -> context.getString(R.string.looks_type_fox)
            2 -> context.getString(R.string.looks_type_dog)
            3 -> context.getString(R.string.looks_type_wolf)
            4 -> context.getString(R.string.looks_type_catfish)
            5 -> context.getString(R.string.looks_type_pig)
            6 -> context.getString(R.string.looks_type_bird)
            7 -> context.getString(R.string.looks_type_frog)
            8 -> context.getString(R.string.looks_type_deer)
            9 -> context.getString(R.string.looks_type_rabbit)
            10 -> context.getString(R.string.looks_type_swan)
            11 -> context.getString(R.string.looks_type_snake)
            else -> context.getString(R.string.looks_type_cat)
        }
    }

    /**
     * Parallel to getLooksTypeName with the same codes and cat fallback, but returns the longer
     * analysis description used as looksTypeTextDes.
     */
    fun getAnalyseName(context: Context, looksType: Int): String {
        return when (looksType) {
            0 -> context.getString(R.string.analyse_cat)
            1 -> context.getString(R.string.analyse_fox)
            2 -> context.getString(R.string.analyse_dog)
            3 -> context.getString(R.string.analyse_wolf)
            4 -> context.getString(R.string.analyse_catfish)
            5 -> context.getString(R.string.analyse_pig)
            6 -> context.getString(R.string.analyse_bird)
            7 -> context.getString(R.string.analyse_frog)
            8 -> context.getString(R.string.analyse_deer)
            9 -> context.getString(R.string.analyse_rabbit)
            10 -> context.getString(R.string.analyse_swan)
            11 -> context.getString(R.string.analyse_snake)
            else -> context.getString(R.string.analyse_cat)
        }
    }

    /**
     * Loads status animations from assets for one pet type, judged by file prefix: 1 sheep, 2 cat,
     * 3 dog, 4 rabbit, 5 bear. Any other petType returns an empty list. The list grows with
     * limitLevel: below 2 it holds clean, hungry and play (3 files); at 2 it adds treat and learn
     * (5 files); at 3 or more it adds social (6 files). Files keep that order.
     */
    fun loadStatusPagFiles(context: Context, petType: Int, limitLevel: Int): List<PAGFile> {
        val list = mutableListOf<PAGFile>()
        // All five branches share the same shape and differ only in the file-name prefix. A new
        // pet type needs its own branch and a full set of six asset files.
        when (petType) {
            1 -> {
                list.add(PAGFile.Load(context.assets, "sheep_status_clean.pag"))
                list.add(PAGFile.Load(context.assets, "sheep_status_hungry.pag"))
                list.add(PAGFile.Load(context.assets, "sheep_status_play.pag"))
                // Same threshold as buildStatusItems, which locks the sick and study statuses
                // below level 2.
                if (limitLevel >= 2) {
                    list.add(PAGFile.Load(context.assets, "sheep_status_treat.pag"))
                    list.add(PAGFile.Load(context.assets, "sheep_status_learn.pag"))
                }
                // Matches buildStatusItems locking the social status below level 3.
                if (limitLevel >= 3) {
                    list.add(PAGFile.Load(context.assets, "sheep_status_social.pag"))
                }
            }
            2 -> {
                list.add(PAGFile.Load(context.assets, "cat_status_clean.pag"))
                list.add(PAGFile.Load(context.assets, "cat_status_hungry.pag"))
                list.add(PAGFile.Load(context.assets, "cat_status_play.pag"))
                if (limitLevel >= 2) {
                    list.add(PAGFile.Load(context.assets, "cat_status_treat.pag"))
                    list.add(PAGFile.Load(context.assets, "cat_status_learn.pag"))
                }
                if (limitLevel >= 3) {
                    list.add(PAGFile.Load(context.assets, "cat_status_social.pag"))
                }
            }
            3 -> {
                list.add(PAGFile.Load(context.assets, "dog_status_clean.pag"))
                list.add(PAGFile.Load(context.assets, "dog_status_hungry.pag"))
                list.add(PAGFile.Load(context.assets, "dog_status_play.pag"))
                if (limitLevel >= 2) {
                    list.add(PAGFile.Load(context.assets, "dog_status_treat.pag"))
                    list.add(PAGFile.Load(context.assets, "dog_status_learn.pag"))
                }
                if (limitLevel >= 3) {
                    list.add(PAGFile.Load(context.assets, "dog_status_social.pag"))
                }
            }
            4 -> {
                list.add(PAGFile.Load(context.assets, "rabbit_status_clean.pag"))
                list.add(PAGFile.Load(context.assets, "rabbit_status_hungry.pag"))
                list.add(PAGFile.Load(context.assets, "rabbit_status_play.pag"))
                if (limitLevel >= 2) {
                    list.add(PAGFile.Load(context.assets, "rabbit_status_treat.pag"))
                    list.add(PAGFile.Load(context.assets, "rabbit_status_learn.pag"))
                }
                if (limitLevel >= 3) {
                    list.add(PAGFile.Load(context.assets, "rabbit_status_social.pag"))
                }
            }
            5 -> {
                list.add(PAGFile.Load(context.assets, "bear_status_clean.pag"))
                list.add(PAGFile.Load(context.assets, "bear_status_hungry.pag"))
                list.add(PAGFile.Load(context.assets, "bear_status_play.pag"))
                if (limitLevel >= 2) {
                    list.add(PAGFile.Load(context.assets, "bear_status_treat.pag"))
                    list.add(PAGFile.Load(context.assets, "bear_status_learn.pag"))
                }
                if (limitLevel >= 3) {
                    list.add(PAGFile.Load(context.assets, "bear_status_social.pag"))
                }
            }
        }
        // The list is not cached; each call loads the PAG files again.
        return list
    }

    /**
     * Returns the localized label for a FaceFunction's style. Animal types look up styleNames and
     * the sticker type looks up stickerNames. Any other type, or a style with no key, yields "".
     * For example, style "3" of the sticker type returns sticker_text_3, while "-1" returns "".
     */
    fun getStickerLabel(faceFunction: FaceFunction): String {
        // Lazy fill on first use. The maps are refilled only if one of them is empty, so strings
        // loaded here stay as they are until initStyleNames is called again explicitly.
        if (styleNames.isEmpty() || stickerNames.isEmpty()) {
            initStyleNames(App.application)
        }
        var result = ""
        // The branch is chosen by the FaceFunction type constants, not by the style value itself,
        // so an animal style key passed with the sticker type finds nothing.
        when (faceFunction.type) {
            FaceFunction.TYPE_ANIMAL, FaceFunction.TYPE_ANIMAL_2 -> {
                // Missing keys fall back to an empty string rather than null.
                result = styleNames[faceFunction.style] ?: ""
            }
            FaceFunction.TYPE_INS_STICKER -> {
                // Keys are the same strings buildStickerList passes as FaceFunction styles ("1" to
                // "10").
                result = stickerNames[faceFunction.style] ?: ""
            }
        }
        return result
    }

    /**
     * Clears and refills both label maps from the given context's resources. Call it again to
     * rebuild every label from a different context; getStickerLabel triggers it automatically only
     * while a map is empty.
     */
    fun initStyleNames(context: Context) {
        // Clearing first keeps a repeat call from leaving stale entries.
        stickerNames.clear()
        stickerNames["1"] = context.getString(R.string.sticker_text_1)
        stickerNames["2"] = context.getString(R.string.sticker_text_2)
        stickerNames["3"] = context.getString(R.string.sticker_text_3)
        stickerNames["4"] = context.getString(R.string.sticker_text_4)
        stickerNames["5"] = context.getString(R.string.sticker_text_5)
        stickerNames["6"] = context.getString(R.string.sticker_text_6)
        stickerNames["7"] = context.getString(R.string.sticker_text_7)
        stickerNames["8"] = context.getString(R.string.sticker_text_8)
        stickerNames["9"] = context.getString(R.string.sticker_text_9)
        stickerNames["10"] = context.getString(R.string.sticker_text_10)
        styleNames.clear()
        styleNames["alpaca"] = context.getString(R.string.rank_type_2_6)
        styleNames["bear"] = context.getString(R.string.rank_type_2_7)
        styleNames["panda"] = context.getString(R.string.rank_type_2_5)
        styleNames["racoon"] = context.getString(R.string.rank_type_2_8)
        // Both "racoon" and "raccoon" map to the same string, so a style sent with either spelling
        // resolves to one label.
        styleNames["raccoon"] = context.getString(R.string.rank_type_2_8)
        styleNames["sloth"] = context.getString(R.string.rank_type_2_9)
        styleNames["cat"] = context.getString(R.string.rank_type_2_1)
        styleNames["dog"] = context.getString(R.string.rank_type_2_2)
        styleNames["koala"] = context.getString(R.string.rank_type_2_10)
        styleNames["lion"] = context.getString(R.string.rank_type_2_11)
        styleNames["rabbit"] = context.getString(R.string.rank_type_2_3)
        styleNames["sheep"] = context.getString(R.string.rank_type_2_4)
    }

    /**
     * Builds history rows plus, in most cases, one footer row. An empty input returns an empty
     * list with no footer. Inside the ad/subscription window only the first record is shown.
     * Otherwise non-VIP users see at most ten records, and VIP users see all. Example: 15 records
     * for a non-VIP user give rows for indices 0 to 9, with rows 1 to 9 flagged, then an unlock
     * footer formatted with 15.
     */
    fun buildHistoryItems(analyseResultList: List<AnalyseResult>): List<HistoryData> {
        val historyResultList = mutableListOf<HistoryData>()
        // Returning early means no footer row is added for an empty history.
        if (analyseResultList.isEmpty()) {
            return historyResultList
        }
        // While this returns true, the whole VIP and footer logic below is skipped.
        val beforeAdSubLimit = TimeUtil.isBeforeAdSubLimit()
        if (beforeAdSubLimit) {
            // Only index 0 is used here, so the first element of the input list is the record
            // shown. Its flag argument is false.
            val result = analyseResultList[0]
            historyResultList.add(HistoryData(
                result.imgPath,
                getLooksTypeIcon(result.looksType),
                getLooksTypeName(App.application, result.looksType),
                TimeUtil.formatDateTime(result.insertTimeMill),
                false,
                0,
                "",
                false,
                result.gender
            ))
        } else {
            // Each record is added at most once, so historyResultList can never exceed the input
            // size. That keeps exactly one of the two footer branches below reachable.
            for ((index, result) in analyseResultList.withIndex()) {
                // Indices 0 to 9 always pass. VIP users pass every index. The fifth argument flags
                // every non-VIP row except index 0, so only the newest-positioned record appears
                // unflagged.
                if (index < 10 || PrivilegeManager.isVipActive()) {
                    historyResultList.add(HistoryData(
                        result.imgPath,
                        getLooksTypeIcon(result.looksType),
                        getLooksTypeName(App.application, result.looksType),
                        TimeUtil.formatDateTime(result.insertTimeMill),
                        !PrivilegeManager.isVipActive() && index != 0,
                        0,
                        "",
                        false,
                        result.gender
                    ))
                }
            }
            // Compared before any footer is added, so the sizes differ only when non-VIP
            // truncation dropped records.
            if (analyseResultList.size > historyResultList.size) {
                // The format argument is the full input size, not the number shown. With 15
                // records the text is formatted with 15 even though 10 rows appear.
                val unlockToShowAllHistory = String.format(
                    AppUtil.getStringResource(R.string.unlock_to_show_all_history),
                    analyseResultList.size
                )
                // Footer rows use -1 in the icon slot, empty path, name and time, and 1 in the
                // sixth slot. The unlock footer carries true in the eighth slot, and the all-shown
                // footer below carries false.
                historyResultList.add(HistoryData(
                    "",
                    -1,
                    "",
                    "",
                    false,
                    1,
                    unlockToShowAllHistory,
                    true,
                    1
                ))
            } else if (analyseResultList.size == historyResultList.size) {
                // Reached when every record fit: VIP users, or non-VIP users with ten or fewer
                // records.
                val allHistoryShow = AppUtil.getStringResource(R.string.all_history_show)
                historyResultList.add(HistoryData(
                    "",
                    -1,
                    "",
                    "",
                    false,
                    1,
                    allHistoryShow,
                    false,
                    1
                ))
            }
        }
        return historyResultList
    }

    /**
     * For level 1 to 6, returns exactly three groups in fixed order, using prop type codes
     * level*10-9 through level*10-7 (level 1 gives 1, 2 and 3; level 4 gives 31, 32 and 33). Each
     * group holds the owned props of that type. A group is added even when it is empty, so the UI
     * always shows three slots. Any other level returns an empty list.
     */
    fun buildPropGroups(
        level: Int,
        ownProps: List<Prop>
    ): List<PackPropLevel3ItemBean> {
        val level3Items = mutableListOf<PackPropLevel3ItemBean>()
        // Each branch scans ownProps once per type. Props whose type does not belong to the chosen
        // level are ignored.
        when (level) {
            1 -> {
                val bottles = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 1) {
                        bottles.add(item)
                    }
                }
                // Arguments are the drawable, the prop type code, the level passed in, and the
                // matching props. The same type-to-drawable pairs appear in groupPropsByType and
                // buildCareItems.
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_bottle, 1, level, bottles
                ))
                val lollipops = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 2) {
                        lollipops.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_lollipop, 2, level, lollipops
                ))
                val feasts = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 3) {
                        feasts.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_feast, 3, level, feasts
                ))
            }
            2 -> {
                val diapers = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 11) {
                        diapers.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_diapers, 11, level, diapers
                ))
                val showers = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 12) {
                        showers.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_shower, 12, level, showers
                ))
                val tubs = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 13) {
                        tubs.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_bathtub, 13, level, tubs
                ))
            }
            3 -> {
                val balls = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 21) {
                        balls.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_ball, 21, level, balls
                ))
                val kites = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 22) {
                        kites.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_kite, 22, level, kites
                ))
                val games = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 23) {
                        games.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_games, 23, level, games
                ))
            }
            4 -> {
                val medicines = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 31) {
                        medicines.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_medicine, 31, level, medicines
                ))
                val injects = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 32) {
                        injects.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_inject, 32, level, injects
                ))
                val ambulances = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 33) {
                        ambulances.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_ambulance, 33, level, ambulances
                ))
            }
            5 -> {
                val train1s = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 41) {
                        train1s.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_music, 41, level, train1s
                ))
                val train2s = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 42) {
                        train2s.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_art, 42, level, train2s
                ))
                val train3s = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 43) {
                        train3s.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_martial_arts, 43, level, train3s
                ))
            }
            6 -> {
                val fun1s = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 51) {
                        fun1s.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_climb_mountains, 51, level, fun1s
                ))
                val fun2s = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 52) {
                        fun2s.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_write_letters, 52, level, fun2s
                ))
                val fun3s = mutableListOf<Prop>()
                for (item in ownProps) {
                    if (item.type == 53) {
                        fun3s.add(item)
                    }
                }
                level3Items.add(PackPropLevel3ItemBean(
                    R.drawable.prop_shopping, 53, level, fun3s
                ))
            }
        }
        return level3Items
    }

    /**
     * Builds the five selectable pets in a fixed display order: rabbit 4, cat 2, dog 3, sheep 1,
     * bear 5. For each owned pet, the entry with the same type receives the pet's id and is
     * unlocked. A null list leaves every entry as constructed. Owned pets whose type matches no
     * entry are skipped.
     */
    fun buildPetSelectList(ownPets: List<Pet>?): List<PetSelectBean> {
        val petList = mutableListOf<PetSelectBean>()
        // The first argument is the type compared against Pet.type below. The string names the
        // default PAG asset for that entry.
        petList.add(PetSelectBean(4, R.drawable.rabbit_outline, "rabbit_def.pag"))
        petList.add(PetSelectBean(2, R.drawable.cat_outline, "cat_def.pag"))
        petList.add(PetSelectBean(3, R.drawable.dog_outline, "dog_def.pag"))
        petList.add(PetSelectBean(1, R.drawable.sheep_outline, "sheep_def.pag"))
        petList.add(PetSelectBean(5, R.drawable.bear_outline, "bear_def.pag"))
        // If two owned pets share a type, the later one overwrites petId on the same entry.
        if (ownPets != null) {
            for (pet in ownPets) {
                for (petBean in petList) {
                    if (pet.type == petBean.petType) {
                        petBean.petId = pet.id
                        petBean.lock = false
                        // Each type appears once in petList, so breaking after the first match
                        // skips only entries that could not match.
                        break
                    }
                }
            }
        }
        return petList
    }

    /**
     * Counts props per status code 1 to 6 and returns six rows in a fixed order. Statuses outside
     * 1 to 6 are not counted. The lock flag follows the level: below 2, rows 4 and 5 are locked;
     * below 3, row 6 is locked. For example, level 2 unlocks sick and study but keeps social
     * locked, and a count is reported even for a locked row.
     */
    fun buildStatusItems(
        props: List<Prop>,
        level: Int
    ): List<PropGroupBean> {
        var hungryProp = 0
        var dirtyProp = 0
        var lonelyProp = 0
        var sickProp = 0
        var learnProp = 0
        var makeFriendsProp = 0
        // A prop's status matches at most one of these checks, so each prop adds to exactly one
        // counter or to none.
        for (prop in props) {
            if (prop.status == 1) {
                hungryProp++
            }
            if (prop.status == 2) {
                dirtyProp++
            }
            if (prop.status == 3) {
                lonelyProp++
            }
            if (prop.status == 4) {
                sickProp++
            }
            if (prop.status == 5) {
                learnProp++
            }
            if (prop.status == 6) {
                makeFriendsProp++
            }
        }
        val list = mutableListOf<PropGroupBean>()
        // These booleans are true when the level is too low, so they feed straight into the lock
        // argument.
        val limitLevel2 = level < 2
        val limitLevel3 = level < 3
        list.add(PropGroupBean(1, R.drawable.ic_prop_status_hungry, hungryProp, false))
        list.add(PropGroupBean(2, R.drawable.ic_prop_status_dirty, dirtyProp, false))
        list.add(PropGroupBean(3, R.drawable.ic_prop_status_lonely, lonelyProp, false))
        // Rows 1 to 3 pass false and are never locked at any level.
        list.add(PropGroupBean(4, R.drawable.ic_prop_status_sick, sickProp, limitLevel2))
        list.add(PropGroupBean(5, R.drawable.ic_prop_status_study, learnProp, limitLevel2))
        list.add(PropGroupBean(6, R.drawable.ic_prop_status_social, makeFriendsProp, limitLevel3))
        return list
    }

    /**
     * Groups props by type in order of first appearance, since mutableMapOf keeps insertion order.
     * Each group is paired with the drawable for its type. A type outside the known eighteen codes
     * still gets a group, with drawable id 0. An empty input gives an empty list.
     */
    fun groupPropsByType(props: List<Prop>): List<PropPackBean> {
        val propList = mutableListOf<PropPackBean>()
        val groupedProps = mutableMapOf<Int, MutableList<Prop>>()
        
        // Group props by type
        for (prop in props) {
            // Get-or-create of the bucket for this type. Later props of the same type append to
            // the bucket, keeping input order.
            var list = groupedProps[prop.type]
            if (list == null) {
                list = mutableListOf()
                groupedProps[prop.type] = list
            }
            list.add(prop)
        }
        
        // Create PropPackBean for each group
        for ((type, props) in groupedProps) {
            // Same type-to-drawable table as buildPropGroups and buildCareItems. A new prop type
            // must be added in all three places.
            val imgResId = when (type) {
                1 -> R.drawable.prop_bottle
                2 -> R.drawable.prop_lollipop
                3 -> R.drawable.prop_feast
                11 -> R.drawable.prop_diapers
                12 -> R.drawable.prop_shower
                13 -> R.drawable.prop_bathtub
                21 -> R.drawable.prop_ball
                22 -> R.drawable.prop_kite
                23 -> R.drawable.prop_games
                31 -> R.drawable.prop_medicine
                32 -> R.drawable.prop_inject
                33 -> R.drawable.prop_ambulance
                41 -> R.drawable.prop_music
                42 -> R.drawable.prop_art
                43 -> R.drawable.prop_martial_arts
                51 -> R.drawable.prop_climb_mountains
                52 -> R.drawable.prop_write_letters
                53 -> R.drawable.prop_shopping
                else -> 0
            }
            // The props here are the grouped bucket from the loop, not the method's parameter of
            // the same name.
            propList.add(PropPackBean(imgResId, props))
        }
        return propList
    }

    /**
     * Builds store sections from a template list and the user's inventory. First it counts owned
     * props per type. Then it groups templates by status, in order of first appearance, and turns
     * each template into a PropBean carrying that owned count, a drawable and a lock. Types 31 to
     * 43 lock below pet level 2, types 51 to 53 lock below level 3, and types 1 to 23 never lock.
     * Example: two owned type-12 props with a level-1 pet give template 12 a count of 2, unlocked;
     * template 31 is locked.
     */
    fun buildCareItems(
        templateProps: List<Prop>,
        ownProps: List<Prop>,
        pet: Pet
    ): List<PropStoreItemBean> {
        // Calculate the number of owned props for each type
        var eat1 = 0
        var eat2 = 0
        var eat3 = 0
        var shower1 = 0
        var shower2 = 0
        var shower3 = 0
        var play1 = 0
        var play2 = 0
        var play3 = 0
        var carewell1 = 0
        var carewell2 = 0
        var carewell3 = 0
        var train1 = 0
        var train2 = 0
        var train3 = 0
        var socialFun1 = 0
        var socialFun2 = 0
        var socialFun3 = 0
        // Owned props with types outside the eighteen codes increment nothing, so they never show
        // in any count.
        for (prop in ownProps) {
            when (prop.type) {
                1 -> eat1++
                2 -> eat2++
                3 -> eat3++
                11 -> shower1++
                12 -> shower2++
                13 -> shower3++
                21 -> play1++
                22 -> play2++
                23 -> play3++
                31 -> carewell1++
                32 -> carewell2++
                33 -> carewell3++
                41 -> train1++
                42 -> train2++
                43 -> train3++
                51 -> socialFun1++
                52 -> socialFun2++
                53 -> socialFun3++
            }
        }
        // Sections follow the first-seen order of statuses in templateProps, not numeric order.
        val groupedProps = mutableMapOf<Int, MutableList<Prop>>()
        for (prop in templateProps) {
            var list = groupedProps[prop.status]
            if (list == null) {
                list = mutableListOf()
                groupedProps[prop.status] = list
            }
            list.add(prop)
        }
        val propList = mutableListOf<PropStoreItemBean>()
        // Each distinct status becomes one section. Duplicate templates of the same type produce
        // duplicate PropBeans within that section.
        for ((status, props) in groupedProps) {
            val list = mutableListOf<PropBean>()
            // Status codes 1 to 6 get a section title. Any other status still gets a section, but
            // with an empty title.
            val propName = when (status) {
                1 -> AppUtil.getStringResource(R.string.feed)
                2 -> AppUtil.getStringResource(R.string.clean)
                3 -> AppUtil.getStringResource(R.string.play)
                4 -> AppUtil.getStringResource(R.string.treat)
                5 -> AppUtil.getStringResource(R.string.study)
                6 -> AppUtil.getStringResource(R.string.make_friends)
                else -> ""
            }
            // A template whose type matches no branch keeps count 0, resId 0 and lock false.
            for (prop in props) {
                var lock = false
                var count = 0
                var resId = 0
                when (prop.type) {
                    1 -> {
                        count = eat1
                        resId = R.drawable.prop_bottle
                    }
                    2 -> {
                        count = eat2
                        resId = R.drawable.prop_lollipop
                    }
                    3 -> {
                        count = eat3
                        resId = R.drawable.prop_feast
                    }
                    11 -> {
                        count = shower1
                        resId = R.drawable.prop_diapers
                    }
                    12 -> {
                        count = shower2
                        resId = R.drawable.prop_shower
                    }
                    13 -> {
                        count = shower3
                        resId = R.drawable.prop_bathtub
                    }
                    21 -> {
                        count = play1
                        resId = R.drawable.prop_ball
                    }
                    22 -> {
                        count = play2
                        resId = R.drawable.prop_kite
                    }
                    23 -> {
                        count = play3
                        resId = R.drawable.prop_games
                    }
                    // Types 31 to 43 share the level-2 threshold used for the sick and study
                    // statuses in buildStatusItems.
                    31 -> {
                        count = carewell1
                        resId = R.drawable.prop_medicine
                        lock = pet.level < 2
                    }
                    32 -> {
                        count = carewell2
                        resId = R.drawable.prop_inject
                        lock = pet.level < 2
                    }
                    33 -> {
                        count = carewell3
                        resId = R.drawable.prop_ambulance
                        lock = pet.level < 2
                    }
                    41 -> {
                        count = train1
                        resId = R.drawable.prop_music
                        lock = pet.level < 2
                    }
                    42 -> {
                        count = train2
                        resId = R.drawable.prop_art
                        lock = pet.level < 2
                    }
                    43 -> {
                        count = train3
                        resId = R.drawable.prop_martial_arts
                        lock = pet.level < 2
                    }
                    // Types 51 to 53 use the level-3 threshold, matching the social status lock
                    // elsewhere.
                    51 -> {
                        count = socialFun1
                        resId = R.drawable.prop_climb_mountains
                        lock = pet.level < 3
                    }
                    52 -> {
                        count = socialFun2
                        resId = R.drawable.prop_write_letters
                        lock = pet.level < 3
                    }
                    53 -> {
                        count = socialFun3
                        resId = R.drawable.prop_shopping
                        lock = pet.level < 3
                    }
                }
                // The count is the owned total for this type, independent of which template object
                // is being shown.
                list.add(PropBean(prop, count, lock, resId))
            }
            // Added even when its list is empty. That can happen only if the status group had no
            // templates, which grouping rules out, so every section has at least one item.
            val storeItemBean = PropStoreItemBean(propName, list)
            propList.add(storeItemBean)
        }
        return propList
    }

}
