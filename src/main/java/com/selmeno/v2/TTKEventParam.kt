/*
 * Describes one tracking event, a type plus five free-form string attributes, and converts it to
 * and from a JSON string. toJson writes the type under the key mEventType and each attribute under
 * its own name, and fromJson reads back exactly those keys, so the two must change together.
 */
package com.selmeno.v2

import org.json.JSONObject

class TTKEventParam {
    /**
     * Each constant's value equals its name, and that value, not the name, is what goes into the
     * JSON.
     */
    enum class EventType(val value: String) {
        subscribe("subscribe"),
        day2Retention("day2Retention"),
        register("register"),
        realDay2Retention("realDay2Retention"),
        day3Retention("day3Retention"),
        day4Retention("day4Retention"),
        day5Retention("day5Retention"),
        day6Retention("day6Retention"),
        day7Retention("day7Retention"),
        keyAction("keyAction"),
        keyAction1("keyAction1"),
        newSubscribe("newSubscribe"),
        iaa("iaa"),
        completeOrder("completeOrder");

        companion object {
            // Unknown values fall back to register
            fun fromValue(value: String): EventType {
                // The list holds all fourteen constants in a different order than declared, which
                // is harmless because values are unique. A new constant must also be added here,
                // or its value decodes as register. Example: "day3Retention" gives day3Retention,
                // "foo" gives register.
                for (eventType in listOf(
                    subscribe,
                    register,
                    realDay2Retention,
                    day2Retention,
                    day3Retention,
                    day4Retention,
                    day5Retention,
                    day6Retention,
                    day7Retention,
                    keyAction,
                    keyAction1,
                    newSubscribe,
                    completeOrder,
                    iaa,
                )) {
                    if (value == eventType.value) {
                        return eventType
                    }
                }
                return register
            }
        }
    }

    /**
     * Used when a caller never sets a type.
     */
    var eventType: EventType = EventType.day2Retention

    var attribute1: String = ""
    var attribute2: String = ""
    var attribute3: String = ""
    var attribute4: String = ""
    var attribute5: String = ""

    fun toJson(): String {
        // Any exception while building the JSON is swallowed and an empty string is returned
        // instead.
        return try {
            val jo = JSONObject()
            jo.put("mEventType", eventType.value)
            jo.put("attribute1", attribute1)
            jo.put("attribute2", attribute2)
            jo.put("attribute3", attribute3)
            jo.put("attribute4", attribute4)
            jo.put("attribute5", attribute5)
            jo.toString()
        } catch (e: Exception) {
            ""
        }
    }

    override fun toString(): String {
        return "TTKEventParam(mEventType=$eventType, attribute1='$attribute1', attribute2='$attribute2', attribute3='$attribute3', attribute4='$attribute4', attribute5='$attribute5')"
    }

    companion object {
        fun fromJson(value: String): TTKEventParam {
            // Unlike toJson, this throws JSONException on malformed input or when any of the six
            // keys is missing.
            val jo = JSONObject(value)
            return TTKEventParam().apply {
                eventType = EventType.fromValue(jo.getString("mEventType"))
                attribute1 = jo.getString("attribute1")
                attribute2 = jo.getString("attribute2")
                attribute3 = jo.getString("attribute3")
                attribute4 = jo.getString("attribute4")
                attribute5 = jo.getString("attribute5")
            }
        }
    }
}
